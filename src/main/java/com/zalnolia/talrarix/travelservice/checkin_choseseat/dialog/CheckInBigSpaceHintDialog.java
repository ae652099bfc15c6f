/*
 * Shows a dialog that loads a web page chosen by the current locale and reports the user's choice
 * to optional listeners. showDialog builds the instance, puts the page model into its arguments,
 * attaches both listeners and shows it. bindContent then sets the content panel to about 80% of
 * the usable screen height and wires the clicks. Confirm runs the confirm listener. The cancel
 * button, the close icon and viewMatchParent all run the cancel listener. Either path then
 * dismisses the dialog.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtil;
import app.util.LocaleHelper;

import butterknife.BindView;

import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.web.view.MyWebView;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.WebViewModel;

import app.constants.WebUrls;
import app.webview.WebViewHelper;

import app.ui.CancelListener;
import app.ui.ConfirmListener;

public class CheckInBigSpaceHintDialog extends BaseDialogFragment {

    @BindView(R.id.view_match_parent)
    View viewMatchParent;
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.btn_cancel)
    AirButton btnCancel;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.progress_loading)
    ProgressBar progress_loading;
    /**
     * Both listeners are optional. Each notify method checks for null, so the dialog still
     * dismisses when none is set.
     */
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public static void showDialog(AppCompatActivity activity, ConfirmListener confirmListener, CancelListener cancelListener) {
        CheckInBigSpaceHintDialog instance = new CheckInBigSpaceHintDialog();
        // The current language from LocaleHelper is appended to the base URL, so each locale
        // requests its own page.
        String url = WebUrls.ffxzUrl + LocaleHelper.getLanguage();
        WebViewModel mode = new WebViewModel(url);
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", mode.isCanTouchOutside());
        bundle.putSerializable("webviewInfo", mode);
        instance.setArguments(bundle);
        instance.setConfirmListener(confirmListener);
        instance.setCancelListener(cancelListener);
        // The simple class name serves as the fragment tag in the activity's support fragment
        // manager.
        instance.show(activity.getSupportFragmentManager(), CheckInBigSpaceHintDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_checkin_big_space_hint;
    }

    @Override
    protected void bindContent() {
        // The usable height is the screen height minus the combined bar height reported by
        // AppUtil.
        int screenHeight = AppUtil.getScreenHeight(getHostActivity()) - AppUtil.getTotalBarHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlContent.getLayoutParams();
        // Dividing before multiplying truncates first. A usable height of 1805 px gives 1805 / 10
        // = 180, and 180 * 8 = 1440 px, roughly 80% of the height.
        layoutParams.height = screenHeight / 10 * 8;
        rlContent.setLayoutParams(layoutParams);

        WebViewHelper.loadWebPage(webView, this, progress_loading);
        // consume clicks on the content so they don't reach the background view
        rlContent.setOnClickListener(view -> {
        });
        btnConfirm.setOnClickListener(view -> notifyConfirm());
        // A tap on viewMatchParent is handled exactly like the cancel button and the close icon.
        viewMatchParent.setOnClickListener(view -> notifyCancel());
        btnCancel.setOnClickListener(view -> notifyCancel());
        ivCloseDialog.setOnClickListener(view -> notifyCancel());
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The listener runs before dismiss(), so its callback executes while the dialog is still
     * showing.
     */
    private void notifyCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    private void notifyConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
}
