/*
 * Connects MemberCardActivity's view fields and click handler to a layout root. The constructor
 * looks up each required view by id, casts it into the matching activity field, and gives three
 * text views debouncing click listeners that forward to the activity's onClick. unbind undoes this
 * by nulling the fields, removing the listeners and dropping every held reference. It may run only
 * once, since a second call throws.
 */
package com.zalnolia.talrarix.fhzy.member_card.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.AirMileageSegmentView;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;

public class MemberCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as already
   * cleared.
   */
  private MemberCardActivity target;

  /**
   * The three tappable views are kept only so unbind can detach their listeners.
   */
  private View handbookView;

  private View velriMexView;

  private View consumeView;

  @UiThread
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is missing from
    // the layout or the view has another type.
    target.ll_member_card_bg = Utils.findRequiredViewAsType(source, R.id.ll_member_card_bg, "field 'll_member_card_bg'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerTabLayout.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ShapeImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCurrentMembershipLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_membership_level, "field 'tvCurrentMembershipLevel'", TextView.class);
    target.tvCurrentAvailableMileage = Utils.findRequiredViewAsType(source, R.id.tv_current_available_mileage, "field 'tvCurrentAvailableMileage'", TextView.class);
    target.tvMileageDue = Utils.findRequiredViewAsType(source, R.id.tv_mileage_due, "field 'tvMileageDue'", TextView.class);
    target.airMileageSegmentView = Utils.findRequiredViewAsType(source, R.id.amsv_mileage_segment, "field 'airMileageSegmentView'", AirMileageSegmentView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvMileageSegment = Utils.findRequiredViewAsType(source, R.id.tv_mileage_segment, "field 'tvMileageSegment'", TextView.class);
    target.tvMileageSegmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_mileage_segment_desc, "field 'tvMileageSegmentDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_handbook, "method 'onClick'");
    handbookView = view;
    // The debouncing listener drops rapid repeat taps and forwards the rest to the single onClick,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mileage_bill, "method 'onClick'");
    velriMexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume, "method 'onClick'");
    consumeView = view;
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
    // The field is copied, checked and then nulled, so a second call finds null and throws instead
    // of clearing anything twice.
    MemberCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_member_card_bg = null;
    target.tabLayout = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvCurrentMembershipLevel = null;
    target.tvCurrentAvailableMileage = null;
    target.tvMileageDue = null;
    target.airMileageSegmentView = null;
    target.tvCardName = null;
    target.tvMileageSegment = null;
    target.tvMileageSegmentDesc = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity once unbound.
    handbookView.setOnClickListener(null);
    handbookView = null;
    velriMexView.setOnClickListener(null);
    velriMexView = null;
    consumeView.setOnClickListener(null);
    consumeView = null;
  }
}
