/*
 * Binds the activity's views from the source layout into its fields and sends clicks on six of
 * them to one handler. Each view is looked up by id; views used as text, image or list views are
 * also type-checked. Each of the six clickable views gets a listener that wraps target.onViewClick
 * with instrumentation calls. Those views are also kept in this binding's own fields. unbind()
 * then clears every target field and removes those listeners, so it depends on the constructor
 * having finished first.
 */
package com.neu.airchina.travel;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

/**
 * Binds the views of UnNormalFlightActivity's layout to the activity's fields and sends clicks on
 * six of them to target.onViewClick. unbind() undoes both.
 */
public class UnNormalFlightActivity_ViewBinding<T extends UnNormalFlightActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * These six views are kept only so unbind() can detach their click listeners. hintMoreView has
   * no matching field on the target.
   */
  private View changeDateView;
  private View refundView;
  private View delayView;
  private View preStatusView;
  private View pointDescView;
  private View hintMoreView;

  /**
   * Runs on the UI thread. Any id missing from the source makes Butter Knife's lookup throw, with
   * the quoted description naming the field or method. A cast to the wrong type throws as well, so
   * the binding either completes or fails before the activity uses its fields.
   */
  @UiThread
  public UnNormalFlightActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its views are bound before the ones below.
    super(target, source);

    // Stored as a plain View with no type check, because only generic View access is needed here.
    target.ll_nu_normal_flight = Utils.findRequiredView(source, R.id.ll_nu_normal_flight, "field 'll_nu_normal_flight'");
    // Reused for each clickable view in turn. The typed target field and the saved listener holder
    // each keep their own reference to the same view.
    View view;
    // One lookup serves three uses: the typed field, the listener holder and the listener itself.
    view = Utils.findRequiredView(source, R.id.iv_un_normal_flight_change_date, "field 'iv_un_normal_flight_change_date' and method 'onViewClick'");
    // castView checks that the view really is a TextView before assigning it. A layout that uses
    // another type for this id fails here, not later in the activity.
    target.iv_un_normal_flight_change_date = Utils.castView(view, R.id.iv_un_normal_flight_change_date, "field 'iv_un_normal_flight_change_date'", TextView.class);
    // Without this reference, unbind() could not remove the listener once the target field is
    // cleared.
    changeDateView = view;
    // Butter Knife's debouncing listener drops further clicks until the first one has been
    // handled. This stops a double tap from running onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // The handler call must stay between onClickEventEnter and onClickEventExit so the
        // instrumentation pairs them for this click.
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClick(clickView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same three-step pattern as the change-date view: typed field, saved holder, then listener.
    view = Utils.findRequiredView(source, R.id.iv_un_normal_flight_refund, "field 'iv_un_normal_flight_refund' and method 'onViewClick'");
    target.iv_un_normal_flight_refund = Utils.castView(view, R.id.iv_un_normal_flight_refund, "field 'iv_un_normal_flight_refund'", TextView.class);
    refundView = view;
    // All six listeners call the same onViewClick and pass the clicked view, so the handler can
    // tell them apart only by that view. Tapping refund, for example, runs enter, then onViewClick
    // with the refund view, then exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClick(clickView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Delay follows the same pattern. Its holder is cleared at the end of unbind().
    view = Utils.findRequiredView(source, R.id.iv_un_normal_flight_delay, "field 'iv_un_normal_flight_delay' and method 'onViewClick'");
    target.iv_un_normal_flight_delay = Utils.castView(view, R.id.iv_un_normal_flight_delay, "field 'iv_un_normal_flight_delay'", TextView.class);
    delayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClick(clickView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need a type but no click listener.
    target.tv_un_normal_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_date, "field 'tv_un_normal_flight_date'", TextView.class);
    target.tv_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
    target.tv_un_normal_flight_boarding = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_boarding, "field 'tv_un_normal_flight_boarding'", TextView.class);
    target.flight_air_line = Utils.findRequiredViewAsType(source, R.id.flight_air_line, "field 'flight_air_line'", TextView.class);
    target.tv_flight_nun = Utils.findRequiredViewAsType(source, R.id.tv_flight_nun, "field 'tv_flight_nun'", TextView.class);
    target.tv_cancel_reason_1 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_1, "field 'tv_cancel_reason_1'", TextView.class);
    // A container kept as a plain View, like the other cl_ fields and the red points, lines and
    // the point view below.
    target.cl_add_flight_info = Utils.findRequiredView(source, R.id.cl_add_flight_info, "field 'cl_add_flight_info'");
    target.tv_un_normal_flight_reason = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_reason, "field 'tv_un_normal_flight_reason'", TextView.class);
    target.tv_un_normal_add_flight_num = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_add_flight_num, "field 'tv_un_normal_add_flight_num'", TextView.class);
    target.tv_un_normal_add_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_add_flight_time, "field 'tv_un_normal_add_flight_time'", TextView.class);
    target.tv_un_normal_add_flight_service = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_add_flight_service, "field 'tv_un_normal_add_flight_service'", TextView.class);
    target.cl_front_flight_info = Utils.findRequiredView(source, R.id.cl_front_flight_info, "field 'cl_front_flight_info'");
    target.tv_pre_flight_num = Utils.findRequiredViewAsType(source, R.id.tv_pre_flight_num, "field 'tv_pre_flight_num'", TextView.class);
    // The status text is both a TextView field and a click target, so it uses the split lookup,
    // cast and listener steps.
    view = Utils.findRequiredView(source, R.id.tv_pre_status, "field 'tv_pre_status' and method 'onViewClick'");
    target.tv_pre_status = Utils.castView(view, R.id.tv_pre_status, "field 'tv_pre_status'", TextView.class);
    preStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClick(clickView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The next-flight block below is bound in the same required-view style. Every id must be
    // present in the layout even if the activity later hides these views.
    target.cl_next_flight_info = Utils.findRequiredView(source, R.id.cl_next_flight_info, "field 'cl_next_flight_info'");
    target.second_red_point = Utils.findRequiredView(source, R.id.second_red_point, "field 'second_red_point'");
    target.flight_next_air_line = Utils.findRequiredViewAsType(source, R.id.flight_next_air_line, "field 'flight_next_air_line'", TextView.class);
    target.tv_next_trip_flight_num = Utils.findRequiredViewAsType(source, R.id.tv_next_trip_flight_num, "field 'tv_next_trip_flight_num'", TextView.class);
    target.tv_next_trip_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_next_trip_flight_date, "field 'tv_next_trip_flight_date'", TextView.class);
    target.tv_next_trip_flight_start_time = Utils.findRequiredViewAsType(source, R.id.tv_next_trip_flight_start_time, "field 'tv_next_trip_flight_start_time'", TextView.class);
    target.tv_next_trip_flight_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_next_trip_flight_arrive_time, "field 'tv_next_trip_flight_arrive_time'", TextView.class);
    target.tv_next_trip_flight_start_ariport = Utils.findRequiredViewAsType(source, R.id.tv_next_trip_flight_start_ariport, "field 'tv_next_trip_flight_start_ariport'", TextView.class);
    target.tv_next_trip_flight_arr_ariport = Utils.findRequiredViewAsType(source, R.id.tv_next_trip_flight_arr_ariport, "field 'tv_next_trip_flight_arr_ariport'", TextView.class);
    target.view_line6 = Utils.findRequiredView(source, R.id.view_line6, "field 'view_line6'");
    target.tv_un_normal_flight_point = Utils.findRequiredView(source, R.id.tv_un_normal_flight_point, "field 'tv_un_normal_flight_point'");
    // The point description is stored as a plain View with no cast, so the layout may use any view
    // type for this id.
    view = Utils.findRequiredView(source, R.id.tv_un_normal_flight_point_desc, "field 'tv_un_normal_flight_point_desc' and method 'onViewClick'");
    target.tv_un_normal_flight_point_desc = view;
    pointDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClick(clickView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The two hint texts are typed as TextView. The "more" hint is bound separately below with a
    // click only.
    target.tv_un_normal_flight_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_hint_content, "field 'tv_un_normal_flight_hint_content'", TextView.class);
    target.tv_un_normal_flight_hint = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_hint, "field 'tv_un_normal_flight_hint'", TextView.class);
    // Cast to the support RecyclerView, so the layout must use that class for this id and not the
    // framework one.
    target.recycler_view_un_normal_flight = Utils.findRequiredViewAsType(source, R.id.recycler_view_un_normal_flight, "field 'recycler_view_un_normal_flight'", RecyclerView.class);
    target.first_red_point = Utils.findRequiredView(source, R.id.first_red_point, "field 'first_red_point'");
    target.line_v = Utils.findRequiredView(source, R.id.line_v, "field 'line_v'");
    // The only view here checked as an ImageView.
    target.iv_after_line = Utils.findRequiredViewAsType(source, R.id.iv_after_line, "field 'iv_after_line'", ImageView.class);
    // The "more" hint has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_un_normal_flight_hint_more, "method 'onViewClick'");
    // This holder is the only reference this code keeps to the "more" view.
    hintMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClick(clickView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Reverses the constructor in two passes. It first nulls the target's view fields, then detaches
   * the six listeners through the saved holders.
   */
  @Override
  public void unbind() {
    // The target is read before super.unbind() so the fields can still be cleared after the base
    // binding lets go of it.
    T target = this.target;
    // The base binding is undone before this class clears its own fields.
    super.unbind();

    // Clearing the fields drops the activity's references to the views, so the view tree is not
    // kept alive through them.
    target.ll_nu_normal_flight = null;
    target.iv_un_normal_flight_change_date = null;
    target.iv_un_normal_flight_refund = null;
    target.iv_un_normal_flight_delay = null;
    target.tv_un_normal_flight_date = null;
    target.tv_cancel_reason = null;
    target.tv_un_normal_flight_boarding = null;
    target.flight_air_line = null;
    target.tv_flight_nun = null;
    target.tv_cancel_reason_1 = null;
    target.cl_add_flight_info = null;
    target.tv_un_normal_flight_reason = null;
    target.tv_un_normal_add_flight_num = null;
    target.tv_un_normal_add_flight_time = null;
    target.tv_un_normal_add_flight_service = null;
    target.cl_front_flight_info = null;
    target.tv_pre_flight_num = null;
    // The field is cleared here, but preStatusView still holds the same view until its listener is
    // removed below.
    target.tv_pre_status = null;
    target.cl_next_flight_info = null;
    target.second_red_point = null;
    target.flight_next_air_line = null;
    target.tv_next_trip_flight_num = null;
    target.tv_next_trip_flight_date = null;
    target.tv_next_trip_flight_start_time = null;
    target.tv_next_trip_flight_arrive_time = null;
    target.tv_next_trip_flight_start_ariport = null;
    target.tv_next_trip_flight_arr_ariport = null;
    target.view_line6 = null;
    target.tv_un_normal_flight_point = null;
    // This was assigned without a cast and is cleared like the rest. Its listener is removed
    // through pointDescView.
    target.tv_un_normal_flight_point_desc = null;
    target.tv_un_normal_flight_hint_content = null;
    target.tv_un_normal_flight_hint = null;
    target.recycler_view_un_normal_flight = null;
    target.first_red_point = null;
    target.line_v = null;
    target.iv_after_line = null;

    // unbind() must run only once: a second call fails here because these view fields are already
    // null.
    changeDateView.setOnClickListener(null);
    // Each holder is cleared right after its listener is removed, so this binding no longer refers
    // to the view.
    changeDateView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    delayView.setOnClickListener(null);
    delayView = null;
    preStatusView.setOnClickListener(null);
    preStatusView = null;
    pointDescView.setOnClickListener(null);
    pointDescView = null;
    // The "more" view has no target field, so this holder is the only place its listener can be
    // removed from.
    hintMoreView.setOnClickListener(null);
    hintMoreView = null;
  }
}
