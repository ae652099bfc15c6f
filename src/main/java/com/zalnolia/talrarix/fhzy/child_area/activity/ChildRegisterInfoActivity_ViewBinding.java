/*
 * Connects ChildRegisterInfoActivity's view fields and click handler to a layout tree. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it on
 * the target. The toolbar right icon and the next button also get debouncing click listeners that
 * forward to target.onClick. unbind reverses all of this once: it nulls every field, detaches both
 * listeners and clears the target.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirBirthdayEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.RegisterChineseEditText;
import com.zalnolia.talrarix.common.widget.radio.RadioGroupSex;

public class ChildRegisterInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks this binding as already released.
     */
    private ChildRegisterInfoActivity target;

    /**
     * These two views are kept only so unbind can remove the click listeners installed on them.
     */
    private View toolbarRightView;
    private View registerNextView;

    /**
     * Runs on the UI thread. A missing id or a view of the wrong type throws, and the quoted field
     * description names the failing field in the message.
     */
    @UiThread
    public ChildRegisterInfoActivity_ViewBinding(final ChildRegisterInfoActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Looked up as a plain View first, because the same reference serves both the typed field
        // and the listener registration.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // These hooks wrap the forwarded call; target.onClick records its own enter and
                // exit as well.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_nation_area = Utils.findRequiredViewAsType(source, R.id.et_nation_area, "field 'et_nation_area'", AirNationEditText.class);
        target.et_chinese_surname = Utils.findRequiredViewAsType(source, R.id.et_chinese_surname, "field 'et_chinese_surname'", RegisterChineseEditText.class);
        target.et_english_surname = Utils.findRequiredViewAsType(source, R.id.et_english_surname, "field 'et_english_surname'", AirEnglishEditText.class);
        target.et_chinese_givename = Utils.findRequiredViewAsType(source, R.id.et_chinese_givename, "field 'et_chinese_givename'", RegisterChineseEditText.class);
        target.et_english_givename = Utils.findRequiredViewAsType(source, R.id.et_english_givename, "field 'et_english_givename'", AirEnglishEditText.class);
        target.et_credit_type = Utils.findRequiredViewAsType(source, R.id.et_credit_type, "field 'et_credit_type'", AirCreditTypeEditText.class);
        target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirCreditEditText.class);
        target.et_birthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'et_birthday'", AirBirthdayEditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AirEmailEditText.class);
        target.rg_layout_sex = Utils.findRequiredViewAsType(source, R.id.rg_layout_sex, "field 'rg_layout_sex'", RadioGroupSex.class);
        // The next button follows the same pattern as the toolbar icon: typed field, stored
        // reference and forwarding listener.
        view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btn_register_next' and method 'onClick'");
        target.btn_register_next = Utils.castView(view, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
        registerNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });;
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildRegisterInfoActivity target = this.target;
        // A second call fails fast instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity holds no view references after unbinding.
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.et_nation_area = null;
        target.et_chinese_surname = null;
        target.et_english_surname = null;
        target.et_chinese_givename = null;
        target.et_english_givename = null;
        target.et_credit_type = null;
        target.et_credit_no = null;
        target.et_birthday = null;
        target.et_email = null;
        target.rg_layout_sex = null;
        target.btn_register_next = null;

        // Detaching the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        registerNextView.setOnClickListener(null);
        registerNextView = null;
    }
}
