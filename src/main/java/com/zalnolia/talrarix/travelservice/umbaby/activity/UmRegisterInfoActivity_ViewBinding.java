/*
 * Binds the view fields of UmRegisterInfoActivity to views looked up by id inside a source view,
 * and routes taps on tv_show and btn_submit to the activity's single onClick method. The
 * constructor does all lookups in one pass on the UI thread, so the layout holding every listed id
 * must already be inflated into source. The two clickable views are also kept in this binder's own
 * fields, so unbind can detach their listeners after the activity's fields are gone. unbind nulls
 * every bound field and both listeners, and a second call throws IllegalStateException because
 * target is cleared on the first.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.UMEmailEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneAddressTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCreditTypeTextView;
import com.zalnolia.talrarix.common.widget.textview.OneShipTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.AirUmBabyButton;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.UMSecondLayout;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;

public class UmRegisterInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that bindings
     * were already cleared.
     */
    private UmRegisterInfoActivity target;

    /**
     * Kept apart from target.tv_show so the listener can still be removed after unbind has nulled
     * the activity's own field.
     */
    private View viewTvShow;
    /**
     * Same role as viewTvShow, for the submit button.
     */
    private View viewBtnSubmit;

    @UiThread
    public UmRegisterInfoActivity_ViewBinding(final UmRegisterInfoActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is
        // missing from source or the view is not of the given class. The quoted description is
        // what appears in that error, so a layout change that drops an id fails here and not later
        // at first use.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AirHtmlTextView.class);
        target.tv_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_credit_type, "field 'tv_credit_type'", AirHtmlTextView.class);
        target.tv_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_credit_no, "field 'tv_credit_no'", AirHtmlTextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", AirHtmlTextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", AirHtmlTextView.class);
        target.tv_travel_age = Utils.findRequiredViewAsType(source, R.id.tv_travel_age, "field 'tv_travel_age'", AirHtmlTextView.class);
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", AirHtmlTextView.class);
        target.layout_um_travel = Utils.findRequiredViewAsType(source, R.id.layout_um_travel, "field 'layout_um_travel'", LayoutUmTravel.class);
        // Lookup and cast are split so the raw View can be kept for the listener while the field
        // gets the typed TextView; the description names both the field and the method because
        // either binding would fail if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'onClick'");
        target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
        viewTvShow = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its posted re-enable. A fast double tap, or a tap on tv_show followed at
        // once by btn_submit, reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the handler for click instrumentation; if
                // onClick throws, the exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // Both listeners call this same method, so the activity must tell tv_show and
                // btn_submit apart by the id of the view passed in.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_um_email = Utils.findRequiredViewAsType(source, R.id.tv_um_email, "field 'tv_um_email'", UMEmailEditText.class);
        target.tv_start_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_start_um_ship, "field 'tv_start_um_ship'", OneShipTextView.class);
        target.tv_start_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_start_chinese_name, "field 'tv_start_chinese_name'", OneCnEnEditText.class);
        target.tv_start_english_name = Utils.findRequiredViewAsType(source, R.id.tv_start_english_name, "field 'tv_start_english_name'", OneEnglishEditText.class);
        target.tv_start_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_type, "field 'tv_start_credit_type'", OneCreditTypeTextView.class);
        target.tv_start_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_no, "field 'tv_start_credit_no'", OneCreditEditText.class);
        target.tv_start_phone = Utils.findRequiredViewAsType(source, R.id.tv_start_phone, "field 'tv_start_phone'", OnePhoneEditText.class);
        target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", OneAddressTextView.class);
        target.il_start_address = Utils.findRequiredViewAsType(source, R.id.il_start_address, "field 'il_start_address'", TitleInputLayout.class);
        target.tv_end_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_end_um_ship, "field 'tv_end_um_ship'", OneShipTextView.class);
        target.tv_end_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_end_chinese_name, "field 'tv_end_chinese_name'", OneCnEnEditText.class);
        target.tv_end_english_name = Utils.findRequiredViewAsType(source, R.id.tv_end_english_name, "field 'tv_end_english_name'", OneEnglishEditText.class);
        target.tv_end_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_type, "field 'tv_end_credit_type'", OneCreditTypeTextView.class);
        target.tv_end_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_no, "field 'tv_end_credit_no'", OneCreditEditText.class);
        target.tv_end_phone = Utils.findRequiredViewAsType(source, R.id.tv_end_phone, "field 'tv_end_phone'", OnePhoneEditText.class);
        target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", OneAddressTextView.class);
        target.il_end_address = Utils.findRequiredViewAsType(source, R.id.il_end_address, "field 'il_end_address'", TitleInputLayout.class);
        target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
        target.button_baby_hand = Utils.findRequiredViewAsType(source, R.id.button_baby_hand, "field 'button_baby_hand'", AirUmBabyButton.class);
        target.cb_agree_um = Utils.findRequiredViewAsType(source, R.id.cb_agree_um, "field 'cb_agree_um'", CheckBoxInstruction.class);
        target.cb_agree_baby = Utils.findRequiredViewAsType(source, R.id.cb_agree_baby, "field 'cb_agree_baby'", CheckBoxInstruction.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        viewBtnSubmit = view;
        // Same pattern as the tv_show listener: debounced, instrumented, and delegating to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These last lookups run after the submit listener is attached; any missing id here still
        // aborts the whole constructor with an exception.
        target.layout_second_info = Utils.findRequiredViewAsType(source, R.id.layout_second_info, "field 'layout_second_info'", UMSecondLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.tv_um_price = Utils.findRequiredViewAsType(source, R.id.tv_um_price, "field 'tv_um_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UmRegisterInfoActivity target = this.target;
        // Guards against a double unbind, which would otherwise reach
        // viewTvShow.setOnClickListener on an already nulled field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a failure partway through still leaves the binder marked as
        // unbound.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree so views are not
        // held after it is destroyed.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_name = null;
        target.tv_credit_type = null;
        target.tv_credit_no = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.tv_travel_age = null;
        target.tv_ticket_no = null;
        target.layout_um_travel = null;
        target.tv_show = null;
        target.tv_um_email = null;
        target.tv_start_um_ship = null;
        target.tv_start_chinese_name = null;
        target.tv_start_english_name = null;
        target.tv_start_credit_type = null;
        target.tv_start_credit_no = null;
        target.tv_start_phone = null;
        target.tv_start_address = null;
        target.il_start_address = null;
        target.tv_end_um_ship = null;
        target.tv_end_chinese_name = null;
        target.tv_end_english_name = null;
        target.tv_end_credit_type = null;
        target.tv_end_credit_no = null;
        target.tv_end_phone = null;
        target.tv_end_address = null;
        target.il_end_address = null;
        target.et_connect_person = null;
        target.button_baby_hand = null;
        target.cb_agree_um = null;
        target.cb_agree_baby = null;
        target.btn_submit = null;
        target.layout_second_info = null;
        target.scroll_view = null;
        target.tv_um_price = null;

        // Each anonymous listener captures target, so removing it from the view breaks the link
        // from the view back to the activity.
        viewTvShow.setOnClickListener(null);
        viewTvShow = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
