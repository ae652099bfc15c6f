/*
 * Binds the thirteen view fields of GroupDetailViewHolder and routes taps on tv_code_share and
 * tv_use_instruction to the holder's onClick; unbind clears all of it. ButterKnife.bind in the
 * holder's constructor creates this class. Each of the two clickable views is looked up once and
 * used both for the field and for the listener. Both listeners call the same onClick, whose switch
 * on view id decides what runs. unbind works only once and throws on a second call.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class GroupDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind relies on this to throw.
   */
  private GroupDetailViewHolder holder;

  /**
   * Kept so unbind can detach the listener; the holder also keeps the same view as tv_code_share.
   */
  private View codeShareClickView;

  private View useInstructionClickView;

  /**
   * Runs on the UI thread; a missing view or one of the wrong type makes the lookup throw, and the
   * quoted string names the field.
   */
  @UiThread
  public GroupDetailViewHolder_ViewBinding(final GroupDetailViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
    holder.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    holder.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    holder.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    holder.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the message names both.
    codeShareClickView = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
    // castView checks that the view already found is a TextView before it is stored in the holder.
    holder.tv_code_share = Utils.castView(codeShareClickView, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    codeShareClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Debounced, so a quick second tap is dropped and does not open a second dialog or rules
        // page.
        holder.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    holder.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    holder.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    holder.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    holder.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    holder.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
    holder.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
    // Same one-lookup pattern as the code-share view.
    useInstructionClickView = Utils.findRequiredView(source, R.id.tv_use_instruction, "field 'tv_use_instruction' and method 'onClick'");
    holder.tv_use_instruction = Utils.castView(useInstructionClickView, R.id.tv_use_instruction, "field 'tv_use_instruction'", TextView.class);
    useInstructionClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        holder.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the field can be nulled before the views are cleared.
    GroupDetailViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws instead of running again.
    this.holder = null;

    holder.tv_trans_time = null;
    holder.tv_depart_date = null;
    holder.tv_start_time = null;
    holder.tv_start_city = null;
    holder.tv_flight_info = null;
    holder.tv_code_share = null;
    holder.tv_share_airline = null;
    holder.tv_end_time = null;
    holder.tv_end_city = null;
    holder.tv_distance = null;
    holder.tv_trip_type = null;
    holder.tv_trans_stop = null;
    holder.tv_use_instruction = null;

    // Removing the listeners drops their reference to the holder, so the views no longer keep it
    // reachable.
    codeShareClickView.setOnClickListener(null);
    codeShareClickView = null;
    useInstructionClickView.setOnClickListener(null);
    useInstructionClickView = null;
  }
}
