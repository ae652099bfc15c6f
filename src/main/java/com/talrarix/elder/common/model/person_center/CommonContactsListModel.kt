/*
 * Wraps contacts; the list starts empty and mutable, never null.
 */
package com.talrarix.elder.common.model.person_center

data class CommonContactsListModel (
    var ConnectPersonInfos: MutableList<CommonContactsModel> = mutableListOf()
)
