/*
 * Binds TicketUmBookActivity's view fields to the views found under a given root, and clears them
 * again when the screen is torn down. The constructor looks up every field by resource id and
 * assigns it straight onto the activity. It also installs the one click handler, on the submit
 * button, which forwards to the activity's onClick. unbind() reverses this and may run only once
 * per binding; the binding must be built before the activity touches any of these fields.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneAddressTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCreditTypeTextView;
import com.zalnolia.talrarix.common.widget.textview.OneShipTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.AirUmBabyButton;
import com.zalnolia.talrarix.ticketbook.view.UMSecondLayout;

public class TicketUmBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind(), so a null here means the
     * bindings are already cleared.
     */
    private TicketUmBookActivity target;

    /**
     * The submit button is kept here so unbind() can still detach its listener after
     * target.btn_submit has been nulled.
     */
    private View submitView;

    /**
     * Runs on the UI thread with source as the root holding every id below. Each required lookup
     * throws, with the quoted field description in the message, if its id is missing or the view
     * has a different type. So a layout change that drops one of these ids fails here, not later
     * at first use.
     */
    @UiThread
    public TicketUmBookActivity_ViewBinding(final TicketUmBookActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string is used only in the error message when the lookup fails.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.layout_birthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layout_birthday'", BirthdayLayout.class);
        target.tv_travel_age = Utils.findRequiredViewAsType(source, R.id.tv_travel_age, "field 'tv_travel_age'", AirHtmlTextView.class);
        target.layout_gender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
        target.ll_child_info = Utils.findRequiredViewAsType(source, R.id.ll_child_info, "field 'll_child_info'", LinearLayout.class);
        target.tv_um_email = Utils.findRequiredViewAsType(source, R.id.tv_um_email, "field 'tv_um_email'", UMEmailEditText.class);
        target.tv_start_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_start_um_ship, "field 'tv_start_um_ship'", OneShipTextView.class);
        target.tv_start_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_start_chinese_name, "field 'tv_start_chinese_name'", OneCnEnEditText.class);
        target.tv_start_english_name = Utils.findRequiredViewAsType(source, R.id.tv_start_english_name, "field 'tv_start_english_name'", OneEnglishEditText.class);
        target.tv_start_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_type, "field 'tv_start_credit_type'", OneCreditTypeTextView.class);
        target.tv_start_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_no, "field 'tv_start_credit_no'", OneCreditEditText.class);
        target.tv_end_phone = Utils.findRequiredViewAsType(source, R.id.tv_end_phone, "field 'tv_end_phone'", OnePhoneEditText.class);
        target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", OneAddressTextView.class);
        target.tv_end_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_end_um_ship, "field 'tv_end_um_ship'", OneShipTextView.class);
        target.tv_end_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_end_chinese_name, "field 'tv_end_chinese_name'", OneCnEnEditText.class);
        target.tv_end_english_name = Utils.findRequiredViewAsType(source, R.id.tv_end_english_name, "field 'tv_end_english_name'", OneEnglishEditText.class);
        target.tv_end_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_type, "field 'tv_end_credit_type'", OneCreditTypeTextView.class);
        target.tv_end_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_no, "field 'tv_end_credit_no'", OneCreditEditText.class);
        target.tv_start_phone = Utils.findRequiredViewAsType(source, R.id.tv_start_phone, "field 'tv_start_phone'", OnePhoneEditText.class);
        target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", OneAddressTextView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactAddLayout.class);
        target.layout_second_info = Utils.findRequiredViewAsType(source, R.id.layout_second_info, "field 'layout_second_info'", UMSecondLayout.class);
        target.button_baby_hand = Utils.findRequiredViewAsType(source, R.id.button_baby_hand, "field 'button_baby_hand'", AirUmBabyButton.class);
        target.cb_agree_um = Utils.findRequiredViewAsType(source, R.id.cb_agree_um, "field 'cb_agree_um'", CheckBoxInstruction.class);
        target.cb_agree_baby = Utils.findRequiredViewAsType(source, R.id.cb_agree_baby, "field 'cb_agree_baby'", CheckBoxInstruction.class);
        // btn_submit is fetched as a plain View first because it serves as both a field and a
        // click target, which is why its description names both.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        // castView checks that the view found above is a Button before storing it on the activity.
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        // The debouncing base class filters rapid repeat clicks before doClick runs, so a quick
        // double tap should not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the activity's handler, so the instrumentation
                // records the click around target.onClick.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Binding order does not matter for the listener above, because it reads target only when
        // a click happens.
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    }

    /**
     * Must be called at most once: the target is copied into a local and checked first, and a
     * second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        TicketUmBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is dropped before the fields are cleared, so any later unbind()
        // call hits the check above.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.layout_birthday = null;
        target.tv_travel_age = null;
        target.layout_gender = null;
        target.ll_child_info = null;
        target.tv_um_email = null;
        target.tv_start_um_ship = null;
        target.tv_start_chinese_name = null;
        target.tv_start_english_name = null;
        target.tv_start_credit_type = null;
        target.tv_start_credit_no = null;
        target.tv_end_phone = null;
        target.tv_start_address = null;
        target.tv_end_um_ship = null;
        target.tv_end_chinese_name = null;
        target.tv_end_english_name = null;
        target.tv_end_credit_type = null;
        target.tv_end_credit_no = null;
        target.tv_start_phone = null;
        target.tv_end_address = null;
        target.contactLayout = null;
        target.layout_second_info = null;
        target.button_baby_hand = null;
        target.cb_agree_um = null;
        target.cb_agree_baby = null;
        target.btn_submit = null;
        target.scroll_view = null;

        // Detaches the anonymous listener, which captures the activity, so the button no longer
        // holds a reference to it.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
