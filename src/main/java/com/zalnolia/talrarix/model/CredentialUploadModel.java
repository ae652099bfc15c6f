/*
 * Groups a credential ID, a cid and a credential type for one upload. There is no no-arg
 * constructor, so all three are given at creation, and setters can replace them later.
 */
package com.zalnolia.talrarix.model;

public class CredentialUploadModel {
    private String credentialID;
    private String cid;
    private String credentialType;

    /**
     * Stores the arguments as given, null included.
     */
    public CredentialUploadModel(String credentialID, String cid, String credentialType) {
        this.credentialID = credentialID;
        this.cid = cid;
        this.credentialType = credentialType;
    }

    public String getCid() {
        return cid;
    }

    public String getCredentialID() {
        return credentialID;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCredentialID(String credentialID) {
        this.credentialID = credentialID;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }
}
