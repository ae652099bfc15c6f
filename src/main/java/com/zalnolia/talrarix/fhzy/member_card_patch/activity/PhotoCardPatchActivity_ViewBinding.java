/*
 * Binds the activity's view fields and click handling. The constructor looks up each required view
 * in the source, assigns it to the matching public field on the activity, and gives the submit
 * button, photo image and delete icon a debouncing click listener. That listener wraps the
 * activity's onViewClick in click-tracing enter and exit calls. unbind undoes all of this once,
 * nulling the fields and detaching the three listeners.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PhotoCardPatchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is what lets unbind detect a second call.
   */
  private PhotoCardPatchActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewImageCardPatch;

  private View viewDel;

  @UiThread
  public PhotoCardPatchActivity_ViewBinding(final PhotoCardPatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // description string names the field in that error.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // The lookup and the cast are done separately because the same uncast view is also needed for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_photo_card_patch, "field 'btn_submit_photo_card_patch' and method 'onViewClick'");
    target.btn_submit_photo_card_patch = Utils.castView(view, R.id.btn_submit_photo_card_patch, "field 'btn_submit_photo_card_patch'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap cannot start
    // onViewClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_card_patch, "field 'iv_image_card_patch' and method 'onViewClick'");
    target.iv_image_card_patch = Utils.castView(view, R.id.iv_image_card_patch, "field 'iv_image_card_patch'", ImageView.class);
    viewImageCardPatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Bound as a plain View without a cast, because the activity only toggles its visibility.
    target.tv_card_patch_hint = Utils.findRequiredView(source, R.id.tv_card_patch_hint, "field 'tv_card_patch_hint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCardPatchActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.btn_submit_photo_card_patch = null;
    target.iv_image_card_patch = null;
    target.iv_del = null;
    target.tv_tip = null;
    target.tv_card_patch_hint = null;

    // Detaching the listeners drops their references to the activity through target.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewImageCardPatch.setOnClickListener(null);
    viewImageCardPatch = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
