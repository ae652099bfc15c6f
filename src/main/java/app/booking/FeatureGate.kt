/*
 * Enables the feature when either the primary or secondary locale applies.
 */
package app.booking

import app.util.LocaleHelper

object FeatureGate {
    fun isEnabled(): Boolean {
        return LocaleHelper.isPrimaryLocale() || LocaleHelper.isSecondaryLocale()
    }
}
