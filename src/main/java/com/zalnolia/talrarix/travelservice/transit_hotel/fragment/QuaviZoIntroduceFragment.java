/*
 * Dialog that shows a hotel's transfer instructions in a WebView. show puts the hotel model into
 * the fragment arguments under "hotelModel", and bindContent reads it back, sets the title,
 * enables JavaScript and loads a page chosen by the device country and the hotel code. Both close
 * buttons dismiss it.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.model.QuaviZoModel;

@NBSInstrumented
public class QuaviZoIntroduceFragment extends BaseDialogFragment {
    private QuaviZoModel.HotelModel hotelModel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    public static void show(AppCompatActivity activity, QuaviZoModel.HotelModel model) {
        QuaviZoIntroduceFragment fragment = new QuaviZoIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotelModel", model);
        fragment.setArguments(bundle);
        fragment.showIn(activity, QuaviZoIntroduceFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transit_hotel_introduce;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void bindContent() {
        // Without arguments or a parcelled hotel the dialog stays blank: no title is set and no
        // page loads.
        if (getArguments() == null) return;
        hotelModel = getArguments().getParcelable("hotelModel");
        if (hotelModel == null) return;
        tvTitle.setText(hotelModel.getHotelName());
        tvTitle.setText(R.string.airport_transfer_info);
        webView.getSettings().setJavaScriptEnabled(true);
        // The country code from LocaleUtils is appended to the page path, and the hotel code is
        // sent as the code query parameter.
        webView.loadUrl("https://m.travel-app.example/ac/c/invoke/zzjdDetailInstruction@pg" + LocaleUtils.getCountry() + "?code=" + hotelModel.getHotelCode());
        LogUtils2.i(webView.getUrl());
        // Web view height is two thirds of the window width
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors go with their handler to MiscUtils.handleSslError for the host
                // activity, so that helper decides whether the page proceeds or is cancelled.
                MiscUtils.handleSslError(hostActivity, handler);
            }
        });
    }

    /**
     * Both close controls share one dismiss path.
     */
    @OnClick({R.id.tvClose, R.id.tvCancel})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
            case R.id.tvClose:
                dismiss();
                break;
        }
    }
}
