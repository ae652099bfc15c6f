/*
 * Binds the views of GoldCenterActivity's layout to the activity's fields and routes clicks on
 * twelve of them to the activity's single onClick(View) method. The constructor looks each view up
 * in source by id and casts it to the field's type where a field exists. It puts a debouncing
 * listener on the clickable views and keeps each one in a private field. unbind() reverses both
 * steps: it clears the activity's view fields and detaches every listener. The constructor runs
 * once on the inflated layout, and unbind() may run only once after it.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

/**
 * Holds the bound activity plus one reference per clickable view. Three of the clickable views
 * have no field on the activity, so these references are what let unbind() reach every listener
 * later.
 */
public class GoldCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats a null here as a second call.
     */
    private GoldCenterActivity target;

    /**
     * Each of these twelve fields is written once in the constructor and read only by unbind().
     */
    private View pendantView;
    private View goldMedalView;
    private View goldMedalDescView;
    private View businessCardView;
    private View myGoldView;
    private View signButtonView;
    private View achievementMedalView;
    private View taskMoreView;
    private View luckyDrawView;
    private View goldLeftView;
    private View signView;
    private View goldRankingDescView;

    @UiThread
    public GoldCenterActivity_ViewBinding(GoldCenterActivity target, View source) {
        this.target = target;

        // Views that take no click use findRequiredViewAsType, which looks up and casts in one
        // call because no listener needs the raw View.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        View view;
        // Clickable views take two steps: find the view, then cast it into the field. The same
        // View instance fills the field, carries the listener and is kept for unbind().
        view = Utils.findRequiredView(source, R.id.iv_pendant, "field 'ivPendant' and method 'onClick'");
        target.ivPendant = Utils.castView(view, R.id.iv_pendant, "field 'ivPendant'", ImageView.class);
        pendantView = view;
        // All twelve listeners call the same target.onClick(v), so the activity tells them apart
        // by v's id. ButterKnife's DebouncingOnClickListener ignores further clicks until it
        // re-enables itself on the main thread, which collapses a rapid double tap into one
        // doClick. The NBSActionInstrumentation calls bracket the dispatch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ShapeImageView.class);
        // tvUserName is looked up by R.id.tv_sign. R.id.tv_sign_rule further down is a different,
        // click-only view.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_gold_medal, "field 'ivGoldMedal' and method 'onClick'");
        target.ivGoldMedal = Utils.castView(view, R.id.iv_gold_medal, "field 'ivGoldMedal'", ImageView.class);
        goldMedalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_medal_desc, "field 'tvGoldMedalDesc' and method 'onClick'");
        target.tvGoldMedalDesc = Utils.castView(view, R.id.tv_gold_medal_desc, "field 'tvGoldMedalDesc'", TextView.class);
        goldMedalDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_card, "field 'tvBusinessCard' and method 'onClick'");
        target.tvBusinessCard = Utils.castView(view, R.id.tv_business_card, "field 'tvBusinessCard'", TextView.class);
        businessCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_gold, "field 'tvMyGold' and method 'onClick'");
        target.tvMyGold = Utils.castView(view, R.id.tv_my_gold, "field 'tvMyGold'", TextView.class);
        myGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.clHeader = Utils.findRequiredViewAsType(source, R.id.clHeader, "field 'clHeader'", ConstraintLayout.class);
        target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view type with this id satisfies it.
        target.viewSignProgress = Utils.findRequiredView(source, R.id.viewSignProgress, "field 'viewSignProgress'");
        target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tvSignDesc, "field 'tvSignDesc'", TextView.class);
        target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tvSignDay, "field 'tvSignDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", AirButton.class);
        signButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_achievement_medal, "field 'tvAchievementMedal' and method 'onClick'");
        target.tvAchievementMedal = Utils.castView(view, R.id.tv_achievement_medal, "field 'tvAchievementMedal'", TextView.class);
        achievementMedalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.switchSignRemind = Utils.findRequiredViewAsType(source, R.id.switchSignRemind, "field 'switchSignRemind'", SwitchCompat.class);
        target.clSign = Utils.findRequiredViewAsType(source, R.id.clSign, "field 'clSign'", ConstraintLayout.class);
        target.clTask = Utils.findRequiredViewAsType(source, R.id.clTask, "field 'clTask'", ConstraintLayout.class);
        target.ivTaskRightLabel = Utils.findRequiredViewAsType(source, R.id.ivTaskRightLabel, "field 'ivTaskRightLabel'", ImageView.class);
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_task_more, "field 'btnTaskMore' and method 'onClick'");
        target.btnTaskMore = Utils.castView(view, R.id.btn_task_more, "field 'btnTaskMore'", AirButton.class);
        taskMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lucky_draw, "field 'ivLuckyDraw' and method 'onClick'");
        target.ivLuckyDraw = Utils.castView(view, R.id.iv_lucky_draw, "field 'ivLuckyDraw'", ImageView.class);
        luckyDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.clGoldExchange = Utils.findRequiredViewAsType(source, R.id.clGoldExchange, "field 'clGoldExchange'", ConstraintLayout.class);
        target.rvGoldRanking = Utils.findRequiredViewAsType(source, R.id.rvGoldRanking, "field 'rvGoldRanking'", RecyclerView.class);
        target.clGoldRanking = Utils.findRequiredViewAsType(source, R.id.clGoldRanking, "field 'clGoldRanking'", ConstraintLayout.class);
        target.rvGoldExchangeType = Utils.findRequiredViewAsType(source, R.id.rvGoldExchangeType, "field 'rvGoldExchangeType'", RecyclerView.class);
        // This view and the next two are looked up only for their click: the activity has no field
        // for them, so the private field here is the only reference unbind() has.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "method 'onClick'");
        goldLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_rule, "method 'onClick'");
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_ranking_desc, "method 'onClick'");
        goldRankingDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target, throws on a repeated call and nulls the field before clearing
        // anything. A second unbind() fails at once instead of dereferencing view fields that were
        // already nulled. @CallSuper requires overriding subclasses to call this version.
        GoldCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy; the activity
        // must not use these fields after unbind().
        target.nestedScrollView = null;
        target.ivPendant = null;
        target.ivGif = null;
        target.ivUserHeader = null;
        target.tvUserName = null;
        target.ivGoldMedal = null;
        target.tvGoldMedalDesc = null;
        target.tvBusinessCard = null;
        target.tvGoldCount = null;
        target.tvMyGold = null;
        target.clHeader = null;
        target.rvSign = null;
        target.viewSignProgress = null;
        target.tvSignDesc = null;
        target.tvSignDay = null;
        target.btnSign = null;
        target.tvAchievementMedal = null;
        target.switchSignRemind = null;
        target.clSign = null;
        target.clTask = null;
        target.ivTaskRightLabel = null;
        target.rvTask = null;
        target.btnTaskMore = null;
        target.ivLuckyDraw = null;
        target.clGoldExchange = null;
        target.rvGoldRanking = null;
        target.clGoldRanking = null;
        target.rvGoldExchangeType = null;

        // Every anonymous listener holds the activity captured in the constructor, so detaching
        // each one breaks the view-to-listener-to-activity chain. These twelve
        // setOnClickListener(null) calls match the twelve listeners installed above, one for one.
        pendantView.setOnClickListener(null);
        pendantView = null;
        goldMedalView.setOnClickListener(null);
        goldMedalView = null;
        goldMedalDescView.setOnClickListener(null);
        goldMedalDescView = null;
        businessCardView.setOnClickListener(null);
        businessCardView = null;
        myGoldView.setOnClickListener(null);
        myGoldView = null;
        signButtonView.setOnClickListener(null);
        signButtonView = null;
        achievementMedalView.setOnClickListener(null);
        achievementMedalView = null;
        taskMoreView.setOnClickListener(null);
        taskMoreView = null;
        luckyDrawView.setOnClickListener(null);
        luckyDrawView = null;
        goldLeftView.setOnClickListener(null);
        goldLeftView = null;
        signView.setOnClickListener(null);
        signView = null;
        goldRankingDescView.setOnClickListener(null);
        goldRankingDescView = null;
    }
}
