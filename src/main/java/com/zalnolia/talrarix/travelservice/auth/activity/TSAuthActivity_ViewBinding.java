/*
 * Binds the seven view fields of TSAuthActivity to views found by id under a root view, and clears
 * them again in unbind.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TSAuthActivity_ViewBinding implements Unbinder {
    private TSAuthActivity activity;

    @UiThread
    public TSAuthActivity_ViewBinding(TSAuthActivity activity, View source) {
        this.activity = activity;
        // Each lookup is required: findRequiredViewAsType throws if the id is missing from the
        // layout or the view is not of the given class, and the quoted field name appears in that
        // error.
        activity.clUsername = Utils.findRequiredViewAsType(source, R.id.cl_username, "field 'clUsername'", TitleContentLayout.class);
        activity.clCompanyName = Utils.findRequiredViewAsType(source, R.id.cl_company_name, "field 'clCompanyName'", TitleContentLayout.class);
        activity.clZhiyinCard = Utils.findRequiredViewAsType(source, R.id.cl_zhiyin_card, "field 'clZhiyinCard'", TitleContentLayout.class);
        activity.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        activity.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        activity.btnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btnAuth'", AirButton.class);
        activity.ilEnterpriseEmail = Utils.findRequiredViewAsType(source, R.id.il_enterprise_email, "field 'ilEnterpriseEmail'", EmailLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TSAuthActivity target = this.activity;
        // The activity reference is cleared first, so a second unbind finds null and throws
        // instead of clearing twice. The fields are then set to null so the activity no longer
        // holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.clUsername = null;
        target.clCompanyName = null;
        target.clZhiyinCard = null;
        target.cbRules = null;
        target.tvRules = null;
        target.btnAuth = null;
        target.ilEnterpriseEmail = null;
    }
}
