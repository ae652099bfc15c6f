/*
 * Binds SnapInformActivity's recycler, submit button, detail field and title from the inflated
 * layout, and routes submit clicks to the activity's onClick. unbind undoes both.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SnapInformActivity_ViewBinding implements Unbinder {
  private SnapInformActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's own fields are cleared.
   */
  private View viewSubmit;

  @UiThread
  public SnapInformActivity_ViewBinding(final SnapInformActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_snap_inform_type, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_snap_inform_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_snap_inform_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, so a fast double tap gives one onClick. The call sits between NBS click enter
    // and exit markers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.etSnapInformDetail = Utils.findRequiredViewAsType(source, R.id.et_snap_inform_details, "field 'etSnapInformDetail'", EditText.class);
    target.tvSnapInformDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_snap_inform_detail_title, "field 'tvSnapInformDetailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapInformActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.etSnapInformDetail = null;
    target.tvSnapInformDetailTitle = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
