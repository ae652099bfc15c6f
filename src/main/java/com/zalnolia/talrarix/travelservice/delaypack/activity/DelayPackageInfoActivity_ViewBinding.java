/*
 * Binds the activity's back icon, toolbar, toolbar title and RecyclerView by id into its fields,
 * and clears them on unbind. A second unbind throws because target is already null.
 */
package com.zalnolia.talrarix.travelservice.delaypack.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DelayPackageInfoActivity_ViewBinding implements Unbinder {
   private DelayPackageInfoActivity target;

   @UiThread
   public DelayPackageInfoActivity_ViewBinding(DelayPackageInfoActivity target, View view) {
      this.target = target;
      // Each lookup throws, naming the quoted field, if the view is missing or has another type,
      // so a constructor that returns leaves none of the four fields null.
      target.iv_toolbar_back = Utils.findRequiredViewAsType(view, 2131363599, "field 'iv_toolbar_back'", ImageView.class);
      target.toolbar = Utils.findRequiredViewAsType(view, 2131365179, "field 'toolbar'", Toolbar.class);
      target.tv_toolbar_title = Utils.findRequiredViewAsType(view, 2131367590, "field 'tv_toolbar_title'", TextView.class);
      target.recycle_view = Utils.findRequiredViewAsType(view, 2131364352, "field 'recycle_view'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DelayPackageInfoActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared first so a repeat unbind is caught, and then the four view references
         // are released.
         this.target = null;
         target.iv_toolbar_back = null;
         target.toolbar = null;
         target.tv_toolbar_title = null;
         target.recycle_view = null;
      }
   }
}
