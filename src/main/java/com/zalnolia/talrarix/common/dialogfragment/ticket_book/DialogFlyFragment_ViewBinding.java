/*
 * Binds DialogFlyFragment's title, agreement checkbox, book button, progress bar and web view by
 * id, and sends clicks from four views to its onClick. The web view id comes from an R class in
 * another package, while the other ids are literals. The constructor must be given the inflated
 * dialog layout. unbind clears the fields and detaches the listeners, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogFlyFragment_ViewBinding implements Unbinder {
    private DialogFlyFragment target;

    /**
     * The four clickable views, kept so unbind can remove their listeners. Three of them have no
     * matching field in the fragment.
     */
    private View view2131363314;
    private View view2131362146;
    private View view2131368120;
    private View view2131362145;

    @UiThread
    public DialogFlyFragment_ViewBinding(DialogFlyFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, 2131367559, "field 'tv_title'", TextView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, 2131362304, "field 'cb_agree_instruction'", CheckBox.class);
        // If the id is missing from the layout, findRequiredView throws an exception naming this
        // field and method, so a broken layout shows up at bind time.
        view = Utils.findRequiredView(source, 2131362146, "field 'btn_go_book' and method 'onClick'");
        target.btn_go_book = Utils.castView(view, 2131362146, "field 'btn_go_book'", Button.class);
        view2131362146 = view;
        // Each listener ignores repeat taps until the main thread re-enables it, then calls
        // target.onClick between the instrumentation enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.progress_loading = Utils.findRequiredViewAsType(source, 2131364243, "field 'progress_loading'", ProgressBar.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        // Bound for clicks only; the fragment's onClick simply dismisses for this id.
        view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
        view2131363314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131362145, "method 'onClick'");
        view2131362145 = view;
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
        DialogFlyFragment target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.cb_agree_instruction = null;
        target.btn_go_book = null;
        target.progress_loading = null;
        target.web_view = null;

        // Detaching the listeners drops the anonymous objects that hold the fragment, so the views
        // no longer keep it reachable.
        view2131362146.setOnClickListener(null);
        view2131362146 = null;
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131362145.setOnClickListener(null);
        view2131362145 = null;
    }
}
