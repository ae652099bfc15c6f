/*
 * Shows the itinerary-mailing switch on the passenger booking screen and keeps the chosen mailing
 * address, the card grade of each selected passenger and a free-postage flag in step with that
 * switch. The host TicketPnrBookActivity must be handed in through setAirEditTextListener before
 * any toggle, click or result arrives, because every path reads the selected passengers or strings
 * from it. Turning the switch on asks the activity to update cards. The activity then feeds
 * results back through handleActivityResult and applyFreePostResult, and both fill the address row
 * through setCheckedItineraryInfo. Turning the switch off clears the address, the grades and the
 * flag, and validateMailTip lets the activity block submission while a mailing error is shown.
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
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketPnrBookActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.ticket3.MailingChecks;

@NBSInstrumented
public class PnrItineraryButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rl_itinerary_address)
    ConstraintLayout rl_itinerary_address;
    @BindView(R.id.switch_itinerary_button)
    SwitchButton switch_itinerary_button;
    @BindView(R.id.tv_itinerary_title)
    TextView tv_itinerary_title;
    @BindView(R.id.tv_itinerary_name)
    TextView tv_itinerary_name;
    @BindView(R.id.tv_itinerary_address)
    TextView tv_itinerary_address;
    @BindView(R.id.tv_itinerary_status)
    TextView tv_itinerary_status;
    @BindView(R.id.tv_itinerary_alert)
    TextView tv_itinerary_alert;
    @BindView(R.id.tv_mail_tip)
    TextView tv_mail_tip;
    /**
     * Mailing address picked by the user, null when the switch is off or nothing has been chosen
     * yet. setCheckedItineraryInfo only overwrites it with a non-null model, so a null result
     * keeps an earlier choice.
     */
    private CommonMailingModel commonMailingModel;
    /**
     * Set by applyFreePostResult and reset to an empty string on switch-off. "1" means postage is
     * free; any other value shows the paid-postage tip.
     */
    private String freePostFlag;
    /**
     * Host screen. It stays null until setAirEditTextListener is called, so every method that uses
     * it depends on that call having been made first.
     */
    private TicketPnrBookActivity activity;

    public PnrItineraryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PnrItineraryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ViewUtils.hideKeyboard(activity);
        if (b) {
            openAddressSelect();
        } else {
            commonMailingModel = null;
            List<TicketPnrModel.TraversBean> selectedPassenger = activity.getSelectedPassengers();
            // Every selected passenger has their card grade blanked, so a grade that came from an
            // earlier postage result does not stay attached after mailing is turned off.
            if (ListUtils.isNotEmpty(selectedPassenger)) {
                for (TicketPnrModel.TraversBean traversBean : selectedPassenger) {
                    traversBean.vipCardGrade = "";
                }
            }
            freePostFlag = "";
            // The alert and the address row swap visibility; setCheckedItineraryInfo swaps them
            // back the other way.
            tv_itinerary_alert.setVisibility(VISIBLE);
            rl_itinerary_address.setVisibility(GONE);
            tv_itinerary_status.setText("");
        }
    }

    private void openAddressSelect() {
        activity.updateVipCards();
    }

    /**
     * Builds one map per selected passenger, in selection order, and opens the itinerary screen
     * with the list. String fields go through toSafeString, while personId is passed unchanged.
     */
    private void openItinerary(String addressId) {
        List<TicketPnrModel.TraversBean> selectedPassenger = activity.getSelectedPassengers();
        List<Map<String, Object>> listMap = new ArrayList<>();
        for (TicketPnrModel.TraversBean bean : selectedPassenger) {
            Map<String, Object> map = new HashMap<>();
            map.put("passLastName", StringUtils2.toSafeString(bean.Surname));
            map.put("areaCode", StringUtils2.toSafeString(bean.getAreaCode()));
            map.put("passFirstName", StringUtils2.toSafeString(bean.GivenName));
            map.put("ffcardNo", StringUtils2.toSafeString(bean.FFNumber));
            map.put("ffcompanyCode", StringUtils2.toSafeString(bean.FFCompanyCode));
            map.put("passCrNo", StringUtils2.toSafeString(bean.DocNumber));
            map.put("passCrId", StringUtils2.toSafeString(bean.DocType));
            map.put("passengerPhone", StringUtils2.toSafeString(bean.TelephoneNumber));
            map.put("personId", bean.PersonId);
            listMap.add(map);
        }
        // A blank id opens the screen with passengers only. For example, with no saved model
        // onClick passes "" and startWithVipCards is used; once an address is stored, its id is
        // passed on so that screen can start from it.
        if (TextHelper.isBlankOrNull(addressId)) {
            TicketItineraryActivity.startWithVipCards(activity, listMap);
        } else {
            TicketItineraryActivity.startWithVipCardsAndId(activity, listMap, addressId);
        }
    }

    @OnClick({R.id.tv_itinerary_title, R.id.rl_itinerary_address})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The title opens a fixed web page with the device country appended as the lang parameter.
        // The address row reopens the itinerary screen with the currently stored address.
        switch (view.getId()) {
            case R.id.tv_itinerary_title:
                String url = "https://m.airline.example/ac/c/invoke/xcd@pg?lang=" + LocaleUtils.getCountry();
                String title = "行程单详情";
                WebViewModel webViewModel = new WebViewModel(url, title);
                WebViewActivity.start(activity, webViewModel);
                break;
            case R.id.rl_itinerary_address:
                String addressId = commonMailingModel == null ? "" : commonMailingModel.getAddressId();
                openItinerary(addressId);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout to this view, so the returned view is this
        // view itself. The switch listener can only be set after binding, because the field is
        // null until ButterKnife fills it.
        View itineraryBtn = LayoutInflater.from(context).inflate(R.layout.view_ticket_pnr_itinerary_button, this);
        ButterKnife.bind(this, itineraryBtn);
        itineraryBtn.setBackgroundResource(R.color.white);
        switch_itinerary_button.setOnCheckedChangeListener(this);
    }

    public void setAirEditTextListener(TicketPnrBookActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the address row from a picked model and then shows it, even when the model is null.
     * The name is last name followed by first name with no separator, and the phone goes through
     * maskCenter after "+", the area code and a space. Both lines are formatted from string
     * resources and rendered as HTML.
     */
    public void setCheckedItineraryInfo(CommonMailingModel commonMailingModel) {
        if (commonMailingModel != null) {
            this.commonMailingModel = commonMailingModel;
            String name = commonMailingModel.getContactLastName() + commonMailingModel.getContactFirstName();
            String areaCode = commonMailingModel.getAreaCode();
            String phone = commonMailingModel.getContactPhone();
            tv_itinerary_name.setText(Html.fromHtml(String.format(activity.getString(R.string.tip_to_vipCard_name1), name, "   +" + areaCode + " " + TextHelper.maskCenter(phone))));
            String address = commonMailingModel.getAddressInfo();
            String postCode = commonMailingModel.getAddressZipCode();
            tv_itinerary_address.setText(Html.fromHtml(String.format(activity.getString(R.string.user_tip_address2), address, postCode)));
            tv_itinerary_name.setVisibility(VISIBLE);
        } else {
            tv_itinerary_name.setVisibility(GONE);
            tv_itinerary_address.setText("");
        }
        // These steps run for a null model too: the row is shown with the name hidden and the
        // address empty.
        tv_itinerary_alert.setVisibility(GONE);
        rl_itinerary_address.setVisibility(VISIBLE);
        // The validation text becomes the visible tip. A blank result hides the tip, and
        // validateMailTip treats the visible tip as the blocking condition.
        String error = MailingChecks.validateMailingContact(activity, commonMailingModel, false);
        tv_mail_tip.setText(error);
        tv_mail_tip.setVisibility(TextHelper.isBlankOrNull(error) ? GONE : VISIBLE);
    }

    public void uncheckItinerary() {
        switch_itinerary_button.setChecked(false);
    }

    public boolean isItineraryChecked() {
        return switch_itinerary_button.isChecked();
    }

    public CommonMailingModel getCommonMailingModel() {
        return commonMailingModel;
    }

    public String getFreePostFlag() {
        return freePostFlag;
    }

    /**
     * Returns false and shows the tip as a toast only when the switch is on and an error tip is
     * showing. In every other case it returns true.
     */
    public boolean validateMailTip() {
        if (switch_itinerary_button.isChecked() && tv_mail_tip.getVisibility() == View.VISIBLE) {
            ToastUtils.showTextToast(tv_mail_tip.getText().toString());
            return false;
        }
        return true;
    }

    public void handleActivityResult(Intent data) {
        if (data != null) {
            CommonMailingModel mailingModel = data.getParcelableExtra("data");
            if (isItineraryChecked()) {
                setCheckedItineraryInfo(mailingModel);
            }
        } else {
            // A null result means nothing was picked. When logged in the switch is always
            // turned off; otherwise it stays on only if an address was already chosen.
            if (UserSession.isLogin()) {
                uncheckItinerary();
            } else if (commonMailingModel == null) {
                uncheckItinerary();
            }
        }
    }

    /**
     * Applies a postage result only while the switch is on; otherwise the result is dropped. Each
     * selected passenger gets the new card level matched by personId.
     */
    public void applyFreePostResult(List<TicketItineraryModel.PassengerPostModel> passengerPostList, CommonMailingModel mailingModel, String freePostFlag) {
        if (isItineraryChecked()) {
            if (ListUtils.isNotEmpty(passengerPostList)) {
                List<TicketPnrModel.TraversBean> selectedPassenger = activity.getSelectedPassengers();
                Map<String, String> map = new HashMap<>();
                // If personId repeats in the list, the later entry wins. A selected passenger
                // missing from the list gets whatever toSafeString returns for null.
                for (TicketItineraryModel.PassengerPostModel model : passengerPostList) {
                    map.put(StringUtils2.toSafeString(model.personId), StringUtils2.toSafeString(model.newCardLevel));
                }
                for (TicketPnrModel.TraversBean bean : selectedPassenger) {
                    bean.vipCardGrade = StringUtils2.toSafeString(map.get(bean.PersonId));
                }
            }
            this.freePostFlag = freePostFlag;
            if (TextHelper.contentEquals3(freePostFlag, "1")) {
                tv_itinerary_status.setText(activity.getString(R.string.ticket_book_free));
            } else {
                tv_itinerary_status.setText(activity.getString(R.string.ticket_book_need_tip2));
            }
            // Runs last so the address row and the mail tip reflect this result's model.
            setCheckedItineraryInfo(mailingModel);
        }
    }
}
