/*
 * Stand-in for the Keypr mobile SDK's type of the same name, which no registry serves: whether a reservation needs a credit card.
 */
package com.keypr.mobilesdk.digitalkey.api;

public enum KeyprCreditCardRequirement {
    NOT_REQUIRED,
    OPTIONAL,
    REQUIRED
}
