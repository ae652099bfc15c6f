/*
 * Binds LifeTimeMileageActivity's tvCardName and recyclerView fields to views found by id in the
 * source view, and clears both on unbind, which may run only once.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class LifeTimeMileageActivity_ViewBinding implements Unbinder {
  private LifeTimeMileageActivity target;

  @UiThread
  public LifeTimeMileageActivity_ViewBinding(LifeTimeMileageActivity target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is missing or the view
    // has another type.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeTimeMileageActivity target = this.target;
    // Clearing the target first means a second unbind throws; after that, both fields are null and
    // must not be used by the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.recyclerView = null;
  }
}
