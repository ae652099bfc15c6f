/*
 * Binds CertificateTypeDialog's title, indicator and pager fields and routes clicks on the close
 * icon and the full-size view to its onClick. unbind later undoes this. The two clickable views
 * are kept in private fields only so unbind can replace their listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.tendcloud.dot.DotOnclickListener;

public class CertificateTypeDialog_ViewBinding<T extends CertificateTypeDialog> implements Unbinder {
  protected T target;

  /**
   * Not a field on the target. It is kept here so unbind can reach the view's listener.
   */
  private View viewCloseDialog;

  private View viewMatchParent;

  public CertificateTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    // Looked up untyped because it serves only a method, not a field.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The dialog's onClick takes no view, so both bound views lead to the same dismissal.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
    viewMatchParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listener is replaced with the value getDotOnclickListener returns for null. Only then is
    // the saved view reference dropped.
    viewCloseDialog.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewCloseDialog = null;
    viewMatchParent.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewMatchParent = null;
  }
}
