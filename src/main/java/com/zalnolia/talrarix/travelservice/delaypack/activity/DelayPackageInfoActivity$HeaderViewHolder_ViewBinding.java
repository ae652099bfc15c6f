/*
 * Looks up ten header views by id under the given root and stores them in a HeaderViewHolder's
 * fields, including the three LinearLayouts that HeaderViewHolder later fills with one inflated
 * row per phone number. unbind nulls every field and clears target. A second unbind finds target
 * null and throws.
 */
package com.zalnolia.talrarix.travelservice.delaypack.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DelayPackageInfoActivity$HeaderViewHolder_ViewBinding implements Unbinder {
   /**
    * This is null once unbind has run, which is what marks the binding as cleared.
    */
   private DelayPackageInfoActivity.HeaderViewHolder target;

   @UiThread
   public DelayPackageInfoActivity$HeaderViewHolder_ViewBinding(DelayPackageInfoActivity.HeaderViewHolder target, View view) {
      this.target = target;
      // Each lookup throws, naming the quoted field, if no view has that id or it has another
      // type, so the holder never starts with a missing view.
      target.tv_user_name = Utils.findRequiredViewAsType(view, 2131367802, "field 'tv_user_name'", AirHtmlTextView.class);
      target.tv_ticket_status = Utils.findRequiredViewAsType(view, 2131367537, "field 'tv_ticket_status'", AirHtmlTextView.class);
      target.tv_apply_date = Utils.findRequiredViewAsType(view, 2131365311, "field 'tv_apply_date'", AirHtmlTextView.class);
      target.tv_flight_info = Utils.findRequiredViewAsType(view, 2131366211, "field 'tv_flight_info'", AirHtmlTextView.class);
      target.tv_home_address = Utils.findRequiredViewAsType(view, 2131366376, "field 'tv_home_address'", AirHtmlTextView.class);
      // These containers are only looked up here, and their phone rows are added afterwards by
      // HeaderViewHolder.
      target.ll_home_phone = Utils.findRequiredViewAsType(view, 2131363919, "field 'll_home_phone'", LinearLayout.class);
      target.ll_hand_phone = Utils.findRequiredViewAsType(view, 2131363912, "field 'll_hand_phone'", LinearLayout.class);
      target.tv_temp_address = Utils.findRequiredViewAsType(view, 2131367507, "field 'tv_temp_address'", AirHtmlTextView.class);
      target.ll_temp_phone = Utils.findRequiredViewAsType(view, 2131364006, "field 'll_temp_phone'", LinearLayout.class);
      target.tv_show = Utils.findRequiredViewAsType(view, 2131367366, "field 'tv_show'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DelayPackageInfoActivity.HeaderViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared before the fields, so a repeat call hits the check above instead of
         // nulling an already released holder.
         this.target = null;
         target.tv_user_name = null;
         target.tv_ticket_status = null;
         target.tv_apply_date = null;
         target.tv_flight_info = null;
         target.tv_home_address = null;
         target.ll_home_phone = null;
         target.ll_hand_phone = null;
         target.tv_temp_address = null;
         target.ll_temp_phone = null;
         target.tv_show = null;
      }
   }
}
