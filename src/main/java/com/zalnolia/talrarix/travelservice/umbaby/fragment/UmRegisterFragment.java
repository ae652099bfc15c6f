/*
 * Collects a certificate number and a ticket number, and enables continue only while the
 * certificate field has input and the ticket field reports valid content. On continue it sends
 * both fields, with register type 21 and the user id when a session user exists, to the
 * presenter's queryItinerary. showItineraryList then decides where to go: zero or several
 * itineraries open the list screen, while a single one is routed by its popCode to a dialog, the
 * details screen or the registration screen. initData creates the presenter and wires the input
 * listener, so it has to run before any click.
 */
package com.zalnolia.talrarix.travelservice.umbaby.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.um.DialogUmInfoFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmBabyHandActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmRegisterHandActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmTravelActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.user.UserSession;

import app.dravofen.view.RegisterPresenter;
import app.dravofen.view.RegisterView;

import app.dravofen.DravofenItineraryPresenter;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RegisterView; its showItineraryList takes itinerary models and chooses the next
 * screen or dialog.
 */
@NBSInstrumented
public class UmRegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterView {

    /**
     * The views below are assigned by UmRegisterFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    @BindView(2131362836)
    AirEnglishNumberEditText et_credit_no;
    @BindView(2131362927)
    AirNumberEditText et_ticket_no;
    @BindView(2131362117)
    Button btn_continue;
    @BindView(2131365723)
    TextView tv_child_means;

    /**
     * Read in initData; its SIMPLIFY flag is copied into the order opened from the -3 and -4
     * confirm dialogs.
     */
    OrderExtraModel orderExtra;
    /**
     * Read in initData and forwarded to UmBabyHandActivity and UmTravelActivity.
     */
    int pageType = 0;

