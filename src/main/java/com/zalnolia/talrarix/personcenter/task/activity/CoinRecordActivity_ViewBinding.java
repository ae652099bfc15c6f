/*
 * Binds the toolbar, back icon and title views of CoinRecordActivity after the base binding has
 * bound the views of BaseRefreshActivity. unbind keeps its own target reference, lets the base
 * release its bindings first, then clears these three fields.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity_ViewBinding;

public class CoinRecordActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  private CoinRecordActivity target;

  public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the three fields can still be cleared after the
    // base has released its bindings.
    CoinRecordActivity target = this.target;
    super.unbind();

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
  }
}
