/*
 * Connects the views of CarbonOffsetAchievementActivity to its fields, then releases them again.
 * The constructor looks up each bound id under the given root view and assigns the view to the
 * matching field. unbind nulls the same fields. The two methods must match the activity's
 * @BindView fields, because a field missing from the constructor stays null in the activity.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.travelservice.carbon_offset.view.MapContainer;

public class CarbonOffsetAchievementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind and is null afterwards, which is how a
     * second unbind is detected.
     */
    private CarbonOffsetAchievementActivity target;

    @UiThread
    public CarbonOffsetAchievementActivity_ViewBinding(CarbonOffsetAchievementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.btnCertificate = Utils.findRequiredViewAsType(source, R.id.btnCertificate, "field 'btnCertificate'", AirButton.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ShapeImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserCard = Utils.findRequiredViewAsType(source, R.id.tvUserCard, "field 'tvUserCard'", TextView.class);
        target.tvCarbonEmission = Utils.findRequiredViewAsType(source, R.id.tvCarbonEmission, "field 'tvCarbonEmission'", TextView.class);
        target.tvTvCarbonEmissionHint = Utils.findRequiredViewAsType(source, R.id.tvTvCarbonEmissionHint, "field 'tvTvCarbonEmissionHint'", TextView.class);
        target.tlSegment = Utils.findRequiredViewAsType(source, R.id.tlSegment, "field 'tlSegment'", TextLayout.class);
        target.tlMileage = Utils.findRequiredViewAsType(source, R.id.tlMileage, "field 'tlMileage'", TextLayout.class);
        target.tlAmount = Utils.findRequiredViewAsType(source, R.id.tlAmount, "field 'tlAmount'", TextLayout.class);
        target.tvRankingsTitle = Utils.findRequiredViewAsType(source, R.id.tvRankingsTitle, "field 'tvRankingsTitle'", TextView.class);
        target.tvRankingsDesc = Utils.findRequiredViewAsType(source, R.id.tvRankingsDesc, "field 'tvRankingsDesc'", TextView.class);
        target.tv_carbon_year = Utils.findRequiredViewAsType(source, R.id.tv_carbon_year, "field 'tv_carbon_year'", TextView.class);
        target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rvRanking, "field 'rvRanking'", RecyclerView.class);
        target.ivCarbonTips = Utils.findRequiredViewAsType(source, R.id.ivCarbonTips, "field 'ivCarbonTips'", ImageView.class);
        target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // repeated call throws IllegalStateException instead of clearing twice.
        CarbonOffsetAchievementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to its view tree once unbinding
        // is done.
        target.btnCertificate = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.tvUserCard = null;
        target.tvCarbonEmission = null;
        target.tvTvCarbonEmissionHint = null;
        target.tlSegment = null;
        target.tlMileage = null;
        target.tlAmount = null;
        target.tvRankingsTitle = null;
        target.tvRankingsDesc = null;
        target.tv_carbon_year = null;
        target.rvRanking = null;
        target.ivCarbonTips = null;
        target.map_container = null;
        target.scroll_view = null;
    }
}
