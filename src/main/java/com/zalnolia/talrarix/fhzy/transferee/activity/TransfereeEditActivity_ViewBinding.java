/*
 * Binds the views of TransfereeEditActivity's layout into the activity's fields, and routes taps
 * on the add-ID, save and delete views to the activity's onClick, wrapped in instrumentation enter
 * and exit calls. The constructor looks up each view by id in the given source view and fails if
 * one is missing or has the wrong type. unbind reverses all of this. The constructor must run on
 * the UI thread before the activity uses those fields, and unbind may run only once per instance:
 * a second call finds the target already cleared and throws.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TransfereeEditActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind, and null afterwards; unbind uses that null to
     * detect a repeat call.
     */
    private TransfereeEditActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners, because once
     * the activity fields are nulled they no longer lead to these views.
     */
    private View view2131365244;
    private View view2131362227;
    private View view2131365911;

    @UiThread
    public TransfereeEditActivity_ViewBinding(final TransfereeEditActivity target, View source) {
        this.target = target;

        View view;
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.il_phone_number, "field 'ilPhoneNumber'", PhoneLayout.class);
        target.ilCardNumber = Utils.findRequiredViewAsType(source, R.id.il_card_number, "field 'ilCardNumber'", TitleContentLayout.class);
        target.slGender = Utils.findRequiredViewAsType(source, R.id.sl_gender, "field 'slGender'", GenderLayout.class);
        target.slNation = Utils.findRequiredViewAsType(source, R.id.sl_nation, "field 'slNation'", NationLayout.class);
        target.slBirthday = Utils.findRequiredViewAsType(source, R.id.sl_birthday, "field 'slBirthday'", BirthdayLayout.class);


        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the raw
        // View. That lets the same view be stored for unbind and given a listener as well as
        // assigned to the typed field.
        view = Utils.findRequiredView(source, R.id.tv_add_new_id, "field 'tvAddNewId' and method 'onClick'");
        target.tvAddNewId = Utils.castView(view, R.id.tv_add_new_id, "field 'tvAddNewId'", TextView.class);
        view2131365244 = view;
        // The debouncing listener blocks further debounced clicks until the main thread posts
        // back, so a rapid double tap reaches onClick once. All three views share onClick, which
        // has to tell them apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the activity's onClick; with no finally block,
                // exit is skipped if onClick throws.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tlUsername = Utils.findRequiredViewAsType(source, R.id.tl_username, "field 'tlUsername'", TitleContentLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AirButton.class);
        view2131362227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131365911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransfereeEditActivity target = this.target;
        // A second unbind throws here instead of failing later on an already-null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestedScrollView = null;
        target.llCertificate = null;
        target.recyclerView = null;
        target.ilPhoneNumber = null;
        target.ilCardNumber = null;
        target.slGender = null;
        target.slNation = null;
        target.slBirthday = null;
        target.tvAddNewId = null;
        target.tlUsername = null;
        target.btnSave = null;
        target.tvDelete = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // capture target.
        view2131365244.setOnClickListener(null);
        view2131365244 = null;
        view2131362227.setOnClickListener(null);
        view2131362227 = null;
        view2131365911.setOnClickListener(null);
        view2131365911 = null;
    }
}
