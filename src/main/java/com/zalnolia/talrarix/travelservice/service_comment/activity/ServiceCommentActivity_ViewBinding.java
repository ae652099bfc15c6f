/*
 * Butter Knife binding for ServiceCommentActivity: the constructor finds the trip list and the
 * search-trip text view by id in the source view and stores them in the activity's fields, and
 * unbind clears them again.
 */
package com.zalnolia.talrarix.travelservice.service_comment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ServiceCommentActivity_ViewBinding implements Unbinder {
  private ServiceCommentActivity target;

  @UiThread
  public ServiceCommentActivity_ViewBinding(ServiceCommentActivity target, View source) {
    this.target = target;

    // Fails at once if the id is absent or the view has another type, and names the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_service_comment, "field 'recyclerView'", RecyclerView.class);
    target.tvSearchTheTrip = Utils.findRequiredViewAsType(source, R.id.tv_service_comment_search_the_trip, "field 'tvSearchTheTrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommentActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSearchTheTrip = null;
  }
}
