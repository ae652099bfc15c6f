/*
 * Serializable fee line with two constructors, both of which set desc, fee and mileages; corner,
 * type, prefix and suffix keep their defaults unless assigned.
 */
package com.talrarix.base.model.order

import java.io.Serializable

class FeeModel : Serializable {

    var corner = 0
    var prefix = ""
    var suffix = ""
    var type: String? = null
    var desc: String
    var fee: Double
    var mileages: Int

    /**
     * Leaves corner at 0 and type null.
     */
    constructor(desc: String, fee: Double, mileages: Int) {
        this.desc = desc
        this.fee = fee
        this.mileages = mileages
    }

    constructor(corner: Int, type: String?, desc: String, fee: Double, mileages: Int) {
        this.corner = corner
        this.type = type
        this.desc = desc
        this.fee = fee
        this.mileages = mileages
    }
}
