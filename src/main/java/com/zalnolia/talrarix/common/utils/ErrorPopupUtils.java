/*
 * Shows an error to the user as a toast or a dialog and first reports it to analytics. Each public
 * method looks up the activity's tv_title view. If that view exists, its text plus "_Error_PopUp"
 * and the message go to AnalyticsUtils.trackErrorView, and any exception from this step is
 * swallowed so the prompt still appears. Dialog paths also copy the title text into
 * DialogInfoModel.ErrorClickScreenName. Empty messages, or resource ids 0 and -1, fall back to one
 * fixed string resource.
 */
package com.zalnolia.talrarix.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.prompt.PromptType;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

public class ErrorPopupUtils {

    /**
     * Used as the confirm callback for DIALOG_FINISH, so the screen closes only after the user
     * dismisses the alert.
     */
    private static void finishActivity(AppCompatActivity activity) {
        activity.finish();
    }

    /**
     * Always shows a confirm dialog; title is a string resource id, resolved with getString before
     * it goes into the model.
     */
    public static void showErrorDialog(AppCompatActivity activity, String errmsg, int title, DialogConfirmFragment.ConfirmListener confirmListener) {
        if (TextUtils.isEmpty(errmsg)) {
            // TextUtils.isEmpty is true for both null and "", so either gets the fallback text.
            errmsg = activity.getString(2131825724);
        }
        // Declared outside the try so the dialog model below can reuse the lookup, even when
        // tracking failed.
        TextView titleView = null;
        try {
            titleView = activity.findViewById(R.id.tv_title);
            if (titleView != null) {
                AnalyticsUtils.trackErrorView(titleView.getText().toString() + "_Error_PopUp", errmsg);
            }
        } catch (Exception e ) {
        }
        DialogInfoModel dialogInfoModel = new DialogInfoModel(errmsg, activity.getString(title));
        if (titleView != null) {
            dialogInfoModel.ErrorClickScreenName = titleView.getText().toString();
        }
        DialogUtils.showConfirm(activity, dialogInfoModel, confirmListener);
    }


    /**
     * Tracks the resolved string for resid, then always shows an icon toast of the given type with
     * that same string.
     */
    public static void showErrorResource(AppCompatActivity activity, PromptType pt, int type, int resid) {
        try {
            TextView titleView =activity.findViewById(R.id.tv_title);
            if(titleView!=null){
                AnalyticsUtils.trackErrorView(titleView.getText().toString()+"_Error_PopUp",activity.getString(resid));
            }
        }catch (Exception e){

        }

        ToastUtils.showIconToast(type, activity.getString(resid));
    }

    /**
     * Tracking receives TextHelper.emptyIfBlank(errmsg), while the toast receives errmsg exactly
     * as passed.
     */
    public static void showErrorMessageWithCode(AppCompatActivity activity, PromptType pt, int type, String errmsg) {
        try {
            TextView titleView =activity.findViewById(R.id.tv_title);
            if(titleView!=null){
                AnalyticsUtils.trackErrorView(titleView.getText().toString()+"_Error_PopUp",TextHelper.emptyIfBlank(errmsg));
            }
        }catch (Exception e){

        }
        ToastUtils.showIconToast(type, errmsg);
    }

    public static void showErrorByResId(AppCompatActivity activity, PromptType promptType, int errRes) {
        // Both 0 and -1 count as no resource and are replaced by the fallback message.
        if (errRes == 0 || errRes == -1) {
            errRes = 2131825724;
        }
        TextView titleView = null;
        try {
            titleView = activity.findViewById(R.id.tv_title);
            if (titleView != null) {
                AnalyticsUtils.trackErrorView(titleView.getText().toString() + "_Error_PopUp", activity.getString(errRes));
            }
        } catch (Exception e) {
        }
        // Only TOAST and DIALOG show anything here; any other prompt type is tracked but displays
        // nothing.
        if (PromptType.TOAST == promptType) {
            ToastUtils.showTextToast(activity.getString(errRes));
        } else if (PromptType.DIALOG == promptType) {
            DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(errRes));
            if (titleView != null) {
                dialogInfoModel.ErrorClickScreenName = titleView.getText().toString();
            }
            DialogUtils.showAlert(activity, dialogInfoModel);
        }
    }

    public static void showErrorMessage(AppCompatActivity activity, PromptType promptType, String errmsg) {
        // A null listener makes the DIALOG case use the plain alert message.
        showErrorByType(activity, promptType, errmsg, null);
    }

    public static void showErrorByType(AppCompatActivity activity, PromptType promptType, String errmsg, DialogAlertFragment.OnConfirmListener onConfirmListener) {
        if (TextUtils.isEmpty(errmsg)) {
            errmsg = activity.getString(2131825724);
        }
        TextView titleView = null;
        try {
            titleView = activity.findViewById(R.id.tv_title);
            if (titleView != null) {
                AnalyticsUtils.trackErrorView(titleView.getText().toString() + "_Error_PopUp", errmsg);
            }
        } catch (Exception e) {
        }
        if (PromptType.TOAST == promptType) {
            ToastUtils.showTextToast(errmsg);
        } else if (PromptType.TOAST_IMG == promptType) {
            ToastUtils.showToast(errmsg);
        } else if (PromptType.DIALOG == promptType) {
            // Only the callback branch builds a DialogInfoModel; the plain alert gets just the
            // text and no screen name.
            if (onConfirmListener != null) {
                DialogUtils.showAlertWithCallback(activity, new DialogInfoModel(errmsg), onConfirmListener);
            } else {
                DialogUtils.showAlertMessage(activity, errmsg);
            }
        } else if (PromptType.DIALOG_FINISH == promptType) {
            DialogInfoModel dialogInfoModel = new DialogInfoModel(errmsg);
            if (titleView != null) {
                dialogInfoModel.ErrorClickScreenName = titleView.getText().toString();
            }
            // The lambda captures activity, which finishActivity closes once the alert is
            // confirmed.
            DialogUtils.showAlertWithCallback(activity, dialogInfoModel, () -> finishActivity(activity));
        }
    }
}
