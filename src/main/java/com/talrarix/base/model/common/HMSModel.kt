/*
 * Holds a private showHms flag, defaulting to true, that no shown member reads.
 */
package com.talrarix.base.model.common

data class HMSModel(
        private val showHms: Boolean = true
) {
}
