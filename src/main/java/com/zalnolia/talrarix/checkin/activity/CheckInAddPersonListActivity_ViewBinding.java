/*
 * Assigns CheckInAddPersonListActivity's four annotated fields from views found by ID in source,
 * and clears them on unbind. unbind may run only once.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;

public class CheckInAddPersonListActivity_ViewBinding implements Unbinder {
  private CheckInAddPersonListActivity target;

  @UiThread
  public CheckInAddPersonListActivity_ViewBinding(CheckInAddPersonListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the ID is absent or the view has another class. The quoted field name
    // labels the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAddPerson = Utils.findRequiredViewAsType(source, R.id.llAddPerson, "field 'llAddPerson'", LinearLayout.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNextStep'", AirButton.class);
    target.promptView = Utils.findRequiredViewAsType(source, R.id.promptView, "field 'promptView'", PromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInAddPersonListActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llAddPerson = null;
    target.btnNextStep = null;
    target.promptView = null;
  }
}
