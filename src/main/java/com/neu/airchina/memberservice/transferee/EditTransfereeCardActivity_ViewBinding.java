/*
 * Connects EditTransfereeCardActivity to its layout. It looks up each view by id, stores it in the
 * matching public field, and gives five views debouncing click listeners that all call the
 * activity's onClick. The views with listeners are kept here so that unbind can detach those
 * listeners and clear the activity's fields in reverse.
 */
package com.neu.airchina.memberservice.transferee;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class EditTransfereeCardActivity_ViewBinding<T extends EditTransfereeCardActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Held only so that unbind can remove each click listener.
     */
    private View tvCardTimeView;
    private View tvCardNameView;
    private View tvCardCountryView;
    private View tvEditCardView;
    private View dialogIconView;

    @UiThread
    public EditTransfereeCardActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so
        // every view named here must exist.
        view = Utils.findRequiredView(source, R.id.tv_card_time, "field 'tv_card_time' and method 'onClick'");
        target.tv_card_time = Utils.castView(view, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
        tvCardTimeView = view;
        // The debouncing listener drops extra clicks that arrive before it re-enables. Tracing is
        // entered here and again inside onClick, so each click is recorded twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_name, "field 'tv_card_name' and method 'onClick'");
        target.tv_card_name = Utils.castView(view, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
        tvCardNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The number field has no click handler, so it is only found and cast.
        target.edit_card_number = Utils.findRequiredViewAsType(source, R.id.edit_card_number, "field 'edit_card_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_card_country, "field 'tv_card_country' and method 'onClick'");
        target.tv_card_country = Utils.castView(view, R.id.tv_card_country, "field 'tv_card_country'", TextView.class);
        tvCardCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_card, "field 'tv_edit_card' and method 'onClick'");
        target.tv_edit_card = Utils.castView(view, R.id.tv_edit_card, "field 'tv_edit_card'", TextView.class);
        tvEditCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The rules icon has no field in the activity; only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.iv_edit_tran_dialog, "method 'onClick'");
        dialogIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The target is kept in a local first, so its fields can still be cleared after super.unbind()
     * runs.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.tv_card_time = null;
        target.tv_card_name = null;
        target.edit_card_number = null;
        target.tv_card_country = null;
        target.tv_edit_card = null;
        // Removing the listeners drops their references to the target activity.
        tvCardTimeView.setOnClickListener(null);
        tvCardTimeView = null;
        tvCardNameView.setOnClickListener(null);
        tvCardNameView = null;
        tvCardCountryView.setOnClickListener(null);
        tvCardCountryView = null;
        tvEditCardView.setOnClickListener(null);
        tvEditCardView = null;
        dialogIconView.setOnClickListener(null);
        dialogIconView = null;
    }
}
