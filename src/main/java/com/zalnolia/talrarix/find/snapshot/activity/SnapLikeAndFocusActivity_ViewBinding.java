/*
 * Adds the three toolbar views of SnapLikeAndFocusActivity on top of the bindings made by
 * BaseRefreshActivity_ViewBinding.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity_ViewBinding;

public class SnapLikeAndFocusActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  private SnapLikeAndFocusActivity target;

  @UiThread
  public SnapLikeAndFocusActivity_ViewBinding(SnapLikeAndFocusActivity target, View source) {
    // The base class binds its own views first, and the toolbar lookups below run against the same
    // source view after that.
    super(target, source);

    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  /**
   * This class's fields are cleared before super.unbind releases the base bindings. A second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    SnapLikeAndFocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;

    super.unbind();
  }
}
