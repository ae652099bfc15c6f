package app.util2

import android.text.TextUtils

object EnvironmentChecker {
    /**
     * Returns true when credentialType is NOT "C" or "PRD".
     */
    fun isEditableCredentialType(credentialType: String?): Boolean {
        // TextUtils.equals accepts null, so a null credentialType returns true. The match is
        // case-sensitive, so "prd" also returns true.
        return !TextUtils.equals(credentialType, "C") && !TextUtils.equals(credentialType, "PRD")
    }
}
