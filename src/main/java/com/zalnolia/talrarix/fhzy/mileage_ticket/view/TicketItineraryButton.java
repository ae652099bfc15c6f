/*
 * A panel on the mileage booking screen with a switch for mailing an itinerary. Turning the switch
 * on checks the host MileageBTicketActivity for passengers and asks it to save them. Turning it
 * off clears the chosen mailing details and hides the address row. Mailing details come back
 * through applyIntentResult or updateItineraryStatus, which apply them only while the switch is
 * on. setCheckedItineraryInfo then fills the name, address and validation tip.
 * setAirEditTextListener must be called before any switch change or tap, because the activity is
 * null until then.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageBTicketActivity;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket3.MailingChecks;

@NBSInstrumented
public class TicketItineraryButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_itinerary_button)
    SwitchButton switch_itinerary_button;
    @BindView(R.id.tv_itinerary_title)
    TextView tv_itinerary_title;
    @BindView(R.id.tv_itinerary_status)
    TextView tv_itinerary_status;
    @BindView(R.id.tv_itinerary_alert)
    TextView tv_itinerary_alert;
    @BindView(R.id.rl_itinerary_address)
    ConstraintLayout rl_itinerary_address;
    @BindView(R.id.tv_itinerary_name)
    TextView tv_itinerary_name;
    @BindView(R.id.tv_itinerary_address)
    TextView tv_itinerary_address;
    @BindView(R.id.tv_mail_tip)
    TextView tv_mail_tip;
    /**
     * Holds the last status passed to updateItineraryStatus.
     */
    private @Nullable
    String mailStatus;
    /**
     * Null means no mailing address is chosen. isItineraryValid depends on this.
     */
    private CommonMailingModel mailingModel;
    private MileageBTicketActivity activity;

    public TicketItineraryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TicketItineraryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Used as the alert callback when there are no passengers. Unchecking reaches
     * onCheckedChanged, which clears the state.
     */
    private void uncheckSwitch() {
        switch_itinerary_button.setChecked(false);
    }

    /**
     * No picker is shown here. This only delegates to the activity's savePassengers.
     */
    private void showItineraryPicker() {
        activity.savePassengers();
    }

    /**
     * With an address id, the address screen opens on that address. An empty or blank id opens it
     * without one.
     */
    private void openItineraryAddress(String addressId) {
        if (!TextHelper.isBlankOrNull(addressId)) {
            TicketItineraryActivity.startWithAddressId(activity, addressId);
        } else {
            TicketItineraryActivity.start(activity);
        }
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_ticket_book_itinerary, this);
        ButterKnife.bind(this, view);
        // Inflating with this as the root returns this view, so the background applies to the
        // panel itself.
        view.setBackgroundResource(R.drawable.rectangle_white_8dp);
        // The listener is set only after binding, when the switch field exists.
        switch_itinerary_button.setOnCheckedChangeListener(this);
    }

    public boolean isItineraryChecked() {
        return switch_itinerary_button.isChecked();
    }

    public boolean isItineraryValid() {
        // Valid when the switch is off, or when it is on and a mailing model is set. An on switch
        // with no address is invalid.
        return !switch_itinerary_button.isChecked() || mailingModel != null;
    }

    /**
     * A null intent, or a switch that is off, leaves everything unchanged. If the extra "data" is
     * absent, the null branch of setCheckedItineraryInfo runs.
     */
    public void applyIntentResult(Intent data) {
        if (data != null) {
            CommonMailingModel mailingModel = data.getParcelableExtra("data");
            if (isItineraryChecked()) {
                setCheckedItineraryInfo(mailingModel);
            }
        }
    }

    public void updateItineraryStatus(CommonMailingModel mailing, String status) {
        if (isItineraryChecked()) {
            mailStatus = status;
            // A status matching "1" selects one status string, and any other value selects the
            // other.
            if (TextHelper.contentEquals3(status, "1")) {
                tv_itinerary_status.setText(activity.getString(R.string.call_14));
            } else {
                tv_itinerary_status.setText(activity.getString(R.string.call_15));
            }
            setCheckedItineraryInfo(mailing);
        }
    }

    public CommonMailingModel getCommonMailingModel() {
        return mailingModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewUtils.hideKeyboard(activity);
        // With zero passengers, an alert is shown and its callback turns the switch back off.
        // Otherwise the activity saves the passengers.
        if (isChecked) {
            if (activity.getPassengerSize() == 0) {
                DialogUtils.showAlertMessageWithCallback(activity,
                        activity.getString(R.string.button_reminder_no_itinerary),
                        this::uncheckSwitch);
            } else {
                showItineraryPicker();
            }
        } else {
            // Turning the switch off shows the alert text again, hides the address row and clears
            // the status.
            mailingModel = null;
            tv_itinerary_alert.setVisibility(VISIBLE);
            rl_itinerary_address.setVisibility(GONE);
            tv_itinerary_status.setText("");
        }
    }

    @OnClick({R.id.tv_itinerary_title, R.id.rl_itinerary_address})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_itinerary_title:
                // The title opens a web page whose URL ends with the current locale's country
                // code.
                WebViewModel model = new WebViewModel("https://m.travel-portal.example/ac/c/invoke/xcd@pg?lang=" + LocaleUtils.getCountry(), "行程单详情");
                WebViewActivity.start(activity, model);
                break;
            case R.id.rl_itinerary_address:
                // With no model yet, an empty id is passed, so the address screen opens without a
                // preset address.
                String addressId = mailingModel == null ? "" : mailingModel.getAddressId();
                openItineraryAddress(addressId);
                break;
            default:
                break;
        }
        // Exit runs after the switch, so both branches are recorded.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Despite its name, this only stores the activity used by every handler in this class.
     */
    public void setAirEditTextListener(MileageBTicketActivity activity) {
        this.activity = activity;
    }

    /**
     * A null argument keeps the previously stored model but hides the name and clears the address
     * text. The address row is shown in both cases. The name is last name then first name, and the
     * phone is shown as "   +area phone", both formatted into HTML strings.
     */
    public void setCheckedItineraryInfo(@Nullable CommonMailingModel mailingModel) {
        if (mailingModel != null) {
            this.mailingModel = mailingModel;
            String user_name = mailingModel.getContactLastName() + mailingModel.getContactFirstName();
            String itinerary_user = String.format(activity.getString(R.string.remind_itinerary_user),
                    user_name,
                    "   +" + mailingModel.getAreaCode() + " " + mailingModel.getContactPhone());
            tv_itinerary_name.setText(Html.fromHtml(itinerary_user));
            String itinerary_address = String.format(activity.getString(R.string.remind_itinerary_address),
                    mailingModel.getAddressInfo(),
                    mailingModel.getAddressZipCode());
            tv_itinerary_address.setText(Html.fromHtml(itinerary_address));
            tv_itinerary_name.setVisibility(VISIBLE);
        } else {
            tv_itinerary_name.setVisibility(GONE);
            tv_itinerary_address.setText("");
        }
        tv_itinerary_alert.setVisibility(GONE);
        rl_itinerary_address.setVisibility(VISIBLE);
        // Validation checks the argument, not the stored field, so a null argument is validated as
        // null. A blank result hides the tip.
        String validate = MailingChecks.validateMailingContact(activity, mailingModel, false);
        tv_mail_tip.setText(validate);
        tv_mail_tip.setVisibility(!TextHelper.isBlankOrNull(validate) ? VISIBLE : GONE);
    }

    public void resetSwitch() {
        // Turns the switch off the same way uncheckSwitch does.
        switch_itinerary_button.setChecked(false);
    }
}
