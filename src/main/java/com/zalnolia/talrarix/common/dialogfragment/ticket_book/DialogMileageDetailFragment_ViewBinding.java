/*
 * Connects DialogMileageDetailFragment to its layout. The constructor finds the required
 * recycle_view inside source and assigns it to the fragment. It then finds the ivClose, tv_close
 * and btnCancel views, keeps each in a field and gives each a debouncing click listener that
 * forwards taps to the fragment's single onClick. unbind undoes all of this and can run once per
 * binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogMileageDetailFragment_ViewBinding implements Unbinder {
  private DialogMileageDetailFragment target;

  private View view2131363314;

  private View view2131368120;

  private View view2131362111;

  @UiThread
  public DialogMileageDetailFragment_ViewBinding(final DialogMileageDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RecyclerView, so the layout must provide it.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    // Keeping the view in a field lets unbind detach its listener later.
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The NBSActionInstrumentation enter and exit calls bracket the forwarded onClick so the
        // agent records it as one click event.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view2131362111 = view;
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
    DialogMileageDetailFragment target = this.target;
    // target is nulled just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // Removing each listener drops the anonymous listener that holds the fragment before the field
    // itself is cleared.
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
  }
}
