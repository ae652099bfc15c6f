/*
 * Binds SnapPersonInfoActivity's toolbar, head image row, two editors and save button into its
 * fields, and routes clicks on four views to its onClick(View). Each clickable view is also kept
 * here so that unbind can detach its listener. unbind may be called only once.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.OneSimpleEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class SnapPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SnapPersonInfoActivity target;

  /**
   * These four fields are kept for unbind only. Each holds a view whose listener references
   * target.
   */
  private View viewHeadPortraitLayout;

  private View viewHeadPortrait;

  private View viewSave;

  private View viewBackgroundEntry;

  /**
   * Runs on the UI thread. A missing id or a wrong view class makes Utils throw, so this list must
   * match the layout the activity uses.
   */
  @UiThread
  public SnapPersonInfoActivity_ViewBinding(final SnapPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_portrait, "field 'll_head_portrait' and method 'onClick'");
    target.ll_head_portrait = Utils.castView(view, R.id.ll_head_portrait, "field 'll_head_portrait'", TitleContentLayout.class);
    viewHeadPortraitLayout = view;
    // Every listener funnels into target.onClick, which switches on the view id. The debouncing
    // base drops rapid repeat taps, such as a double press on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
    target.iv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    viewHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The editors are bound only into fields. Their text changes reach the activity through
    // setAirEditTextListener, not through this class.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", OneSimpleEditText.class);
    target.et_user_introduce = Utils.findRequiredViewAsType(source, R.id.et_user_introduce, "field 'et_user_introduce'", OneSimpleEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound by literal id for its click only. onClick sends this id to openBackgroundPage, and the
    // activity has no field for it.
    view = Utils.findRequiredView(source, 2131365426, "method 'onClick'");
    viewBackgroundEntry = view;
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
    SnapPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.ll_head_portrait = null;
    target.iv_head_portrait = null;
    target.et_user_name = null;
    target.et_user_introduce = null;
    target.bt_save = null;

    // Detaching each listener breaks the view's path to the activity, which the anonymous listener
    // captured.
    viewHeadPortraitLayout.setOnClickListener(null);
    viewHeadPortraitLayout = null;
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBackgroundEntry.setOnClickListener(null);
    viewBackgroundEntry = null;
  }
}
