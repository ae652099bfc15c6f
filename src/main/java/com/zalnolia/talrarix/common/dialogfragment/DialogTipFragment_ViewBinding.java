/*
 * Attaches a DialogTipFragment to its layout. tv_tip, tv_title and btn_know are stored in the
 * fragment. Three views get click listeners that call the fragment's onClick: the button, the
 * close image and the view with id 2131368120. Only btn_know is both a field and a click target;
 * the other two are kept here only so unbind can remove their listeners. unbind may run once; a
 * second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogTipFragment_ViewBinding implements Unbinder {
    private DialogTipFragment target;

    private View knowView;
    private View closeView;
    private View dismissView;

    @UiThread
    public DialogTipFragment_ViewBinding(final DialogTipFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or is not a DialogTextView, so a
        // layout change breaks binding right away.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", DialogTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The button is looked up once and serves both its field and its listener. castView checks
        // that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_know, "field 'btn_know' and method 'onClick'");
        target.btn_know = Utils.castView(view, R.id.btn_know, "field 'btn_know'", Button.class);
        knowView = view;
        // Debouncing drops a tap that comes right after another, so rapid taps lead to a single
        // dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        dismissView = view;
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
        DialogTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tip = null;
        target.tv_title = null;
        target.btn_know = null;

        // Listeners are removed before the references are dropped. Each view must be non-null
        // here, which holds only after the constructor has completed.
        knowView.setOnClickListener(null);
        knowView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
