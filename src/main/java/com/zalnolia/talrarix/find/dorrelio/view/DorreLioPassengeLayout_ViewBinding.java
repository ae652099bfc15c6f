/*
 * Wires DorreLioPassengeLayout to its inflated views. It fills the two annotated fields from the
 * view tree and sends taps on tv_choose_person to the layout's onClick. findRequiredViewAsType and
 * findRequiredView throw if an id is missing or has the wrong type. unbind undoes all of this
 * once.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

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

public class DorreLioPassengeLayout_ViewBinding implements Unbinder {
  private DorreLioPassengeLayout target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View chooseClickView;

  @UiThread
  public DorreLioPassengeLayout_ViewBinding(final DorreLioPassengeLayout target, View source) {
    this.target = target;

    View view;
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.recycle_view_pass = Utils.findRequiredViewAsType(source, R.id.recycle_view_pass, "field 'recycle_view_pass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_person, "method 'onClick'");
    chooseClickView = view;
    // The debouncing listener drops a tap that comes too soon after the one before. Each tap is
    // wrapped in instrumentation enter and exit calls here, and onClick adds a second pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DorreLioPassengeLayout target = this.target;
    // A second call to unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person_info = null;
    target.recycle_view_pass = null;

    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
  }
}
