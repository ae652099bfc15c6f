/*
 * Binds the student email form's views into EducateEmailActivity fields by looking up each id in a
 * source view, and sends submit-button taps to the activity's onClick. The constructor must run
 * before the activity reads any of these fields. unbind then nulls the fields, removes the click
 * listener and clears the target, so a second unbind call throws. The only state held here is the
 * target and the submit view, which is kept so its listener can be removed later.
 */
package com.zalnolia.talrarix.unility.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.camera.PhotoAddView;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.RegisterChineseEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;

public class EducateEmailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private EducateEmailActivity target;
    /**
     * Held only so unbind can detach the listener installed on it.
     */
    private View submitView;

    @UiThread
    public EducateEmailActivity_ViewBinding(final EducateEmailActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.et_cn_name = Utils.findRequiredViewAsType(source, R.id.et_cn_name, "field 'et_cn_name'", RegisterChineseEditText.class);
        target.et_en_name = Utils.findRequiredViewAsType(source, R.id.et_en_name, "field 'et_en_name'", AirEnglishEditText.class);
        target.layout_birthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
        // The id and passport fields share the AirCreditEditText type and differ only by id.
        target.et_id_no = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'et_id_no'", AirCreditEditText.class);
        target.et_passport_no = Utils.findRequiredViewAsType(source, R.id.et_passport_no, "field 'et_passport_no'", AirCreditEditText.class);
        target.layout_p_date = Utils.findRequiredViewAsType(source, R.id.layout_p_date, "field 'layout_p_date'", DateLayout.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_nation_area = Utils.findRequiredViewAsType(source, R.id.et_nation_area, "field 'et_nation_area'", AirNationEditText.class);
        target.layout_over_city = Utils.findRequiredViewAsType(source, R.id.layout_over_city, "field 'layout_over_city'", AirSimpleEditText.class);
        target.layout_school_name = Utils.findRequiredViewAsType(source, R.id.layout_school_name, "field 'layout_school_name'", AirSimpleEditText.class);
        target.layout_school_url = Utils.findRequiredViewAsType(source, R.id.layout_school_url, "field 'layout_school_url'", AirSimpleEditText.class);
        target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", AirEmailEditText.class);
        target.layout_image_p = Utils.findRequiredViewAsType(source, R.id.layout_image_p, "field 'layout_image_p'", PhotoAddView.class);
        target.layout_image_school = Utils.findRequiredViewAsType(source, R.id.layout_image_school, "field 'layout_image_school'", PhotoAddView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        // The view is fetched untyped first so that the same instance can be cast into btn_submit
        // and also kept in submitView for listener removal.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the activity's handler so that
                // the tap is recorded around it; the exit call is skipped if onClick throws.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field is nulled before any view is cleared, so
        // a second call hits the null check and throws instead of clearing twice.
        EducateEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.ll_content = null;
        target.et_cn_name = null;
        target.et_en_name = null;
        target.layout_birthday = null;
        target.et_id_no = null;
        target.et_passport_no = null;
        target.layout_p_date = null;
        target.et_user_phone = null;
        target.et_nation_area = null;
        target.layout_over_city = null;
        target.layout_school_name = null;
        target.layout_school_url = null;
        target.layout_email = null;
        target.layout_image_p = null;
        target.layout_image_school = null;
        target.cb_agree_instruction = null;
        target.btn_submit = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
