/*
 * ButterKnife binder for the list screen. The constructor looks up the list and the empty view in
 * source, stores them in the activity's fields, and fails at once if either id is absent. unbind
 * releases the base bindings first and then nulls both fields, which is why handleMessage2 checks
 * the list field for null.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SpecialFoodListActivity_ViewBinding<T extends SpecialFoodListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public SpecialFoodListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.lv_um_service_list, "field 'pullToRefreshListView'", PullToRefreshListView.class);
    target.tv_list_empty = Utils.findRequiredView(source, R.id.tv_list_empty, "field 'tv_list_empty'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.pullToRefreshListView = null;
    target.tv_list_empty = null;
  }
}