    /**
     * Stores the order under key data and the page type under key type, the same key names
     * initData reads.
     */
    public static UmRegisterFragment newInstance(OrderExtraModel orderExtra, int pageType) {
        Bundle args = new Bundle();
        UmRegisterFragment fragment = new UmRegisterFragment();
        args.putParcelable("data", orderExtra);
        args.putInt("type", pageType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showItineraryList(List<SpecialServiceUmTravelModel> models) {
        // A null list does nothing, not even the page-view event. An empty list fails the size
        // check and opens UmTravelActivity with no rows.
        if (null != models) {
            AnalyticsEvents.trackAllServicesPageView("UnaccompChildService_Progress",
                    "ItineraryListPage", "UnaccompChildService_2_TransactStart", models,
                    "办理");
            // popCode picks the handling of a single itinerary. -1 shows a confirm dialog whose
            // confirm opens UmBabyHandActivity, -2 shows an alert only, and -3 and -4 offer to
            // open the registration details. -6 fills in gender and birthday before registering,
            // and 0 registers directly. Any other value, including null, shows notSupportmsg.
            if (models.size() == 1) {
                SpecialServiceUmTravelModel model = models.get(0);//只有一个行程直接打开
                String popCode = model.popCode;
                if ("-1".equals(popCode)) {
                    AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage", "CompleteTalraRixBaby_View", "您还可以选择办理伴飞宝贝服务什么是伴飞宝贝");
                    DialogInfoModel infoModel = new DialogInfoModel(getString(2131820987), true, TextLinkUtils.getBabyNoticeText(getActivity3()), getString(2131825478), getString(2131824995));
                    // Cancel only records an analytics event; the trailing lambda takes a message
                    // from the dialog and calls showRegisterTip.
                    DialogUtils.showConfirmWithCallback(getActivity3(), infoModel, new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage", "CompleteTalraRixBaby_Click", "查看订单");
                            UmBabyHandActivity.start(getActivity3(), model, pageType);
                        }

                        @Override
                        public void cancel() {
                            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage", "CompleteTalraRixBaby_Click", "忽略");
                        }
                    }, message -> showRegisterTip(message));
                } else if ("-2".equals(popCode)) {
                    AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage", "Substandard_View", "乘机人员必须大于5周岁且小于18周岁");
                    DialogInfoModel infoModel = new DialogInfoModel(getString(2131823240), getString(2131823416), getString(2131822722), false);
                    DialogUtils.showAlertWithCallback(getActivity3(), infoModel, new DialogAlertFragment.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage", "Substandard_Click", "知道了");
                        }
                    });
                } else if ("-3".equals(popCode)) {
                    DialogInfoModel infoModel = new DialogInfoModel(getString(2131820987), getString(2131820757), getString(2131825070), getString(2131824995));
                    DialogUtils.showConfirm(getActivity3(), infoModel, new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Builds an order of type 21, the same register type that
                            // submitRegister sends, keyed by the itinerary's register_number. This
                            // dereferences orderExtra, so initData must already have set it.
                            OrderExtraModel orderModel = new OrderExtraModel(21, model.register_number);
                            orderModel.setSIMPLIFY(orderExtra.isSIMPLIFY());
                            TravelServiceDetailsActivity.start(getActivity3(), orderModel);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if ("-4".equals(popCode)) {
                    // Differs from the -3 branch only in its message string; the confirm path is
                    // the same.
                    DialogInfoModel infoModel = new DialogInfoModel(getString(2131820987), getString(2131825766), getString(2131825070), getString(2131824995));
                    DialogUtils.showConfirm(getActivity3(), infoModel, new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            OrderExtraModel orderModel = new OrderExtraModel(21, model.register_number);
                            orderModel.setSIMPLIFY(orderExtra.isSIMPLIFY());
                            TravelServiceDetailsActivity.start(getActivity3(), orderModel);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if ("-6".equals(popCode)) {
                    // For certificate type C, DateUtils derives gender and birthday from certid
                    // and stores them on the model before launch. Other types ask the user through
                    // DialogUmInfoFragment, whose callback ends in openRegisterWithInfo.
                    if ("C".equals(model.certtype)) {
                        String gender = DateUtils.getGenderFromIdCard(model.certid);
                        String birthday = DateUtils.parseBirthdayFromId(model.certid);
                        model.gender = gender;
                        model.birthday = birthday;
                        UmRegisterHandActivity.launch(getActivity3(), model);
                    } else {
                        DialogUmInfoFragment.showInfoDialog(getActivity3(), model, (gender, birthday) -> openRegisterWithInfo(model, gender, birthday));
                    }
                } else if ("0".equals(popCode)) {
                    UmRegisterHandActivity.launch(getActivity3(), model);
                } else {
                    // Fallback for any unmatched popCode: notSupportmsg is tracked as it is and
                    // displayed after toSafeString.
                    AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Popup", "ItineraryListPage", "Error_View", model.notSupportmsg);
                    DialogUtils.showAlertMessage(getActivity3(), StringUtils2.toSafeString(model.notSupportmsg));
                }
            } else {
                // Zero or several itineraries go to UmTravelActivity together with the page type,
                // so the user can pick one there.
                UmTravelActivity.start(getActivity3(), models, pageType);
            }
        }
    }

    private void showRegisterTip(String value) {
        DialogInfoModel infoModel = new DialogInfoModel(getString(2131820702), getString(2131823233), getString(2131824990), false);
        DialogTipFragment.showTip(getActivity3(), infoModel);
    }

    /**
     * Callback target of DialogUmInfoFragment in the -6 branch. It writes the chosen gender and
     * birthday onto the model and launches registration, which leaves the model in the same state
     * as the certificate type C path.
     */
    private void openRegisterWithInfo(SpecialServiceUmTravelModel model, String gender, String birthDay) {
        model.gender = gender;
        model.birthday = birthDay;
        UmRegisterHandActivity.launch(getActivity3(), model);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // submitRegister calls the presenter directly, so it must exist before the continue button
        // can be clicked.
        presenter = new DravofenItineraryPresenter();
        this.orderExtra = savedInstanceState.getParcelable("data");
        this.pageType = savedInstanceState.getInt("type");
        // One listener serves both fields, so a change in either one re-evaluates both. Continue
        // is enabled only when the certificate field has input and the ticket field reports valid
        // content.
        AirEditTextListener forInfo = new AirEditTextListener() {
            @Override
            public void onContentChanged(String value) {
                boolean valid = et_credit_no.hasInput() && et_ticket_no.isContentValid();//身份验证id要求
                btn_continue.setEnabled(valid);
            }
        };
        et_credit_no.setAirEditTextListener(forInfo);
        et_ticket_no.setAirEditTextListener(forInfo);
        // The link click is tracked first, then opens a web page whose address ends with the
        // current country code and whose title is a resource string.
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
        return 2131559392;
    }

    /**
     * Only the continue button is routed here; the NBS enter and exit calls bracket the handler
     * for action instrumentation.
     */
    @OnClick(2131362117)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131362117:
                AnalyticsUtils.trackEventAsync("UMC1");
                submitRegister();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Sends register type 21 with the text of both fields. userId is added only when UserSession
     * returns a user, so without a session the query carries only the certificate and ticket
     * numbers.
     */
    private void submitRegister() {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> para = new HashMap<>();
        String creditNo = et_credit_no.getContentText();
        String ticketNo = et_ticket_no.getContentText();
        para.put("registerType", "21");
        para.put("certId", creditNo);
        para.put("ticketNumber", ticketNo);
        if (null != userInfo) para.put("userId", userInfo.getUserId());
        presenter.queryItinerary(para);
    }

    /**
     * RegisterView callback for an empty load; nothing is shown here.
     */
    @Override
    public void onLoadEmpty() {

    }
}
