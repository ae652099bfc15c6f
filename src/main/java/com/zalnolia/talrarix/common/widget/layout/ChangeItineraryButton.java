/*
 * Panel with a switch that requests a mailed travel itinerary and, while the switch is on, shows
 * the chosen recipient and address. Turning the switch on routes by login state and itinerary
 * count. Turning it off clears the chosen model and the postage flag. Results come back through
 * handleResult or updateItinerary, and both render through setCheckedItineraryInfo only while the
 * switch is on. setup must supply the activity and ItineraryCallback before any toggle or click,
 * because both are used without null checks.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.ticket3.MailingChecks;

@NBSInstrumented
public class ChangeItineraryButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_mail_tip)
    TextView tv_mail_tip;
    @BindView(R.id.tv_itinerary_status)
    TextView tv_itinerary_status;
    @BindView(R.id.switch_itinerary_button)
    SwitchButton switch_itinerary_button;
    @BindView(R.id.tv_itinerary_alert)
    TextView tv_itinerary_alert;
    @BindView(R.id.rl_itinerary_address)
    ConstraintLayout rl_itinerary_address;
    @BindView(R.id.tv_itinerary_address)
    TextView tv_itinerary_address;
    @BindView(R.id.tv_itinerary_name)
    TextView tv_itinerary_name;
    @BindView(R.id.tv_itinerary_title)
    TextView tv_itinerary_title;

    private CommonMailingModel mailingModel;
    /**
     * Postage flag from the last updateItinerary call; null before any call and empty after the
     * switch is turned off.
     */
    private String freePostFlag;

    private AppCompatActivity activity;
    private ItineraryCallback itineraryCallback;

    /**
     * Analytics key sent on both clicks; it stays empty until setTCodeKey is called.
     */
    private String tCodeKey = "";

    public ChangeItineraryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and binds the views.
        initView(context, attrs);
    }

    public ChangeItineraryButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void uncheckSwitch() {
        switch_itinerary_button.setChecked(false);
    }

    private void openItineraryEdit() {
        if (UserSession.isLogin()) {
            // Hands editing to the host; the other branch opens a blank mailing editor with event
            // tag JPYD20.
            this.itineraryCallback.onEditRequested();
        } else {
            MailingEditActivity.startWithTdEvent(activity, new CommonMailingModel(), "JPYD20");
        }
    }

    private void openItineraryChooser(String addressId) {
        List<Map<String, Object>> vipCards = itineraryCallback.getItineraryList();
        // A non-blank id opens the itinerary list with the host's saved entries and that id; a
        // blank id opens a new mailing form with tip info shown.
        if (!TextHelper.isBlankOrNull(addressId)) {
            TicketItineraryActivity.startWithVipCardsAndId(activity, vipCards, addressId);
        } else {
            CommonMailingModel item = new CommonMailingModel();
            item.setShowTipInfo(true);
            MailingEditActivity.startFromActivity(activity, item);
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        View itinearyView = LayoutInflater.from(context).inflate(R.layout.layout_change_itinerary, this);
        ButterKnife.bind(this, itinearyView);
        itinearyView.setBackgroundResource(R.color.white_main);

        switch_itinerary_button.setOnCheckedChangeListener(this);
    }

    public boolean isItineraryChecked() {
        return switch_itinerary_button.isChecked();
    }

    public boolean isItineraryValid() {
        // Valid when the switch is off, or when it is on and a mailing model has been chosen.
        // Turning the switch on while not logged in leaves the model null until a result arrives.
        return !isItineraryChecked() || mailingModel != null;
    }

    public void handleResult(Intent data) {
        if (data != null) {
            // A result that arrives after the switch was turned off is ignored.
            CommonMailingModel result = data.getParcelableExtra("data");
            if (isItineraryChecked()) {
                setCheckedItineraryInfo(result);
            }
        } else {
            // A missing result turns the switch off.
            resetSwitch();
        }
    }

    /**
     * @param freePostFlag 邮寄费标记，"1"为包邮
     */
    public void updateItinerary(CommonMailingModel result, String freePostFlag) {
        if (isItineraryChecked()) {
            this.freePostFlag = freePostFlag;
            // Any flag other than 1, for example 0, shows the not-free text.
            if (TextHelper.contentEquals3(freePostFlag, "1")) {
                tv_itinerary_status.setText(activity.getString(R.string.free_post));
            } else {
                tv_itinerary_status.setText(activity.getString(R.string.not_free_post));
            }

            setCheckedItineraryInfo(result);
        }
    }

    public void setup(AppCompatActivity activity, ItineraryCallback itineraryCallback) {
        this.activity = activity;
        this.itineraryCallback = itineraryCallback;
    }

    public CommonMailingModel getCommonMailingModel() {
        return mailingModel;
    }

    public String getFreePostFlag() {
        return freePostFlag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewUtils.hideKeyboard(activity);
        // When logged in, an empty itinerary list shows an alert; otherwise editing is
        // requested. When not logged in, the address area is shown empty.
        if (isChecked) {
            if (UserSession.isLogin()) {
                // The alert's callback turns the switch back off, so it does not stay on with
                // nothing to mail.
                if (itineraryCallback.getItineraryCount() == 0) {
                    DialogUtils.showAlertMessageWithCallback(activity,
                            getContext().getString(R.string.detailed_empty_msg), this::uncheckSwitch);
                } else {
                    this.openItineraryEdit();
                }
            } else {
                setCheckedItineraryInfo(null);
            }
        } else {
            // Clearing these makes isItineraryValid true and getFreePostFlag empty while the
            // switch is off.
            mailingModel = null;
            tv_itinerary_status.setText("");
            freePostFlag = "";
            tv_itinerary_alert.setVisibility(VISIBLE);
            rl_itinerary_address.setVisibility(GONE);
        }
    }

    @OnClick({R.id.rl_itinerary_address, R.id.tv_itinerary_title})
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole switch, so every branch runs
        // between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_itinerary_title:
                AnalyticsUtils.trackEventAsync(tCodeKey);
                String PUM_TraveItinerary_country = LocaleUtils.getCountry();
                // The page address carries the value from LocaleUtils.getCountry as its lang
                // parameter.
                String PUM_TraveItinerary_url = "https://m.carrier.example/c/invoke/xcd@pg?lang=" + PUM_TraveItinerary_country;
                WebViewActivity.startWithTitle(activity, PUM_TraveItinerary_url, getContext().getString(R.string.travel_itinerary));
                break;
            case R.id.rl_itinerary_address:
                AnalyticsUtils.trackEventAsync(tCodeKey);
                // With no chosen model an empty id is passed, and openItineraryChooser turns a
                // blank id into a new mailing form.
                String addressId = mailingModel == null ? "" : mailingModel.getAddressId();
                openItineraryChooser(addressId);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCheckedItineraryInfo(CommonMailingModel result) {
        if (result != null) {
            mailingModel = result;
            // The name is the last name followed by the first name with no separator; the phone
            // gets leading spaces and a plus before the area code.
            String data = result.getContactLastName() + result.getContactFirstName();
            String info = String.format(activity.getString(R.string.info_item_format), data,
                    "   +" + result.getAreaCode() + " " + result.getContactPhone());
            // The formatted strings are parsed as HTML, so markup in the format resources styles
            // the text.
            tv_itinerary_name.setText(Html.fromHtml(info));

            info = String.format(activity.getString(R.string.number_item_format),
                    result.getAddressInfo(), result.getAddressZipCode());
            tv_itinerary_address.setText(Html.fromHtml(info));
            tv_itinerary_name.setVisibility(VISIBLE);
        } else {
            // A null result hides the name and clears the address text but keeps any earlier
            // mailingModel.
            tv_itinerary_name.setVisibility(GONE);
            tv_itinerary_address.setText("");
        }
        tv_itinerary_alert.setVisibility(GONE);
        rl_itinerary_address.setVisibility(VISIBLE);

        // Validation also runs for a null result, and the tip line shows only when it returns
        // non-blank text.
        String mailTip = MailingChecks.validateMailingContact(activity, result, false);
        tv_mail_tip.setText(mailTip);
        tv_mail_tip.setVisibility(TextHelper.isBlankOrNull(mailTip) ? GONE : VISIBLE);
    }

    public void setTCodeKey(String tCodeKey) {
        this.tCodeKey = tCodeKey;
    }

    public void resetSwitch() {
        switch_itinerary_button.setChecked(false);
    }

    /**
     * Supplied by the host through setup: onEditRequested opens editing, and the count and list
     * describe the user's saved itineraries.
     */
    public interface ItineraryCallback {
        void onEditRequested();

        int getItineraryCount();

        List<Map<String, Object>> getItineraryList();
    }
}
