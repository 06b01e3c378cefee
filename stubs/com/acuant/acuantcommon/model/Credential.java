/*
 * Stand-in for the Acuant SDK, which no registry serves: the account and service addresses that
 * initialization uses, kept as given.
 */
package com.acuant.acuantcommon.model;

public class Credential {
    private static Credential stored;

    public final String username;
    public final String password;
    public final String subscription;
    public final String[] endpoints;

    private Credential(String username, String password, String subscription, String[] endpoints) {
        this.username = username;
        this.password = password;
        this.subscription = subscription;
        this.endpoints = endpoints;
    }

    public static void init(String username, String password, String subscription, String frmEndpoint,
                            String idEndpoint, String healthInsuranceEndpoint, String passiveLivenessEndpoint,
                            String acasEndpoint, String ozoneEndpoint) {
        stored = new Credential(username, password, subscription, new String[]{frmEndpoint, idEndpoint,
                healthInsuranceEndpoint, passiveLivenessEndpoint, acasEndpoint, ozoneEndpoint});
    }

    public static Credential get() {
        return stored;
    }
}
