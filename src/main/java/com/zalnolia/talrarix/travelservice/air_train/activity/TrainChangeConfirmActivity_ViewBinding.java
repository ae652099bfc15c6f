/*
 * Connects the confirmation activity's nineteen view fields to views found under a source view,
 * and clears them again on unbind. The constructor assigns each field from its R.id. unbind first
 * drops the activity reference and then nulls the same fields in the same order. A new field on
 * the activity needs both a lookup here and a matching null assignment.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainChangeConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; null marks the bindings as already cleared.
     */
    private TrainChangeConfirmActivity activity;

    @UiThread
    public TrainChangeConfirmActivity_ViewBinding(TrainChangeConfirmActivity activity, View source) {
        this.activity = activity;
        activity.originalTrainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.originalTrainSegmentLayout, "field 'originalTrainSegmentLayout'", TrainSegmentLayout.class);
        activity.tlOriginalTrainPrice = Utils.findRequiredViewAsType(source, R.id.tlOriginalTrainPrice, "field 'tlOriginalTrainPrice'", TextLayout.class);
        // viewBgMask and viewTrans are plain View fields, so they use findRequiredView with no
        // type check.
        activity.viewBgMask = Utils.findRequiredView(source, R.id.viewBgMask, "field 'viewBgMask'");
        activity.newTrainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.newTrainSegmentLayout, "field 'newTrainSegmentLayout'", TrainSegmentLayout.class);
        activity.tlNewTrainPrice = Utils.findRequiredViewAsType(source, R.id.tlNewTrainPrice, "field 'tlNewTrainPrice'", TextLayout.class);
        // Only the passenger RecyclerView is bound here; the activity sets its layout manager and
        // adapter afterwards.
        activity.passengerView = Utils.findRequiredViewAsType(source, R.id.passengerView, "field 'passengerView'", RecyclerView.class);
        // Custom widget types are checked the same way as platform ones, so a layout that puts a
        // different class under the id is rejected.
        activity.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactAddLayout.class);
        activity.cbRules = Utils.findRequiredViewAsType(source, R.id.cbRules, "field 'cbRules'", CheckBox.class);
        activity.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
        activity.tvPassengers = Utils.findRequiredViewAsType(source, R.id.tvPassengers, "field 'tvPassengers'", TextView.class);
        activity.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tvNameAmountActually, "field 'tvNameAmountActually'", TextView.class);
        activity.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tvAmountActually, "field 'tvAmountActually'", TextView.class);
        activity.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        activity.btnTransact = Utils.findRequiredViewAsType(source, R.id.btnTransact, "field 'btnTransact'", AirButton.class);
        activity.viewTrans = Utils.findRequiredView(source, R.id.viewTrans, "field 'viewTrans'");
        activity.clPriceDifference = Utils.findRequiredViewAsType(source, R.id.clPriceDifference, "field 'clPriceDifference'", TitleContentLayout.class);
        activity.clChangeFee = Utils.findRequiredViewAsType(source, R.id.clChangeFee, "field 'clChangeFee'", TitleContentLayout.class);
        activity.llFeeDetails = Utils.findRequiredViewAsType(source, R.id.llFeeDetails, "field 'llFeeDetails'", LinearLayout.class);
        activity.promptView = Utils.findRequiredViewAsType(source, R.id.promptView, "field 'promptView'", PromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainChangeConfirmActivity target = activity;
        // Throws on a second call, because the first call leaves the activity reference null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // Nulling every field drops the activity's references to the views.
        target.originalTrainSegmentLayout = null;
        target.tlOriginalTrainPrice = null;
        target.viewBgMask = null;
        target.newTrainSegmentLayout = null;
        target.tlNewTrainPrice = null;
        target.passengerView = null;
        target.contactLayout = null;
        target.cbRules = null;
        target.tvRules = null;
        target.tvPassengers = null;
        target.tvNameAmountActually = null;
        target.tvAmountActually = null;
        target.tvDetails = null;
        target.btnTransact = null;
        target.viewTrans = null;
        target.clPriceDifference = null;
        target.clChangeFee = null;
        target.llFeeDetails = null;
        target.promptView = null;
    }
}
