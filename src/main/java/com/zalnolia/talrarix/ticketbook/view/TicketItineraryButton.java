/*
 * Shows a switch for having an itinerary receipt mailed during booking. Turning it on with
 * passengers submits passenger info and may open the mailing form. The address that comes back
 * reaches setCheckedItineraryInfo through onAddressResult. That method shows the contact and
 * address, stores the model and runs the mailing validation. Tapping the address row builds one
 * map per passenger and opens the itinerary or mailing page. updateFreePostStatus applies the
 * postage result and VIP grades. Turning the switch off clears the address, grades and flag.
 * setAirEditTextListener must run first because most paths call methods on the activity.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket3.MailingChecks;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机票行程单
 */
@NBSInstrumented
public class TicketItineraryButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_itinerary_button)
    SwitchButton switch_itinerary_button;
    @BindView(R.id.tv_itinerary_address)
    TextView tv_itinerary_address;
    @BindView(R.id.tv_itinerary_name)
    TextView tv_itinerary_name;
    @BindView(R.id.tv_itinerary_alert)
    TextView tv_itinerary_alert;
    @BindView(R.id.tv_itinerary_status)
    TextView tv_itinerary_status;
    @BindView(R.id.tv_itinerary_title)
    TextView tv_itinerary_title;
    @BindView(R.id.tv_mail_tip)
    TextView tv_mail_tip;
    @BindView(R.id.rl_itinerary_address)
    ConstraintLayout rl_itinerary_address;

    /**
     * The event id passed on to the mailing and itinerary screens. "JPYD20" also adds extra
     * tracking in submitItinerary.
     */
    private String tdEvent;
    private TicketBookConfirmActivity activity;
    /**
     * Holds the last non-null address given to setCheckedItineraryInfo. It is nulled only when the
     * switch turns off.
     */
    private CommonMailingModel mailingModel;
    /**
     * "1" selects the free-mail status text. It is reset to "" when the switch turns off.
     */
    private String freePostFlag;

    public TicketItineraryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketItineraryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Used as the alert callback when there are no passengers. Unchecking sends onCheckedChanged
     * down its off branch, which clears all state.
     */
    private void uncheckSwitch() {
        switch_itinerary_button.setChecked(false);
    }

    /**
     * Passenger info is submitted first. Only users who are not logged in are sent to a blank
     * mailing form here.
     */
    private void openMailingEdit() {
        activity.submitPassengerInfo();
        if (!UserSession.isLogin()) {
            MailingEditActivity.startWithTdEvent(activity, new CommonMailingModel(), tdEvent);
        }
    }

    /**
     * Builds one map per selected passenger. Frequent-flyer and document keys appear only when
     * that passenger has a selection, so 2 passengers with one card give 2 maps and only one
     * "ffcardNo".
     */
    private void submitItinerary(String addressId) {
        // 添加到 Json 里边是需要参数，中文名，英文名，证件类型，证件号，国际代码，手机号，ffcompanyCode，ffcardNo
        List<PassengerModel> passengerModels = activity.getSelectedPassengers();
        List<Map<String, Object>> maps = new ArrayList<>();
        for (PassengerModel passengerModel : passengerModels) {
            Map<String, Object> maps1 = new HashMap<>();
            // 添加乘机人信息
            maps1.put("passLastName", ObjectUtils.toSafeString(passengerModel.getTicketLastName())); //用户姓
            maps1.put("areaCode", ObjectUtils.toSafeString(passengerModel.getAreaCode()));  //国际代码
            maps1.put("passFirstName", ObjectUtils.toSafeString(passengerModel.getTicketFirstName()));  //用户名


            // 添加常旅客信息
            PassengerModel.CardInfosBean ffCardInfo = passengerModel.getSelectFFCardInfo();
            if (ffCardInfo != null) {
                maps1.put("ffcardNo", ObjectUtils.toSafeString(ffCardInfo.getFfcardNo()));
                maps1.put("ffcompanyCode", ObjectUtils.toSafeString(ffCardInfo.getFfcompanyCode()));
            }

            // 添加证件信息，保存证件号
            PassengerModel.IdentityInfosBean identityInfosBean = passengerModel.getSelectIdentityInfo();
            if (identityInfosBean != null) {
                maps1.put("passCrNo", ObjectUtils.toSafeString(identityInfosBean.getIdentityNo()));  //证件号
                maps1.put("passCrId", ObjectUtils.toSafeString(identityInfosBean.getIdentityKind()));  //证件类型
            }
            // 添加电话信息
            maps1.put("passengerPhone", ObjectUtils.toSafeString(passengerModel.getPassengerPhone()));
            // Unlike the other values, personId is stored as returned, without toSafeString.
            maps1.put("personId", passengerModel.getPersonId());
            maps.add(maps1);
        }

        // The extra analytics fire only for the "JPYD20" event, with a key chosen by login state.
        if (!TextHelper.isBlankOrNull(tdEvent) && "JPYD20".equals(tdEvent)) {
            AnalyticsTracker.trackEventAsync("JPYD36");
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY35");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY72");
            }
        }
        // With an address and a logged-in user, the itinerary page opens with that address. With an
        // address but no logged-in user, the mailing edit page reopens with the current model. With no
        // address, the itinerary page opens without one.
        if (!TextHelper.isBlankOrNull(addressId)) {
            if (UserSession.isLogin()) {
                TicketItineraryActivity.startWithVipCardsIdAndEvent(activity, maps, addressId, tdEvent);
            } else {
                MailingEditActivity.startWithTdEvent(activity, mailingModel, tdEvent);
            }
        } else {
            TicketItineraryActivity.startWithVipCards(activity, maps);
        }
    }

    /**
     * Binding must come before the listener is registered, because the switch field is null until
     * then.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ticket_itinerary_button, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.line_color);
        switch_itinerary_button.setOnCheckedChangeListener(this);
    }

    public boolean isItineraryChecked() {
        return switch_itinerary_button.isChecked();
    }

    /**
     * Submission is blocked only while the switch is on and a validation tip is showing. The tip
     * text is also shown as a toast.
     */
    public boolean validateMailTip() {
        boolean canSubmit = true;
        if (switch_itinerary_button.isChecked() && tv_mail_tip.getVisibility() == VISIBLE) {
            canSubmit = false;
            ToastUtils.showTextToast(tv_mail_tip.getText().toString());
        }
        return canSubmit;
    }

    /**
     * A null intent means nothing came back. Users who are not logged in keep the switch on only if a
     * mailing model already exists; others always lose it. Returned data is applied only while the
     * switch is still on.
     */
    public void onAddressResult(Intent data) {
        if (data != null) {
            // A missing extra gives a null model, which setCheckedItineraryInfo shows as an empty
            // address.
            CommonMailingModel mailingModel = data.getParcelableExtra("data");
            if (isItineraryChecked()) {
                setCheckedItineraryInfo(mailingModel);
            }
        } else {
            if (!UserSession.isLogin()) {
                if (mailingModel == null) {
                    // clearSwitch fires onCheckedChanged(false), which wipes the mailing state.
                    clearSwitch();
                }
            } else {
                clearSwitch();
            }
        }
    }

    /**
     * Runs only while the switch is on. Each selected passenger gets the card level listed for its
     * personId. With several entries for one personId, the last one wins. Passengers with no entry
     * get toSafeString of null. The flag and status text are updated whether or not models are
     * given.
     */
    public void updateFreePostStatus(List<TicketItineraryModel.PassengerPostModel> models, CommonMailingModel mailingModel, String flag) {
        if (isItineraryChecked()) {
            if (ListUtils.isNotEmpty(models)) {
                List<PassengerModel> passengerModels = activity.getSelectedPassengers();
                Map<String, String> vipCards = new HashMap<>();
                for (TicketItineraryModel.PassengerPostModel passengerPostModel : models) {
                    vipCards.put(ObjectUtils.toSafeString(passengerPostModel.personId), ObjectUtils.toSafeString(passengerPostModel.newCardLevel));
                }

                for (PassengerModel passengerModel : passengerModels) {
                    passengerModel.setVipCardGrade(ObjectUtils.toSafeString(vipCards.get(passengerModel.getPersonId())));
                }
            }
            this.freePostFlag = flag;
            // Only the exact flag "1" counts as free mail. Any other value, including null,
            // selects the other text.
            if (TextHelper.isSameText(flag, "1")) {
                tv_itinerary_status.setText(activity.getString(R.string.ticket_book_free_mail_is_ok));
            } else {
                tv_itinerary_status.setText(activity.getString(R.string.ticket_book_free_mail_is_no));
            }
            // Users who are not logged in keep their displayed address unchanged here.
            if (UserSession.isLogin()) {
                setCheckedItineraryInfo(mailingModel);
            }
        }
    }

    /**
     * Hides the switch and alert and disables the title, but does not change the checked state or
     * the stored address.
     */
    public void disableItinerary() {
        tv_itinerary_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_itinerary_title.setEnabled(false);
        tv_itinerary_alert.setVisibility(GONE);
        switch_itinerary_button.setVisibility(GONE);
        tv_itinerary_status.setText(activity.getString(R.string.ticket_book_domestic_order_email_info));
    }

    public CommonMailingModel getCommonMailingModel() {
        return mailingModel;
    }

    public String getFreePostFlag() {
        return freePostFlag;
    }

    /**
     * There is no isPressed check, so setChecked calls made in code, such as uncheckSwitch and
     * clearSwitch, also run this. Turning on with zero passengers only shows an alert whose
     * callback turns the switch back off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewUtils.hideKeyboard(activity);
        if (isChecked) {
            int passengerSize = activity.getPassengerCount();
            if (passengerSize == 0) {
                DialogInfoModel infoModel = new DialogInfoModel(activity.getString(R.string.ticket_itinerary_tip_no_passenger), false, false);
                DialogUtils.showAlertWithCallback(activity, infoModel, this::uncheckSwitch);
            } else {
                openMailingEdit();
            }
            // Tracked whenever the switch turns on, including the zero-passenger case.
            activity.trackEvent("邮寄报销凭证");
        } else {
            // Turning off drops the address, each passenger's VIP grade and the postage flag, and
            // shows the alert in place of the address row.
            mailingModel = null;
            List<PassengerModel> passengerModels = activity.getSelectedPassengers();
            if (ListUtils.isNotEmpty(passengerModels)) {
                for (PassengerModel passengerModel : passengerModels) {
                    passengerModel.setVipCardGrade("");
                }
            }
            freePostFlag = "";

            tv_itinerary_alert.setVisibility(VISIBLE);
            rl_itinerary_address.setVisibility(GONE);
            tv_itinerary_status.setText("");
        }
    }

    @OnClick({R.id.tv_itinerary_title, R.id.rl_itinerary_address})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_itinerary_title: {
                // The help page URL ends with the country code.
                WebViewModel viewModel = new WebViewModel("https://m.airline.example/ac/c/invoke/xcd@pg?lang=" + EnvUtils.getCountry(), activity.getString(R.string.menu_return_cer_help));
                WebViewActivity.start(activity, viewModel);
            }
            break;
            case R.id.rl_itinerary_address: {
                // With no stored model the id is blank, so submitItinerary opens the itinerary
                // page with no address.
                String addressId = mailingModel == null ? "" : mailingModel.getAddressId();
                submitItinerary(addressId);
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAirEditTextListener(TicketBookConfirmActivity airEditTextListener) {
        activity = airEditTextListener;
    }

    /**
     * A non-null model is stored and shown with name, masked phone and address. A null model hides
     * the name and clears the address text but leaves the stored model unchanged. Either way the
     * address row is shown and validated.
     */
    public void setCheckedItineraryInfo(CommonMailingModel model) {
        if (model != null) {
            mailingModel = model;
            // 使用模版来处理 姓名和手机号
            String name = model.getContactLastName() + model.getContactFirstName();
            // The phone goes through TextHelper.maskCenter before display. Both templates are
            // rendered as HTML below.
            String nameText = String.format(activity.getString(R.string.ticket_book_itinerary_address_name_text), name, "   +" + model.getAreaCode() + " " + TextHelper.maskCenter(model.getContactPhone()));
            tv_itinerary_name.setText(Html.fromHtml(nameText));
            String addressText = String.format(activity.getString(R.string.ticket_book_itinerary_address_text), model.getAddressInfo(), model.getAddressZipCode());
            tv_itinerary_address.setText(Html.fromHtml(addressText));
            tv_itinerary_name.setVisibility(VISIBLE);
        } else {
            tv_itinerary_name.setVisibility(GONE);
            tv_itinerary_address.setText("");
        }
        tv_itinerary_alert.setVisibility(GONE);
        rl_itinerary_address.setVisibility(VISIBLE);
        // Validation also runs for a null model. A non-blank tip makes validateMailTip block
        // submission.
        String errorTip = MailingChecks.validateMailingContact(activity, model, false);
        tv_mail_tip.setText(errorTip);
        tv_mail_tip.setVisibility(TextHelper.isBlankOrNull(errorTip) ? GONE : VISIBLE);
    }

    public void setTdEvent(String tdEvent) {
        this.tdEvent = tdEvent;
    }


    /**
     * Has the same effect as uncheckSwitch but can be called from outside this class.
     */
    public void clearSwitch() {
        switch_itinerary_button.setChecked(false);
    }
}
