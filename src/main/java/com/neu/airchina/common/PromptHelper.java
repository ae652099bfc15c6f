/*
 * Builds a centred prompt dialog in code: a vertical layout with a message above an image, passed
 * to DialogUtils.createViewDialog and shown at once.
 */
package com.neu.airchina.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面的说明提示
 */
public class PromptHelper {

    public static class AlertDialogHelper {

        /**
         * 说明文字加示例图片的提示框，点框外关闭
         */
        public static void showPrompt(Context context, String message, int drawableRes) {
            LinearLayout contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            // 16dp converted to pixels using the screen density; at density 2.0 the padding is 32
            // px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            contentView.setPadding(padding, padding, padding, padding);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            contentView.addView(messageView);
            ImageView imageView = new ImageView(context);
            // The view keeps the drawable's aspect ratio when its width is limited.
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(drawableRes);
            contentView.addView(imageView);
            Dialog promptDialog = DialogUtils.createViewDialog(context, contentView);
            // getWindow can return null, so the gravity is set only when a window exists.
            if (promptDialog.getWindow() != null) {
                promptDialog.getWindow().setGravity(Gravity.CENTER);
            }
            promptDialog.show();
        }
    }
}
