/*
 * Connects the activate screen's fourteen views to MileageIncreaseActivateActivity's fields and
 * clears them again, implementing ButterKnife's Unbinder. The constructor looks up each view by id
 * in source and stores it on the target. unbind nulls the same fields so the activity no longer
 * holds its views, and it may be called only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class MileageIncreaseActivateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private MileageIncreaseActivateActivity target;

    @UiThread
    public MileageIncreaseActivateActivity_ViewBinding(MileageIncreaseActivateActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and the "field '...'" text
        // names the field in that error. The two connector views stay plain View; the others are
        // also checked against the stated class.
        target.viewFirst = Utils.findRequiredView(source, R.id.vFirst, "field 'viewFirst'");
        target.viewSecond = Utils.findRequiredView(source, R.id.vSecond, "field 'viewSecond'");
        // findRequiredViewAsType adds a type check, so a layout that uses a different widget class
        // for this id fails here rather than on first use.
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
        target.flFirst = Utils.findRequiredViewAsType(source, R.id.flFirst, "field 'flFirst'", FrameLayout.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", ImageView.class);
        target.flSecond = Utils.findRequiredViewAsType(source, R.id.flSecond, "field 'flSecond'", FrameLayout.class);
        target.tvInvitationToActivate = Utils.findRequiredViewAsType(source, R.id.tvInvitationToActivate, "field 'tvInvitationToActivate'", TextView.class);
        target.tvConfirmActivation = Utils.findRequiredViewAsType(source, R.id.tvConfirmActivation, "field 'tvConfirmActivation'", TextView.class);
        target.clCoBrandedCard = Utils.findRequiredViewAsType(source, R.id.clCoBrandedCard, "field 'clCoBrandedCard'", TitleContentLayout.class);
        target.clCoBrandedMemberCard = Utils.findRequiredViewAsType(source, R.id.clCoBrandedMemberCard, "field 'clCoBrandedMemberCard'", TitleContentLayout.class);
        target.ilMemberName = Utils.findRequiredViewAsType(source, R.id.ilMemberName, "field 'ilMemberName'", TitleContentLayout.class);
        target.btnConfirmActivation = Utils.findRequiredViewAsType(source, R.id.btnConfirmActivation, "field 'btnConfirmActivation'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageIncreaseActivateActivity target = this.target;
        // A second unbind fails fast instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which are then nulled through the local copy, so this binding
        // drops its reference to the activity.
        this.target = null;

        target.viewFirst = null;
        target.viewSecond = null;
        target.tvFirst = null;
        target.ivFirst = null;
        target.flFirst = null;
        target.tvSecond = null;
        target.ivSecond = null;
        target.flSecond = null;
        target.tvInvitationToActivate = null;
        target.tvConfirmActivation = null;
        target.clCoBrandedCard = null;
        target.clCoBrandedMemberCard = null;
        target.ilMemberName = null;
        target.btnConfirmActivation = null;
    }
}
