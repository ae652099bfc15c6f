/*
 * Binds the views of SnapPersonActivity's layout into the activity's fields and routes clicks on
 * eight views to the activity's single onClick(View), which tells them apart by view id. The
 * constructor looks up each view under the given source view and casts it to the field's type. For
 * each clickable view it also keeps the view in a private field, so that unbind can later detach
 * its listener. unbind must run at most once after the constructor. It clears the activity fields
 * and listeners, then its own references, and a second call throws.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class SnapPersonActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and the null value also marks the
   * bindings as already cleared.
   */
  private SnapPersonActivity target;

  /**
   * Each view field below holds a view that was given a click listener, so unbind can call
   * setOnClickListener(null) on it. Views bound only to activity fields are not kept here.
   */
  private View viewSnapFocus;

  private View viewToolbarRight;

  private View viewUserHeader;

  private View viewUserFensi;

  private View viewUserFocus;

  private View viewUserSupport;

  private View viewSnapCreate;

  /**
   * Bound by id only for its click, with no matching activity field, so this reference is the only
   * handle unbind has on it.
   */
  private View viewClickArea;

  /**
   * Runs on the UI thread. Every lookup is required: a view missing from source, or of the wrong
   * class, makes Utils throw, so these ids and types must stay in step with the layout.
   */
  @UiThread
  public SnapPersonActivity_ViewBinding(final SnapPersonActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. Each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed to attach the listener. The description string appears in the
    // exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_snap_focus, "field 'tv_snap_focus' and method 'onClick'");
    target.tv_snap_focus = Utils.castView(view, R.id.tv_snap_focus, "field 'tv_snap_focus'", TextView.class);
    viewSnapFocus = view;
    // The debouncing listener passes on a first click and drops repeats that arrive too soon after
    // it. The body wraps target.onClick between the instrumentation enter and exit calls, and
    // every clickable view below gets the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layout_appbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layout_appbar'", AppBarLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_user_flag = Utils.findRequiredViewAsType(source, R.id.iv_user_flag, "field 'iv_user_flag'", ImageView.class);
    target.iv_user_nameflag = Utils.findRequiredViewAsType(source, R.id.iv_user_nameflag, "field 'iv_user_nameflag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'onClick'");
    target.iv_user_header = Utils.castView(view, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    viewUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_introduce = Utils.findRequiredViewAsType(source, R.id.tv_user_introduce, "field 'tv_user_introduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_fensi, "field 'tv_user_fensi' and method 'onClick'");
    target.tv_user_fensi = Utils.castView(view, R.id.tv_user_fensi, "field 'tv_user_fensi'", TextView.class);
    viewUserFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_focus, "field 'tv_user_focus' and method 'onClick'");
    target.tv_user_focus = Utils.castView(view, R.id.tv_user_focus, "field 'tv_user_focus'", TextView.class);
    viewUserFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_support, "field 'tv_user_support' and method 'onClick'");
    target.tv_user_support = Utils.castView(view, R.id.tv_user_support, "field 'tv_user_support'", TextView.class);
    viewUserSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_user_ip = Utils.findRequiredViewAsType(source, R.id.tv_user_ip, "field 'tv_user_ip'", TextView.class);
    // No type is given here, so layout_root is bound as a plain View.
    target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    view = Utils.findRequiredView(source, R.id.iv_snap_create, "field 'iv_snap_create' and method 'onClick'");
    target.iv_snap_create = Utils.castView(view, R.id.iv_snap_create, "field 'iv_snap_create'", ImageView.class);
    viewSnapCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Looked up only for its click handler and never cast. The id is written as a literal rather
    // than through R.
    view = Utils.findRequiredView(source, 2131363749, "method 'onClick'");
    viewClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Copies target into a local and nulls the field first, so a second call fails fast with
   * IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SnapPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree. This list must
    // match the fields set in the constructor.
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_snap_focus = null;
    target.layout_appbar = null;
    target.magic_indicator = null;
    target.view_pager = null;
    target.iv_toolbar_right = null;
    target.iv_bg = null;
    target.iv_user_flag = null;
    target.iv_user_nameflag = null;
    target.iv_user_header = null;
    target.tv_user_name = null;
    target.tv_user_introduce = null;
    target.tv_user_fensi = null;
    target.tv_user_focus = null;
    target.tv_user_support = null;
    target.tv_user_ip = null;
    target.layout_root = null;
    target.iv_snap_create = null;

    // Listeners are removed because each anonymous listener captures target. A view that outlived
    // the activity would otherwise keep the activity reachable through its listener.
    viewSnapFocus.setOnClickListener(null);
    viewSnapFocus = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewUserHeader.setOnClickListener(null);
    viewUserHeader = null;
    viewUserFensi.setOnClickListener(null);
    viewUserFensi = null;
    viewUserFocus.setOnClickListener(null);
    viewUserFocus = null;
    viewUserSupport.setOnClickListener(null);
    viewUserSupport = null;
    viewSnapCreate.setOnClickListener(null);
    viewSnapCreate = null;
    viewClickArea.setOnClickListener(null);
    viewClickArea = null;
  }
}
