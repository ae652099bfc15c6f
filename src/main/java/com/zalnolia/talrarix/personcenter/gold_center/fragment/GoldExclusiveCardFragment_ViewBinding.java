/*
 * Wires the exclusive card dialog's layout to GoldExclusiveCardFragment. The constructor assigns
 * each bound field by view id, and the save, share and close views get debounced listeners that
 * forward to the fragment's onClick. unbind() undoes both and may run only once.
 */
package com.zalnolia.talrarix.personcenter.gold_center.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class GoldExclusiveCardFragment_ViewBinding implements Unbinder {
  /**
   * The binding holds the fragment only while bound; unbind() nulls this field, and that is how a
   * second unbind is detected.
   */
  private GoldExclusiveCardFragment target;

  /**
   * The clickable views are kept so unbind() can remove their listeners even after the fragment's
   * own fields are cleared.
   */
  private View saveView;

  private View shareView;

  private View closeView;

  @UiThread
  public GoldExclusiveCardFragment_ViewBinding(final GoldExclusiveCardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so layout and field types must stay in step.
    target.ivExclusiveCard = Utils.findRequiredViewAsType(source, R.id.iv_exclusive_card, "field 'ivExclusiveCard'", ImageView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ShapeImageView.class);
    target.ivPendant = Utils.findRequiredViewAsType(source, R.id.iv_pendant, "field 'ivPendant'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGoldMedalDesc = Utils.findRequiredViewAsType(source, R.id.tv_gold_medal_desc, "field 'tvGoldMedalDesc'", TextView.class);
    target.ivGoldMedal = Utils.findRequiredViewAsType(source, R.id.iv_gold_medal, "field 'ivGoldMedal'", ImageView.class);
    target.clExclusiveCard = Utils.findRequiredViewAsType(source, R.id.cl_exclusive_card, "field 'clExclusiveCard'", ConstraintLayout.class);
    // Views that carry a click handler are looked up untyped first and then cast, so the same View
    // instance can be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AirButton.class);
    saveView = view;
    // The debouncing listener ignores rapid repeat taps. It also wraps the call in instrumentation
    // enter and exit, so with the fragment's own onClick calls the pair runs nested twice per
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", AirButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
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
    GoldExclusiveCardFragment target = this.target;
    // A second unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view hierarchy is gone.
    target.ivExclusiveCard = null;
    target.ivUserHeader = null;
    target.ivPendant = null;
    target.tvUserName = null;
    target.tvGoldMedalDesc = null;
    target.ivGoldMedal = null;
    target.clExclusiveCard = null;
    target.btnSave = null;
    target.btnShare = null;
    target.ivClose = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // to it.
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
