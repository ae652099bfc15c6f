/*
 * Serializable data holder of three nullable strings, each defaulting to empty.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

data class ActivityNameEModel(
        var type:String?="",
        var acivity_Name:String?="",
        var acivityDesc:String?=""
):Serializable
