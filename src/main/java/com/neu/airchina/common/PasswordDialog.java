/*
 * Shows a modal dialog with a numeric password field limited to six characters, but only when the
 * given context unwraps to an Activity that is not finishing. The confirm button's listener is
 * replaced after show, so a click closes the dialog and passes the text to onPasswordEntered only
 * when ValidateUtil.isPasswordFormat accepts it. Cancel reports onPasswordCancelled.
 */
package com.neu.airchina.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.zalnolia.talrarix.R;

/**
 * 知音卡(里程)密码输入框：输入6位数字密码后点确定回调onPasswordEntered，取消回调onPasswordCancelled
 */
public class PasswordDialog {

    public interface PasswordCallback {
        void onPasswordEntered(String password);

        /**
         * Empty by default, so callers may implement only onPasswordEntered, which also lets a
         * lambda stand for the whole interface.
         */
        default void onPasswordCancelled() {
        }
    }

    public static void show(Context context, final PasswordCallback callback) {
        Context base = context;
        // Strips wrapper contexts until an Activity is found; if none is found, the method returns
        // without showing anything, since the dialog needs an Activity window.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof Activity) || ((Activity) base).isFinishing()) {
            return;
        }
        final EditText passwordInput = new EditText(context);
        passwordInput.setHint(R.string.input_mileage_validate_password);
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(passwordInput)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onPasswordCancelled();
                    }
                })
                .setPositiveButton(R.string.confirm, null)
                .create();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        // The positive button exists only after show(), so its listener can be replaced only from
        // here on.
        dialog.show();
        // 不足6位时不关闭，继续输入
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String password = passwordInput.getText().toString();
            if (ValidateUtil.isPasswordFormat(password)) {
                dialog.dismiss();
                callback.onPasswordEntered(password);
            }
        });
    }
}
