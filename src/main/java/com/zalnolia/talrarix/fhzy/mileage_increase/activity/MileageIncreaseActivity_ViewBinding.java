/*
 * Connects MileageIncreaseActivity's six views (balance text, three expiry rows, amount input and
 * confirm button) to its fields, and clears them again on unbind. It implements ButterKnife's
 * Unbinder, so unbind may run only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.MileageInputLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class MileageIncreaseActivity_ViewBinding implements Unbinder {
    private MileageIncreaseActivity target;

    @UiThread
    public MileageIncreaseActivity_ViewBinding(MileageIncreaseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the stated
        // class, naming the field in the error message.
        target.tvMilesCurrently = Utils.findRequiredViewAsType(source, R.id.tvMilesCurrently, "field 'tvMilesCurrently'", TextView.class);
        target.clThisMonth = Utils.findRequiredViewAsType(source, R.id.clThisMonth, "field 'clThisMonth'", TitleContentLayout.class);
        target.clNextMonth = Utils.findRequiredViewAsType(source, R.id.clNextMonth, "field 'clNextMonth'", TitleContentLayout.class);
        target.clNextNextMonth = Utils.findRequiredViewAsType(source, R.id.clNextNextMonth, "field 'clNextNextMonth'", TitleContentLayout.class);
        target.ilMilesTransferred = Utils.findRequiredViewAsType(source, R.id.ilMilesTransferred, "field 'ilMilesTransferred'", MileageInputLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageIncreaseActivity target = this.target;
        // A second unbind throws. target is nulled before the fields so this binding stops holding
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMilesCurrently = null;
        target.clThisMonth = null;
        target.clNextMonth = null;
        target.clNextNextMonth = null;
        target.ilMilesTransferred = null;
        target.btnConfirm = null;
    }
}
