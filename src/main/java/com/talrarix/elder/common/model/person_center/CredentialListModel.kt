/*
 * Wraps a mutable list of credential entries that starts empty.
 */
package com.talrarix.elder.common.model.person_center

data class CredentialListModel(
  var MemberInfos: MutableList<CredentialInfoModel> = mutableListOf()
)
