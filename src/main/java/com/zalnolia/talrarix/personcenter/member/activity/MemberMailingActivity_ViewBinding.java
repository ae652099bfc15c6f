/*
 * Binds MemberMailingActivity's annotated fields to views of the inflated layout and routes the
 * save button's clicks to its onClick. The constructor looks up each required view by id and casts
 * it to the field's type. It also keeps the button so that unbind can detach its listener. unbind
 * nulls the activity's fields and the button listener, and can succeed only once per binding.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class MemberMailingActivity_ViewBinding implements Unbinder {
    private MemberMailingActivity target;

    private View btnSaveView;

    @UiThread
    public MemberMailingActivity_ViewBinding(final MemberMailingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, rather than leaving the field null.
        target.slCountry = Utils.findRequiredViewAsType(source, R.id.sl_country, "field 'slCountry'", TitleContentLayout.class);
        target.tlProvince = Utils.findRequiredViewAsType(source, R.id.tl_province, "field 'tlProvince'", TitleInputLayout.class);
        target.tlCity = Utils.findRequiredViewAsType(source, R.id.tl_city, "field 'tlCity'", TitleInputLayout.class);
        target.ilDetailedAddress = Utils.findRequiredViewAsType(source, R.id.il_detailed_address, "field 'ilDetailedAddress'", TitleInputLayout.class);
        target.ilPostcode = Utils.findRequiredViewAsType(source, R.id.il_postcode, "field 'ilPostcode'", NumberLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // rapid double tap sends one save. The instrumentation hooks wrap the call to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
            NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberMailingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slCountry = null;
        target.tlProvince = null;
        target.tlCity = null;
        target.ilDetailedAddress = null;
        target.ilPostcode = null;
        target.btnSave = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
