/*
 * Dialog that shows a web page in a WebView with an optional title and two text buttons, with a
 * divider between the buttons when both are visible. The static show method fills the dialog's
 * fields, makes both buttons visible and shows the dialog. bindContent then copies those fields
 * onto the bound views, loads the url and installs a WebViewClient that passes SSL errors to
 * MiscUtils.handleSslError. A button click runs that button's listener, if any, with the dialog
 * itself and then dismisses; the close icon only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.MiscUtils;

@NBSInstrumented
public class WebDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_web)
    WebView webView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private String url;
    private CharSequence title;
    /**
     * -1 marks an unset value for this colour and both button colours; since -1 is 0xFFFFFFFF,
     * opaque white cannot be given as an explicit colour.
     */
    @ColorInt
    private int titleColor = -1;
    private CharSequence leftText;
    /**
     * Only show sets the visibility flags, both to true; otherwise they stay false and the buttons
     * are hidden.
     */
    private boolean leftVisible;
    private int leftColor = -1;
    private CharSequence rightText;
    private boolean rightVisible;
    private int rightColor = -1;
    private DialogButtonListener leftListener;
    private DialogButtonListener rightListener;

    /**
     * Building the arguments in the no-arg constructor means any instance, including one the
     * system recreates, carries the style entry.
     */
    public WebDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("style", "alertDialog");
        this.setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web_view;
    }

    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right})
    protected void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The listener runs first and the dismiss follows, so the listener sees the dialog
            // while it is still open; without a listener the button just closes it.
            case R.id.tv_left:
                if (leftListener != null) {
                    leftListener.onButtonClick(this);
                    dismiss();
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_right:
                if (rightListener != null) {
                    rightListener.onButtonClick(this);
                    dismiss();
                } else {
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void bindContent() {
        this.widthRatio = 0.8;
        // A null or empty title hides the title view and clears its text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
            if (-1 != titleColor) {
                tvTitle.setTextColor(titleColor);
            }
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        webView.loadUrl(url);
        // The client passes each SSL error, with its handler and the host activity, to
        // MiscUtils.handleSslError, which leaves the outcome of the error to that helper.
        NBSWebViewClient client = new NBSWebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                MiscUtils.handleSslError(hostActivity, handler);
            }

        };
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(client);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, client);
        }

        // Text is replaced only when non-empty, so an empty label also keeps the layout's own
        // text.
        tvLeft.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }

        tvRight.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }

        // The divider shows only when both buttons are visible.
        viewLine.setVisibility(leftVisible && rightVisible ? View.VISIBLE : View.GONE);
        // Colours stay at the layout's values unless they differ from the -1 sentinel.
        if (leftColor != -1)
            tvLeft.setTextColor(leftColor);
        if (rightColor != -1)
            tvRight.setTextColor(rightColor);
    }


    /**
     * Web page with a left and a right button; each listener runs on its button before the dialog
     * closes. A null text keeps the layout's label.
     */
    public static WebDialog show(AppCompatActivity activity, String url, CharSequence title,
                                 CharSequence leftText, DialogButtonListener leftListener,
                                 CharSequence rightText, DialogButtonListener rightListener) {
        WebDialog dialog = new WebDialog();
        dialog.url = url;
        dialog.title = title;
        dialog.leftText = leftText;
        dialog.leftVisible = true;
        dialog.leftListener = leftListener;
        dialog.rightText = rightText;
        dialog.rightVisible = true;
        dialog.rightListener = rightListener;
        // The fields are assigned before showIn, so they are already in place when bindContent
        // reads them; the dialog is returned for the caller to keep.
        dialog.showIn(activity, WebDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * Receives the dialog whose button was clicked; the dismissal comes after the callback
     * returns.
     */
    public interface DialogButtonListener {
        void onButtonClick(WebDialog dialog);
    }
}
