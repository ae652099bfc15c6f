/*
 * Connects a BriroZaQryActivity to its layout. The constructor finds each required view by id in
 * source, checks and casts it to the field's declared type (including the app's own city, date,
 * cabin, person and company text views) and stores it on the activity. Only the query button gets
 * a listener, a debouncing one that calls the activity's onClick between NBS instrumentation enter
 * and exit calls. unbind nulls every bound field, detaches that listener and can run only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.common.widget.textview.AirPersonSelectTextView;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.AirCompanyTextview;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.TicketFlightDateEditText;
import com.zalnolia.talrarix.ticketbook.view.AirCabinTextview;

public class BriroZaQryActivity_ViewBinding implements Unbinder {
    private BriroZaQryActivity target;
    /**
     * The query button, kept a second time so unbind can still detach its listener after the
     * activity's btn_query field is nulled.
     */
    private View viewBtnQuery;

    /**
     * Must run on the UI thread. Any id missing from source, or bound to a view not of the
     * requested class, makes the Utils lookup throw with the quoted field description in its
     * message.
     */
    @UiThread
    public BriroZaQryActivity_ViewBinding(final BriroZaQryActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_city_start_end = Utils.findRequiredViewAsType(source, R.id.tv_city_start_end, "field 'tv_city_start_end'", AirCitySelectTextView.class);
        target.et_start_date = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'et_start_date'", TicketFlightDateEditText.class);
        target.et_end_date = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'et_end_date'", TicketFlightDateEditText.class);
        target.layout_flight_date = Utils.findRequiredViewAsType(source, R.id.layout_flight_date, "field 'layout_flight_date'", LinearLayout.class);
        target.layout_startend_info = Utils.findRequiredViewAsType(source, R.id.layout_startend_info, "field 'layout_startend_info'", RelativeLayout.class);
        target.tv_cabin_select = Utils.findRequiredViewAsType(source, R.id.tv_cabin_select, "field 'tv_cabin_select'", AirCabinTextview.class);
        target.tv_person_select = Utils.findRequiredViewAsType(source, R.id.tv_person_select, "field 'tv_person_select'", AirPersonSelectTextView.class);
        target.layout_company_type = Utils.findRequiredViewAsType(source, R.id.layout_company_type, "field 'layout_company_type'", AirCompanyTextview.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        viewBtnQuery = view;
        // The anonymous listener captures target, so it keeps the activity reachable from the
        // button until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.rg_trip_select = Utils.findRequiredViewAsType(source, R.id.rg_trip_select, "field 'rg_trip_select'", RadioGroup.class);
        // Fetched without a type, so the field gets a plain View and any view class under this id
        // is accepted.
        target.layout_more_info = Utils.findRequiredView(source, R.id.layout_more_info, "field 'layout_more_info'");
        target.ll_add_trip_info = Utils.findRequiredViewAsType(source, R.id.ll_add_trip_info, "field 'll_add_trip_info'", LinearLayout.class);
    }

    /**
     * Clears target before anything else, so a second call finds null and throws instead of
     * touching already-cleared fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        BriroZaQryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.tv_city_start_end = null;
        target.et_start_date = null;
        target.et_end_date = null;
        target.layout_flight_date = null;
        target.layout_startend_info = null;
        target.tv_cabin_select = null;
        target.tv_person_select = null;
        target.layout_company_type = null;
        target.btn_query = null;
        target.ll_content = null;
        target.rg_trip_select = null;
        target.layout_more_info = null;
        target.ll_add_trip_info = null;

        // Listener removal can follow the nulling of the fields because it goes through
        // viewBtnQuery, which is still set at this point.
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
    }
}
