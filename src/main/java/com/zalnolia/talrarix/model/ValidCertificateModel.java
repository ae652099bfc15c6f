/*
 * A mutable Serializable value holding the certificate type and number being verified. When a
 * certificate is replaced, it also holds the previous type and number. Only the type is set by the
 * constructor. The number and the old pair start as null until their setters are called.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * The certificate a verification is for: its type and number, and, when an existing certificate
 * is being replaced, the old type and number.
 */
public class ValidCertificateModel implements Serializable {

    private String credentialType;
    private String credentialID;
    /**
     * The old type and number stay null unless a replacement sets them, so a null here means no
     * previous certificate was recorded.
     */
    private String credentialTypeOld;
    private String credentialIDOld;

    public ValidCertificateModel(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getCredentialID() {
        return credentialID;
    }

    public void setCredentialID(String credentialID) {
        this.credentialID = credentialID;
    }

    public String getCredentialTypeOld() {
        return credentialTypeOld;
    }

    public void setCredentialTypeOld(String credentialTypeOld) {
        this.credentialTypeOld = credentialTypeOld;
    }

    public String getCredentialIDOld() {
        return credentialIDOld;
    }

    public void setCredentialIDOld(String credentialIDOld) {
        this.credentialIDOld = credentialIDOld;
    }
}
