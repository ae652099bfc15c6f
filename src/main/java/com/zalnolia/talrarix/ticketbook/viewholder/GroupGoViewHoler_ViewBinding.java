/*
 * Looks up the six views of a GroupGoViewHoler in the source view by id, including the marquee
 * text view, and assigns them to its fields; unbind clears all six. Every lookup fails at once if
 * the id is absent or the found view has another type, so the layout passed in must contain all
 * six ids.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class GroupGoViewHoler_ViewBinding implements Unbinder {
  private GroupGoViewHoler target;

  @UiThread
  public GroupGoViewHoler_ViewBinding(GroupGoViewHoler target, View source) {
    this.target = target;

    // The quoted field name only serves the error message raised when a lookup fails.
    target.tv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tv_title_type'", TextView.class);
    target.tv_show_info = Utils.findRequiredViewAsType(source, R.id.tv_show_info, "field 'tv_show_info'", MarqueeTextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_change_trip = Utils.findRequiredViewAsType(source, R.id.tv_change_trip, "field 'tv_change_trip'", TextView.class);
    target.tv_change_city = Utils.findRequiredViewAsType(source, R.id.tv_change_city, "field 'tv_change_city'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGoViewHoler target = this.target;
    // Reached on a second unbind, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_type = null;
    target.tv_show_info = null;
    target.tv_start_time = null;
    target.tv_change_trip = null;
    target.tv_change_city = null;
    target.tv_end_time = null;
  }
}
