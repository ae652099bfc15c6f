/*
 * Connects DialogNoticeTipFragment to its layout through ButterKnife. It stores the content and
 * title views in the fragment's fields and sends confirm-button clicks to onClick through a
 * debouncing listener wrapped in instrumentation calls. unbind clears the fields and that
 * listener, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogNoticeTipFragment_ViewBinding implements Unbinder {
    private DialogNoticeTipFragment target;

    /**
     * The confirm button is kept only so that unbind can remove its listener.
     */
    private View view2131362111;

    @UiThread
    public DialogNoticeTipFragment_ViewBinding(final DialogNoticeTipFragment target, View source) {
        this.target = target;

        View view;
        // Throws if either TextView is missing from the inflated layout.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        // The confirm button is located only to attach the click listener; it is not stored in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131362111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DialogNoticeTipFragment target = this.target;
        // Calling unbind again throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_info_title = null;

        view2131362111.setOnClickListener(null);
        view2131362111 = null;
    }
}
