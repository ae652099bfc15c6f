/*
 * Finds each view of RalviRioCharityActivity's layout by id within the supplied root and assigns
 * it, with a type check, to the activity's field of the same name; unbind() sets all those fields
 * back to null. The constructor stores the activity in target, and unbind() clears target before
 * the fields, so target also marks whether the binding is active. It must be built on the UI
 * thread from an inflated root before the activity uses these fields, for example nestedScrollView
 * in handleIntent.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;

/**
 * Binds every view field of RalviRioCharityActivity from the inflated layout, and unbind()
 * clears them again. Each instance binds once and unbinds once.
 */
public class RalviRioCharityActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind(); a null value makes unbind() throw.
     */
    private RalviRioCharityActivity target;

    /**
     * Every id below must exist under source with a compatible view class. Otherwise
     * findRequiredViewAsType throws IllegalStateException with the quoted field name in its
     * message, and the remaining fields stay unassigned.
     */
    @UiThread
    public RalviRioCharityActivity_ViewBinding(RalviRioCharityActivity target, View source) {
        this.target = target;

        target.tvMyCharityDonation = Utils.findRequiredViewAsType(source, R.id.tvMyCharityDonation, "field 'tvMyCharityDonation'", TextView.class);
        // This is the page's own tvDonatedBamboo; onPatrolDonateClick separately matches the same
        // id on views inside patrol rows, and this binding does not affect those.
        target.tvDonatedBamboo = Utils.findRequiredViewAsType(source, R.id.tvDonatedBamboo, "field 'tvDonatedBamboo'", TextView.class);
        target.llDonatedBamboo = Utils.findRequiredViewAsType(source, R.id.llDonatedBamboo, "field 'llDonatedBamboo'", LinearLayout.class);
        target.clSelectYear = Utils.findRequiredViewAsType(source, R.id.clSelectYear, "field 'clSelectYear'", ConstraintLayout.class);
        target.tvParticipateCharity = Utils.findRequiredViewAsType(source, R.id.tvParticipateCharity, "field 'tvParticipateCharity'", TextView.class);
        // TextLayout is a custom view class; the view inflated for this id must be a TextLayout or
        // a subclass of it.
        target.tlCharityIntro = Utils.findRequiredViewAsType(source, R.id.tlCharityIntro, "field 'tlCharityIntro'", TextLayout.class);
        target.charityView = Utils.findRequiredViewAsType(source, R.id.charityView, "field 'charityView'", RecyclerView.class);
        target.clParticipateCharity = Utils.findRequiredViewAsType(source, R.id.clParticipateCharity, "field 'clParticipateCharity'", ConstraintLayout.class);
        target.tvYangtzeRiver = Utils.findRequiredViewAsType(source, R.id.tvYangtzeRiver, "field 'tvYangtzeRiver'", TextView.class);
        target.tvYangtzeRiverCurrentTotal = Utils.findRequiredViewAsType(source, R.id.tvYangtzeRiverCurrentTotal, "field 'tvYangtzeRiverCurrentTotal'", TextView.class);
        target.pbYangtzeRiverProgress = Utils.findRequiredViewAsType(source, R.id.pbYangtzeRiverProgress, "field 'pbYangtzeRiverProgress'", ProgressBar.class);
        target.tvYangtzeRiverDesc = Utils.findRequiredViewAsType(source, R.id.tvYangtzeRiverDesc, "field 'tvYangtzeRiverDesc'", TextView.class);
        target.tvYangtzeRiverDonate = Utils.findRequiredViewAsType(source, R.id.tvYangtzeRiverDonate, "field 'tvYangtzeRiverDonate'", TextView.class);
        target.yangtzeRiverView = Utils.findRequiredViewAsType(source, R.id.yangtzeRiverView, "field 'yangtzeRiverView'", RecyclerView.class);
        // The activity attaches its scroll listener and scroll-to-top behavior to this view, so a
        // missing or renamed id in the layout fails here first.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.clYangtzeRiver = Utils.findRequiredViewAsType(source, R.id.clYangtzeRiver, "field 'clYangtzeRiver'", ConstraintLayout.class);
        target.tvPatrol = Utils.findRequiredViewAsType(source, R.id.tvPatrol, "field 'tvPatrol'", TextView.class);
        target.tvPatrolDesc = Utils.findRequiredViewAsType(source, R.id.tvPatrolDesc, "field 'tvPatrolDesc'", TextView.class);
        target.tvPatrolSlogan = Utils.findRequiredViewAsType(source, R.id.tvPatrolSlogan, "field 'tvPatrolSlogan'", TextView.class);
        target.patrolView = Utils.findRequiredViewAsType(source, R.id.patrolView, "field 'patrolView'", RecyclerView.class);
        target.tvPatrolBottomDesc = Utils.findRequiredViewAsType(source, R.id.tvPatrolBottomDesc, "field 'tvPatrolBottomDesc'", TextView.class);
        target.clPatrol = Utils.findRequiredViewAsType(source, R.id.clPatrol, "field 'clPatrol'", ConstraintLayout.class);
        target.tvTalraRixGuardYangtzeRiverDesc = Utils.findRequiredViewAsType(source, R.id.tvTalraRixGuardYangtzeRiverDesc, "field 'tvTalraRixGuardYangtzeRiverDesc'", TextView.class);
        target.ivTalraRixGuardYangtzeRiver = Utils.findRequiredViewAsType(source, R.id.ivTalraRixGuardYangtzeRiver, "field 'ivTalraRixGuardYangtzeRiver'", ImageView.class);
        target.tvTalraRixGuardYangtzeRiverDescMore = Utils.findRequiredViewAsType(source, R.id.tvTalraRixGuardYangtzeRiverDescMore, "field 'tvTalraRixGuardYangtzeRiverDescMore'", TextView.class);
        target.clTalraRixGuardYangtzeRiver = Utils.findRequiredViewAsType(source, R.id.clTalraRixGuardYangtzeRiver, "field 'clTalraRixGuardYangtzeRiver'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RalviRioCharityActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a repeated call is caught by the check above.
        this.target = null;

        // Clears the same twenty-six fields the constructor set; adding a bound view means adding
        // both its lookup and its null assignment.
        target.tvMyCharityDonation = null;
        target.tvDonatedBamboo = null;
        target.llDonatedBamboo = null;
        target.clSelectYear = null;
        target.tvParticipateCharity = null;
        target.tlCharityIntro = null;
        target.charityView = null;
        target.clParticipateCharity = null;
        target.tvYangtzeRiver = null;
        target.tvYangtzeRiverCurrentTotal = null;
        target.pbYangtzeRiverProgress = null;
        target.tvYangtzeRiverDesc = null;
        target.tvYangtzeRiverDonate = null;
        target.yangtzeRiverView = null;
        target.nestedScrollView = null;
        target.clYangtzeRiver = null;
        target.tvPatrol = null;
        target.tvPatrolDesc = null;
        target.tvPatrolSlogan = null;
        target.patrolView = null;
        target.tvPatrolBottomDesc = null;
        target.clPatrol = null;
        target.tvTalraRixGuardYangtzeRiverDesc = null;
        target.ivTalraRixGuardYangtzeRiver = null;
        target.tvTalraRixGuardYangtzeRiverDescMore = null;
        target.clTalraRixGuardYangtzeRiver = null;
    }
}
