/*
 * Bottom sheet combining a web page, an agree checkbox that enables the action button, and an
 * underlined rule link. prepareContent configures the web view client, draws the title into the
 * layout itself and starts the button disabled. loadUrl then loads the page and makes the rule
 * link clickable. onViewClick calls the optional OnExitListener: onCancel for the close view, or
 * onConfirm when the box is checked. It dismisses in both cases but keeps the sheet open when the
 * box is unchecked.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.graphics.Paint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import app.constants.AppConstants;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * 在线订座退出时弹窗
 */
@NBSInstrumented
public class SeatChoseExitDialog extends BaseBottomSheet {

    /**
     * Supplied by the caller and returned from getTitleResId, which prepareContent uses for the
     * title text view.
     */
    private int titleResId;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(2131364243)
    ProgressBar progress_loading;
    @BindView(2131367241)
    TextView tv_rule;
    @BindView(2131362123)
    Button btn_doing;
    @BindView(2131362304)
    CheckBox cb_agree_instruction;

    private OnExitListener listener;

    public SeatChoseExitDialog(@NonNull AppCompatActivity activity, int titleResId) {
        super(activity);
        this.titleResId = titleResId;
    }

    @Override
    protected int getTitleResId() {
        return titleResId;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559084;
    }

    private void onAgreeChanged(CompoundButton button, boolean isChecked) {
        // The button's enabled state follows the checkbox on every change.
        btn_doing.setEnabled(isChecked);
    }

    private void onRuleClick(View view) {
        // The country from LocaleUtils is appended directly to a fixed base URL.
        String url = "https://m.carrier.example/ac/c/invoke/ffxz@pg" + LocaleUtils.getCountry();
        WebViewActivity.startWithTitle(activity, url, activity.getString(2131824172));
    }

    @Override
    protected void prepareContent() {
        // Appends AppConstants.hybridFlagParam to the web view's existing user agent, so the
        // default string is kept.
        web_view.getSettings().setUserAgentString(web_view.getSettings().getUserAgentString() + AppConstants.hybridFlagParam);
        cb_agree_instruction.setVisibility(View.VISIBLE);
        NBSWebLoadInstrument.setWebViewClient(web_view, new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bound fields are nulled on unbind, so a page that finishes afterwards would
                // otherwise dereference null.
                if (web_view != null) {
                    // Image loading is switched on once the page has finished, if it was off.
                    if (!web_view.getSettings().getLoadsImagesAutomatically()) {
                        web_view.getSettings().setLoadsImagesAutomatically(true);
                    }
                    if (null != progress_loading) {
                        progress_loading.setVisibility(View.GONE);
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SslErrorHandler is passed on, so MiscUtils.handleSslError decides whether
                // the load continues.
                MiscUtils.handleSslError(activity, handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any non-blank link opens in a new WebViewActivity, and returning true stops this
                // web view from navigating. A blank or null URL returns false and is left to the
                // WebView.
                if (!TextHelper.isBlankOrNull(url)) {
                    WebViewActivity.startWithTitle(activity, url, activity.getString(2131822054));
                    return true;
                }
                return false;
            }
        });
        ((AirTextView) findViewById(2131365967)).setText(activity.getString(getTitleResId()));
        // Disabled until the checkbox listener below sees a check.
        btn_doing.setEnabled(false);
        tv_rule.setText(activity.getString(2131824172));
        // setFlags replaces the paint's whole flag set with the underline flag alone instead of
        // adding to it.
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cb_agree_instruction.setOnCheckedChangeListener(this::onAgreeChanged);
    }

    @OnClick({2131363335, 2131362123})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case 2131363335:
                if (listener != null) listener.onCancel();
                break;
            case 2131362123:
                // The handler checks again even though the button is disabled while unchecked. The
                // alert joins the prompt string with the rule title.
                if (!cb_agree_instruction.isChecked()) {
                    DialogUtils.showAlertMessage(activity, activity.getString(2131823589) + activity.getString(2131824172));
                    // Returning here skips dismiss, so the sheet stays open for the user to agree.
                    return;
                }
                if (listener != null) listener.onConfirm();
                break;
            default:
                // Unknown ids return without dismissing.
                return;
        }
        // Reached only from the two handled cases, after the listener has been notified.
        this.dismiss();
    }

    public SeatChoseExitDialog loadUrl(String url) {
        // Uses the bound web view, so it must run after binding. The rule link becomes clickable
        // only once a URL has been loaded through this method.
        web_view.loadUrl(url);
        tv_rule.setOnClickListener(this::onRuleClick);
        return this;
    }

    public SeatChoseExitDialog setCallback(OnExitListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public boolean shouldShowTitle() {
        // Returning false keeps the base sheet from showing its own title, since prepareContent
        // sets the title itself.
        return false;
    }

    public interface OnExitListener {

        void onConfirm();

        void onCancel();
    }
}
