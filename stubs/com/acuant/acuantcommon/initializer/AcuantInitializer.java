/*
 * Stand-in for the Acuant SDK, which no registry serves. There is no Acuant service here, so the
 * stored credential is checked locally: username and password present, subscription a UUID.
 */
package com.acuant.acuantcommon.initializer;

import android.content.Context;
import android.os.Handler;

import com.acuant.acuantcommon.model.Credential;
import com.acuant.acuantcommon.model.Error;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AcuantInitializer {
    public static final int ERROR_INVALID_USERNAME = 1;
    public static final int ERROR_INVALID_PASSWORD = 2;
    public static final int ERROR_INVALID_SUBSCRIPTION = 3;

    private static final Pattern UUID = Pattern.compile("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}");

    /** Reports one Error per problem through the callback, posted to the main thread. */
    public static void initialize(String license, Context context, List<?> packages, IAcuantPackageCallback callback) {
        final Credential credential = Credential.get();
        final List<Error> errors = new ArrayList<>();
        if (credential == null || isBlank(credential.username)) {
            errors.add(new Error(ERROR_INVALID_USERNAME, "Missing username"));
        }
        if (credential == null || isBlank(credential.password)) {
            errors.add(new Error(ERROR_INVALID_PASSWORD, "Missing password"));
        }
        if (credential == null || credential.subscription == null || !UUID.matcher(credential.subscription).matches()) {
            errors.add(new Error(ERROR_INVALID_SUBSCRIPTION, "Subscription is not a UUID"));
        }
        new Handler(context.getMainLooper()).post(() -> {
            if (errors.isEmpty()) {
                callback.onInitializeSuccess();
            } else {
                callback.onInitializeFailed(errors);
            }
        });
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
