/*
 * Passes a list of DbUrlModel entries to a background service, which hands it to
 * DbUrlUpdater.downloadAll. start puts the list into the intent as a Serializable extra.
 * onHandleIntent, which IntentService runs on its worker thread, reads the list back with an
 * unchecked cast. A list that was never set arrives as null.
 */
package com.talrarix.base.service

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import com.talrarix.base.model.common.DbUrlModel
import java.io.Serializable
import app.util.DbUrlUpdater

class JsonDownloadService : IntentService(JsonDownloadService::class.java.name) {

    override fun onHandleIntent(intent: Intent?) {
        val downloadList = intent?.getSerializableExtra(EXTRA_DOWNLOAD_LIST) as List<DbUrlModel>?
        DbUrlUpdater.downloadAll(downloadList)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, list: List<DbUrlModel>?) {
            val intent = Intent(activity, JsonDownloadService::class.java).apply {
                putExtra(EXTRA_DOWNLOAD_LIST, list as Serializable?)
            }
            activity.startService(intent)
        }

        private const val EXTRA_DOWNLOAD_LIST = "urlList"
    }
}
