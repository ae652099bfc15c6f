/*
 * Shows a notice page in a web view inside a dialog and offers either closing it or opening a
 * follow-up page. showNote stores the follow-up URL in the arguments and shows the fragment.
 * bindContent sizes the web view, enables JavaScript, loads a fixed page and passes SSL errors to
 * a shared handler. onClick either dismisses or opens the stored URL in WebViewActivity and then
 * dismisses.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

@NBSInstrumented
public class AirRailTransportNoteFragment extends BaseDialogFragment {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_right)
    TextView tvRight;

    public static void showNote(AppCompatActivity appCompatActivity, String url) {
        AirRailTransportNoteFragment fragment = new AirRailTransportNoteFragment();
        Bundle bundle = new Bundle();
        // This URL is not what the dialog's web view loads; it is only read back when the right
        // button is tapped.
        bundle.putString("ctutrain", url);
        bundle.putString("style", "alertDialog");
        fragment.setArguments(bundle);
        fragment.showIn(appCompatActivity, AirRailTransportNoteFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air_rail_transport_note;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.9;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://m.carrier.example/ac/c/invoke/chengdukttp@pg");

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        // The web view gets half the screen height, e.g. a 1920 px screen gives 960 px, with 22 dp
        // above and 62 dp below converted to pixels.
        params.height = DeviceUtils.getScreenHeight(getActivity()) / 2;
        params.setMargins(0, DensityUtils.dpToPx(22.0F), 0, DensityUtils.dpToPx(62.0F));
        webView.setLayoutParams(params);
        NBSWebViewClient client = new NBSWebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors are not resolved here; the handler and the host activity are passed
                // to MiscUtils.handleSslError.
                MiscUtils.handleSslError(hostActivity, handler);
            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(client);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, client);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right})
    protected void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            // The close icon and the left button both just dismiss.
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // getArguments() must contain the "ctutrain" URL, which showNote puts there; the
                // page opens titled with the registration string, and then the dialog closes.
                WebViewActivity.startWithTitle(getActivity(), getArguments().getString("ctutrain"), getString(R.string.registration));
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
