/*
 * Connects PhotoAddView's four layout views to its fields and routes clicks from the image, the
 * add label and the delete icon to its onClick. Each lookup fails if the id is missing or the view
 * has the wrong type. The three clickable views are kept here so that unbind can detach their
 * listeners. The title label is bound but gets no listener. unbind clears all four fields and
 * succeeds only once.
 */
package com.zalnolia.talrarix.common.widget.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PhotoAddView_ViewBinding implements Unbinder {
  private PhotoAddView target;

  private View viewCrditImage;

  private View viewCreditImageAdd;

  /**
   * Held so that unbind can detach the delete icon's listener.
   */
  private View viewDelete;

  @UiThread
  public PhotoAddView_ViewBinding(final PhotoAddView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_crdit_image, "field 'iv_crdit_image' and method 'onClick'");
    target.iv_crdit_image = Utils.castView(view, R.id.iv_crdit_image, "field 'iv_crdit_image'", ImageView.class);
    viewCrditImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_image_add, "field 'tv_credit_image_add' and method 'onClick'");
    target.tv_credit_image_add = Utils.castView(view, R.id.tv_credit_image_add, "field 'tv_credit_image_add'", TextView.class);
    viewCreditImageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The title has no click handling, so it is looked up and cast in one step and is not kept
    // here.
    target.tv_title_camera = Utils.findRequiredViewAsType(source, R.id.tv_title_camera, "field 'tv_title_camera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewDelete = view;
    // Uses the same debouncing wrapper as the other clickable views, so delete, add and view taps
    // all reach one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAddView target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_crdit_image = null;
    target.tv_credit_image_add = null;
    target.tv_title_camera = null;
    target.iv_delete = null;

    viewCrditImage.setOnClickListener(null);
    viewCrditImage = null;
    viewCreditImageAdd.setOnClickListener(null);
    viewCreditImageAdd = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
