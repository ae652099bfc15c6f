/*
 * Parcelable contact record; every field is a nullable string defaulting to empty.
 */
package com.talrarix.elder.common.model.person_center

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin generates CREATOR, so the lint warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CommonContactsModel (
    var contactLastName: String? = "",
    var contactId: String? = "",
    var contactFirstName: String? = "",
    var email: String? = "",
    var areaCode: String? = "",
    var contactPhone: String? = ""
) : Parcelable
