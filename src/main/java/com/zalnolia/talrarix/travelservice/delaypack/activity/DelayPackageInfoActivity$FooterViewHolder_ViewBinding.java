/*
 * Looks up each footer view under the given root by its id, checks its type and stores it in the
 * matching field of a FooterViewHolder, and unbind later drops those references. The constructor
 * fills the fields, and unbind can run only once, because it clears target and a second call finds
 * it null and throws.
 */
package com.zalnolia.talrarix.travelservice.delaypack.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;

public class DelayPackageInfoActivity$FooterViewHolder_ViewBinding implements Unbinder {
   /**
    * Kept only so unbind can reach the holder; it becomes null after unbind, which is how a repeat
    * call is detected.
    */
   private DelayPackageInfoActivity.FooterViewHolder target;

   @UiThread
   public DelayPackageInfoActivity$FooterViewHolder_ViewBinding(DelayPackageInfoActivity.FooterViewHolder target, View view) {
      this.target = target;
      // findRequiredViewAsType throws, with the quoted field name in its message, when the view is
      // missing or is not of the given type, so a constructor that returns has left no field null.
      target.tv_package_title = Utils.findRequiredViewAsType(view, 2131366828, "field 'tv_package_title'", TextView.class);
      target.tv_package_number = Utils.findRequiredViewAsType(view, 2131366825, "field 'tv_package_number'", TextView.class);
      target.tv_express_company = Utils.findRequiredViewAsType(view, 2131366111, "field 'tv_express_company'", AirHtmlTextView.class);
      target.tv_express_no = Utils.findRequiredViewAsType(view, 2131366113, "field 'tv_express_no'", OneFixWidthCopyTextView.class);
      target.tv_express_tip = Utils.findRequiredViewAsType(view, 2131366115, "field 'tv_express_tip'", AirHtmlTextView.class);
      target.tv_express_number = Utils.findRequiredViewAsType(view, 2131366114, "field 'tv_express_number'", AirHtmlTextView.class);
      target.tv_express_info = Utils.findRequiredViewAsType(view, 2131366112, "field 'tv_express_info'", AirHtmlTextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DelayPackageInfoActivity.FooterViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first marks the binding as spent, and the view fields are then nulled
         // so the holder stops referencing the footer's views.
         this.target = null;
         target.tv_package_title = null;
         target.tv_package_number = null;
         target.tv_express_company = null;
         target.tv_express_no = null;
         target.tv_express_tip = null;
         target.tv_express_number = null;
         target.tv_express_info = null;
      }
   }
}
