/*
 * Copies the LinearLayout with id ll_content from the inflated view into the fragment's ll_content
 * field, and unbind clears it again. Calling unbind a second time throws, because the stored
 * target is already null.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DialogTripPassengerFragment_ViewBinding implements Unbinder {
  private DialogTripPassengerFragment target;

  @UiThread
  public DialogTripPassengerFragment_ViewBinding(DialogTripPassengerFragment target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTripPassengerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
  }
}
