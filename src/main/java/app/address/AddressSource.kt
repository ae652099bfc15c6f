/*
 * Base type exposing a nullable list of ChinaAddressModel entries for subclasses to supply.
 */
package app.address

import com.talrarix.base.model.common.ChinaAddressModel

/**
 * AddressSource — 全部省市区数据仓库
 */
abstract class AddressSource {
    abstract val addresses: List<ChinaAddressModel?>?
}
