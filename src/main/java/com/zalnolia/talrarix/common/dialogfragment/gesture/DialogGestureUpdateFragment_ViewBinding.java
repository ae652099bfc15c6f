/*
 * Binds the gesture-change dialog's views into its fields and sends clicks on the password link to
 * the dialog's onClick. unbind undoes both.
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

/**
 * <p>
 * 更改手势密码
 * </p>
 */

public class DialogGestureUpdateFragment_ViewBinding implements Unbinder {
    private DialogGestureUpdateFragment target;

    /**
     * Kept only so that unbind can remove the click listener installed here.
     */
    private View validLoginView;

    @UiThread
    public DialogGestureUpdateFragment_ViewBinding(final DialogGestureUpdateFragment target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_gesture_title = Utils.findRequiredViewAsType(source, R.id.tv_gesture_title, "field 'tv_gesture_title'", TextView.class);
        target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", GestureLockViewGroup.class);
        View view;
        // One lookup serves both the field and the click handler, which is why the error message
        // names both if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_valid_login, "field 'tv_valid_login' and method 'onClick'");
        target.tv_valid_login = Utils.castView(view, R.id.tv_valid_login, "field 'tv_valid_login'", TextView.class);
        validLoginView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid
        // taps do not open several password dialogs. The instrumentation calls bracket the
        // forwarded click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target was set to null the first time.
        DialogGestureUpdateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_gesture_title = null;
        target.gesture_view = null;
        target.tv_valid_login = null;

        // Detaching the listener stops clicks from reaching a fragment whose bindings have been
        // cleared.
        validLoginView.setOnClickListener(null);
        validLoginView = null;
    }
}
