/*
 * Generated ButterKnife binding for NorviTecInsureButton. The constructor fills the button's
 * switch and info-text fields from the inflated layout and routes clicks on the info icon to
 * onClick. unbind clears those fields and detaches the listener, and it may run only once per
 * binding.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class NorviTecInsureButton_ViewBinding implements Unbinder {
    private NorviTecInsureButton target;

    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    private View clickView;

    @UiThread
    public NorviTecInsureButton_ViewBinding(final NorviTecInsureButton target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted name appears in that error message.
        target.switch_insure_button = Utils.findRequiredViewAsType(source, R.id.switch_insure_button, "field 'switch_insure_button'", SwitchButton.class);
        target.tv_insure_info = Utils.findRequiredViewAsType(source, R.id.tv_insure_info, "field 'tv_insure_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_click_info, "method 'onClick'");
        clickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap opens only one dialog.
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
        NorviTecInsureButton target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_insure_button = null;
        target.tv_insure_info = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
