/*
 * Binds the single TitleSwitchLayout field of UpgradeSmsInvitationsActivity from a root view and
 * clears it again on unbind.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;

public class UpgradeSmsInvitationsActivity_ViewBinding implements Unbinder {
    private UpgradeSmsInvitationsActivity target;

    @UiThread
    public UpgradeSmsInvitationsActivity_ViewBinding(UpgradeSmsInvitationsActivity target, View source) {
        this.target = target;

        // Throws if tsl_sms_invitations is missing from source or is of another type.
        target.tsl_sms_invitations = Utils.findRequiredViewAsType(source, R.id.tsl_sms_invitations, "field 'tsl_sms_invitations'", TitleSwitchLayout.class);
    }

    /**
     * target is cleared before the field, so a second unbind call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpgradeSmsInvitationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tsl_sms_invitations = null;

    }
}
