/*
 * Serializable pairing of mileage-money settings with an integer memberMileageProcess value.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class MileageMoneyBundleModel(
    var ticketMileageMoneyModel: EMileageMoneyModel,
    var memberMileageProcess: Int,
) : Serializable
