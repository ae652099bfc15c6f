/*
 * Binds ContactShowLayout's four row fields to views found in source by id, and clears them on
 * unbind. Each lookup requires the view to exist with the expected type, so a layout missing one
 * of the ids fails at bind time rather than later.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ContactShowLayout_ViewBinding implements Unbinder {
    private ContactShowLayout target;

    @UiThread
    public ContactShowLayout_ViewBinding(ContactShowLayout target, View source) {
        this.target = target;

        target.clContact = Utils.findRequiredViewAsType(source, R.id.cl_contact, "field 'clContact'", TitleContentLayout.class);
        target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", PhoneShowLayout.class);
        target.clEmail = Utils.findRequiredViewAsType(source, R.id.cl_email, "field 'clEmail'", TitleContentLayout.class);
        target.clMemo = Utils.findRequiredViewAsType(source, R.id.cl_memo, "field 'clMemo'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactShowLayout target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clContact = null;
        target.clPhone = null;
        target.clEmail = null;
        target.clMemo = null;
    }
}
