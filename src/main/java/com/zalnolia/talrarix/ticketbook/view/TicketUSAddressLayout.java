/*
 * Shows the chosen US address on a booking screen and opens the address pages when it is tapped.
 * bindActivity must run first: it stores the host activity, casts it to AirEditTextListener and
 * makes the view visible for international trips. A tap checks that the host reports at least one
 * passenger, then opens the list, edit or add page depending on login state and whether an address
 * is already held. The chosen address comes back through setAddressFromIntent, which stores it,
 * renders it and tells the host that the content changed.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageBTicketActivity;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecConfirmActivity;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketUSAddActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketUSAddressActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketUSEditActivity;

import listener.AirEditTextListener;

import app.user.UserSession;

/**
 * Picker for a US address. It stays hidden unless bindActivity is told the trip is international,
 * and it reports changes to the host activity through onContentChanged.
 */
@NBSInstrumented
public class TicketUSAddressLayout extends ConstraintLayout implements AirEditTextListener {

    @BindView(R.id.tv_address_us)
    TextView tv_address_us;
    /**
     * Null until bindActivity runs; openAddressPage does nothing while it is null.
     */
    private AppCompatActivity activity;
    /**
     * The same object as activity, used as a listener; bindActivity throws ClassCastException if
     * the activity does not implement AirEditTextListener.
     */
    private AirEditTextListener addressListener;

    /**
     * Null until an address arrives through setAddressFromIntent; whether it is set decides which
     * address page opens.
     */
    private UsAddressModel addressModel;

    public TicketUSAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketUSAddressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @OnClick(R.id.tv_address_us)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the address text is bound to this handler, so the id check passes for every bound
        // click.
        if (v.getId() == R.id.tv_address_us) {
            openAddressPage();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's views directly under this
        // ConstraintLayout before ButterKnife binds them.
        View layoutRoot = LayoutInflater.from(context).inflate(R.layout.layout_us_address, this);
        ButterKnife.bind(this, layoutRoot);
        layoutRoot.setBackgroundResource(2131100298);
    }

    private void openAddressPage() {
        if (activity != null) {
            // Hosts other than the three known activity types leave the count at 0, so for them a
            // tap only shows the passenger alert.
            int passengerSize = 0;
            if (activity instanceof TicketBookConfirmActivity) {
                passengerSize = ((TicketBookConfirmActivity) activity).getPassengerCount();
            } else if (activity instanceof MileageBTicketActivity) {
                passengerSize = ((MileageBTicketActivity) activity).getPassengerSize();
            } else if (activity instanceof NorviTecConfirmActivity) {
                passengerSize = ((NorviTecConfirmActivity) activity).getPassengerSize();
            }

            if (passengerSize == 0) {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.ticket_input_passenger));
                return;
            }

            // Logged-in users go to the address list, with the current address
            // preselected if there is one. Other users go straight to the add or edit form.
            if (UserSession.isLogin()) {
                if (addressModel != null) {
                    TicketUSAddressActivity.startWithSelected(activity, addressModel.ID);
                } else {
                    TicketUSAddressActivity.start(activity);
                }
            } else {
                if (addressModel != null) {
                    TicketUSEditActivity.start(activity, addressModel);
                } else {
                    TicketUSAddActivity.start(activity);
                }
            }
        }
    }

    /**
     * A hidden picker never blocks the caller: when it is not visible this returns true even with
     * no address; when it is visible it needs an address.
     */
    public boolean isAddressSet() {
        return getVisibility() != VISIBLE || addressModel != null;
    }

    public void setAddressFromIntent(Intent data) {
        if (data != null) {
            // The "data" extra must hold an address, since its fields are read on the next lines.
            UsAddressModel addressModel = (UsAddressModel) data.getSerializableExtra("data");
            this.addressModel = addressModel;
            String country = AppConfigHolder.getAppConfig().getStateName(addressModel.STATE_CODE);
            // State name, city and street are joined with no separator into the first format
            // argument, and the post code fills the second; activity must already be bound for
            // getString.
            String address = String.format(activity.getString(R.string.ticket_book_select_address_us),
                    country + addressModel.CITY_NAME + addressModel.ADDRESS, addressModel.POST_CODE);
            tv_address_us.setText(Html.fromHtml(address));
            // Notifies the host through this view's own onContentChanged, which forwards an empty
            // string.
            onContentChanged("");
        }
    }

    public void bindActivity(AppCompatActivity activity, boolean isInternational) {
        this.activity = activity;
        addressListener = (AirEditTextListener) activity;
        // Passing false never hides the view; it keeps whatever visibility it already had.
        if (isInternational) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onContentChanged(String result) {
        if (addressListener != null) {
            addressListener.onContentChanged("");
        }
    }

    public UsAddressModel getUsAddressModel() {
        return addressModel;
    }
}
