/*
 * Attaches a debouncing click listener to the details label and keeps no reference to the holder.
 * A click records the instrumentation enter and then throws a NullPointerException, so the
 * matching exit call is not reached. unbind treats the stored view as its cleared marker: it
 * detaches the listener and nulls the field, and a second call throws.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ECardDetailViewHoler_ViewBinding implements Unbinder {
  private View view2131367321;

  @UiThread
  public ECardDetailViewHoler_ViewBinding(ECardDetailViewHoler target, View source) {
    view2131367321 = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    view2131367321.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // the bound click handler no longer exists on the holder
        throw null;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (view2131367321 == null) throw new IllegalStateException("Bindings already cleared.");

    view2131367321.setOnClickListener(null);
    view2131367321 = null;
  }
}
