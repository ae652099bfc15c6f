/*
 * Dialog fragment that shows an explanation page in a web view and asks the user to agree before
 * proceeding. show builds the fragment, attaches the two callbacks and its arguments, and displays
 * it. bindContent sizes the web view, installs its client, loads the page and attaches the click
 * handlers. The agree check box enables the proceed button. Proceed calls the ConfirmListener and
 * re-choose calls the CancelListener. The outside view only dismisses, and each path ends in
 * dismiss.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ConfirmListener;

import butterknife.BindView;

import app.util.AppUtil;

import com.talrarix.base.common.layout.TipsView;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.web.view.MyWebView;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.constants.AppConstants;

import app.ui.CancelListener;

public class CheckInExitSeatDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tip_view)
    TipsView tipsView;
    @BindView(com.valbedor.mobilepayment.R.id.web_view)
    MyWebView webView;
    @BindView(R.id.progress_loading)
    ProgressBar progressLoading;
    @BindView(R.id.cb_agree_instruction)
    CheckBox cbAgreeInstruction;
    @BindView(R.id.btn_re_chose_seat)
    AirButton btnReChoseSeat;
    @BindView(R.id.btn_doing)
    AirButton btnDoing;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.view_match_parent)
    View viewMatchParent;

    /**
     * Set only through the setters, so a dialog created without show has null callbacks.
     */
    private ConfirmListener doingCallback;
    private CancelListener cancelListener;

    public static void show(AppCompatActivity activity,
                            ConfirmListener doingCallback,
                            CancelListener cancelListener) {
        // The keyboard is hidden before the dialog is shown.
        ViewUtils.hideKeyboard(activity);
        CheckInExitSeatDialog dialog = new CheckInExitSeatDialog();
        dialog.setDoingCallback(doingCallback);
        dialog.setCancelListener(cancelListener);
        // The options are passed as arguments under the keys touch_outside and style, with style
        // left empty.
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", true);
        bundle.putString("style", "");
        dialog.setArguments(bundle);
        dialog.showDialog(activity, CheckInExitSeatDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559071;
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886337;
        // The web view gets half of the screen height minus the bar height. For example, (1080 -
        // 120) / 2 = 480 pixels.
        int availableHeight = AppUtil.getScreenHeight(hostActivity) - AppUtil.getTotalBarHeight();
        // Changing the existing LayoutParams and setting them back is what makes the new height
        // take effect.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = availableHeight / 2;
        webView.setLayoutParams(layoutParams);

        WebSettings settings = webView.getSettings();
        // Appending keeps the default agent string and adds the app's hybrid flag at its end.
        settings.setUserAgentString(settings.getUserAgentString() + AppConstants.hybridFlagParam);

        webView.setWebViewClient(new NBSWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Image loading is turned on once a page finishes, if it was off. Any
                    // exception here is swallowed and super still runs, but the progress bar then
                    // stays visible if the failure came first.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    progressLoading.setVisibility(View.GONE);
                } catch (Exception ignore) {
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors are handed to MiscUtils.handleSslError with the handler, and the
                // default handling in super is not called.
                MiscUtils.handleSslError(getActivity(), handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-blank URL opens in WebViewActivity, and returning true stops this web view
                // from navigating. A blank or null URL returns false, so the web view loads it
                // itself.
                if (!TextHelper.isBlankOrNull(url)) {
                    WebViewActivity.startWithTitle(
                            hostActivity,
                            url,
                            hostActivity.getString(2131822054));
                    return true;
                }
                return false;
            }
        });

        // btnDoing follows the check box only after a change, so its first state comes from the
        // layout.
        cbAgreeInstruction.setOnCheckedChangeListener(this::onAgreeChanged);
        // The locale's country code is appended directly to the end of the URL.
        webView.loadUrl("https://m.carrier.example/ac/c/invoke/exitExplain@pg" + LocaleUtils.getCountry());
        btnDoing.setOnClickListener(this::onDoingClick);
        btnReChoseSeat.setOnClickListener(this::onReChoseSeatClick);
        viewMatchParent.setOnClickListener(this::onOutsideClick);
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        // The box is read again instead of using isChecked, which gives the same value.
        btnDoing.setEnabled(cbAgreeInstruction.isChecked());
    }

    private void onDoingClick(View view){
        // doingCallback must be set before this click. show sets it.
        doingCallback.onConfirm();
        dismiss();
    }

    private void onReChoseSeatClick(View view){
        cancelListener.onCancel();
        dismiss();
    }

    private void onOutsideClick(View view){
        // A tap outside the content closes the dialog without calling either callback.
        dismiss();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDoingCallback(ConfirmListener doingCallback) {
        this.doingCallback = doingCallback;
    }

    public interface ExitSeatListener {
        void onDoing();

        void onReChoseSeat();

        void onCancel();
    }
}
