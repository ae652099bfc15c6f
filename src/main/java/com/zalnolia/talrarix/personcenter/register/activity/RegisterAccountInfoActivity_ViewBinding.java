/*
 * Connects the activity's view fields to the inflated layout and routes clicks on the two
 * clickable views to the activity's onClick. The constructor fills each field by ID and attaches a
 * debouncing click listener to the right toolbar icon and the next button. It keeps those two
 * views so unbind can detach their listeners again. unbind nulls every field the constructor set,
 * and a second call throws.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.zalnolia.talrarix.common.widget.togglebutton.AirLanguageButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirSimpleButton;

public class RegisterAccountInfoActivity_ViewBinding implements Unbinder {
    /**
     * A null activity marks the bindings as cleared, which is what unbind checks. The two View
     * fields exist only so their click listeners can be removed later.
     */
    private RegisterAccountInfoActivity activity;
    private View rightView;
    private View nextView;

    @UiThread
    public RegisterAccountInfoActivity_ViewBinding(RegisterAccountInfoActivity target, View source) {
        this.activity = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The clickable views are fetched once as plain View and then cast, so the same object
        // serves as the typed field and as the reference kept for removing its listener.
        View view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        rightView = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, which
        // keeps a fast double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The monitoring enter/exit pair wraps the call, and the activity's onClick adds
                // its own pair inside it.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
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

        target.button_email = Utils.findRequiredViewAsType(source, R.id.button_email, "field 'button_email'", AirSimpleButton.class);
        target.button_sms = Utils.findRequiredViewAsType(source, R.id.button_sms, "field 'button_sms'", AirSimpleButton.class);
        target.button_language = Utils.findRequiredViewAsType(source, R.id.button_language, "field 'button_language'", AirLanguageButton.class);
        target.rg_layout_sex = Utils.findRequiredViewAsType(source, R.id.rg_layout_sex, "field 'rg_layout_sex'", RadioGroupSex.class);

        // Same pattern as the toolbar icon: find, cast, keep the raw view and attach a debounced
        // listener forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btn_register_next' and method 'onClick'");
        target.btn_register_next = Utils.castView(view, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
        nextView = view;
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
        RegisterAccountInfoActivity target = activity;
        // A second unbind throws instead of silently running again, because the activity reference
        // has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before the fields, so the binding stops holding it
        // even if a later step throws.
        activity = null;

        // Setting every bound field to null releases the activity's references to the views.
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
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

        target.button_email = null;
        target.button_sms = null;
        target.button_language = null;
        target.rg_layout_sex = null;
        target.btn_register_next = null;

        // The listeners are removed because each one captured the activity, and the views could
        // otherwise keep it reachable after unbind.
        rightView.setOnClickListener(null);
        rightView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
