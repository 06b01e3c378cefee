/*
 * Stand-in for the Keypr mobile SDK's type of the same name, which no registry serves: whether a reservation needs an ID check.
 */
package com.keypr.mobilesdk.digitalkey.api;

public enum IdVerificationRequirement {
    NOT_REQUIRED,
    OPTIONAL,
    REQUIRED
}
