/*
 * Stand-in for the Keypr mobile SDK's type of the same name, which no registry serves: the state of a reservation.
 */
package com.keypr.mobilesdk.digitalkey.api;

public enum KeyprReservationState {
    RESERVED,
    CHECKED_IN,
    CHECKED_OUT
}
