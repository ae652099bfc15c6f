/*
 * Wires LanguageSelectActivity to its layout. The constructor finds each required view in source
 * and stores it in the activity's fields. For the four language rows it also keeps the view and
 * attaches a debouncing listener that forwards clicks to target.onClick. unbind undoes this by
 * clearing the fields and the listeners, and it works only once per binding.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.view.View;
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
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;

public class LanguageSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means this binding has already been released.
   */
  private LanguageSelectActivity target;

  /**
   * The row views are kept here only so that unbind can detach their listeners.
   */
  private View view2131365733;

  private View view2131366079;

  private View view2131366491;

  private View view2131366505;

  @UiThread
  public LanguageSelectActivity_ViewBinding(final LanguageSelectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The row is first found as a plain View because the same view feeds both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_chinese, "field 'tv_chinese' and method 'onClick'");
    target.tv_chinese = Utils.castView(view, R.id.tv_chinese, "field 'tv_chinese'", SimpleTextView.class);
    view2131365733 = view;
    // The debouncing listener drops further clicks from any such listener until the main thread
    // runs its re-enable post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here this is the listener, not the activity; onClick receives the tapped view and tells
        // the rows apart by its id.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'tv_english' and method 'onClick'");
    target.tv_english = Utils.castView(view, R.id.tv_english, "field 'tv_english'", SimpleTextView.class);
    view2131366079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_japanese, "field 'tv_japanese' and method 'onClick'");
    target.tv_japanese = Utils.castView(view, R.id.tv_japanese, "field 'tv_japanese'", SimpleTextView.class);
    view2131366491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kokr, "field 'tv_kokr' and method 'onClick'");
    target.tv_kokr = Utils.castView(view, R.id.tv_kokr, "field 'tv_kokr'", SimpleTextView.class);
    view2131366505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectActivity target = this.target;
    // A second unbind throws instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_chinese = null;
    target.tv_english = null;
    target.tv_japanese = null;
    target.tv_kokr = null;

    // Listeners are removed as well as fields, because each anonymous listener still refers to the
    // activity through target.
    view2131365733.setOnClickListener(null);
    view2131365733 = null;
    view2131366079.setOnClickListener(null);
    view2131366079 = null;
    view2131366491.setOnClickListener(null);
    view2131366491 = null;
    view2131366505.setOnClickListener(null);
    view2131366505 = null;
  }
}
