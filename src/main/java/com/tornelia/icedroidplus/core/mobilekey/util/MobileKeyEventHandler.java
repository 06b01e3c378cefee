/*
 * Holds a replaceable process-wide `MobileKeyEventHandler` whose methods are hooks for mobile-key
 * events: screens shown (given the `Activity`), steps requested or completed, and timings for
 * check-in, check-out and key creation. Every method here has an empty body, so the default
 * instance ignores all events. A subclass installed with `setInstance` receives them from callers
 * that look it up through `getInstance`.
 */
package com.tornelia.icedroidplus.core.mobilekey.util;

import android.app.Activity;

public class MobileKeyEventHandler {

    /**
     * Created eagerly, so `getInstance` returns a usable no-op handler until `setInstance`
     * replaces it.
     */
    private static MobileKeyEventHandler instance = new MobileKeyEventHandler();

    /**
     * Affects only later `getInstance` calls; code that kept a reference to the previous handler
     * keeps using it.
     */
    public static void setInstance(MobileKeyEventHandler instance) {
        MobileKeyEventHandler.instance = instance;
    }

    public static MobileKeyEventHandler getInstance() {
        return instance;
    }

    public void onReservationListScreen(Activity activity) {
    }

    public void onReservationDetailsScreen(Activity activity) {
    }

    public void onReservationFolioScreen(Activity activity) {
    }

    public void onImportReservation() {
    }

    public void onRequestCheckIn() {
    }

    public void onCheckInTime(int duration) {
    }

    public void onSuccessfulCheckIn() {
    }

    public void onKeyCreated() {
    }

    public void onKeyCreationTime(int duration) {
    }

    public void onRequestCheckOut() {
    }

    public void onCheckOutTime(int duration) {
    }

    public void onSuccessfulCheckOut() {
    }

    public void onKeyUse() {
    }

    public void onFloatingKeyCreated() {
    }

    public void onFloatingKeyTapped() {
    }

    public void onLoginScreen(Activity activity) {
    }

    public void onCreateAccount() {
    }

    public void onValidatePhoneNumber() {
    }

    public void onReservationManualImportLandingScreen(Activity activity) {
    }

    public void onReservationManualImportByCodeScreen(Activity activity) {
    }

    public void onReservationManualImportByPhoneScreen(Activity activity) {
    }

    public void onReservationManualImportValidatePhoneScreen(Activity activity) {
    }

    public void onReservationImported() {
    }

    public void onCreditCardScreen(Activity activity) {
    }

    public void onExpeditedCheckInScreen(Activity activity) {
    }

    public void onRegistrationScreen(Activity activity) {
    }
}
