/*
 * Looks up each view of RalviRioCenterActivity's layout by resource id inside the given root view
 * and stores it, cast to its declared class, in the activity's field of the same name; unbind()
 * later sets those same fields to null. The constructor and unbind() share the target reference.
 * The constructor sets it. unbind() copies it, clears it and then works on the copy, so a second
 * unbind() finds null and fails. Construction must run on the UI thread, after the layout is
 * inflated, and before the activity reads any of these fields.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

/**
 * Binds every view field of RalviRioCenterActivity from the inflated layout, and unbind()
 * clears them again. One instance serves one bind and can be unbound only once.
 */
public class RalviRioCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; non-null from construction until the first unbind() and
     * null afterwards, which is how unbind() detects a repeated call.
     */
    private RalviRioCenterActivity target;

    /**
     * source must be the root the layout was inflated into, since each lookup searches only its
     * subtree; a root missing any id below stops construction with an exception.
     */
    @UiThread
    public RalviRioCenterActivity_ViewBinding(RalviRioCenterActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException when the id is not found or
        // the view is not of the given class, and puts the quoted field name in the message;
        // fields before the failing one stay assigned and the rest stay unset.
        target.clHeader = Utils.findRequiredViewAsType(source, R.id.clHeader, "field 'clHeader'", ConstraintLayout.class);
        // ShapeImageView and AirButton are custom view classes; the inflated view must be that
        // class or a subclass of it, or the lookup fails.
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.ivUserHeader, "field 'ivUserHeader'", ShapeImageView.class);
        target.ivPendant = Utils.findRequiredViewAsType(source, R.id.ivPendant, "field 'ivPendant'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
        target.ivTrophy = Utils.findRequiredViewAsType(source, R.id.ivTrophy, "field 'ivTrophy'", ImageView.class);
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.ivMedal, "field 'ivMedal'", ImageView.class);
        target.clUser = Utils.findRequiredViewAsType(source, R.id.clUser, "field 'clUser'", ConstraintLayout.class);
        target.tvSturgeon = Utils.findRequiredViewAsType(source, R.id.tvSturgeon, "field 'tvSturgeon'", TextView.class);
        target.flSturgeon = Utils.findRequiredViewAsType(source, R.id.flSturgeon, "field 'flSturgeon'", FrameLayout.class);
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
        target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tvTaskDesc, "field 'tvTaskDesc'", TextView.class);
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
        target.btnTaskMore = Utils.findRequiredViewAsType(source, R.id.btnTaskMore, "field 'btnTaskMore'", AirButton.class);
        target.clTask = Utils.findRequiredViewAsType(source, R.id.clTask, "field 'clTask'", ConstraintLayout.class);
        target.tvGoldRankingTitle = Utils.findRequiredViewAsType(source, R.id.tvGoldRankingTitle, "field 'tvGoldRankingTitle'", TextView.class);
        target.rbBamboo = Utils.findRequiredViewAsType(source, R.id.rbBamboo, "field 'rbBamboo'", RadioButton.class);
        target.rbDonate = Utils.findRequiredViewAsType(source, R.id.rbDonate, "field 'rbDonate'", RadioButton.class);
        target.rgRanking = Utils.findRequiredViewAsType(source, R.id.rgRanking, "field 'rgRanking'", RadioGroup.class);
        target.llGoldRankingTitle = Utils.findRequiredViewAsType(source, R.id.llGoldRankingTitle, "field 'llGoldRankingTitle'", LinearLayout.class);
        target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rvRanking, "field 'rvRanking'", RecyclerView.class);
        target.clRanking = Utils.findRequiredViewAsType(source, R.id.clRanking, "field 'clRanking'", ConstraintLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvBambooAccountMenu = Utils.findRequiredViewAsType(source, R.id.tvBambooAccountMenu, "field 'tvBambooAccountMenu'", TextView.class);
        target.tvParticipate = Utils.findRequiredViewAsType(source, R.id.tvParticipate, "field 'tvParticipate'", TextView.class);
        // The seven llFloat views each need their own id in the layout; adding another one means a
        // new field on the activity, a lookup here and a matching null assignment in unbind().
        target.llFloat1 = Utils.findRequiredViewAsType(source, R.id.llFloat1, "field 'llFloat1'", LinearLayout.class);
        target.llFloat2 = Utils.findRequiredViewAsType(source, R.id.llFloat2, "field 'llFloat2'", LinearLayout.class);
        target.llFloat3 = Utils.findRequiredViewAsType(source, R.id.llFloat3, "field 'llFloat3'", LinearLayout.class);
        target.llFloat4 = Utils.findRequiredViewAsType(source, R.id.llFloat4, "field 'llFloat4'", LinearLayout.class);
        target.llFloat5 = Utils.findRequiredViewAsType(source, R.id.llFloat5, "field 'llFloat5'", LinearLayout.class);
        target.llFloat6 = Utils.findRequiredViewAsType(source, R.id.llFloat6, "field 'llFloat6'", LinearLayout.class);
        target.llFloat7 = Utils.findRequiredViewAsType(source, R.id.llFloat7, "field 'llFloat7'", LinearLayout.class);
        target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
        target.btnToUse = Utils.findRequiredViewAsType(source, R.id.btnToUse, "field 'btnToUse'", AirButton.class);
        target.ivInstructions = Utils.findRequiredViewAsType(source, R.id.ivInstructions, "field 'ivInstructions'", ImageView.class);
        target.tvHaveBamboo = Utils.findRequiredViewAsType(source, R.id.tvHaveBamboo, "field 'tvHaveBamboo'", TextView.class);
        target.llHaveBamboo = Utils.findRequiredViewAsType(source, R.id.llHaveBamboo, "field 'llHaveBamboo'", LinearLayout.class);
        target.flTencent = Utils.findRequiredViewAsType(source, R.id.flTencent, "field 'flTencent'", FrameLayout.class);
        target.tvTencent = Utils.findRequiredViewAsType(source, R.id.tvTencent, "field 'tvTencent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RalviRioCenterActivity target = this.target;
        // A null target means the bindings were already cleared; the exception reports the double
        // call instead of returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the view fields, so any later call is caught by the check above.
        this.target = null;

        // All thirty-nine fields set in the constructor are reset here in the same order, so the
        // activity stops holding the views; any activity code reading them after this sees null.
        target.clHeader = null;
        target.ivUserHeader = null;
        target.ivPendant = null;
        target.tvUserName = null;
        target.tvDesignation = null;
        target.ivTrophy = null;
        target.ivMedal = null;
        target.clUser = null;
        target.tvSturgeon = null;
        target.flSturgeon = null;
        target.tvTaskTitle = null;
        target.tvTaskDesc = null;
        target.rvTask = null;
        target.btnTaskMore = null;
        target.clTask = null;
        target.tvGoldRankingTitle = null;
        target.rbBamboo = null;
        target.rbDonate = null;
        target.rgRanking = null;
        target.llGoldRankingTitle = null;
        target.rvRanking = null;
        target.clRanking = null;
        target.nestedScrollView = null;
        target.tvBambooAccountMenu = null;
        target.tvParticipate = null;
        target.llFloat1 = null;
        target.llFloat2 = null;
        target.llFloat3 = null;
        target.llFloat4 = null;
        target.llFloat5 = null;
        target.llFloat6 = null;
        target.llFloat7 = null;
        target.tvThisMonth = null;
        target.btnToUse = null;
        target.ivInstructions = null;
        target.tvHaveBamboo = null;
        target.llHaveBamboo = null;
        target.flTencent = null;
        target.tvTencent = null;
    }
}
