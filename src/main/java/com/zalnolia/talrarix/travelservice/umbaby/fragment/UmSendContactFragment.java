/*
 * Contact step where ContactAddLayout reports each content change and the continue button follows
 * the layout's own validity check. Continue hands the layout's contacts model to the presenter's
 * addContact. initData creates the presenter and wires the content listener and the help link, so
 * it has to run before any click.
 */
package com.zalnolia.talrarix.travelservice.umbaby.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.dravofen.view.ContactPresenter;
import app.dravofen.view.ContactView;

import app.dravofen.DravofenContactPresenter;

/**
 * Step where the guardian adds contacts for the dravofen child; continue sends them to the
 * presenter.
 */
@NBSInstrumented
public class UmSendContactFragment extends BaseFragment<ContactPresenter> implements ContactView {

    /**
     * The views below are assigned by UmSendContactFragment_ViewBinding and set to null by its
     * unbind.
     */
    @BindView(2131362117)
    Button btn_continue;
    @BindView(2131362694)
    ContactAddLayout contactLayout;
    @BindView(2131365723)
    TextView tv_child_means;

    OrderExtraModel orderExtra;
    int pageType = 0;

    public static UmSendContactFragment newInstance() {
        Bundle args = new Bundle();
        UmSendContactFragment fragment = new UmSendContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before the listeners are wired, so submitContacts always has a presenter to
        // call.
        presenter = new DravofenContactPresenter();
        this.orderExtra = savedInstanceState.getParcelable("data");
        this.pageType = savedInstanceState.getInt("type");
        // The content string itself is ignored; validity is re-read from the whole layout on every
        // change.
        contactLayout.setAirOnContentListener(content -> onContentChanged(content));
        TextLinkUtils.getInstance().setLinkTextWithCallback(getActivity3(), tv_child_means, TextLinkUtils.getBabyTipsText(getActivity3()), new TextLinkUtils.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                AnalyticsEvents.trackUnaccompChildGetTripClick("什么是无成人陪伴儿童");
                WebViewActivity.start(getActivity3(), new WebViewModel("https://m.carrier.example/invoke/UMHandlingNotice@pg" + LocaleUtils.getCountry(), getString(2131825978)));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131559393;
    }

    /**
     * Records the same event id, UMC1, as the registration step's continue button.
     */
    @OnClick(2131362117)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131362117:
                AnalyticsUtils.trackEventAsync("UMC1");
                submitContacts();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs on every content change, so the button turns off again as soon as any contact becomes
     * invalid.
     */
    private void onContentChanged(String content) {
        btn_continue.setEnabled(contactLayout.isValid());
    }

    /**
     * The button's enabled state is the only validity check before the current contacts model is
     * sent.
     */
    private void submitContacts() {
        presenter.addContact(contactLayout.getContactsModel());
    }

    @Override
    public void onLoadEmpty() {

    }
}
