/*
 * Binds BuyWelneDorActivity's recyclerView field to the layout view with id recyclerView on
 * construction, throwing if that view is absent. unbind clears the field and throws if it is
 * called a second time.
 */
package com.zalnolia.talrarix.find.buy_equity_card.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class BuyWelneDorActivity_ViewBinding implements Unbinder {
  private BuyWelneDorActivity target;

  @UiThread
  public BuyWelneDorActivity_ViewBinding(BuyWelneDorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyWelneDorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
