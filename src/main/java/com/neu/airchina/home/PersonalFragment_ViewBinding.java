/*
 * Binds lv_person_home into the fragment and sends its item clicks to the fragment's onItemClick,
 * bracketed by NBSActionInstrumentation enter and exit calls. The clicked view is also kept in
 * itemClickView, so unbind can remove the listener before it clears the field, that view and
 * target.
 */
package com.neu.airchina.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  private View itemClickView;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_person_home, "field 'lv_person_home' and method 'onItemClick'");
    target.lv_person_home = Utils.castView(view, R.id.lv_person_home, "field 'lv_person_home'", ListView.class);
    // Kept apart from the fragment field so that unbind can still reach the view to detach the
    // listener.
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The enter and exit calls wrap the fragment's handler, so the whole handler runs between
        // them.
        NBSActionInstrumentation.onItemClickEnter(itemView, position, this);
        target.onItemClick(parent, itemView, position, id);
        NBSActionInstrumentation.onItemClickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_person_home = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;

    this.target = null;
  }
}
