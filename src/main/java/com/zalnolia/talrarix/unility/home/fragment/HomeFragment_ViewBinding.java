/*
 * Binds the views of a home screen layout to fields of a HomeFragment and wires their clicks,
 * using ButterKnife helpers. The constructor looks up every view by id in the given root, casts
 * each one and stores it on the fragment. For thirteen of those views it also keeps its own
 * reference and installs a click listener that forwards to the fragment's onClick. unbind reverses
 * both steps and may run only once per binding, after the constructor has finished.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.unility.home.view.NoticeMarqueeView;

/**
 * Implements Unbinder so the fragment can keep this object and release all views through one call
 * when its view is torn down.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; unbind uses null here to tell that the
   * bindings are already gone.
   */
  private HomeFragment target;

  /**
   * This and the following twelve View fields keep the clickable views only so unbind can detach
   * their listeners; the fragment's own fields are cleared first and cannot be used for that.
   */
  private View toolbarBackView;

  private View toolbarRightView;

  private View rightView;

  private View userLevelView;

  private View userBirthdayView;

  private View threeRightView;

  private View leftOneView;

  private View leftTwoView;

  private View leftThreeView;

  private View leftFourView;

  private View loginView;

  private View homeSearchView;

  private View fourRightView;

  /**
   * Must run on the UI thread, and source must be the inflated root that holds every id used
   * below. A missing id or a view of the wrong class throws at once, so the layout and the
   * fragment's field types must stay in step.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent, so it
    // names both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onClick'");
    target.iv_toolbar_back = Utils.castView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // The debouncing base class ignores a click that arrives while an earlier one is still being
    // processed. The anonymous class captures the final target, which is why unbind must later
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the handler for instrumentation. If target.onClick
        // throws, the exit call is skipped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every clickable view reaches the same onClick; the View argument is the only thing here
        // that tells the thirteen sources apart.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference to them
    // is kept.
    target.iv_pendant = Utils.findRequiredViewAsType(source, R.id.iv_pendant, "field 'iv_pendant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_level, "field 'iv_user_level' and method 'onClick'");
    target.iv_user_level = Utils.castView(view, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
    userLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_birthday, "field 'iv_user_birthday' and method 'onClick'");
    target.iv_user_birthday = Utils.castView(view, R.id.iv_user_birthday, "field 'iv_user_birthday'", ImageView.class);
    userBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Like iv_pendant, this image is bound only as a field, so it gets no listener and unbind has
    // nothing to detach for it.
    target.iv_image_front = Utils.findRequiredViewAsType(source, R.id.iv_image_front, "field 'iv_image_front'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_three_right, "field 'iv_three_right' and method 'onClick'");
    target.iv_three_right = Utils.castView(view, R.id.iv_three_right, "field 'iv_three_right'", ImageView.class);
    threeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_one, "field 'iv_left_one' and method 'onClick'");
    target.iv_left_one = Utils.castView(view, R.id.iv_left_one, "field 'iv_left_one'", ImageView.class);
    leftOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_two, "field 'iv_left_two' and method 'onClick'");
    target.iv_left_two = Utils.castView(view, R.id.iv_left_two, "field 'iv_left_two'", ImageView.class);
    leftTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_three, "field 'iv_left_three' and method 'onClick'");
    target.iv_left_three = Utils.castView(view, R.id.iv_left_three, "field 'iv_left_three'", ImageView.class);
    leftThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_four, "field 'iv_left_four' and method 'onClick'");
    target.iv_left_four = Utils.castView(view, R.id.iv_left_four, "field 'iv_left_four'", ImageView.class);
    leftFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The Toolbar class comes from AndroidX AppCompat, so the layout must use that widget and not
    // the platform toolbar, or the cast fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The list view and the background image are bound only as fields; their content and clicks
    // are handled elsewhere.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tv_home_search' and method 'onClick'");
    // The field is typed as AirTextView, so the view with this id must be that class or a
    // subclass, not a plain TextView.
    target.tv_home_search = Utils.castView(view, R.id.tv_home_search, "field 'tv_home_search'", AirTextView.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_right, "field 'iv_four_right' and method 'onClick'");
    target.iv_four_right = Utils.castView(view, R.id.iv_four_right, "field 'iv_four_right'", ImageView.class);
    fourRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The notice view and the root ConstraintLayout come last. A failure on any earlier id leaves
    // them unbound while earlier fields are already set.
    target.layout_notice_info = Utils.findRequiredViewAsType(source, R.id.layout_notice_info, "field 'layout_notice_info'", NoticeMarqueeView.class);
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws instead of reaching the view fields below, which
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before any other work, so a call that fails partway still cannot be
    // repeated.
    this.target = null;

    // All twenty fields set by the constructor are reset, so the fragment keeps no views once its
    // layout is gone and any later use of them fails with a NullPointerException.
    target.iv_toolbar_back = null;
    target.iv_pendant = null;
    target.iv_toolbar_right = null;
    target.iv_right = null;
    target.iv_user_level = null;
    target.iv_user_birthday = null;
    target.iv_image_front = null;
    target.iv_three_right = null;
    target.iv_left_one = null;
    target.iv_left_two = null;
    target.iv_left_three = null;
    target.iv_left_four = null;
    target.toolbar = null;
    target.tv_login = null;
    target.recycler_view = null;
    target.iv_home_bg = null;
    target.tv_home_search = null;
    target.iv_four_right = null;
    target.layout_notice_info = null;
    target.cl_parent = null;

    // Removing each listener drops the view's reference to the anonymous class and, through it, to
    // the fragment; the stored reference is then cleared.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    userLevelView.setOnClickListener(null);
    userLevelView = null;
    userBirthdayView.setOnClickListener(null);
    userBirthdayView = null;
    threeRightView.setOnClickListener(null);
    threeRightView = null;
    leftOneView.setOnClickListener(null);
    leftOneView = null;
    leftTwoView.setOnClickListener(null);
    leftTwoView = null;
    leftThreeView.setOnClickListener(null);
    leftThreeView = null;
    leftFourView.setOnClickListener(null);
    leftFourView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    fourRightView.setOnClickListener(null);
    // This is the last of the thirteen listener views; a view added to the constructor with a
    // click handler needs a matching pair of lines here.
    fourRightView = null;
  }
}
