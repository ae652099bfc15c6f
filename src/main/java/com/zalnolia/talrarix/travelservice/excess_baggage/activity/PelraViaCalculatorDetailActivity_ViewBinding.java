/*
 * Binds the views of PelraViaCalculatorDetailActivity. The constructor looks up each required view
 * by id in the source view, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners to three views, and all three forward to the activity's onClick.
 * unbind reverses this: it clears every field, detaches the three listeners and drops its own
 * reference to the activity. unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;

public class PelraViaCalculatorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private PelraViaCalculatorDetailActivity target;

  /**
   * The tv_right view, kept only so unbind can detach the listener set on it.
   */
  private View tvRightView;

  /**
   * The clTotalWeight_click view; it gets a listener but no field on the activity.
   */
  private View firstClickView;

  /**
   * The clCabin_click view, kept for the same reason as firstClickView.
   */
  private View secondClickView;

  /**
   * Each findRequired call fails with the quoted description when the id is absent from source or
   * the view has a different type, so a layout that drops any of these ids breaks construction.
   */
  @UiThread
  public PelraViaCalculatorDetailActivity_ViewBinding(
      final PelraViaCalculatorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.clFlightSegment = Utils.findRequiredViewAsType(source, R.id.clFlightSegment, "field 'clFlightSegment'", TitleContentLayout.class);
    target.clCabin = Utils.findRequiredViewAsType(source, R.id.clCabin, "field 'clCabin'", TitleContentLayout.class);
    target.clPassengerType = Utils.findRequiredViewAsType(source, R.id.clPassengerType, "field 'clPassengerType'", TitleContentLayout.class);
    target.clMemberCardLevel = Utils.findRequiredViewAsType(source, R.id.clMemberCardLevel, "field 'clMemberCardLevel'", TitleContentLayout.class);
    target.clTotalWeight = Utils.findRequiredViewAsType(source, R.id.clTotalWeight, "field 'clTotalWeight'", TitleContentLayout.class);
    target.clExcessWeight = Utils.findRequiredViewAsType(source, R.id.clExcessWeight, "field 'clExcessWeight'", TitleContentLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TopRedPointTextView.class);
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.ivActionbarHtmlClose = Utils.findRequiredViewAsType(source, R.id.iv_actionbar_html_close, "field 'ivActionbarHtmlClose'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AutoLinesTextView.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tvTitleBottom'", AutoLinesTextView.class);
    target.llTitleBottom = Utils.findRequiredViewAsType(source, R.id.ll_title_bottom, "field 'llTitleBottom'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_right_left, "field 'tvRightLeft'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    // tv_right is both stored on the activity and made clickable, so it is looked up untyped first
    // and then cast. The same reference is reused for the listener and kept in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TopRedPointTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the forwarded click; the debouncing
        // base class drops a click that follows another too closely.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvWeightFee = Utils.findRequiredViewAsType(source, R.id.tvWeightFee, "field 'tvWeightFee'", TextView.class);
    // These two ids are only clickable, not stored on the activity, and both feed the same
    // onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.clTotalWeight_click, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.clCabin_click, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PelraViaCalculatorDetailActivity target = this.target;
    // A second unbind lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding no longer holds the activity even
    // though the local still does.
    this.target = null;

    target.clFlightSegment = null;
    target.clCabin = null;
    target.clPassengerType = null;
    target.clMemberCardLevel = null;
    target.clTotalWeight = null;
    target.clExcessWeight = null;
    target.tvLeft = null;
    target.ivToolbarBack = null;
    target.ivActionbarHtmlClose = null;
    target.tvToolbarTitle = null;
    target.tvTitleBottom = null;
    target.llTitleBottom = null;
    target.ivRight = null;
    target.tvRightLeft = null;
    target.ivToolbarRight = null;
    target.tvRight = null;
    target.toolbarContainer = null;
    target.toolbar = null;
    target.viewLine = null;
    target.llContent = null;
    target.tvWeightFee = null;

    // Each anonymous listener captures the activity as target, so leaving them on the views would
    // keep the activity reachable through those views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
