/*
 * Binds CardPatchInfoActivity's view fields to the views with matching ids under source, and
 * routes clicks on the address field, the record text and the submit button to target.onViewClick.
 * Each required lookup throws if its id is missing or the view has the wrong type, so the layout
 * must contain all ten ids. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind may run only once, and afterwards every bound view field of the target
 * is null.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirLooperEditText;

public class CardPatchInfoActivity_ViewBinding implements Unbinder {
  private CardPatchInfoActivity target;

  /**
   * These three view fields exist only so unbind can clear the listeners set in the constructor.
   */
  private View rightView;

  private View memberAddrView;

  private View submitView;

  @UiThread
  public CardPatchInfoActivity_ViewBinding(final CardPatchInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first, then cast into the target
    // field and kept for unbind.
    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", AirLooperEditText.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", AirLooperEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_addr, "field 'tv_member_addr' and method 'onViewClick'");
    target.tv_member_addr = Utils.castView(view, R.id.tv_member_addr, "field 'tv_member_addr'", AirLooperEditText.class);
    memberAddrView = view;
    // A debounced listener; the NBS enter and exit calls wrap the forwarded click so it is
    // recorded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
				NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    // Same wiring as the address field; the record text and the submit button share the one
    // onViewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
				NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_under_image_notice = Utils.findRequiredViewAsType(source, R.id.tv_under_image_notice, "field 'tv_under_image_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_card_patch, "field 'btn_submit_card_patch' and method 'onViewClick'");
    target.btn_submit_card_patch = Utils.castView(view, R.id.btn_submit_card_patch, "field 'btn_submit_card_patch'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
				NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call throws instead of touching views that
    // were already released.
    CardPatchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_member_name = null;
    target.tv_member_phone = null;
    target.tv_member_addr = null;
    target.tv_right = null;
    target.tv_tip = null;
    target.tv_under_image_notice = null;
    target.btn_submit_card_patch = null;

    // Removing the listeners drops their references to this binding and, through it, to the
    // activity.
    memberAddrView.setOnClickListener(null);
    memberAddrView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
