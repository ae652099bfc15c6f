/*
 * Shows a web page in a bottom dialog with a title and one action button, all described by a
 * WebViewModel. showWebDialog prepares the activity, attaches the optional callback, stores the
 * model in the arguments and shows the fragment. bindContent then loads the page and fills the
 * title and button from the model. The button runs the callback and dismisses, the close views
 * only dismiss, and onDestroy releases the web view before the base class's onDestroy.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.WebViewModel;

import callback.ActionCallback;
import app.webview.WebViewHelper;

@NBSInstrumented
public class DialogWebFragment extends BaseDialogFragment {

    /**
     * Its id comes from a different package's R class than the other bound views.
     */
    @BindView(com.valbedor.mobilepayment.R.id.web_view)
    WebView web_view;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.progress_loading)
    ProgressBar progress_loading;

    /**
     * Optional. When it is null, the confirm button only dismisses.
     */
    private ActionCallback callback;

    @Override
    protected int getLayoutId() {
        return 2131559244;
    }

    private static Bundle createArguments(WebViewModel infoModel) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", infoModel.isCanTouchOutside());
        bundle.putSerializable("webviewInfo", infoModel);
        bundle.putString("style", "");
        return bundle;
    }

    public static void showWebDialog(AppCompatActivity activity, WebViewModel infoModel, ActionCallback callback) {
        // Runs before the fragment is created or shown.
        ActivityUtils.prepareForDialog(activity);
        DialogWebFragment dialogFragment = new DialogWebFragment();
        // A null callback is not stored, so the field stays null and onClick skips it.
        if (callback != null) {
            dialogFragment.setCallback(callback);
        }
        dialogFragment.setArguments(createArguments(infoModel));
        dialogFragment.showIn(activity, DialogWebFragment.class.getSimpleName());
    }

    private void bindWebView() {
        WebViewHelper.loadWebPage(web_view, this, progress_loading);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886337;
        window.setGravity(Gravity.BOTTOM);
        // The page starts loading before the title and button are filled.
        bindWebView();
        // The empty listener makes the content layout clickable, so it consumes taps instead of
        // passing them to the views behind it.
        layout_content.setOnClickListener(v -> {
        });
        Bundle b = getArguments();
        WebViewModel infoModel = (WebViewModel) b.getSerializable("webviewInfo");
        // An empty title is hidden with GONE, so it takes no space.
        if (!StringUtils.isEmpty(infoModel.title)) {
            tv_info_title.setText(infoModel.title);
            tv_info_title.setVisibility(View.VISIBLE);
        } else {
            tv_info_title.setVisibility(View.GONE);
        }
        // An empty button text keeps the layout's text.
        if (!StringUtils.isEmpty(infoModel.getButtonText())) {
            btn_confirm.setText(infoModel.getButtonText());
        }
    }

    @OnClick({R.id.img_close, 2131368120, R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // The callback runs before dismiss, while the dialog is still showing.
            if (callback != null) {
                callback.onAction();
            }
            dismiss();
        } else if (id == R.id.img_close || id == 2131368120) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // The web view is released before the base class's onDestroy runs.
        WebViewHelper.destroyWebView(web_view);
        super.onDestroy();
    }
}
