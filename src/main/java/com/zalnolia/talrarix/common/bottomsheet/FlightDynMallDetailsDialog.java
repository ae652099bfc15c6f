/*
 * Shows one airport store's details in a bottom sheet of five HTML-capable text views. The
 * constructor keeps the store, and prepareContent copies its address, business hours, terminal,
 * relative position and phone number into the views, each passed through TextHelper.emptyIfBlank.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.talrarix.elder.common.model.flight_dynamics.AirportStoresBean;

public class FlightDynMallDetailsDialog extends BaseBottomSheet {

    @BindView(R.id.tv_chufakou)
    AirHtmlTextView tv_chufakou;
    @BindView(R.id.tv_ter)
    AirHtmlTextView tv_ter;
    @BindView(R.id.iv_quyu)
    AirHtmlTextView iv_quyu;
    @BindView(R.id.iv_gate_num)
    AirHtmlTextView iv_gate_num;
    @BindView(R.id.tv_mall_location)
    AirHtmlTextView tv_mall_location;

    /**
     * Must not be null, because prepareContent calls its getters without a check.
     */
    private AirportStoresBean store;

    public FlightDynMallDetailsDialog(@NonNull AppCompatActivity activity, AirportStoresBean store) {
        super(activity);
        this.store = store;
    }

    @Override
    protected void prepareContent() {
        // The mapping follows the getters, not the field names: iv_quyu gets the business hours
        // and iv_gate_num gets the phone number.
        tv_mall_location.setTextContent(TextHelper.emptyIfBlank(store.getStoreAddress()));
        iv_quyu.setTextContent(TextHelper.emptyIfBlank(store.getBusinessHours()));
        tv_ter.setTextContent(TextHelper.emptyIfBlank(store.getTerminal()));
        tv_chufakou.setTextContent(TextHelper.emptyIfBlank(store.getRelativePosition()));
        iv_gate_num.setTextContent(TextHelper.emptyIfBlank(store.getStoreTel()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_mall_details_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_dialog_flight_mall_details;
    }
}
