package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.view.View;

import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.R;

import java.util.Map;

/**
 * 语音搜索框. Stands in for the voice search panel: its speech recognition and parsing service
 * is not part of this app, so opening it only tells the user that voice search is currently
 * unavailable and never hands a result ("start_date", "start_city", "arrival_city", "flightno")
 * to the listener.
 */
public class DatePickerDialog4 {

    public interface SpeechResultListener {
        void onResult(Map<String, Object> result);
    }

    public DatePickerDialog4(Context context, View anchor, SpeechResultListener listener) {
        DialogUtils.showTip(context, context.getString(R.string.currently_unavailable));
    }
}
