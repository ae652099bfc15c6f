/*
 * Fills every view field of MileageImageDetailActivity from the inflated layout and sets them back
 * to null in unbind; unlike the look-more binding, no click listener is attached. Each lookup
 * throws, naming the field, when its id is absent or the view has another type, so the layout has
 * to contain all sixteen ids.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class MileageImageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MileageImageDetailActivity target;

  /**
   * Runs on the UI thread after the layout under source has been inflated; every field is assigned
   * before the constructor returns.
   */
  @UiThread
  public MileageImageDetailActivity_ViewBinding(MileageImageDetailActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the exception message when a lookup fails.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_title_success = Utils.findRequiredViewAsType(source, R.id.tv_title_success, "field 'tv_title_success'", TextView.class);
    target.ll_input_info = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'll_input_info'", LinearLayout.class);
    target.tv_supply_info = Utils.findRequiredViewAsType(source, R.id.tv_supply_info, "field 'tv_supply_info'", TextView.class);
    // These eight fields are typed as AirHtmlTextView, so the layout has to use that class or a
    // subclass for them.
    target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", AirHtmlTextView.class);
    target.tv_air_company = Utils.findRequiredViewAsType(source, R.id.tv_air_company, "field 'tv_air_company'", AirHtmlTextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", AirHtmlTextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", AirHtmlTextView.class);
    target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", AirHtmlTextView.class);
    target.tv_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tv_flight_date'", AirHtmlTextView.class);
    target.tv_cabin = Utils.findRequiredViewAsType(source, R.id.tv_cabin, "field 'tv_cabin'", AirHtmlTextView.class);
    target.tv_seat_no = Utils.findRequiredViewAsType(source, R.id.tv_seat_no, "field 'tv_seat_no'", AirHtmlTextView.class);
    target.tv_failed_info = Utils.findRequiredViewAsType(source, R.id.tv_failed_info, "field 'tv_failed_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageImageDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no views from this layout
    // after unbinding.
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycle_view = null;
    target.tv_title_success = null;
    target.ll_input_info = null;
    target.tv_supply_info = null;
    target.tv_ticket_no = null;
    target.tv_air_company = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
    target.tv_flight_no = null;
    target.tv_flight_date = null;
    target.tv_cabin = null;
    target.tv_seat_no = null;
    target.tv_failed_info = null;
  }
}
