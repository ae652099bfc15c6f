/*
 * Connects DialogNoticeAlertFragment to its layout through ButterKnife. It stores the title and
 * message views in the fragment's fields and sends confirm-button clicks to onClick through a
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
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogNoticeAlertFragment_ViewBinding implements Unbinder {
    private DialogNoticeAlertFragment target;

    /**
     * The confirm button is kept only so that unbind can remove its listener.
     */
    private View view2131362111;

    @UiThread
    public DialogNoticeAlertFragment_ViewBinding(final DialogNoticeAlertFragment target, View source) {
        this.target = target;

        View view;
        // Throws if either view is missing or is not the expected type, including the
        // DialogTextView subtype.
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
        // The confirm button has no field; only its click is wired.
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
        DialogNoticeAlertFragment target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_info_title = null;
        target.tv_msginfo = null;

        view2131362111.setOnClickListener(null);
        view2131362111 = null;
    }
}
