/*
 * Binds GroupPassengeLayout's summary text and passenger list views by id, and sends clicks on the
 * add button to its onClick through a debounced listener wrapped in instrumentation calls. unbind
 * clears those fields and the listener, and it throws if called a second time.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class GroupPassengeLayout_ViewBinding implements Unbinder {
  private GroupPassengeLayout target;

  /**
   * The add button has no field on the target, so unbind uses this reference to remove its
   * listener.
   */
  private View viewPassengerAdd;

  @UiThread
  public GroupPassengeLayout_ViewBinding(final GroupPassengeLayout target, View source) {
    this.target = target;

    View view;
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.recycle_view_pass = Utils.findRequiredViewAsType(source, R.id.recycle_view_pass, "field 'recycle_view_pass'", RecyclerView.class);
    // Fails at bind time if the add button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_passenger_add, "method 'onClick'");
    viewPassengerAdd = view;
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
    GroupPassengeLayout target = this.target;
    // The first unbind sets target to null, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person_info = null;
    target.recycle_view_pass = null;

    viewPassengerAdd.setOnClickListener(null);
    viewPassengerAdd = null;
  }
}
