/*
 * Stand-in for the Acuant SDK, which no registry serves: the exception its setup throws.
 */
package com.acuant.acuantcommon.exception;

public class AcuantException extends Exception {
    public AcuantException(String message) {
        super(message);
    }
}
