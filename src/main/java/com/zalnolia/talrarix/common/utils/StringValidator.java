package com.zalnolia.talrarix.common.utils;

import app.util2.EnvironmentChecker;

public final class StringValidator {

    /**
     * Result comes straight from EnvironmentChecker.isEditableCredentialType for this credential type.
     */
    public static boolean isEditableCredentialType(String credentialType) {
        return EnvironmentChecker.INSTANCE.isEditableCredentialType(credentialType);
    }
}
