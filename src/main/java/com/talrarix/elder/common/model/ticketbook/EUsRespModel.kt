/*
 * Serializable response holding a list of addresses.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.base.model.common.UsAddressBaseModel
import java.io.Serializable

class EUsRespModel(
    var addressList: List<UsAddressBaseModel>,
) : Serializable
