/*
 * Downloads the JSON data files described by a list of version models. Each model gets one
 * asynchronous HTTP GET with a 60-second timeout, answered by its own DbDownloadCallback.
 */
package app.util

import app.network.BackendUrl
import com.loopj.android.http.AsyncHttpClient
import com.talrarix.base.model.common.DbUrlModel

/**
 * 下载数据库文件（*.json）
 */
object DbUrlUpdater {
    private fun downloadAllUrls(dbModelList: List<DbUrlModel>) {
        for (dbModel in dbModelList) {
            downloadDbUrl(dbModel)
        }
    }

    /**
     * 下载 Json 文件
     *
     * @param dbModel 版本对象
     */
    fun downloadDbUrl(dbModel: DbUrlModel) {
        val client = AsyncHttpClient()
        client.setTimeout(60 * 1000)
        client
            .get(BackendUrl.map(dbModel.url), DbDownloadCallback(dbModel))
    }

    /**
     * 用于全部下载 Json 文件的入口
     *
     * @param dbModelList 版本对象数组
     */
    fun downloadAll(dbModelList: List<DbUrlModel>?) {
        if (dbModelList == null || dbModelList.isEmpty()) {
            return
        }
        // Requests are started from a new thread. A null or empty list returns before any thread
        // is created.
        Thread { downloadAllUrls(dbModelList) }.start()
    }
}
