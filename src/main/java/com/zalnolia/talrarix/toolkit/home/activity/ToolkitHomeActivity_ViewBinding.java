/*
 * Connects ToolkitHomeActivity's recyclerView field to the R.id.recycler_view view found in a
 * given root, and clears it again in unbind. unbind can run only once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.toolkit.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ToolkitHomeActivity_ViewBinding implements Unbinder {
  private ToolkitHomeActivity target;

  @UiThread
  public ToolkitHomeActivity_ViewBinding(ToolkitHomeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolkitHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
