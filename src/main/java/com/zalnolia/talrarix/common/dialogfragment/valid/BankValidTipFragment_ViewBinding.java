/*
 * Binds the tip dialog's views by id at construction and routes clicks on the next button to the
 * fragment's onClick, then undoes all of it in unbind. The constructor runs on the UI thread with
 * the inflated layout as source. Every lookup is required, so a layout missing any of these ids
 * fails here rather than later. unbind can succeed only once per binding instance.
 */
package com.zalnolia.talrarix.common.dialogfragment.valid;

import android.view.View;
import android.widget.Button;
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

public class BankValidTipFragment_ViewBinding implements Unbinder {
    private BankValidTipFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's own field has been nulled.
     */
    private View btnDestoryNextView;

    @UiThread
    public BankValidTipFragment_ViewBinding(final BankValidTipFragment target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
        target.tv_msg_info = Utils.findRequiredViewAsType(source, R.id.tv_msg_info, "field 'tv_msg_info'", TextView.class);
        // The button is looked up untyped first, so the same view can be cast for the field and
        // can also receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_destory_next, "field 'btn_destory_next' and method 'onClick'");
        target.btn_destory_next = Utils.castView(view, R.id.btn_destory_next, "field 'btn_destory_next'", Button.class);
        btnDestoryNextView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the current one is
        // released. The enter/exit pair here wraps onClick, which opens its own pair inside.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BankValidTipFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the line below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.cb_agree_instruction = null;
        target.tv_msg_info = null;
        target.btn_destory_next = null;

        // Removing the listener drops the button's reference to the anonymous class, which holds
        // the fragment.
        btnDestoryNextView.setOnClickListener(null);
        btnDestoryNextView = null;
    }
}
