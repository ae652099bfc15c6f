/*
 * Holds one credential entry (type, real-name flag, number and ids) and implements Parcelable by
 * hand, so it can be passed in Android Intents and Bundles.
 */
package com.talrarix.elder.common.model.person_center

import android.os.Parcel
import android.os.Parcelable
import app.reference.ReferenceDataFacade

data class CredentialInfoModel(
  var credentialType: String? = "", //证件类型
  val ifAuthenticated: String? = "",//是否实名
  var credentialID: String? = "",//证件号码
  val mId: String? = "",
  val id: String? = "",
  val sort: String? = ""
  ) : Parcelable {

  /**
   * Looked up again from credentialType on every read, and never written to the parcel.
   */
  val typeDesc get() = ReferenceDataFacade.getCredentialType(credentialType)

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the six fields in constructor order; createFromParcel must read them back in this same
   * order, or values land in the wrong properties.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(credentialType)
    out.writeString(ifAuthenticated)
    out.writeString(credentialID)
    out.writeString(mId)
    out.writeString(id)
    out.writeString(sort)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CredentialInfoModel> =
      object : Parcelable.Creator<CredentialInfoModel> {
        // A field written as null comes back as null, not as the empty-string default.
        override fun createFromParcel(parcel: Parcel): CredentialInfoModel {
          return CredentialInfoModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<CredentialInfoModel?> {
          return arrayOfNulls(size)
        }
      }
  }
}
