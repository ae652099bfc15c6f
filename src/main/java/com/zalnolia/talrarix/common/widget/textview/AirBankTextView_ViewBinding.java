/*
 * ButterKnife binding for AirBankTextView. The constructor resolves the four child views into the
 * target's package-private fields. It also sets a debounced click listener on the root source
 * view, which calls target.onClick() between instrumentation enter and exit calls. unbind reverses
 * both steps and may run only once.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirBankTextView_ViewBinding implements Unbinder {
    private AirBankTextView target;
    private View sourceView;

    @UiThread
    public AirBankTextView_ViewBinding(final AirBankTextView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or has another type, so the inflated
        // layout must contain all four views.
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_limit_money = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'tv_limit_money'", TextView.class);
        target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
        // The root itself is the click target, matching the id-less @OnClick in AirBankTextView.
        view = source;
        sourceView = view;
        // The debouncing listener drops a second click that arrives before the next frame, so one
        // tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirBankTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes the guard above reject any later unbind
        // with IllegalStateException.
        this.target = null;

        target.text_content = null;
        target.tv_title = null;
        target.tv_limit_money = null;
        target.iv_bank_icon = null;

        // Removing the listener drops the root's reference to the target through the anonymous
        // class.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
