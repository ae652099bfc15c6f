/*
 * Identity-document type entry whose display text, content and title are all credentialType.
 * Equality and hash depend only on credentialType, so entries with different ids but the same type
 * collapse into one in sets and lookups.
 */
package com.zalnolia.talrarix.model;

import app.ui.ShowContentProvider;
import com.zalnolia.talrarix.common.utils.StringUtils2;

public class CredentialModel implements ShowContentProvider, ContentModel {
    public String credentialType;
    public String credentialId;
    public String sort;
    public String useflag;

    @Override
    public String getShowContent() {
        return credentialType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CredentialModel)) {
            return false;
        }
        CredentialModel credentialModel = (CredentialModel) obj;
        return StringUtils2.isEqual(this.credentialType, credentialModel.credentialType);
    }

    @Override
    public int hashCode() {
        // Dereferences credentialType directly, so a null type throws here, while equals hands the
        // comparison to StringUtils2.isEqual.
        return this.credentialType.hashCode();
    }

    @Override
    public String getContent() {
        return credentialType;
    }

    @Override
    public String getTitle() {
        return credentialType;
    }
}
