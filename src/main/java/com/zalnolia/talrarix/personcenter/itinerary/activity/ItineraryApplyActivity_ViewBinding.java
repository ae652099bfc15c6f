/*
 * Binds the itinerary-apply activity's list, address form, fold row and tip views to its fields,
 * and routes clicks on the mailing-address button, the submit button and the examples link to its
 * onClick(View). Views needed only as fields are looked up and cast in one step. The three
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind
 * clears every field it set and throws if called a second time.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class ItineraryApplyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null in unbind, which is what makes a second unbind throw.
     */
    private ItineraryApplyActivity target;

    @UiThread
    public ItineraryApplyActivity_ViewBinding(final ItineraryApplyActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the view and casts it to the given type in one step, failing with the field
        // name if the id is missing or the type differs.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Looked up as a plain View first because the same reference is needed both for the field
        // and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.btn_mailing_address, "field 'btnMailingAddress' and method 'onClick'");
        target.btnMailingAddress = Utils.castView(view, R.id.btn_mailing_address, "field 'btnMailingAddress'", AirButton.class);
        // Kept so unbind can remove the listener after the activity's field is set to null.
        viewBtnMailingAddress = view;
        // The debouncing listener ignores a repeat tap until the previous click is reset, so the
        // mailing screen is not opened twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These form views get no listener; the activity reads and writes them directly.
        target.ilUserName = Utils.findRequiredViewAsType(source, R.id.il_userName, "field 'ilUserName'", ContactLayout.class);
        target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
        target.slInTheArea = Utils.findRequiredViewAsType(source, R.id.sl_in_the_area, "field 'slInTheArea'", AddressLayout.class);
        target.ilDetailedAddress = Utils.findRequiredViewAsType(source, R.id.il_detailed_address, "field 'ilDetailedAddress'", TitleInputLayout.class);
        target.ilPostcode = Utils.findRequiredViewAsType(source, R.id.il_postcode, "field 'ilPostcode'", NumberLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AirButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tlUnfold = Utils.findRequiredViewAsType(source, R.id.tl_unfold, "field 'tlUnfold'", TitleContentLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
        target.ll_tips_title = Utils.findRequiredViewAsType(source, R.id.ll_tips_title, "field 'll_tips_title'", LinearLayout.class);
        // The examples link has no field on the activity; it is bound only so its click reaches
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_examples, "method 'onClick'");
        viewTvExamples = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItineraryApplyActivity target = this.target;
        // Guard against a second unbind, which would otherwise work on fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnMailingAddress = null;
        target.ilUserName = null;
        target.ilPhone = null;
        target.slInTheArea = null;
        target.ilDetailedAddress = null;
        target.ilPostcode = null;
        target.btnSubmit = null;
        target.tlUnfold = null;
        target.tvTips = null;
        target.tvTipsTitle = null;
        target.ll_tips_title = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners that capture target.
        viewBtnMailingAddress.setOnClickListener(null);
        viewBtnMailingAddress = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvExamples.setOnClickListener(null);
        viewTvExamples = null;
    }

    /**
     * Exactly the three views that received click listeners in the constructor.
     */
    private View viewBtnMailingAddress;
    private View viewBtnSubmit;
    private View viewTvExamples;
}
