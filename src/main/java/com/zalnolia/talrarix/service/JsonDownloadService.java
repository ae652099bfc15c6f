/*
 * Runs JsonDownloader.download on a list of DbModel entries passed in the intent, on
 * IntentService's worker thread. start stores the list as a Serializable extra under "urlList" and
 * onHandleIntent reads it back under the same key, so both must change together.
 */
package com.zalnolia.talrarix.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;

import com.zalnolia.talrarix.common.utils.download.JsonDownloader;
import com.zalnolia.talrarix.model.DbModel;

import java.io.Serializable;
import java.util.List;

public class JsonDownloadService extends IntentService {

    public JsonDownloadService() {
        super(JsonDownloadService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        JsonDownloader.download((List<DbModel>) intent.getSerializableExtra("urlList"));
    }

    public static void start(Activity activity, List<DbModel> urlList) {
        Intent intent = new Intent(activity, JsonDownloadService.class);
        // The cast throws ClassCastException unless the list's implementation is Serializable.
        intent.putExtra("urlList", (Serializable) urlList);
        activity.startService(intent);
    }
}
