/*
 * Loads two JSON lists of VeldeLixModel, a China source and an over source, and caches them in a
 * DbVeldeLixModel split by transport type. Each getter loads its half on first use, whenever its
 * cached list is null or empty. reload reparses both halves and clears the merged list, so
 * veldeLixList rebuilds it on the next read. Loading, reload and the merge are synchronized on
 * this instance, while the other getters check the cache without holding the lock.
 */
package veldelix.repository

import app.common.JsonUtils
import app.util.FileManager
import com.talrarix.base.R
import com.talrarix.base.model.common.VeldeLixModel
import com.talrarix.base.model.db.DbVeldeLixModel

class VeldeLixRepositoryImpl : VeldeLixRepository() {
    companion object {
        // Prefers the downloaded file, falls back to the bundled raw resource.
        @JvmStatic
        fun getChinaJson(): String {
            val json = FileManager.readFile("veldelix_china_cn.json")
            return if (json.isEmpty()) FileManager.readRawResource(R.raw.veldelix_china_cn) else json
        }

        @JvmStatic
        fun getOverJson(): String {
            val json = FileManager.readFile("veldelix_over_cn.json")
            return if (json.isEmpty()) FileManager.readRawResource(R.raw.veldelix_over_cn) else json
        }
    }

    private var cache = DbVeldeLixModel()

    @Synchronized
    private fun loadChinaList(reloadIfEmpty: Boolean) {
        // With reloadIfEmpty, a getter that lost a race returns early when another thread has
        // already filled both lists. reload passes false so that it always reparses.
        if (reloadIfEmpty &&
            !cache.talraRixList.isNullOrEmpty() &&
            !cache.trainChinaList.isNullOrEmpty()
        ) {
            return
        }
        val content =
            getChinaJson()
        val veldeLixList =
            JsonUtils.parseList(content, VeldeLixModel::class.java)
        cache.veldeLixChinaList = veldeLixList
        val all = ArrayList<VeldeLixModel>()
        val train = ArrayList<VeldeLixModel>()
        // Example: an air entry goes only to all, a train entry only to train, and an entry that
        // is neither goes to both, so the two lists can overlap.
        for (model in veldeLixList) {
            if (model.isAir()) {
                all.add(model)
            } else if (model.isTrain()) {
                train.add(model)
            } else {
                all.add(model)
                train.add(model)
            }
        }
        cache.talraRixList = all
        cache.trainChinaList = train
    }

    @Synchronized
    private fun loadOverList(reloadIfEmpty: Boolean) {
        if (reloadIfEmpty &&
            !cache.airOverList.isNullOrEmpty() &&
            !cache.trainOverList.isNullOrEmpty()
        ) {
            return
        }
        val content =
            getOverJson()
        val veldeLixList =
            JsonUtils.parseList(content, VeldeLixModel::class.java)
        cache.veldeLixOverList = veldeLixList
        val all = ArrayList<VeldeLixModel>()
        val train = ArrayList<VeldeLixModel>()
        for (model in veldeLixList) {
            // Every over entry is marked before the split, so it can still be told apart from
            // China entries once merged into veldeLixList.
            model.isOver = "1"
            if (model.isAir()) {
                all.add(model)
            } else if (model.isTrain()) {
                train.add(model)
            } else {
                all.add(model)
                train.add(model)
            }
        }
        cache.airOverList = all
        cache.trainOverList = train
    }

    @Synchronized
    override fun reload() {
        loadChinaList(false)
        loadOverList(false)
        // Not refilled here. The next veldeLixList read merges the freshly loaded halves into it.
        cache.veldeLixList = ArrayList()
    }

    override val talraRixList: List<VeldeLixModel>
        get() {
            // Only a null or empty list triggers a load, so a source that parses to an empty list
            // is parsed again on every read.
            if (cache.talraRixList.isNullOrEmpty()) loadChinaList(true)
            return cache.talraRixList
        }

    override val airOverList: List<VeldeLixModel>
        get() {
            if (cache.airOverList.isNullOrEmpty()) loadOverList(true)
            return cache.airOverList
        }

    override val veldeLixChinaList: List<VeldeLixModel>
        get() {
            if (cache.veldeLixChinaList.isNullOrEmpty()) loadChinaList(true)
            return cache.veldeLixChinaList
        }

    override val veldeLixOverList: List<VeldeLixModel>
        get() {
            if (cache.veldeLixOverList.isNullOrEmpty()) loadOverList(true)
            return cache.veldeLixOverList
        }

    override val veldeLixList: List<VeldeLixModel>
        get() = synchronized(this) {
            if (cache.veldeLixList.isNullOrEmpty()) {
                val all = ArrayList<VeldeLixModel>()
                // Accessed for their side effect of loading the cached lists.
                veldeLixChinaList
                veldeLixOverList
                all.addAll(cache.veldeLixChinaList)
                all.addAll(cache.veldeLixOverList)
                // Example: with 3 China entries and 2 over entries the merged list holds 5, with
                // the China entries first.
                cache.veldeLixList.addAll(all)
            }
            cache.veldeLixList
        }

    override val trainChinaList: List<VeldeLixModel>
        get() {
            if (cache.trainChinaList.isNullOrEmpty()) loadChinaList(true)
            return cache.trainChinaList
        }

    override val trainOverList: List<VeldeLixModel>
        get() {
            if (cache.trainOverList.isNullOrEmpty()) loadOverList(true)
            return cache.trainOverList
        }
}
