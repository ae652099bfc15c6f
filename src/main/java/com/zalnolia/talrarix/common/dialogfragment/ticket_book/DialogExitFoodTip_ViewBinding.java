/*
 * Connects DialogExitFoodTip to its layout: it fills the switch_button field and makes close_view,
 * tv_title_cancel and btn_ensure call the dialog's onClick. The three clickable views are kept in
 * private fields only so unbind can remove their listeners. After unbind the switch field is null,
 * and calling unbind again throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class DialogExitFoodTip_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind depends on that.
     */
    private DialogExitFoodTip target;

    private View view2131363314;
    private View view2131368120;
    private View view2131362111;

    @UiThread
    public DialogExitFoodTip_ViewBinding(final DialogExitFoodTip target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if switch_button is absent or is not a SwitchButton.
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
        view2131363314 = view;
        // The listener captures target and passes the click to onClick, where a switch on the view
        // id picks the action; the enter and exit calls wrap it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_cancel, "method 'onClick'");
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
        view2131362111 = view;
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
        DialogExitFoodTip target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_button = null;

        // Listeners are detached before the references go, so none of the views keeps the dialog
        // reachable.
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131362111.setOnClickListener(null);
        view2131362111 = null;
    }
}
