/*
 * Starts activities with optional Parcelable, Serializable or Bundle extras and chosen task flags,
 * hands results back to the calling activity, and reads extras out of a received Intent. A value
 * written under a key by a start or setResult helper is read back with the same key through
 * getParcelableExtra, getSerializableExtra or getMapExtra. jumpByCode picks a destination from the
 * shared AppConstants.scanState value and routes through startActivityAndFinish or goHome. Every
 * method is static and keeps no state of its own.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.constants.AppConstants;
import app.util.IntentUtils2;

import com.zalnolia.talrarix.checkin.activity.CheckInHistoryActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInTravelActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderListActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatRecordListActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatTravelListActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.message.center.activity.MessageCenterActivity;

import java.io.Serializable;
import java.util.Map;

public class ActivityNavigator {

    /**
     * Returns null when the Intent carries no extras or the key is absent. The element type is not
     * checked here, so a mismatch shows up as a ClassCastException where the caller assigns the
     * result.
     */
    public static <T> T getParcelableExtra(Intent data, String key) {
        Bundle bundle = data.getExtras();
        return bundle != null ? bundle.getParcelable(key) : null;
    }

    public static Serializable getSerializableExtra(Intent data, String key) {
        Bundle bundle = data.getExtras();
        return bundle != null ? bundle.getSerializable(key) : null;
    }

    /**
     * The stored Serializable is cast to Map without checking its key or value types. A non-Map
     * value under the key throws ClassCastException here.
     */
    public static Map<String, Object> getMapExtra(Intent data, String key) {
        Bundle bundle = data.getExtras();
        return bundle != null ? (Map<String, Object>) bundle.getSerializable(key) : null;
    }

    /**
     * scanState is a shared static that this method reads but never resets, so repeated calls with
     * the same value go to the same page. Example: 21 opens CheckInChoseSeatRecordListActivity
     * with CLEAR_TOP and SINGLE_TOP and finishes the current activity, while 4 only finishes it
     * and shows whatever is below in the stack.
     */
    public static void jumpByCode(Activity activity) {
        // 按 scanState 返回对应页面，未知状态回到首页
        switch (AppConstants.scanState) {
            case 0:
                startActivityAndFinish(activity, TravelDetailsActivity.class);
                break;
            case 1:
                startActivityAndFinish(activity, CheckInTravelActivity.class);
                break;
            case 2:
                startActivityAndFinish(activity, TicketOrderListActivity.class);
                break;
            case 3:
                startActivityAndFinish(activity, CheckInHistoryActivity.class);
                break;
            case 4:
                activity.finish();
                break;
            case 20:
                startActivityAndFinish(activity, CheckInChoseSeatTravelListActivity.class);
                break;
            case 21:
                startActivityAndFinish(activity, CheckInChoseSeatRecordListActivity.class);
                break;
            case 22:
                startActivityAndFinish(activity, MessageCenterActivity.class);
                break;
            default:
                goHome(activity);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes every activity above an existing HomeActivity in the task
     * and delivers the Intent to it through onNewIntent instead of recreating it. The current
     * activity is finished either way.
     */
    public static void goHome(Activity activity) {
        Intent home = new Intent(activity, HomeActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(home);
        activity.finish();
    }

    /**
     * Reports RESULT_OK with an empty Intent, so the caller's onActivityResult gets no extras.
     * setResult has to come before finish for the result to reach the caller.
     */
    public static void finishWithResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    /**
     * The caller reads the object in onActivityResult with getSerializableExtra(data, key).
     */
    public static void setResultSerializable(Activity activity, String key, Serializable obj) {
        Intent intent = new Intent();
        intent.putExtra(key, obj);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void openInBrowser(Context context, String uri) {
        IntentUtils2.openInBrowser(context, uri);
    }

    /**
     * Arguments of a dialog that the back key and a touch outside may close or not.
     */
    public static Bundle createDialogBundle(boolean canCancel) {
        // Both keys always get the same value, so a dialog built from this bundle can't close on
        // back yet stay open on an outside touch. The key strings must match the ones the dialog
        // reads.
        Bundle bundle = new Bundle();
        bundle.putBoolean("cancelable", canCancel);
        bundle.putBoolean("touch_outside", canCancel);
        return bundle;
    }

    /**
     * No flags are set. When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK
     * for this call, so pass an Activity.
     */
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * s must be a fully qualified class name. If the class can't be loaded or the start throws,
     * HomeActivity.start runs instead, and the current activity is not finished on that path.
     */
    public static void startActivityByName(Activity activity, String s) {
        try {
            Intent intent = new Intent(activity, Class.forName(s));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            HomeActivity.start(activity);
        }
    }
    /**
     * Only FLAG_ACTIVITY_CLEAR_TOP is set, so a standard-mode target already in the stack is
     * finished and created again instead of receiving onNewIntent, and no new task is requested. A
     * failure falls back to HomeActivity as in startActivityByName.
     */
    public static void startActivityByNameNewTask(Activity activity, String s) {
        try {
            Intent intent = new Intent(activity, Class.forName(s));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            HomeActivity.start(activity);
        }
    }
    /**
     * Uses the same flags as startActivityByNameNewTask but takes a Class instead of a name, and
     * has no fallback if the start fails.
     */
    public static void startActivityNewTask(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Because of SINGLE_TOP, a reused instance gets this Intent in onNewIntent, and its getIntent
     * still returns the old one.
     */
    public static void startActivityClearTop(Activity activity, Class<?> cls, boolean finish) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        startActivityClearTop(activity, cls, true);
    }

    /**
     * The result comes back to activity's onActivityResult together with requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> activity2, int requestCode) {
        Intent intent = new Intent(activity, activity2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * fragment must be attached, because its getActivity() supplies the Intent's context. The
     * result returns to the fragment's own onActivityResult.
     */
    public static void startFragmentForResult(Fragment fragment, Class<?> fragment2, int requestCode, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), fragment2);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The started activity reads the value with getParcelableExtra(getIntent(), key). A result
     * sent through setResultParcelable comes back with requestCode.
     */
    public static void startActivityForResultWithParcelable(Activity activity, Class<?> cls, int requestCode, String key, Parcelable parcelable) {
        Intent intent = new Intent(activity, cls);
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, parcelable);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResultWithSerializable(Activity activity, Class<?> cls, String key, Serializable obj, int requestCode) {
        Intent intent = new Intent(activity, cls);
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, obj);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResultWithBundle(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Counterpart of startActivityForResultWithParcelable: the caller reads the value from
     * onActivityResult's data under the same key.
     */
    public static void setResultParcelable(Activity activity, String key, Parcelable parcelable) {
        Intent intent = new Intent();
        intent.putExtra(key, parcelable);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void startActivityWithParcelable(Context context, Class<?> cls, Parcelable parcelable, String key) {
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, parcelable);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityWithSerializable(Context context, Class<?> cls, String key, Serializable obj) {
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, obj);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle arguments) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    /**
     * The flags are CLEAR_TOP and SINGLE_TOP. If cls is already in the stack, the bundle arrives
     * through onNewIntent rather than getIntent, and the current activity finishes after the
     * start.
     */
    public static void startActivityClearTaskWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
