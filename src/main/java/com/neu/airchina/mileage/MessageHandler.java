/*
 * Applies query results to the screen through the activity's handler. The result listeners post
 * MSG_RECORDS with a list or MSG_ERROR with text. This handler hides the loading view, replaces
 * the contents of the shared records list and refreshes the adapter. It does nothing once running
 * is false.
 */
package com.neu.airchina.mileage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 在主线程显示查询结果：0 为查到的记录，1 为提示文字（列表清空）
 */
class MessageHandler extends Handler {

    static final int MSG_RECORDS = 0;
    static final int MSG_ERROR = 1;

    private final MileageMessageActivity activity;

    MessageHandler(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // 页面关闭后不再刷新
        if (!activity.running) {
            return;
        }
        activity.hideLoading();
        // The list is cleared for every message, so an error also empties it instead of leaving
        // the previous mode's rows.
        activity.records.clear();
        switch (msg.what) {
            case MSG_RECORDS:
                activity.records.addAll((List<Map<String, Object>>) msg.obj);
                // A successful reply with no usable rows shows the standard no-record text instead
                // of a blank list.
                if (activity.records.isEmpty()) {
                    showMessage(activity.getString(R.string.activity_mileage_show_msg));
                } else {
                    activity.resultMsgView.setVisibility(View.GONE);
                }
                break;
            case MSG_ERROR:
                showMessage((String) msg.obj);
                break;
            default:
                break;
        }
        // The adapter is refreshed for every message type, including unknown ones, which leave the
        // list empty.
        activity.adapter.notifyDataSetChanged();
    }

    private void showMessage(String text) {
        activity.resultMsgView.setText(text);
        activity.resultMsgView.setVisibility(View.VISIBLE);
    }
}
