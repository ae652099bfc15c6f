/*
 * Butter Knife binding for SnapshotDetailsActivity that links 27 views of the details layout to
 * the activity's fields. Unlike the topic binding it attaches no click listeners, so unbind only
 * has to clear fields. The constructor needs a source view whose hierarchy already contains the
 * layout, because every lookup is required: it throws when an id is missing or its view is of a
 * different class. The activity's field types must accept the classes passed here.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.R;

public class SnapshotDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * Set from construction until unbind; null afterwards marks the binding as cleared.
     */
    private SnapshotDetailsActivity target;

    @UiThread
    public SnapshotDetailsActivity_ViewBinding(SnapshotDetailsActivity target, View source)
    {
        this.target = target;

        // Lookups run in this order. The first missing id stops the constructor with an exception
        // naming the field, and the fields after it stay unset.
        target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager2.class);
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
        // Bound with findRequiredView and no class check, so any View works for the divider ids.
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.rvLikeUser = Utils.findRequiredViewAsType(source, R.id.rv_like_user, "field 'rvLikeUser'", RecyclerView.class);
        target.tvHasLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_has_like_count, "field 'tvHasLikeCount'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
        target.tvHotRecommendationTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_recommendation_title, "field 'tvHotRecommendationTitle'", TextView.class);
        target.tvHotRecommendationMore = Utils.findRequiredViewAsType(source, R.id.tv_hot_recommendation_more, "field 'tvHotRecommendationMore'", TextView.class);
        // groupMore is a ConstraintLayout Group, which changes the visibility of all the views it
        // references together.
        target.groupMore = Utils.findRequiredViewAsType(source, R.id.groupMore, "field 'groupMore'", Group.class);
        target.tvPostStatus = Utils.findRequiredViewAsType(source, R.id.tv_post_status, "field 'tvPostStatus'", TextView.class);
        target.ivWinning = Utils.findRequiredViewAsType(source, R.id.iv_winning, "field 'ivWinning'", ImageView.class);
        target.clLikeUser = Utils.findRequiredViewAsType(source, R.id.cl_like_user, "field 'clLikeUser'", ConstraintLayout.class);
        // toolbarContainer must be a RelativeLayout in the layout, or the cast fails at bind time.
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
        target.ivHeaderMark = Utils.findRequiredViewAsType(source, R.id.iv_header_mark, "field 'ivHeaderMark'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.ivNickNameTag = Utils.findRequiredViewAsType(source, R.id.iv_nick_name_tag, "field 'ivNickNameTag'", ImageView.class);
        // Bound as a ConstraintLayout, so the ll_header view in the layout must be of that class.
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", ConstraintLayout.class);
        target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
        // ShapeImageView comes from the shared base UI package; the cast fails if the layout uses
        // a plain ImageView for iv_header.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ShapeImageView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SnapshotDetailsActivity target = this.target;
        // Calling unbind twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity holds no view references
        // after unbinding. Any field added to the constructor needs a matching line here.
        target.vpImage = null;
        target.rvTopic = null;
        target.tvImageCount = null;
        target.rvRecommend = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvLocation = null;
        target.tvPostTime = null;
        target.viewLine1 = null;
        target.tvLike = null;
        target.rvLikeUser = null;
        target.tvHasLikeCount = null;
        target.viewLine2 = null;
        target.tvHotRecommendationTitle = null;
        target.tvHotRecommendationMore = null;
        target.groupMore = null;
        target.tvPostStatus = null;
        target.ivWinning = null;
        target.clLikeUser = null;
        target.toolbarContainer = null;
        target.ivHeaderMark = null;
        target.tvNickName = null;
        target.ivNickNameTag = null;
        target.llHeader = null;
        target.llFocus = null;
        target.ivHeader = null;
        target.tvFocus = null;
    }
}
