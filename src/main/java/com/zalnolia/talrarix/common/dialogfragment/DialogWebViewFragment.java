/*
 * Shows a dialog that displays a WebViewModel's page in a WebView, with an optional title and one
 * button that closes it. show hides the keyboard, logs an analytics view with the model's title,
 * packs the model into the fragment arguments and displays the dialog. bindContent later starts
 * page loading through WebViewHelper, reads the model back and fills the title. The WebView is
 * handed back to WebViewHelper for teardown in onDestroy.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.WebBaseModel;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.WebViewModel;

import app.webview.WebViewHelper;

@NBSInstrumented
public class DialogWebViewFragment extends BaseDialogFragment {
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progress_loading)
    ProgressBar progress_loading;
    @BindView(R.id.btn_handle_now)
    Button btn_handle_now;

    /**
     * Only "webviewInfo" is read back in this class; "touch_outside" and "style" are written for
     * use outside it. The model goes in through putSerializable, so it must be Serializable.
     */
    private static Bundle createArguments(WebViewModel webViewModel) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", webViewModel.isCanTouchOutside());
        bundle.putSerializable("webviewInfo", webViewModel);
        bundle.putString("style", "alertDialog");
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return 2131559246;
    }


    private void bindWebView() {
        WebViewHelper.loadWebPage(web_view, this, progress_loading);
    }

    /**
     * The model must be non-null, because its title is read for analytics before the fragment
     * exists. The simple class name is used as the fragment tag.
     */
    public static void show(AppCompatActivity context, WebViewModel webViewModel) {
        ViewUtils.hideKeyboard(context);
        AnalyticsEvents.trackHomePopUpView(webViewModel.title);
        DialogWebViewFragment dialogWebViewFragment = new DialogWebViewFragment();
        dialogWebViewFragment.setArguments(createArguments(webViewModel));
        dialogWebViewFragment.showIn(context, DialogWebViewFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // widthRatio and windowAnimation are inherited settings, assigned before the content is
        // filled.
        widthRatio = 0.8333333333333334;
        windowAnimation = 2131886335;
        bindWebView();
        // getArguments() is null unless the fragment was created through show, so this read
        // depends on that path. A blank or null title leaves the title view's visibility as the
        // layout defines it.
        WebBaseModel webViewModel = (WebViewModel) getArguments().getSerializable("webviewInfo");
        if (!TextHelper.isBlankOrNull(webViewModel.title)) {
            tv_info_title.setText(webViewModel.title);
            tv_info_title.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_handle_now})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The handle-now button is the only bound click target, so any other id falls straight
        // through to the exit call.
        if (view.getId() == R.id.btn_handle_now) {
            AnalyticsEvents.trackHomePopUpClick("确定");
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Tears the web view down through WebViewHelper before the base fragment destruction runs.
        WebViewHelper.destroyWebView(web_view);
        super.onDestroy();
    }
}
