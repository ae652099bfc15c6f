/*
 * Looks up the fourteen views that ECardRechargeOrderActivity uses and assigns them to its fields,
 * then clears them in unbind. No listeners are attached here; the activity wires its own callbacks
 * in handleIntent. unbind may run only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.ECardReceiptButton;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardOrderGifView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardPayBottomView;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;

public class ECardRechargeOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
     */
    private ECardRechargeOrderActivity target;

    @UiThread
    public ECardRechargeOrderActivity_ViewBinding(ECardRechargeOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type, so a layout change breaks binding immediately rather than
        // later.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_recharge_type = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tv_recharge_type'", TextView.class);
        target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
        target.tv_tip_order = Utils.findRequiredViewAsType(source, R.id.tv_tip_order, "field 'tv_tip_order'", TextView.class);
        target.tv_face_money = Utils.findRequiredViewAsType(source, R.id.tv_face_money, "field 'tv_face_money'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TipYellowTextView.class);
        target.layout_ecard_receipt = Utils.findRequiredViewAsType(source, R.id.layout_ecard_receipt, "field 'layout_ecard_receipt'", ECardReceiptButton.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", EcardPayBottomView.class);
        target.view_gif_info = Utils.findRequiredViewAsType(source, R.id.view_gif_info, "field 'view_gif_info'", EcardOrderGifView.class);
        target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardRechargeOrderActivity target = this.target;
        // A second unbind throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the activity holds no views after unbind.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.tv_recharge_type = null;
        target.tv_card_type = null;
        target.tv_tip_order = null;
        target.tv_face_money = null;
        target.tv_tip = null;
        target.layout_ecard_receipt = null;
        target.cb_agree_instruction = null;
        target.layout_bottom = null;
        target.view_gif_info = null;
        target.et_connect_person = null;
        target.scroll_view = null;
    }
}
