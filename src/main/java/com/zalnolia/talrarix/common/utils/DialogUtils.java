/*
 * Static helpers that build and show the app's dialogs from an activity. The AlertDialog helpers
 * chain its setters and show it on the activity's support FragmentManager. Many of them funnel
 * into showColoredDialog or showCancelableColoredDialog, passing -1 for every colour and null for
 * unused text and listeners. Alert, confirm, password, OCR and other helpers hand a
 * DialogInfoModel or raw arguments to the matching dialog fragment's static show method. Helpers
 * that call activity.getString or its FragmentManager need a non-null activity.
 */
package com.zalnolia.talrarix.common.utils;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talrarix.base.ui.dialog.DialogOcr;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.FlightModelDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.ExtraPackageInfoFragment;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;

import ocr.OcrCallback;

public class DialogUtils {
    public static void showTwoButtonDialog(final AppCompatActivity activity,
                                           AlertDialog.AlertButtonListener mRightListener,
                                           AlertDialog.AlertButtonListener mLeftListener) {

        // Only the right button gets text here; the left side receives just a listener through
        // setLeftButtonListener.
        AlertDialog ad = new AlertDialog().setContent(activity.getString(R.string.service_limited_time_discount))
                .setLeftButtonListener(mLeftListener)
                .setRightButton(activity.getString(R.string.service_buy_now), mRightListener);
        // Every AlertDialog in this class is shown under the same tag, AlertDialog's simple class
        // name.
        ad.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    public static void showPasswordDialog(final AppCompatActivity activity, String title,
                                          String checkCode, String checkCodeType, DialogPwdFragment.PasswordListener listener) {
        // Forwards all arguments unchanged, with no null check on the activity.
        DialogPwdFragment.show(activity, title, checkCode, checkCodeType, listener);
    }

    public static void showOcrDialog(final AppCompatActivity activity, String ocrCode, final OcrCallback resultCallback) {
        // The callback type expects a return value, so the lambda returns null after handing the
        // model to resultCallback.onOcrResult.
        DialogOcr.Companion.show(activity, ocrCode, model -> {
            resultCallback.onOcrResult(model);
            return null;
        });
    }

    // ---- AlertDialog ----

    public static void showMessageDialog(FragmentActivity activity, CharSequence msg, boolean cancelable, final AlertDialog.AlertButtonListener rightListener) {
        // Only the message and a confirm-labelled right button are set, while title, left button
        // and colours get null or -1. The cancelable argument decides whether the dialog fragment
        // can be cancelled without a button.
        showCancelableColoredDialog(activity, null, -1, msg, -1, null, -1, null, activity.getString(R.string.service_confirm), -1, rightListener, cancelable);
    }

    public static void showChoiceDialog(FragmentActivity activity, String msg, final AlertDialog.AlertButtonListener leftListener, final AlertDialog.AlertButtonListener rightListener) {
        // The left button reads the transaction cancel string and the right button the transaction
        // confirm string; either listener may be null.
        AlertDialog dialog = new AlertDialog().setContent(msg).setLeftButton(activity.getString(R.string.transaction_cancel), leftListener).setRightButton(activity.getString(R.string.transaction_confirm), rightListener);
        dialog.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    public static void showInfoDialog(final AppCompatActivity activity, DialogConfirmFragment.ConfirmListener listener) {
        // The boolean and the three strings go to DialogInfoModel's constructor in that order, and
        // showConfirm then skips the dialog when the activity is null.
        DialogInfoModel mode = new DialogInfoModel(true, activity.getString(R.string.dialog_skip_register), activity.getString(R.string.dialog_skip_register_confirm), activity.getString(R.string.service_cancel));
        showConfirm(activity, mode, listener);
    }

    public static void showColoredDialog(FragmentActivity activity,
                                         CharSequence title,
                                         @ColorInt int titleColor,
                                         CharSequence message,
                                         @ColorInt int messageColor,
                                         CharSequence leftButtonText,
                                         @ColorInt int leftButtonColor,
                                         AlertDialog.AlertButtonListener leftListener,
                                         CharSequence rightButtonText,
                                         @ColorInt int rightButtonColor,
                                         AlertDialog.AlertButtonListener rightListener) {
        // Unlike showCancelableColoredDialog, cancelable is left at the DialogFragment default.
        AlertDialog dialog = new AlertDialog()
                .setTitle(title)
                .setTitleColor(titleColor)
                .setContent(message)
                .setContentColor(messageColor)
                .setLeftButtonWithColor(leftButtonText, leftButtonColor, leftListener)
                .setRightButtonWithColor(rightButtonText, rightButtonColor, rightListener);
        dialog.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    public static void showCancelableColoredDialog(FragmentActivity activity,
                                                   CharSequence title,
                                                   @ColorInt int titleColor,
                                                   CharSequence message,
                                                   @ColorInt int messageColor,
                                                   CharSequence leftButtonText,
                                                   @ColorInt int leftButtonColor,
                                                   AlertDialog.AlertButtonListener leftListener,
                                                   CharSequence rightButtonText,
                                                   @ColorInt int rightButtonColor,
                                                   AlertDialog.AlertButtonListener rightListener,
                                                   boolean cancelable) {
        AlertDialog dialog = new AlertDialog()
                .setTitle(title)
                .setTitleColor(titleColor)
                .setContent(message)
                .setContentColor(messageColor)
                .setLeftButtonWithColor(leftButtonText, leftButtonColor, leftListener)
                .setRightButtonWithColor(rightButtonText, rightButtonColor, rightListener);
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    public static void init() {
    }

    public static void showSimpleDialog(FragmentActivity activity, CharSequence message) {
        // The message and a confirm-labelled right button whose listener is null.
        showColoredDialog(activity, null, -1, message, -1, null, -1, null, activity.getString(R.string.service_confirm), -1, null);
    }

    public static void showSimpleDialogWithListener(FragmentActivity activity, CharSequence message, AlertDialog.AlertButtonListener rightListener) {
        showColoredDialog(activity, null, -1, message, -1, null, -1, null, activity.getString(R.string.service_confirm), -1, rightListener);
    }

    public static void showTitledDialog(FragmentActivity activity, CharSequence title, CharSequence message) {
        // Adds a title to the simple layout; showTitledDialogWithButton below also lets the caller
        // choose the right button's text and listener.
        showColoredDialog(activity, title, -1, message, -1, null, -1, null, activity.getString(R.string.service_confirm), -1, null);
    }

    public static void showTitledDialogWithButton(FragmentActivity activity, CharSequence title, CharSequence message, CharSequence rightButton, AlertDialog.AlertButtonListener rightListener) {
        showColoredDialog(activity, title, -1, message, -1, null, -1, null, rightButton, -1, rightListener);
    }

    public static void showDialogWithoutTitle(final AppCompatActivity activity, CharSequence message, final AlertDialog.AlertButtonListener rightListener) {
        // showLeftButton is called without text or listener, and the right button gets only a
        // listener, so no button label is set here.
        AlertDialog alertDialog = new AlertDialog().setContent(message).showLeftButton().setRightButtonListener(rightListener);
        alertDialog.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    public static void showOkDialog(FragmentActivity activity, CharSequence message, final AlertDialog.AlertButtonListener rightListener) {
        // The same dialog as showOkCancelDialog, with a null left listener.
        showOkCancelDialog(activity, message, null, rightListener);
    }

    public static void showOkCancelDialog(FragmentActivity activity, CharSequence message, final AlertDialog.AlertButtonListener alertDialogClick, final AlertDialog.AlertButtonListener rightListener) {
        // The right button's label is read with getString from a resource id written as a number,
        // and its colour comes from ResourceUtils.getColor2 with c_res_bg_801829.
        AlertDialog alertDialog = new AlertDialog().setContent(message).setLeftButton(activity.getString(R.string.service_cancel), alertDialogClick)
                .setRightButtonWithColor(activity.getString(2131821751), ResourceUtils.getColor2(R.color.c_res_bg_801829), rightListener);
        alertDialog.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    // ---- DialogAlert ----

    public static void showAlert(AppCompatActivity activity, DialogInfoModel mode) {
        // A null listener means no confirm callback reaches DialogAlertFragment.
        showAlertWithCallback(activity, mode, null);
    }

    public static void showAlertWithCallback(AppCompatActivity activity, DialogInfoModel mode, DialogAlertFragment.OnConfirmListener listener) {
        if (activity != null) {
            DialogAlertFragment.show(activity, mode, listener);
        }
    }

    /**
     * 字符串加载为弹框信息
     */
    public static void showAlertMessage(AppCompatActivity activity, String message) {
        // Wraps the text with DialogInfoModel's single-argument constructor; showAlert then
        // applies the null-activity check.
        showAlert(activity, new DialogInfoModel(message));
    }

    /**
     * 字符串加载为弹框信息
     */
    public static void showAlertMessageWithCallback(AppCompatActivity activity, String message, DialogAlertFragment.OnConfirmListener listener) {
        showAlertWithCallback(activity, new DialogInfoModel(message), listener);
    }

    // ---- DialogConfirm ----

    public static void showConfirm(AppCompatActivity activity, DialogInfoModel mode, DialogConfirmFragment.ConfirmListener listener) {
        if (activity != null) {
            // The link listener is null here; showConfirmWithCallback passes one through.
            DialogConfirmFragment.showDialog(activity, mode, listener, null);
        }
    }

    public static void showConfirmWithCallback(AppCompatActivity activity, DialogInfoModel mode, DialogConfirmFragment.ConfirmListener listener, TextLinkUtils.OnLinkClickListener linkListener) {
        if (activity != null) {
            DialogConfirmFragment.showDialog(activity, mode, listener, linkListener);
        }
    }

    /**
     * 字符串加载为弹框信息
     */
    public static void showConfirmMessage(AppCompatActivity activity, String message, DialogConfirmFragment.ConfirmListener listener) {
        if (activity != null) {
            // Behaves as showConfirm with the message wrapped in a DialogInfoModel and no link
            // listener.
            DialogConfirmFragment.showDialog(activity, new DialogInfoModel(message), listener, null);
        }
    }

    // ---- Other dialogs ----

    public static void showExtraPackageDialog(AppCompatActivity activity, String title, String content, String time) {
        // A null activity returns early and nothing is shown.
        if (activity == null) {
            return;
        }
        ExtraPackageInfoFragment.show(activity, title, content, time);
    }

    public static void showFlightModelDialog(AppCompatActivity activity, FlightTravelModel.FlightModelInfo info) {
        if (activity == null) {
            return;
        }
        // Hands the flight model info to show31 as is.
        FlightModelDialogFragment.show31(activity, info);
    }

    public static void showMessageOnly(FragmentActivity activity, CharSequence message) {
        // Like showSimpleDialog, but the single button's label is the follow_my_flight_know_well
        // string.
        showColoredDialog(activity, null, -1, message, -1, null, -1, null, activity.getString(R.string.follow_my_flight_know_well), -1, null);
    }
}
