/*
 * Connects DialogPwdFragment to its inflated layout. The constructor looks up the list and title
 * views by id and assigns them to the fragment's fields. It also wires the back and close icons to
 * the fragment's onClick through debouncing listeners wrapped in instrumentation calls. unbind()
 * reverses this and may run only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DialogPwdFragment_ViewBinding implements Unbinder {
  private DialogPwdFragment target;

  /**
   * Kept so unbind() can detach the back icon's listener.
   */
  private View view2131363314;

  private View view2131368120;

  @UiThread
  public DialogPwdFragment_ViewBinding(final DialogPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The fragment's onClick opens its own instrumentation bracket as well, so each tap
          // passes through enter and exit twice, nested.
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPwdFragment target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_title = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment along with
    // the view references.
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
