/*
 * Binds the recyclerView field of TransfereeAddListActivity from a source view and clears it again
 * in unbind. findRequiredViewAsType fails if the id is missing or has another type. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TransfereeAddListActivity_ViewBinding implements Unbinder {
  private TransfereeAddListActivity target;

  @UiThread
  public TransfereeAddListActivity_ViewBinding(TransfereeAddListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransfereeAddListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
