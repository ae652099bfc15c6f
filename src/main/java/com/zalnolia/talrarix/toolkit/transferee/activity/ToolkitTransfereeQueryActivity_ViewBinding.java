/*
 * Looks up the activity's card-number layout and confirm button in a root view by id and stores
 * them in its fields, then clears those fields in unbind. findRequiredViewAsType throws during
 * construction if either id is missing or has another view type.
 */
package com.zalnolia.talrarix.toolkit.transferee.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.MemberCardLayout;
import com.zalnolia.talrarix.R;

public class ToolkitTransfereeQueryActivity_ViewBinding implements Unbinder {
    private ToolkitTransfereeQueryActivity target;

    @UiThread
    public ToolkitTransfereeQueryActivity_ViewBinding(ToolkitTransfereeQueryActivity target, View source) {
        this.target = target;

        target.tlMemberCardNumber = Utils.findRequiredViewAsType(source, R.id.tl_member_card_number, "field 'tlMemberCardNumber'", MemberCardLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitTransfereeQueryActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tlMemberCardNumber = null;
        target.btnConfirm = null;
    }
}
