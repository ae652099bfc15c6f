/*
 * Connects LowRemindActivity's annotated fields and handlers to views in its layout. It finds the
 * empty-state text and the list by id and stores them on the target. It routes list item clicks,
 * item long clicks and add-button clicks to onItemClick, onItemLongClick and onClick, and unbind
 * reverses all of it. The list and button views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.neu.airchina.bookticket;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class LowRemindActivity_ViewBinding<T extends LowRemindActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  private View lowRemindListView;
  private View addButtonView;

  @UiThread
  public LowRemindActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tv_none_lowremind = Utils.findRequiredViewAsType(source, R.id.tv_none_lowremind, "field 'tv_none_lowremind'", TextView.class);
    View view;
    // One lookup serves the list field and both item handlers; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.lv_lowremind, "field 'list', method 'onItemClick', and method 'onItemLongClick'");
    target.list = Utils.castView(view, R.id.lv_lowremind, "field 'list'", ListView.class);
    lowRemindListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        NBSActionInstrumentation.onItemClickEnter(p1, p2, this);
        target.onItemClick(p2);
        NBSActionInstrumentation.onItemClickExit();
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The target's return value is passed straight through, so it decides whether the long
        // press is consumed.
        return target.onItemLongClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_lowremind, "method 'onClick'");
    addButtonView = view;
    // Butterknife's debouncing listener drops rapid repeated clicks before they reach the target's
    // onClick.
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
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after
    // super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.tv_none_lowremind = null;
    target.list = null;

    ((AdapterView<?>) lowRemindListView).setOnItemClickListener(null);
    ((AdapterView<?>) lowRemindListView).setOnItemLongClickListener(null);
    lowRemindListView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
