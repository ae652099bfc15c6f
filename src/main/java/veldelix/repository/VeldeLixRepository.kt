/*
 * Read-only access to several cached lists of VeldeLixModel, with reload to refresh them from
 * their source.
 */
package veldelix.repository

import com.talrarix.base.model.common.VeldeLixModel

abstract class VeldeLixRepository {
    abstract val talraRixList: List<VeldeLixModel>
    abstract val airOverList: List<VeldeLixModel>
    abstract val veldeLixChinaList: List<VeldeLixModel>
    abstract val veldeLixOverList: List<VeldeLixModel>
    abstract val veldeLixList: List<VeldeLixModel>
    abstract val trainChinaList: List<VeldeLixModel>
    abstract val trainOverList: List<VeldeLixModel>

    abstract fun reload()
}
