/*
 * Connects FilterViewHolder to its layout. It looks up the grid by id and assigns it to the
 * holder's field, and routes reset and confirm clicks through debounced listeners to onClick.
 * unbind detaches both listeners and clears the references, and a second unbind throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  private View viewReset;

  private View viewConfirm;

  @UiThread
  public FilterViewHolder_ViewBinding(final FilterViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source, so the layout must contain
    // recycle_view, reset and confirm.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterViewHolder target = this.target;
    // Clearing target before anything else makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
