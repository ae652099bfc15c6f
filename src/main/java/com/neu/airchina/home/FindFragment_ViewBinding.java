/*
 * Binds the elv_find ExpandableListView from the source view into the fragment; unbind nulls that
 * field and then target.
 */
package com.neu.airchina.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no R.id.elv_find, instead of leaving the
    // field null.
    target.elv_find = Utils.findRequiredViewAsType(source, R.id.elv_find, "field 'elv_find'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.elv_find = null;

    this.target = null;
  }
}
