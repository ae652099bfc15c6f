/*
 * Connects the views of an inflated lock-check layout to a DialogLockCheckFragment and routes four
 * clickable views to the fragment's single onClick method. The constructor looks up each view by
 * id in source and writes it into the fragment's fields. Each click is passed through a debouncing
 * listener and wrapped in instrumentation enter and exit calls. The clickable views are also kept
 * in this object so that unbind can detach their listeners. unbind can succeed once per binding,
 * because it clears target and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.gesture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogLockCheckFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings have been
     * cleared.
     */
    private DialogLockCheckFragment target;

    /**
     * These four references exist only so unbind can remove the listeners set in the constructor.
     */
    private View lockLoginView;
    private View otherLoginView;
    private View fingerAlertView;
    private View clickableView;

    @UiThread
    public DialogLockCheckFragment_ViewBinding(final DialogLockCheckFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs a click listener, because those views
        // are looked up as plain View first.
        View view;
        // The required-lookup helper throws if the id is missing from source or the view is not of
        // the given class. The quoted description is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", GestureLockViewGroup.class);
        target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
        target.tv_gesture_message = Utils.findRequiredViewAsType(source, R.id.tv_gesture_message, "field 'tv_gesture_message'", TextView.class);
        // The view is both a field and a click target, so it is found once and then cast for the
        // field. The same View reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_lock_login, "field 'tv_lock_login' and method 'onClick'");
        target.tv_lock_login = Utils.castView(view, R.id.tv_lock_login, "field 'tv_lock_login'", TextView.class);
        lockLoginView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The enter and exit calls bracket the delegated click. If target.onClick throws,
                // the exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tv_other_login' and method 'onClick'");
        target.tv_other_login = Utils.castView(view, R.id.tv_other_login, "field 'tv_other_login'", TextView.class);
        otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finger_alert, "field 'tv_finger_alert' and method 'onClick'");
        target.tv_finger_alert = Utils.castView(view, R.id.tv_finger_alert, "field 'tv_finger_alert'", TextView.class);
        fingerAlertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view has no field on the fragment, only a click handler, so clickableView is its
        // only reference here.
        view = Utils.findRequiredView(source, R.id.tv_go_check, "method 'onClick'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Releases everything the constructor set. Calling it twice throws IllegalStateException
     * instead of failing on the nulled views.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogLockCheckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later call fails fast at the check above.
        this.target = null;

        target.toolbar = null;
        target.gesture_view = null;
        target.iv_user_image = null;
        target.tv_gesture_message = null;
        target.tv_lock_login = null;
        target.tv_other_login = null;
        target.tv_finger_alert = null;

        // Removing the listener drops the view's reference to the anonymous listener, which itself
        // holds the fragment.
        lockLoginView.setOnClickListener(null);
        lockLoginView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;
        fingerAlertView.setOnClickListener(null);
        fingerAlertView = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
