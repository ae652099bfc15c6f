/*
 * Puts four views of the add-person query screen into the activity's fields and clears them again
 * in unbind. The constructor needs a view tree that holds every listed id with the listed type,
 * and unbind may run only once after it.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;

public class CheckInAddPersonQueryActivity_ViewBinding implements Unbinder {

    private CheckInAddPersonQueryActivity target;

    /**
     * Each lookup fails with an error naming the field if its id is missing or the view has
     * another class, so layout edits must keep these ids and types.
     */
    @UiThread
    public CheckInAddPersonQueryActivity_ViewBinding(CheckInAddPersonQueryActivity target, View source) {
        this.target = target;

        target.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tl_selected_member_name, "field 'tlPassengerName'", PassengerLayout.class);
        target.tlVoucherNo = Utils.findRequiredViewAsType(source, R.id.tl_voucher_no, "field 'tlVoucherNo'", VoucherNoLayout.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", AirButton.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.prompt_view, "field 'promptView'", PromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target and nulling it first makes a second unbind throw instead of clearing the
        // fields again.
        CheckInAddPersonQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlPassengerName = null;
        target.tlVoucherNo = null;
        target.btnAdd = null;
        target.promptView = null;
    }
}
