/*
 * Connects GoldAccountActivity's layout views to its fields and click handler. The constructor
 * looks up each required view by id, casts it into the activity's field and keeps its own
 * reference to it. It then installs a debouncing listener that forwards to target.onClick inside
 * an NBS enter and exit pair. unbind reverses this by clearing the activity's fields, every
 * listener and every reference. It can succeed only once, because a second call finds target null
 * and throws.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class GoldAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as its already-cleared marker.
   */
  private GoldAccountActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners later.
   */
  private View viewGoldDetails;

  private View viewExchangeRecord;

  private View viewWinningRecord;

  private View viewMedalList;

  private View viewPersonalityDressUp;

  private View viewRuleDescription;

  /**
   * Must run on the UI thread once source holds the inflated layout, because findRequiredView
   * throws if an id is missing; the description string names the field and method for that error
   * message.
   */
  @UiThread
  public GoldAccountActivity_ViewBinding(final GoldAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tl_gold_details, "field 'tlGoldDetails' and method 'onClick'");
    target.tlGoldDetails = Utils.castView(view, R.id.tl_gold_details, "field 'tlGoldDetails'", TitleContentLayout.class);
    viewGoldDetails = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // doClick is the override point rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_exchange_record, "field 'tlExchangeRecord' and method 'onClick'");
    target.tlExchangeRecord = Utils.castView(view, R.id.tl_exchange_record, "field 'tlExchangeRecord'", TitleContentLayout.class);
    viewExchangeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_winning_record, "field 'tlWinningRecord' and method 'onClick'");
    target.tlWinningRecord = Utils.castView(view, R.id.tl_winning_record, "field 'tlWinningRecord'", TitleContentLayout.class);
    viewWinningRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_personality_dress_up, "field 'tlPersonalityDressUp' and method 'onClick'");
    target.tlPersonalityDressUp = Utils.castView(view, R.id.tl_personality_dress_up, "field 'tlPersonalityDressUp'", TitleContentLayout.class);
    viewPersonalityDressUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_rule_description, "field 'tlRuleDescription' and method 'onClick'");
    target.tlRuleDescription = Utils.castView(view, R.id.tl_rule_description, "field 'tlRuleDescription'", TitleContentLayout.class);
    viewRuleDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The medal row is bound for its click only and has no activity field, so it skips castView.
    view = Utils.findRequiredView(source, R.id.tl_medal_list, "method 'onClick'");
    viewMedalList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldAccountActivity target = this.target;
    // Throwing on a null target makes a second unbind fail fast instead of calling
    // setOnClickListener on view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and removing the listeners, whose closures capture target,
    // breaks the references between the views and the activity in both directions.
    target.tlGoldDetails = null;
    target.tlExchangeRecord = null;
    target.tlWinningRecord = null;
    target.tlPersonalityDressUp = null;
    target.tlRuleDescription = null;

    viewGoldDetails.setOnClickListener(null);
    viewGoldDetails = null;
    viewExchangeRecord.setOnClickListener(null);
    viewExchangeRecord = null;
    viewWinningRecord.setOnClickListener(null);
    viewWinningRecord = null;
    viewMedalList.setOnClickListener(null);
    viewMedalList = null;
    viewPersonalityDressUp.setOnClickListener(null);
    viewPersonalityDressUp = null;
    viewRuleDescription.setOnClickListener(null);
    viewRuleDescription = null;
  }
}
