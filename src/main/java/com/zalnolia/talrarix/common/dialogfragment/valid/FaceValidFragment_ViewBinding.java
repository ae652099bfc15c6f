/*
 * Connects a face validation fragment to its inflated layout. The constructor looks up ten
 * required views by id and stores them in the fragment's fields. It also routes taps on the right
 * toolbar icon and the next button to the fragment's single onClick(View). unbind() runs once
 * after the constructor: it clears those fields and the two listeners, and a second call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment.valid;

import android.view.View;
import android.widget.CheckBox;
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
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;

public class FaceValidFragment_ViewBinding implements Unbinder {
    private FaceValidFragment target;
    /**
     * These fields hold the two clickable views so unbind() can still reach them and remove their
     * listeners after the fragment's own fields are nulled.
     */
    private View view2131362184;
    private View view2131363600;

    @UiThread
    public FaceValidFragment_ViewBinding(final FaceValidFragment target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The view is fetched as a plain View because the same object serves both the typed field
        // below and the listener. The description names both uses, so a missing id is reported
        // against both in the thrown error.
        view2131363600 = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view2131363600, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        
        // The debouncing listener suppresses rapid repeat taps. Both listeners call the same
        // target.onClick, so the fragment must tell the two views apart by their id.
        view2131363600.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation enter and exit calls wrap the forwarded click so it is
                // recorded as one action.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.il_user_name = Utils.findRequiredViewAsType(source, R.id.il_user_name, "field 'il_user_name'", AirChineseEnglishEditText.class);
        target.cb_include_point = Utils.findRequiredViewAsType(source, R.id.cb_include_point, "field 'cb_include_point'", CheckBox.class);
        target.tv_face_tip = Utils.findRequiredViewAsType(source, R.id.tv_face_tip, "field 'tv_face_tip'", TextView.class);
        target.il_id_number = Utils.findRequiredViewAsType(source, R.id.il_id_number, "field 'il_id_number'", IDNumberLayout.class);
        target.tv_tip_face = Utils.findRequiredViewAsType(source, R.id.tv_tip_face, "field 'tv_tip_face'", TextView.class);
        view2131362184 = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view2131362184, R.id.btn_next, "field 'btn_next'", AirButton.class);
        
        view2131362184.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and then the field is nulled, which marks the binding as
        // cleared, so any later unbind() throws instead of touching the views again.
        FaceValidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.il_user_name = null;
        target.cb_include_point = null;
        target.tv_face_tip = null;
        target.il_id_number = null;
        target.tv_tip_face = null;
        target.btn_next = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping a
        // reference to the fragment.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131362184.setOnClickListener(null);
        view2131362184 = null;
    }
}
