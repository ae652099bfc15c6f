/*
 * Binds the toolbar, its title and its back icon for MilageDelayDetailsActivity from a source
 * view, and nulls those fields in unbind. If any of the three ids is missing from the layout, the
 * constructor throws.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MilageDelayDetailsActivity_ViewBinding implements Unbinder {

  private MilageDelayDetailsActivity target;

  @UiThread
  public MilageDelayDetailsActivity_ViewBinding(MilageDelayDetailsActivity target,
      View source) {
    this.target = target;

    target.tv_toolbar_title = Utils
        .findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'",
            TextView.class);
    target.toolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back,
        "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilageDelayDetailsActivity target = this.target;
    // Null here means the bindings were already cleared; each binding object can be unbound only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
  }
}
