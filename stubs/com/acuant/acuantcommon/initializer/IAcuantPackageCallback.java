/*
 * Stand-in for the Acuant SDK, which no registry serves: how initialization reports its outcome.
 */
package com.acuant.acuantcommon.initializer;

import com.acuant.acuantcommon.model.Error;

import java.util.List;

public interface IAcuantPackageCallback {
    void onInitializeSuccess();

    void onInitializeFailed(List<Error> errors);
}
