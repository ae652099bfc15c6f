package com.neu.airchina.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.neu.airchina.common.call.PhoneCallHelper;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 提示框、确认框与加载框<br/>
 * 同一时间只显示一个提示框，新的提示框会关闭旧的
 */
public class DialogUtils {

    /**
     * 单按钮提示框的回调
     */
    public interface DialogCallback {
        void onConfirm();
    }

    /**
     * 双按钮确认框的回调：onConfirm对应第一个按钮，onCancel对应第二个按钮
     */
    public interface DialogCallback2 {
        void onConfirm();

        void onCancel();
    }

    public interface OnConfirmListener extends DialogCallback {
    }

    public interface AlertCallback extends DialogCallback {
    }

    public interface TwoButtonCallback extends DialogCallback2 {
    }

    public interface ChoiceCallback extends DialogCallback2 {
    }

    public interface ConfirmCallback extends DialogCallback2 {
    }

    public interface OnButtonClickListener extends DialogCallback2 {
    }

    private static Dialog dialog;
    private static ProgressDialog progressDialog;

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean canShow(Context context) {
        Activity activity = activityOf(context);
        return activity != null && !activity.isFinishing();
    }

    private static void show(AlertDialog.Builder builder, boolean cancelable) {
        dismiss();
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 提示信息，一个确定按钮
     */
    public static void showMessage(Context context, String message) {
        showMessage(context, message, null);
    }

    /**
     * 提示信息，点确定后回调
     */
    public static void showMessage(Context context, String message, final DialogCallback callback) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        show(builder, false);
    }

