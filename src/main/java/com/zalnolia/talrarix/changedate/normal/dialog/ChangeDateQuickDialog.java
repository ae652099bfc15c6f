/*
 * Shows a modal dialog that loads a remote instructions page in a WebView and allows confirming
 * only once an agreement checkbox is ticked. showDialog builds the arguments, stores the confirm
 * and cancel listeners in fields and shows the fragment. bindContent then ties the checkbox to the
 * book button and starts the page load. A click on the book button runs the confirm listener if
 * one is set, and a click on any of the other three bound views runs the cancel listener if one is
 * set; dismiss follows in both cases. onDestroy tears down the WebView before the base class is
 * destroyed.
 */
package com.zalnolia.talrarix.changedate.normal.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.WebViewModel;

import app.webview.WebViewHelper;

import app.ui.CancelListener;
import pay.PayActionListener;

@NBSInstrumented
public class ChangeDateQuickDialog extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(2131367559)
    TextView tv_title;
    @BindView(2131362304)
    CheckBox cb_agree_instruction;
    @BindView(2131362146)
    Button btn_go_book;
    @BindView(2131364243)
    ProgressBar progress_loading;
    @BindView(com.valbedor.mobilepayment.R.id.web_view)
    WebView web_view;

    private CancelListener cancelListener;
    private PayActionListener confirmListener;

    /**
     * Arguments are set before showIn, so they exist when the fragment builds its content; the
     * listeners live only in fields of this instance, not in the Bundle.
     */
    public static void showDialog(AppCompatActivity activity, PayActionListener confirmListener, CancelListener cancelListener) {
        ChangeDateQuickDialog dialog = new ChangeDateQuickDialog();
        dialog.setArguments(dialog.createArguments());
        dialog.setConfirmListener(confirmListener);
        dialog.setCancelListener(cancelListener);
        dialog.showIn(activity, ChangeDateQuickDialog.class.getSimpleName());
    }

    /**
     * The page URL is the fixed template with the country from LocaleUtils appended directly, with
     * no separator, and it is wrapped in a WebViewModel under the key webviewInfo.
     */
    private Bundle createArguments() {
        Bundle bundle = new Bundle();
        String urlTemplate = "https://m.carrier.example/ac/c/invoke/alertContent@pg";
        String url = urlTemplate + LocaleUtils.getCountry();
        bundle.putSerializable("webviewInfo", new WebViewModel(url));
        return bundle;
    }

    private void initWebView() {
        // The loader gets the fragment and the progress bar along with the WebView; the same
        // WebView is released in onDestroy.
        WebViewHelper.loadWebPage(web_view, this, progress_loading);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(PayActionListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return 2131559065;
    }

    @Override
    protected void bindContent() {
        // The checkbox listener is attached here, so the book button follows the checkbox only
        // from this point on; its state before the first toggle comes from the layout.
        windowAnimation = 2131886335;
        cb_agree_instruction.setOnCheckedChangeListener(this);
        initWebView();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is enabled exactly while the checkbox is ticked, and unticking disables it
        // again.
        btn_go_book.setEnabled(isChecked);
    }

    @OnClick({2131363314, 2131362145, 2131368120, 2131362146})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each listener runs before dismiss, so it is called while the dialog is still showing;
        // with a null listener the click only closes the dialog. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case 2131362146:
                if (confirmListener != null) {
                    confirmListener.onAction();
                }
                dismiss();
                break;
            case 2131363314:
            case 2131362145:
            case 2131368120:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // The WebView is released before super.onDestroy, so it is torn down while the fragment
        // still holds it.
        WebViewHelper.destroyWebView(web_view);
        super.onDestroy();
    }
}
