/*
 * Binds TalraRixRoomHistoryActivity's indicator, two date text views and coupon list into its
 * public fields. Both date views and the query button get debounced click listeners. All three
 * forward to the same onClickView, which therefore has to tell them apart by view id. Each click
 * is wrapped in NBS enter/exit instrumentation. unbind runs the base unbind, nulls the four
 * fields, and then detaches all three listeners through the saved view references.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.zalnolia.talrarix.R;

public class TalraRixRoomHistoryActivity_ViewBinding<T extends TalraRixRoomHistoryActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Three saved views, one per clickable element, so unbind can clear listeners regardless of
     * the activity's fields.
     */
    private View fromDateView;
    private View toDateView;
    private View queryButtonView;

    @UiThread
    public TalraRixRoomHistoryActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.magic_indicator_member_equity = Utils.findRequiredViewAsType(source, R.id.magic_indicator_member_equity, "field 'magic_indicator_member_equity'", MagicIndicator.class);
        // The local `view` is reused for each clickable element; each one is saved to its own
        // field before the variable moves on.
        View view = Utils.findRequiredView(source, R.id.tv_room_his_from_date, "field 'tv_room_his_from_date' and method 'onClickView'");
        target.tv_room_his_from_date = Utils.castView(view, R.id.tv_room_his_from_date, "field 'tv_room_his_from_date'", TextView.class);
        fromDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                // From-date, to-date and query clicks all land in this one handler method.
                target.onClickView(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_room_his_to_date, "field 'tv_room_his_to_date' and method 'onClickView'");
        target.tv_room_his_to_date = Utils.castView(view, R.id.tv_room_his_to_date, "field 'tv_room_his_to_date'", TextView.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClickView(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The list is bound by type only and gets no listener.
        target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recycle_coupon'", RecyclerView.class);

        // The query button is bound for its click alone, with no field on the activity, so
        // queryButtonView is its only reference here.
        view = Utils.findRequiredView(source, R.id.btn_qry, "method 'onClickView'");
        queryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClickView(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The base unbind runs before this class clears its own fields and listeners.
        super.unbind();

        target.magic_indicator_member_equity = null;
        target.tv_room_his_from_date = null;
        target.tv_room_his_to_date = null;
        target.recycle_coupon = null;

        // Listeners are removed through the saved views, since the date fields were nulled just
        // above and the query button never had one.
        fromDateView.setOnClickListener(null);
        fromDateView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
        queryButtonView.setOnClickListener(null);
        queryButtonView = null;
    }
}
