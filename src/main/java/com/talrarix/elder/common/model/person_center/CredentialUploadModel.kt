/*
 * Carries a credential number, type and cid, all as nullable text.
 */
package com.talrarix.elder.common.model.person_center

data class CredentialUploadModel(
  var credentialID: String? = "",
  var cid: String? = "",
  var credentialType: String? = ""
)
