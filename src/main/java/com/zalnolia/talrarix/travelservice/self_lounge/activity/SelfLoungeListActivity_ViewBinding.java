/*
 * Butter Knife binding for SelfLoungeListActivity. The constructor finds rec_content in the source
 * view and stores it on the activity, and unbind clears it again.
 */
package com.zalnolia.talrarix.travelservice.self_lounge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SelfLoungeListActivity_ViewBinding implements Unbinder {
  private SelfLoungeListActivity target;

  @UiThread
  public SelfLoungeListActivity_ViewBinding(SelfLoungeListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.rec_content or that view is not a RecyclerView; the error
    // message names the field.
    target.rec_content = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'rec_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfLoungeListActivity target = this.target;
    // A second unbind fails at once, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_content = null;
  }
}
