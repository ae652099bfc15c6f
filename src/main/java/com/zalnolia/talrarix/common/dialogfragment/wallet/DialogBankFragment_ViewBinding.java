/*
 * Binds the bank dialog's list and title views from its layout and sends taps on the close icon to
 * the fragment's onClick(View), which dismisses the dialog. unbind() clears both view fields and
 * the close icon's listener; calling it a second time throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogBankFragment_ViewBinding implements Unbinder {
    private DialogBankFragment target;
    private View view2131363314;

    @UiThread
    public DialogBankFragment_ViewBinding(final DialogBankFragment target, View source) {
        this.target = target;

        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Only the method is bound for the close icon, so the fragment has no field for it. This
        // object keeps the view itself so unbind() can remove the listener.
        view2131363314 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        
        // The listener captures target, so unbind() must remove it to stop the view from keeping a
        // reference to the fragment.
        view2131363314.setOnClickListener(new DebouncingOnClickListener() {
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
        DialogBankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.tv_title = null;

        view2131363314.setOnClickListener(null);
        view2131363314 = null;
    }
}
