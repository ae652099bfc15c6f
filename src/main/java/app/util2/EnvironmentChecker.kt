package app.util2

import android.text.TextUtils

object EnvironmentChecker {
    /**
     * Returns true when channel is NOT "C" or "PRD".
     */
    fun isNotPrdChannel(channel: String?): Boolean {
        // TextUtils.equals accepts null, so a null channel returns true. The match is
        // case-sensitive, so "prd" also returns true.
        return !TextUtils.equals(channel, "C") && !TextUtils.equals(channel, "PRD")
    }
}
