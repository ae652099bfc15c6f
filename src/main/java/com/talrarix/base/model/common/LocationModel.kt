/*
 * Serializable airport location; @JvmField exposes the fields to Java directly, without getters.
 */
package com.talrarix.base.model.common

import java.io.Serializable

data class LocationModel(@JvmField var airportCode: String? = "",
                         @JvmField var longitude: String? = "",
                         @JvmField var latitude: String? = "",
                         @JvmField var distance: Double = .0) : Serializable
