/*
 * A confirmation dialog built by chaining setters that store the title, content, colours and up to
 * two buttons in an AlertDialogParams object; bindContent then copies those values onto the views.
 * Each button click runs its listener, if one is set, with the dialog itself and then dismisses.
 * The back key and touches outside are both blocked, so the close icon and the buttons are the
 * ways out. A colour of -1 means the layout's own colour is kept.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;

@NBSInstrumented
public class AlertDialog extends BaseDialogFragment {

    /**
     * Holds all settings in the instance rather than in the arguments; the setters take effect
     * only if called before the view is bound.
     */
    private final AlertDialogParams params = new AlertDialogParams();
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_right)
    TextView tvRight;

    public AlertDialog() {
        // Arguments carry just a style key; the dialog content is not placed in them.
        Bundle bundle = new Bundle();
        bundle.putString("style", "alertDialog");
        setArguments(bundle);
    }

    public static AlertDialog create2() {
        return new AlertDialog();
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public AlertDialog setTitle(CharSequence title) {
        params.setTitle(title);
        return this;
    }

    /**
     * 设置标题颜色
     *
     * @param titleColor 标题颜色
     */
    public AlertDialog setTitleColor(@ColorInt int titleColor) {
        params.setTitleColor(titleColor);
        return this;
    }

    /**
     * 设置内容
     *
     * @param content 内容
     */
    public AlertDialog setContent(CharSequence content) {
        params.setContent(content);
        return this;
    }

    /**
     * 设置内容颜色
     *
     * @param contentColor 内容颜色
     */
    public AlertDialog setContentColor(@ColorInt int contentColor) {
        params.setContentColor(contentColor);
        return this;
    }

    /**
     * 设置左侧按钮
     *
     * @param leftText 按钮文字
     */
    public AlertDialog setLeftButton(CharSequence leftText, AlertButtonListener listener) {
        // The button shows only when the text is non-empty, so a null or empty label hides it.
        params.setLeftVisible(!StringUtils.isEmptyOrNull(leftText));
        params.setLeftText(leftText);
        params.setLeftListener(listener);
        return this;
    }

    /**
     * 设置左侧按钮
     *
     * @param leftText 按钮文字
     */
    public AlertDialog setLeftButtonWithColor(CharSequence leftText, @ColorInt int textColor, AlertButtonListener listener) {
        params.setLeftVisible(!StringUtils.isEmptyOrNull(leftText));
        params.setLeftText(leftText);
        params.setLeftColor(textColor);
        params.setLeftListener(listener);
        return this;
    }

    /**
     * 设置左侧按钮是否显示
     */
    public AlertDialog showLeftButton() {
        // Forces the left button visible regardless of text; with no text set, bindContent keeps
        // the layout's own label.
        params.setLeftVisible(true);
        return this;
    }

    /**
     * 设置右侧按钮
     *
     * @param rightText 按钮文字
     */
    public AlertDialog setRightButton(CharSequence rightText, AlertButtonListener listener) {
        params.setRightVisible(!StringUtils.isEmptyOrNull(rightText));
        params.setRightText(rightText);
        params.setRightListener(listener);
        return this;
    }

    /**
     * 设置右侧按钮
     *
     * @param rightText 按钮文字
     */
    public AlertDialog setRightButtonWithColor(CharSequence rightText, @ColorInt int textColor, AlertButtonListener listener) {
        params.setRightVisible(!StringUtils.isEmptyOrNull(rightText));
        params.setRightText(rightText);
        params.setRightColor(textColor);
        params.setRightListener(listener);
        return this;
    }

    /**
     * 设置左侧按钮点击事件
     */
    public AlertDialog setLeftButtonListener(AlertButtonListener leftListener) {
        // Also makes the button visible; if no text was set, the layout's default label stays.
        params.setLeftVisible(true);
        params.setLeftListener(leftListener);
        return this;
    }

    /**
     * 设置右侧按钮点击事件
     */
    public AlertDialog setRightButtonListener(AlertButtonListener rightListener) {
        // Works like the left version: the button becomes visible, with the layout's label unless
        // text was set.
        params.setRightVisible(true);
        params.setRightListener(rightListener);
        return this;
    }

    @Override
    protected void bindContent() {
        // A dialog the system recreates has lost its params (they are not in the arguments) and
        // would show no button to close it, so it closes at once.
        if (!params.isLeftVisible() && !params.isRightVisible()) {
            dismiss();
            return;
        }
        // The key listener returns true for the back key, marking it handled so back does not
        // cancel the dialog; other keys pass on.
        getDialog().setOnKeyListener((di, keyCode, event) -> isBackKey(di, keyCode, event));
        getDialog().setCanceledOnTouchOutside(false);
        widthRatio = 0.8;
        if (params.isCloseVisible())
            ivClose.setVisibility(View.VISIBLE);
        else
            ivClose.setVisibility(View.GONE);
        tvTitle.setText(params.getTitle());
        // -1 is the unset marker. Since -1 as an ARGB int is opaque white, passing exactly that
        // colour keeps the layout's colour.
        if (-1 != params.getTitleColor()) {
            tvTitle.setTextColor(params.getTitleColor());
        }
        // An empty or null title hides the title view instead of leaving a blank row.
        if (TextUtils.isEmpty(params.getTitle()))
            tvTitle.setVisibility(View.GONE);
        else
            tvTitle.setVisibility(View.VISIBLE);
        if (-1 != params.getContentColor()) {
            tvContent.setTextColor(params.getContentColor());
        }
        if (-1 != params.getLinkColor()) {
            tvContent.setLinkTextColor(params.getLinkColor());
        }
        // Caps the content at two fifths of the screen height; the integer division runs first, so
        // a height of 1920 gives 1920 / 5 = 384, times 2 = 768.
        tvContent.setMaxHeight(DeviceUtils.getScreenHeight(getActivity()) / 5 * 2);
        // LinkMovementMethod makes links in the content tappable and lets text beyond the height
        // cap scroll.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(params.getContent());
        tvContent.setGravity(params.getGravity());
        // A hidden button keeps its layout text; the text is replaced only when non-empty.
        tvLeft.setVisibility(params.isLeftVisible() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(params.getLeftText()))
            tvLeft.setText(params.getLeftText());
        tvRight.setVisibility(params.isRightVisible() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(params.getRightText()))
            tvRight.setText(params.getRightText());
        // The divider is shown only between two visible buttons.
        viewLine.setVisibility((params.isLeftVisible() && params.isRightVisible()) ? View.VISIBLE : View.GONE);
        if (params.getLeftColor() != -1)
            tvLeft.setTextColor(params.getLeftColor());
        if (params.getRightColor() != -1)
            tvRight.setTextColor(params.getRightColor());
        // Messages of 100 or more characters are left-aligned, overriding the gravity from params;
        // a 120-character text, for example, ignores Gravity.CENTER.
        if (tvContent.getText().toString().length() >= 100) {
            tvContent.setGravity(Gravity.LEFT);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right})
    protected void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each button calls its listener first, passing this dialog, and then dismisses; a null
        // listener just dismisses.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_left:
                if (params.getLeftListener() == null) {
                    dismiss();
                } else {
                    params.getLeftListener().onButtonClick(this);
                    dismiss();
                }
                break;
            case R.id.tv_right:
                if (params.getRightListener() == null) {
                    dismiss();
                } else {
                    params.getRightListener().onButtonClick(this);
                    dismiss();
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert_common;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Shows the dialog with the class's simple name as its tag.
     */
    public void showDialog(FragmentManager context) {
        show(context, AlertDialog.class.getSimpleName());
    }

    /**
     * The action is not checked, so both the down and the up event of the back key return true.
     */
    private static boolean isBackKey(DialogInterface di, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public interface AlertButtonListener {

        void onButtonClick(AlertDialog dialog);
    }

    /**
     * Plain settings holder. Colour fields start at -1, meaning unset, and gravity starts centred.
     * Both buttons start hidden until a button setter makes them visible, and the close icon
     * starts hidden.
     */
    public static class AlertDialogParams implements Serializable {

        @ColorInt
        private int titleColor = -1;
        private CharSequence title;
        @ColorInt
        private int contentColor = -1;
        @ColorInt
        private int linkColor = -1;
        private CharSequence content;
        private int gravity = Gravity.CENTER;
        private boolean leftVisible;
        private int leftColor = -1;
        private CharSequence leftText;
        private AlertButtonListener leftListener;
        private boolean rightVisible;
        private int rightColor = -1;
        private CharSequence rightText;
        private AlertButtonListener rightListener;
        private boolean closeVisible;

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public CharSequence getContent() {
            return content;
        }

        public int getContentColor() {
            return contentColor;
        }

        public int getGravity() {
            return gravity;
        }

        public int getLinkColor() {
            return linkColor;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public AlertButtonListener getLeftListener() {
            return leftListener;
        }

        public CharSequence getLeftText() {
            return leftText;
        }

        public int getRightColor() {
            return rightColor;
        }

        public AlertButtonListener getRightListener() {
            return rightListener;
        }

        public CharSequence getRightText() {
            return rightText;
        }

        public CharSequence getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public boolean isCloseVisible() {
            return closeVisible;
        }

        public boolean isLeftVisible() {
            return leftVisible;
        }

        public boolean isRightVisible() {
            return rightVisible;
        }

        public void setContent(CharSequence content) {
            this.content = content;
        }

        public void setContentColor(int contentColor) {
            this.contentColor = contentColor;
        }

        public void setLeftColor(int leftColor) {
            this.leftColor = leftColor;
        }

        public void setLeftListener(AlertButtonListener leftListener) {
            this.leftListener = leftListener;
        }

        public void setLeftText(CharSequence leftText) {
            this.leftText = leftText;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
        }

        public void setRightListener(AlertButtonListener rightListener) {
            this.rightListener = rightListener;
        }

        public void setRightText(CharSequence rightText) {
            this.rightText = rightText;
        }

        public void setLeftVisible(boolean leftVisible) {
            this.leftVisible = leftVisible;
        }

        public void setRightVisible(boolean rightVisible) {
            this.rightVisible = rightVisible;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }
    }
}
