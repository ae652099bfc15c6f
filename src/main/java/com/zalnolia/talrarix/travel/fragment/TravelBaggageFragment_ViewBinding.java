/*
 * Links the fragment's two lists, its reminder container and its reminder TextView to their
 * fields, and clears them again. The constructor looks up each view by id and fails if a view is
 * missing or of another class. unbind sets the fields to null and throws if it runs a second time.
 */
package com.zalnolia.talrarix.travel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelBaggageFragment_ViewBinding implements Unbinder {
  private TravelBaggageFragment target;

  @UiThread
  public TravelBaggageFragment_ViewBinding(TravelBaggageFragment target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is not found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_baggage, "field 'recyclerView'", RecyclerView.class);
    target.recTravel = Utils.findRequiredViewAsType(source, R.id.rec_travel, "field 'recTravel'", RecyclerView.class);
    target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.ll_warmprompt, "field 'warmPromptView'", LinearLayout.class);
    target.tv_bottom_warmprompt = Utils.findRequiredViewAsType(source, R.id.tv_bottom_warmprompt, "field 'tv_bottom_warmprompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBaggageFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recTravel = null;
    target.warmPromptView = null;
    target.tv_bottom_warmprompt = null;
  }
}
