/*
 * Binds the five view fields of TSAuthDetailsActivity by id under a root view, and clears them in
 * unbind.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TSAuthDetailsActivity_ViewBinding implements Unbinder {
    private TSAuthDetailsActivity activity;

    @UiThread
    public TSAuthDetailsActivity_ViewBinding(TSAuthDetailsActivity activity, View source) {
        this.activity = activity;
        // A missing id or a view of another class makes findRequiredViewAsType throw, naming the
        // quoted field.
        activity.clUsername = Utils.findRequiredViewAsType(source, R.id.cl_username, "field 'clUsername'", TitleContentLayout.class);
        activity.clCompanyName = Utils.findRequiredViewAsType(source, R.id.cl_company_name, "field 'clCompanyName'", TitleContentLayout.class);
        activity.clZhiyinCard = Utils.findRequiredViewAsType(source, R.id.cl_zhiyin_card, "field 'clZhiyinCard'", TitleContentLayout.class);
        activity.btnMyExclusiveBenefits = Utils.findRequiredViewAsType(source, R.id.btn_my_exclusive_benefits, "field 'btnMyExclusiveBenefits'", AirButton.class);
        activity.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TSAuthDetailsActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity before the fields makes any later unbind throw the
        // IllegalStateException above.
        this.activity = null;
        target.clUsername = null;
        target.clCompanyName = null;
        target.clZhiyinCard = null;
        target.btnMyExclusiveBenefits = null;
        target.btnCancel = null;
    }
}
