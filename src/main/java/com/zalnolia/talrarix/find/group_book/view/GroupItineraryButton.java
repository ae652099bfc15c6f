/*
 * Shows an itinerary-mailing toggle on the group booking confirm screen and keeps the chosen
 * mailing address, each passenger's card grade and a free-post flag in step with it. The host
 * activity must be attached through setAirEditTextListener before the switch or rows are used,
 * because every handler reads passengers and strings from it. Turning the switch on asks the
 * activity to upload the passenger list, and post data is applied through updatePostInfo. An
 * address picked in another screen comes back through handleMailingResult. Turning the switch off
 * clears the address, grades and flag and shows the alert row again.
 */
package com.zalnolia.talrarix.find.group_book.view;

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
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecConfirmActivity;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket3.MailingChecks;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to its own switch, so every check change runs onCheckedChanged, whether it comes from
 * the user, resetSwitch or uncheckSwitch.
 */
@NBSInstrumented
public class GroupItineraryButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_itinerary_button)
    SwitchButton switch_itinerary_button;
    @BindView(R.id.tv_itinerary_alert)
    TextView tv_itinerary_alert;
    @BindView(R.id.tv_itinerary_title)
    TextView tv_itinerary_title;
    @BindView(R.id.tv_itinerary_name)
    TextView tv_itinerary_name;
    @BindView(R.id.tv_itinerary_address)
    TextView tv_itinerary_address;
    @BindView(R.id.tv_itinerary_status)
    TextView tv_itinerary_status;
    @BindView(R.id.tv_mail_tip)
    TextView tv_mail_tip;

    @BindView(R.id.rl_itinerary_address)
    ConstraintLayout rl_itinerary_address;

    /**
     * Host screen, null until setAirEditTextListener runs; it supplies passengers, strings and
     * dialogs, and it starts other screens.
     */
    private NorviTecConfirmActivity activity;

    /**
     * Address currently shown. It is null while the switch is off or before any address arrives,
     * and isItineraryValid treats that as incomplete when the switch is on.
     */
    private CommonMailingModel mailingModel;

    /**
     * Flag from the last updatePostInfo. The value "1" selects the free status text, and turning
     * the switch off resets it to an empty string.
     */
    private String freePostFlag;

    public GroupItineraryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GroupItineraryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates and binds before registering the listener, because switch_itinerary_button stays
     * null until ButterKnife.bind has run.
     */
    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_group_itinerary_button, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.white);
        switch_itinerary_button.setOnCheckedChangeListener(this);
    }

    public boolean isItinerarySwitchOn() {
        return switch_itinerary_button.isChecked();
    }

    /**
     * True when the switch is off, since no mailing is needed then, or when an address has been
     * set; for example, switch on with mailingModel null gives false.
     */
    public boolean isItineraryValid() {
        if (!switch_itinerary_button.isChecked()) {
            return true;
        } else {
            return mailingModel != null;
        }
    }

    /**
     * Reads the address parcel under the key "data". It is applied only while the switch is still
     * on, so a result that arrives after the user turned the switch off is dropped.
     */
    public void handleMailingResult(Intent data) {
        if (data != null) {
            CommonMailingModel mailingModel = data.getParcelableExtra("data");
            if (isItinerarySwitchOn()) {
                setCheckedItineraryInfo(mailingModel);
            }
        }
    }

    /**
     * Does nothing while the switch is off. When postModels is non-empty, each selected passenger
     * gets the newCardLevel whose personId matches its own; a passenger with no matching entry
     * gets toSafeString of null. It then stores the flag, sets the status text and shows the given
     * address.
     */
    public void updatePostInfo(List<TicketItineraryModel.PassengerPostModel> postModels, CommonMailingModel mailingModel, String freePostFlag) {
        if (isItinerarySwitchOn()) {
            if (ListUtils.isNotEmpty(postModels)) {
                List<PassengerModel> passengers = activity.getSelectedPassengers();
                // Keys are personId strings, so a personId that appears twice keeps the level of
                // its last entry.
                Map<String, String> tempPostMap = new HashMap<>();
                for (TicketItineraryModel.PassengerPostModel passengerPostModel : postModels) {
                    tempPostMap.put(ObjectUtils.toSafeString(passengerPostModel.personId),
                            ObjectUtils.toSafeString(passengerPostModel.newCardLevel));
                }
                for (PassengerModel passengerModel : passengers) {
                    passengerModel.setVipCardGrade(ObjectUtils.toSafeString(tempPostMap.get(passengerModel.getPersonId())));
                }
            }
            this.freePostFlag = freePostFlag;
            // Only a flag equal to "1" shows the free text; any other value shows the charge text.
            if (TextHelper.contentEquals3(freePostFlag, "1")) {
                tv_itinerary_status.setText(activity.getString(R.string.group_txt_post_status_free));
            } else {
                tv_itinerary_status.setText(activity.getString(R.string.group_txt_post_status_charge));
            }
            setCheckedItineraryInfo(mailingModel);
        }
    }

    public CommonMailingModel getCommonMailingModel() {
        return mailingModel;
    }

    public String getFreePostFlag() {
        return freePostFlag;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ViewUtils.hideKeyboard(activity);
        if (b) {
            if (activity.getPassengerSize() == 0) {
                DialogUtils.showAlertMessageWithCallback(activity, activity.getString(R.string.se_insurance_txt_7), this::resetSwitch);
            } else {
                requestItineraryInfo();
            }
        } else {
            // Clears the address, then the passenger grades and the flag, then swaps the rows back
            // so the alert shows and the address row is hidden.
            mailingModel = null;
            List<PassengerModel> passengers = activity.getSelectedPassengers();
            if (ListUtils.isNotEmpty(passengers)) {
                for (PassengerModel passengerModel : passengers) {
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
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_itinerary_address:
                // Passes the current address id, or an empty id when no address is set, which
                // sends openItineraryPage to its no-address branch.
                openItineraryPage(mailingModel == null ? "" : mailingModel.getAddressId());
                break;
            case R.id.tv_itinerary_title:
                // Opens the itinerary details web page, whose lang query parameter comes from
                // LocaleUtils.getCountry().
                WebViewModel viewModel = new WebViewModel("https://m.carrier.example/ac/c/invoke/xcd@pg?lang=" + LocaleUtils.getCountry(), "行程单详情");
                WebViewActivity.start(activity, viewModel);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void resetSwitch() {
        switch_itinerary_button.setChecked(false);
    }

    private void requestItineraryInfo() {
        activity.uploadPassengerList();
    }

    /**
     * Builds one parameter map per selected passenger. Names, area code and phone go in as safe
     * strings. Frequent-flyer card and identity fields are added only when a selection exists, and
     * personId goes in as returned.
     */
    private void openItineraryPage(String addressId) {
        List<PassengerModel> passengers = activity.getSelectedPassengers();
        List<Map<String, Object>> paramsList = new ArrayList<>();
        for (PassengerModel model : passengers) {

            Map<String, Object> params = new HashMap<>();
            params.put("passLastName", ObjectUtils.toSafeString(model.getTicketLastName()));
            params.put("areaCode", ObjectUtils.toSafeString(model.getAreaCode()));
            params.put("passFirstName", ObjectUtils.toSafeString(model.getTicketFirstName()));

            PassengerModel.CardInfosBean selectFFCardInfo = model.getSelectFFCardInfo();
            if (selectFFCardInfo != null) {
                params.put("ffcardNo", ObjectUtils.toSafeString(selectFFCardInfo.getFfcardNo()));
                params.put("ffcompanyCode", ObjectUtils.toSafeString(selectFFCardInfo.getFfcompanyCode()));
            }
            PassengerModel.IdentityInfosBean selectIdentityInfo = model.getSelectIdentityInfo();
            if (selectIdentityInfo != null) {
                params.put("passCrNo", ObjectUtils.toSafeString(selectIdentityInfo.getIdentityNo()));
                params.put("passCrId", ObjectUtils.toSafeString(selectIdentityInfo.getIdentityKind()));
            }
            params.put("passengerPhone", ObjectUtils.toSafeString(model.getPassengerPhone()));
            params.put("personId", model.getPersonId());
            paramsList.add(params);
        }

        // With an address id, logged-in users open the itinerary page on that address, and
        // others edit the current address. Without one, the page opens with no address.
        if (!TextHelper.isBlankOrNull(addressId)) {
            if (UserSession.isLogin()) {
                TicketItineraryActivity.startWithVipCardsAndId(activity, paramsList, addressId);
            } else {
                MailingEditActivity.startWithTdEvent(activity, mailingModel, "");
            }
        } else {
            TicketItineraryActivity.startWithVipCards(activity, paramsList);
        }
    }

    /**
     * Stores the host activity. Call it before the switch or clicks are used, since those paths
     * dereference activity.
     */
    public void setAirEditTextListener(NorviTecConfirmActivity confirmActivity) {
        this.activity = confirmActivity;
    }

    /**
     * A non-null address is stored and shown. Null hides the name row and clears the address text
     * but leaves the stored mailingModel as it was. In both cases the address row replaces the
     * alert, and the MailingChecks tip is shown only when it is non-blank.
     */
    public void setCheckedItineraryInfo(CommonMailingModel mailingModel) {
        if (mailingModel != null) {
            this.mailingModel = mailingModel;
            // The name is last name then first name with no separator. The phone part starts with
            // three spaces; for example, area code 86 and phone 123 give "   +86 123".
            String strName = mailingModel.getContactLastName() + mailingModel.getContactFirstName();
            String country = "   +" + mailingModel.getAreaCode() + " " + mailingModel.getContactPhone();
            strName = String.format(activity.getString(R.string.ticket_confirm_0521_text_6), strName, country);
            tv_itinerary_name.setText(Html.fromHtml(strName));
            strName = String.format(activity.getString(R.string.coupon_text_12), mailingModel.getAddressInfo(), mailingModel.getAddressZipCode());
            tv_itinerary_address.setText(Html.fromHtml(strName));
            tv_itinerary_name.setVisibility(VISIBLE);
        } else {
            tv_itinerary_name.setVisibility(GONE);
            tv_itinerary_address.setText("");
        }

        tv_itinerary_alert.setVisibility(GONE);
        rl_itinerary_address.setVisibility(VISIBLE);
        String tips = MailingChecks.validateMailingContact(activity, mailingModel, false);
        tv_mail_tip.setText(tips);
        tv_mail_tip.setVisibility(!TextHelper.isBlankOrNull(tips) ? VISIBLE : GONE);
    }

    /**
     * Unchecking fires onCheckedChanged, so callers get the full off-state reset.
     */
    public void uncheckSwitch() {
        switch_itinerary_button.setChecked(false);
    }

}
