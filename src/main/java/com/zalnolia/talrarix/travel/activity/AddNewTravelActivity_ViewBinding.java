/*
 * Connects AddNewTravelActivity's @BindView fields to views found by id in the source view, and
 * routes clicks on the submit button and ivContacts to onViewClick. It also removes those links
 * again in unbind. Butter Knife's Unbinder contract means the constructor runs once on the UI
 * thread, and unbind may be called only once after it.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.IDTicketNoLayout;
import com.talrarix.base.common.layout.SelectorLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AddNewTravelActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddNewTravelActivity target;
    /**
     * Kept only so unbind can detach its click listener; ivContacts has no activity field, so it
     * is held here alone.
     */
    private View btnAddNewTravelView;
    private View credentialEntryView;

    @UiThread
    public AddNewTravelActivity_ViewBinding(AddNewTravelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.btn_add_new_travel, "field 'btn_add_new_travel' and method 'onViewClick'");
        target.btn_add_new_travel = Utils.castView(view, R.id.btn_add_new_travel, "field 'btn_add_new_travel'", Button.class);
        btnAddNewTravelView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks. The instrumentation enter
        // and exit calls bracket the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.slVoucherType = Utils.findRequiredViewAsType(source, R.id.slVoucherType, "field 'slVoucherType'", SelectorLayout.class);
        target.tlVoucherNumber = Utils.findRequiredViewAsType(source, R.id.tlVoucherNumber, "field 'tlVoucherNumber'", IDTicketNoLayout.class);

        // ivContacts is looked up only to attach the click handler and is never assigned to an
        // activity field.
        view = Utils.findRequiredView(source, R.id.ivContacts, "method 'onViewClick'");
        credentialEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddNewTravelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a second unbind fails at the null check
        // instead of repeating the work.
        this.target = null;

        target.btn_add_new_travel = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.slVoucherType = null;
        target.tlVoucherNumber = null;

        // Removing the listeners stops the views from keeping a reference to the unbound activity.
        btnAddNewTravelView.setOnClickListener(null);
        btnAddNewTravelView = null;
        credentialEntryView.setOnClickListener(null);
        credentialEntryView = null;
    }
}
