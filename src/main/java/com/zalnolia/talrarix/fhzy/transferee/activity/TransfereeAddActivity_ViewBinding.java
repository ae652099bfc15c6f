/*
 * ButterKnife binding for TransfereeAddActivity. The constructor finds each bound view in the
 * source view, casts it into the activity's fields, and attaches a debounced click listener to the
 * save button that calls onClick. unbind reverses this by clearing the fields and the listener,
 * and it may be called only once per binding.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class TransfereeAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private TransfereeAddActivity target;

    /**
     * Kept so that unbind can remove the click listener from the save button.
     */
    private View saveButtonView;

    @UiThread
    public TransfereeAddActivity_ViewBinding(TransfereeAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description names both the field and
        // the onClick method that depend on the view.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", AirButton.class);
        saveButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current pass of the main loop
        // ends, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The enter and exit calls bracket onClick so that the click is recorded by the
                // tracing instrumentation.
                NBSActionInstrumentation.onClickEventEnter(clicked,this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each required view is found and checked against its field's type. A missing or wrongly
        // typed view fails binding with the field name in the message.
        target.slNation = Utils.findRequiredViewAsType(source, R.id.slNation, "field 'slNation'", NationLayout.class);
        target.ilLastNameCn = Utils.findRequiredViewAsType(source, R.id.ilLastNameCn, "field 'ilLastNameCn'", ChineseLayout.class);
        target.ilLastNameEn = Utils.findRequiredViewAsType(source, R.id.ilLastNameEn, "field 'ilLastNameEn'", EnglishLayout.class);
        target.ilFirstNameCn = Utils.findRequiredViewAsType(source, R.id.ilFirstNameCn, "field 'ilFirstNameCn'", ChineseLayout.class);
        target.ilFirstNameEn = Utils.findRequiredViewAsType(source, R.id.ilFirstNameEn, "field 'ilFirstNameEn'", EnglishLayout.class);
        target.slIdDocumentType = Utils.findRequiredViewAsType(source, R.id.slIdDocumentType, "field 'slIdDocumentType'", IDTypeLayout.class);
        target.ilCredentialNo = Utils.findRequiredViewAsType(source, R.id.ilCredentialNo, "field 'ilCredentialNo'", IDNumberLayout.class);
        target.slPlaceOfIssue = Utils.findRequiredViewAsType(source, R.id.slPlaceOfIssue, "field 'slPlaceOfIssue'", NationLayout.class);
        target.slCardValidDate = Utils.findRequiredViewAsType(source, R.id.slCardValidDate, "field 'slCardValidDate'", DateLayout.class);
        target.slBirthday = Utils.findRequiredViewAsType(source, R.id.slBirthday, "field 'slBirthday'", BirthdayLayout.class);
        target.slGender = Utils.findRequiredViewAsType(source, R.id.slGender, "field 'slGender'", GenderLayout.class);
        target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", PhoneLayout.class);
        target.ilCardNumber = Utils.findRequiredViewAsType(source, R.id.ilCardNumber, "field 'ilCardNumber'", MemberCardLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransfereeAddActivity target = this.target;
        // Because target is cleared before the fields, any repeated unbind trips this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.slNation = null;
        target.ilLastNameCn = null;
        target.ilLastNameEn = null;
        target.ilFirstNameCn = null;
        target.ilFirstNameEn = null;
        target.slIdDocumentType = null;
        target.ilCredentialNo = null;
        target.slPlaceOfIssue = null;
        target.slCardValidDate = null;
        target.slBirthday = null;
        target.slGender = null;
        target.ilPhoneNumber = null;
        target.ilCardNumber = null;

        // Detaching the listener drops the anonymous class's captured reference to the activity,
        // so the button no longer holds on to it.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
