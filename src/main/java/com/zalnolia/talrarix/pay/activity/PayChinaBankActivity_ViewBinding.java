/*
 * Fills every bound field of PayChinaBankActivity with the view of the same id found under source,
 * and fails if a view is missing or has the wrong type. The toolbar-right icon and the confirm
 * button also get debouncing click listeners that call the activity's onClick. The constructor
 * must run after the layout that holds these ids is inflated. unbind reverses this by nulling
 * every field and removing both listeners, and it may succeed only once.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.pay.view.AirSafeDateEditText;

public class PayChinaBankActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind then finds null and throws.
     */
    private PayChinaBankActivity target;

    /**
     * Hold the only two views given click listeners, so that unbind can remove those listeners
     * after the target's fields are cleared.
     */
    private View view2131363600;
    private View view2131366863;

    @UiThread
    public PayChinaBankActivity_ViewBinding(final PayChinaBankActivity target, View source) {
        this.target = target;

        // Reused for both clickable views, each needing its untyped reference as well as a typed
        // field.
        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Found untyped first and cast separately, so the same View object can be kept for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        view2131363600 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables.
        // target.onClick makes its own Enter and Exit calls, so each click passes through both
        // pairs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
        target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", AirBankListEditText.class);
        target.et_surname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'et_surname'", AirChineseEnglishEditText.class);
        target.et_givename = Utils.findRequiredViewAsType(source, R.id.et_givename, "field 'et_givename'", AirChineseEnglishEditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", AirCreditTypeEditText.class);
        target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", AirCreditEditText.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        target.et_valid_date = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'et_valid_date'", AirSafeDateEditText.class);
        target.et_safe_code = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'et_safe_code'", AirNumberEditText.class);
        // The same find, cast, store and listen steps as the toolbar icon, here for the confirm
        // button.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        view2131366863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();            }
        });
        target.tv_pay_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_desc, "field 'tv_pay_time_desc'", AirPayTimeDescTView.class);
        target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayChinaBankActivity target = this.target;
        // Clearing this.target before the fields turns any later unbind into an
        // IllegalStateException rather than a repeated clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.et_bank_no = null;
        target.et_bank_name = null;
        target.et_surname = null;
        target.et_givename = null;
        target.et_user_phone = null;
        target.et_card_type = null;
        target.et_card_no = null;
        target.cb_agree_instruction = null;
        target.tv_pay_info = null;
        target.et_valid_date = null;
        target.et_safe_code = null;
        target.tv_pay_confirm = null;
        target.tv_pay_time_desc = null;
        target.layout_root_view = null;
        target.layout_bottom = null;

        // Listeners are removed before the stored views are dropped, so neither view keeps a path
        // back to the activity.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131366863.setOnClickListener(null);
        view2131366863 = null;
    }
}
