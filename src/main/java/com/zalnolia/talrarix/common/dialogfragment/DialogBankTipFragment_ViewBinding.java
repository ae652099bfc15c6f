/*
 * Binds the two text fields of DialogBankTipFragment and attaches a debouncing click listener to
 * each of its two clickable views. Both listeners forward to the fragment's onClick between
 * instrumentation enter and exit calls. The clickable views are kept only so unbind can detach
 * those listeners; unbind also clears the text fields and throws if run twice.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogBankTipFragment_ViewBinding implements Unbinder {
    private DialogBankTipFragment target;

    /**
     * Reference to the close image, kept so unbind can remove its listener.
     */
    private View closeView;
    /**
     * Holds the view found under id 2131368120, which has no field on the fragment.
     */
    private View dismissButtonView;

    @UiThread
    public DialogBankTipFragment_ViewBinding(final DialogBankTipFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the given root, so the layout must
        // contain all four ids.
        target.tv_image_four = Utils.findRequiredViewAsType(source, R.id.tv_image_four, "field 'tv_image_four'", TextView.class);
        target.tv_image_three = Utils.findRequiredViewAsType(source, R.id.tv_image_three, "field 'tv_image_three'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The local view variable is reused here; the previous view was already stored in
        // closeView before this lookup overwrites it.
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        dismissButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogBankTipFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_image_four = null;
        target.tv_image_three = null;

        // Both listeners are cleared before their references are dropped, so neither view calls
        // into the fragment afterwards.
        closeView.setOnClickListener(null);
        closeView = null;
        dismissButtonView.setOnClickListener(null);
        dismissButtonView = null;
    }
}
