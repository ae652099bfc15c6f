/*
 * Binds the gesture-setting dialog's views by id into its package-private fields, and clears those
 * fields again on unbind.
 */
package com.zalnolia.talrarix.common.dialogfragment.gesture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.zalnolia.talrarix.R;

public class DialogGestureSetFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as already cleared.
     */
    private DialogGestureSetFragment target;

    @UiThread
    public DialogGestureSetFragment_ViewBinding(DialogGestureSetFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails here, with the quoted
        // field name in the error message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_gesture_title = Utils.findRequiredViewAsType(source, R.id.tv_gesture_title, "field 'tv_gesture_title'", TextView.class);
        target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", GestureLockViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works only once. The target is cleared first, so a second call finds null and
        // throws.
        DialogGestureSetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the dialog's references to views it no longer owns.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_gesture_title = null;
        target.gesture_view = null;
    }
}