    /**
     * 提示信息，一个buttonText按钮，点击后回调
     */
    public static void showMessage(Context context, String message, String buttonText, boolean cancelable,
                                   final DialogCallback callback) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        show(builder, cancelable);
    }

    /**
     * 确认框：取消与确定两个按钮，点确定后回调
     */
    public static void showConfirmDialog(Context context, String message, DialogCallback callback) {
        showConfirmDialog(context, message, context.getString(R.string.confirm), true, callback);
    }

    /**
     * 退款确认框：提示语下列出退款总额、卡费与流量费（元），点确定后回调
     */
    public static void showRefundConfirmDialog(Context context, String message, String totalFee, String cardFee,
                                               String productFee, DialogCallback callback) {
        String text = message + "\n退款总额：¥" + totalFee + "\n其中卡费：¥" + cardFee + "\n流量费：¥" + productFee;
        showConfirmDialog(context, text, callback);
    }

    /**
     * 确认框：取消与confirmText两个按钮，点confirmText后回调
     */
    public static void showConfirmDialog(Context context, String message, String confirmText, boolean cancelable,
                                         DialogCallback callback) {
        showConfirmDialog(context, message, context.getString(R.string.cancel), confirmText, cancelable, callback);
    }

    /**
     * 确认框：leftText与rightText两个按钮，点rightText后回调
     */
    public static void showConfirmDialog(Context context, String message, String leftText, String rightText,
                                         boolean cancelable, final DialogCallback callback) {
        showConfirmDialog(context, null, message, leftText, rightText, cancelable, new DialogCallback2() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    /**
     * 确认框：没有回调，只有confirmText一个按钮
     */
    public static void showConfirmDialog(Context context, String message, String confirmText, boolean cancelable) {
        if (!canShow(context)) {
            return;
        }
        show(new AlertDialog.Builder(context).setMessage(message).setPositiveButton(confirmText, null), cancelable);
    }

    /**
     * 确认框：firstText（左）与secondText（右）两个按钮
     */
    public static void showConfirmDialog(Context context, String message, String firstText, String secondText,
                                         boolean cancelable, DialogCallback2 callback) {
        showConfirmDialog(context, null, message, firstText, secondText, cancelable, callback);
    }

    /**
     * 带标题的确认框：firstText（左）按钮回调onConfirm，secondText（右）按钮回调onCancel
     */
    public static void showConfirmDialog(Context context, String title, String message, String firstText,
                                         String secondText, boolean cancelable, final DialogCallback2 callback) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(firstText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setPositiveButton(secondText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder, cancelable);
    }

    /**
     * 以给定的视图为内容的对话框，贴底显示，由调用方保存并反复显示
     */
    public static Dialog createViewDialog(Context context, View contentView) {
        Dialog viewDialog = new Dialog(context);
        viewDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) contentView.getParent()).removeView(contentView);
        }
        viewDialog.setContentView(contentView);
        viewDialog.setCanceledOnTouchOutside(true);
        if (viewDialog.getWindow() != null) {
            viewDialog.getWindow().setGravity(Gravity.BOTTOM);
            viewDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return viewDialog;
    }

    /**
     * 关闭当前的提示框
     */
    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // 页面已销毁
        }
        dialog = null;
    }

    /**
     * 加载框
     */
    public static void showProgress(Context context, String message, boolean cancelable) {
        if (!canShow(context)) {
            return;
        }
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void showProgress(Context context, String message) {
        showProgress(context, message, true);
    }

    public static void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // 页面已销毁
        }
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带标题的提示信息，一个确定按钮
     */
    public static void showTitledAlert(Context context, String message, String title) {
        showTitledMessage(context, message, title, context.getString(R.string.confirm), false, false, null);
    }

    /**
     * 带标题的提示框：点buttonText后回调；showCancel时另有一个取消按钮
     */
    public static void showTitledMessage(Context context, String message, String title, String buttonText,
                                         boolean showCancel, boolean cancelable, final DialogCallback callback) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(context.getString(R.string.cancel), null);
        }
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder, cancelable);
    }

    /**
     * 带标题的多行提示框：contents每项一行，formats同位置的"2"居中、"3"居右，其他居左；
     * firstText按钮回调onConfirm，secondText按钮回调onCancel，文字为空的按钮不显示
     */
    public static void showListDialog(Context context, String title, List contents, List formats, String firstText,
                                      String secondText, boolean cancelable, final DialogCallback2 callback) {
        if (!canShow(context)) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        for (int i = 0; contents != null && i < contents.size(); i++) {
            TextView line = new TextView(context);
            line.setText(StringUtil.valueOf(contents.get(i)));
            String format = formats != null && i < formats.size() ? StringUtil.valueOf(formats.get(i)) : "1";
            line.setGravity("2".equals(format) ? Gravity.CENTER_HORIZONTAL
                    : "3".equals(format) ? Gravity.END : Gravity.START);
            layout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(scrollView);
        if (!StringUtils.isEmpty(firstText)) {
            builder.setPositiveButton(firstText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            });
        }
        if (!StringUtils.isEmpty(secondText)) {
            builder.setNegativeButton(secondText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder, cancelable);
    }

    /**
     * 选择列表，点中某项后回调其位置
     */
    public interface DialogSelectCallback {
        void onSelected(int position);
    }

    public static void showListDialog(Context context, String title, List<String> items,
                                      final DialogSelectCallback callback) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onSelected(which);
                        }
                    }
                });
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder, true);
    }

    /**
     * 输入框的回调，点确定后给出输入的文字
     */
    public interface DialogInputCallback {
        void onInput(String text);
    }

    public static void showInputDialog(Context context, String hint, final DialogInputCallback callback) {
        if (!canShow(context)) {
            return;
        }
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(editText)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onInput(editText.getText().toString());
                        }
                    }
                });
        show(builder, true);
    }

    /**
     * 网页内容的确认框：okText回调onConfirm，cancelText回调onCancel；linkText不为空时网页下方显示可点的链接文字
     */
    public static void showWebDialog(Context context, String url, String okText, String cancelText, String linkText,
                                     View.OnClickListener linkListener, final DialogCallback2 callback,
                                     boolean cancelable) {
        if (!canShow(context)) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (300 * context.getResources().getDisplayMetrics().density)));
        if (!StringUtils.isEmpty(linkText)) {
            TextView linkView = new TextView(context);
            linkView.setText(linkText);
            linkView.setGravity(Gravity.CENTER_HORIZONTAL);
            linkView.setOnClickListener(linkListener);
            layout.addView(linkView);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
        show(builder, cancelable);
    }

    /**
     * 网页内容的确认框，没有链接文字；activity为显示它的页面
     */
    public static void showWebDialog(Context context, Activity activity, String url, String okText, String cancelText,
                                     DialogCallback2 callback, boolean cancelable) {
        showWebDialog(activity, url, okText, cancelText, null, null, callback, cancelable);
    }

    /**
     * 拨打客服热线的确认框，点确定后打开拨号盘
     */
    public static void showCallDialog(final Context context) {
        showConfirmDialog(context, PhoneCallHelper.SERVICE_PHONE, context.getString(R.string.call), true, new DialogCallback() {
            @Override
            public void onConfirm() {
                PhoneCallHelper.call(context);
            }
        });
    }

    // Other names the pages use for the forms above
    public static void showTip(Context context, String message) { showMessage(context, message); }
    public static void showTip(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showAlert(Context context, String message) { showMessage(context, message); }
    public static void showAlert(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showDialog(Context context, String message) { showMessage(context, message); }
    public static void showDialog(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showMessageDialog(Context context, String message) { showMessage(context, message); }
    public static void showMessageDialog(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showTipDialog(Context context, String message) { showMessage(context, message); }
    public static void showTipDialog(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showAlertDialog(Context context, String message) { showMessage(context, message); }
    public static void showAlertDialog(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showAlertWithCallback(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showNotice(Context context, String message) { showMessage(context, message); }
    public static void showNotice(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showError(Context context, String message) { showMessage(context, message); }
    public static void showErrorMessage(Context context, String message) { showMessage(context, message); }
    public static void showTipWithCallback(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showMessageWithCallback(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showNoticeDialog(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showErrorDialog(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showMessageThen(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showFailAlert(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showFailure(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showCallbackMessage(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showAlertWithAction(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showAlertCallback(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showTipDialogWithCallback(Context context, String message, DialogCallback callback) { showMessage(context, message, callback); }
    public static void showConfirm(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showConfirmMessage(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showConfirmAlert(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showMessageConfirm(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showAsk(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showExitDialog(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showDeleteConfirm(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showConfirm(Context context, String message, String confirmText, boolean cancelable, DialogCallback callback) { showConfirmDialog(context, message, confirmText, cancelable, callback); }
    public static void showConfirmWithButton(Context context, String message, String confirmText, boolean cancelable, DialogCallback callback) { showConfirmDialog(context, message, confirmText, cancelable, callback); }
    public static void showChoice(Context context, String message, String leftText, String rightText, boolean cancelable, DialogCallback callback) { showConfirmDialog(context, message, leftText, rightText, cancelable, callback); }
    public static void showChoiceDialog(Context context, String message, String leftText, String rightText, boolean cancelable, DialogCallback callback) { showConfirmDialog(context, message, leftText, rightText, cancelable, callback); }
    public static void showConfirm(Context context, String message, String firstText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, message, firstText, context.getString(R.string.cancel), cancelable, callback); }
    public static void showConfirm(Context context, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, message, firstText, secondText, cancelable, callback); }
    public static void showConfirm(Context context, String title, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, title, message, firstText, secondText, cancelable, callback); }
    public static void showChoice(Context context, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, message, firstText, secondText, cancelable, callback); }
    public static void showChoiceDialog(Context context, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, message, firstText, secondText, cancelable, callback); }
    public static void showChoiceDialog(Context context, String title, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, title, message, firstText, secondText, cancelable, callback); }
    public static void showTwoButtonDialog(Context context, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, message, firstText, secondText, cancelable, callback); }
    public static void showTwoButtonDialog(Context context, String title, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, title, message, firstText, secondText, cancelable, callback); }
    public static void showDialog(Context context, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, message, firstText, secondText, cancelable, callback); }
    public static void showDialog(Context context, String title, String message, String firstText, String secondText, boolean cancelable, DialogCallback2 callback) { showConfirmDialog(context, title, message, firstText, secondText, cancelable, callback); }
    public static void showTipWithButton(Context context, String message, String buttonText) { showMessage(context, message, buttonText, false, null); }
    public static void showTipWithButton(Context context, String message, String buttonText, DialogCallback callback) { showMessage(context, message, buttonText, false, callback); }
    public static void showAlertWithButton(Context context, String message, String buttonText) { showMessage(context, message, buttonText, false, null); }
    public static void showOneButton(Context context, String message, String buttonText, boolean cancelable, DialogCallback callback) { showMessage(context, message, buttonText, cancelable, callback); }
    public static void showRetryDialog(Context context, String message, String buttonText, DialogCallback callback) { showMessage(context, message, buttonText, false, callback); }
    public static void showRetryDialog(Context context, String message, String buttonText, boolean cancelable, DialogCallback callback) { showMessage(context, message, buttonText, cancelable, callback); }
    public static void showLeaveConfirm(Context context, String message, DialogCallback callback) { showConfirmDialog(context, message, callback); }
    public static void showLoading(Context context, String message) { showProgress(context, message); }
    public static void showLoading(Context context, String message, boolean cancelable) { showProgress(context, message, cancelable); }
    public static void showLoadingDialog(Context context, String message) { showProgress(context, message); }
    public static void showProgressDialog(Context context, String message) { showProgress(context, message); }
    public static void showProgressDialog(Context context, String message, boolean cancelable) { showProgress(context, message, cancelable); }
    public static void showWaitDialog(Context context, String message, boolean cancelable) { showProgress(context, message, cancelable); }
    public static void dismissLoading() { dismissProgress(); }
    public static void dismissLoadingDialog() { dismissProgress(); }
    public static void dismissProgressDialog() { dismissProgress(); }
    public static void dismissDialog() { dismiss(); }

    /** 弹出一张示例图片，点图片外关闭 */
    public static void showImage(Context context, int drawableRes) {
        android.widget.ImageView imageView = new android.widget.ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(drawableRes);
        Dialog imageDialog = createViewDialog(context, imageView);
        if (imageDialog.getWindow() != null) {
            imageDialog.getWindow().setGravity(Gravity.CENTER);
        }
        imageDialog.show();
    }

    /**
     * 兑换数量的选择列表(1到maxCount)，点中后回调选中的数量；一件也兑换不了时提示金币不足
     */
    public static void showExchangeSelect(Context context, com.zalnolia.talrarix.model.sign.TaskExchangeModel model,
                                          double maxCount, final DialogSelectCallback callback) {
        int max = (int) Math.floor(maxCount);
        if (max < 1) {
            showMessage(context, context.getString(R.string.common_gold_not_enough));
            return;
        }
        List<String> counts = new java.util.ArrayList<>();
        for (int count = 1; count <= max; count++) {
            counts.add(String.valueOf(count));
        }
        showListDialog(context, model.getProductName(), counts, new DialogSelectCallback() {
            @Override
            public void onSelected(int position) {
                callback.onSelected(position + 1);
            }
        });
    }

    public static void showTitledMessage(Context context, String message, String title, boolean showCancel, boolean cancelable,
                                   DialogCallback callback) {
        showTitledMessage(context, message, title, context.getString(R.string.confirm), showCancel, cancelable, callback);
    }

    /**
     * 券的使用限制：先一行fromType - toType，再每个限制值一行，一个确定按钮
     */
    public static void showRestrictions(Context context, String title, String message, String fromType, String toType,
                                        List values) {
        StringBuilder text = new StringBuilder();
        if (!StringUtils.isEmpty(message)) {
            text.append(message).append('\n');
        }
        text.append(fromType).append(" - ").append(toType);
        if (values != null) {
            for (Object value : values) {
                text.append('\n').append(String.valueOf(value));
            }
        }
        showTitledMessage(context, text.toString(), title, context.getString(R.string.confirm), false, true, null);
    }

    /**
     * 带标题的提示框，一个确定按钮，点后回调
     */
    public static void showDialog(Context context, String title, String message, boolean cancelable,
                                  DialogCallback callback) {
        showTitledMessage(context, message, title, context.getString(R.string.confirm), false, cancelable, callback);
    }

    /**
     * 照片来源的选择：拍照回调onConfirm，从相册选择回调onCancel
     */
    public static void showPhotoChooser(Context context, final DialogCallback2 callback) {
        List<String> items = new java.util.ArrayList<>();
        items.add(context.getString(R.string.mi_camera));
        items.add(context.getString(R.string.mi_choice_photo));
        showListDialog(context, context.getString(R.string.mi_setphoto), items, new DialogSelectCallback() {
            @Override
            public void onSelected(int position) {
                if (position == 0) {
                    callback.onConfirm();
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * 滑块验证对话框：内容为dialog_captcha，其dxCaptcha由调用方加载，由调用方保存并反复显示
     */
    public static Dialog createCaptchaDialog(Activity activity) {
        return createViewDialog(activity, android.view.LayoutInflater.from(activity).inflate(R.layout.dialog_captcha, null));
    }

    /**
     * 签到提醒时间：列出0点到23点，已开启时选中当前的整点，并可关闭提醒；选中回调小时，关闭回调-1
     * @param hour 当前提醒的小时，如"09"
     */
    public static void showRemindTimeDialog(Context context, boolean isOpen, String hour,
                                            final DialogSelectCallback callback) {
        if (!canShow(context)) {
            return;
        }
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = (i < 10 ? "0" + i : String.valueOf(i)) + ":00";
        }
        int checked = isOpen ? StringUtils.parseInt(hour) : -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.reminder)
                .setSingleChoiceItems(hours, checked >= 0 && checked < 24 ? checked : -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                d.dismiss();
                                callback.onSelected(which);
                            }
                        });
        if (isOpen) {
            builder.setNegativeButton(R.string.close_sign_reminder, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    callback.onSelected(-1);
                }
            });
        }
        show(builder, true);
    }

    /**
     * 带标题的提示框：上面一张图片，下面message，点确定后回调
     */
    public static void showImageDialog(Context context, String title, int drawableRes, String message,
                                       final DialogCallback callback) {
        if (!canShow(context)) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        android.widget.ImageView imageView = new android.widget.ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(drawableRes);
        content.addView(imageView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        content.addView(messageView);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder, true);
    }

    /**
     * 停车服务的费用明细：订单金额、优惠、交车时间、取车时间、停车时长、说明和超时费用
     */
    public static void showParkingDetailDialog(Context context, String orderAmount, String couponFee, String handOverTime,
                                               String pickUpTime, String timeLong, String parkFee, String superFee) {
        showTitledMessage(context, context.getString(R.string.parking_detail_content, orderAmount, couponFee,
                        handOverTime, pickUpTime, timeLong, parkFee, superFee),
                context.getString(R.string.airport_parking_details), context.getString(R.string.confirm), false, true, null);
    }
}
