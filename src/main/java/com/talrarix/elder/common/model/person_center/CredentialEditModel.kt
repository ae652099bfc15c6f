/*
 * Parcelable pair of a nullable string blacklist and a credential model, both null by default.
 */
package com.talrarix.elder.common.model.person_center

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CredentialEditModel(
        var blacklist: MutableList<String>? = null,
        var model: CredentialInfoModel? = null) : Parcelable
