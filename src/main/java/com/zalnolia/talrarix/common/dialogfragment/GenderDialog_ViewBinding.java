package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Attaches click handling for GenderDialog to an inflated layout; it binds no fields on the
 * fragment. The constructor looks up four views by id: male, female, dismiss icon and dismiss
 * area. It gives each a debouncing listener that calls target.onClick between NBS instrumentation
 * enter and exit calls. It keeps each view in its own field so that unbind can detach the
 * listener. After unbind the binding holds no references, and a second unbind throws.
 */
public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  /**
   * One field per clickable view; each exists only so unbind can reach the view again.
   */
  private View maleView;

  private View femaleView;

  private View dismissIconView;

  private View dismissAreaView;

  @UiThread
  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so all four ids must exist
    // in dialog_gender_pick.
    view = Utils.findRequiredView(source, R.id.tv_male, "method 'onClick'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // target is final and captured here, so the listener keeps calling the fragment even after
        // this.target is nulled, until unbind removes the listener.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'onClick'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    dismissIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onClick'");
    dismissAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no fragment fields to clear, so the target is checked directly rather than copied
    // to a local.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the listener's captured reference to the fragment.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    dismissIconView.setOnClickListener(null);
    dismissIconView = null;
    dismissAreaView.setOnClickListener(null);
    dismissAreaView = null;
  }
}
