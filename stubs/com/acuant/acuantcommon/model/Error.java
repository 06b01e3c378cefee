/*
 * Stand-in for the Acuant SDK, which no registry serves: one problem that initialization reports.
 */
package com.acuant.acuantcommon.model;

public class Error {
    public final int errorCode;
    public final String errorDescription;

    public Error(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }
}
