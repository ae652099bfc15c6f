/*
 * Binds DialogBenefitFragment's list field and bottom-sheet container field to views found under
 * the given root. A debouncing click listener is attached to the close image and to the view with
 * id 2131363720, and each forwards to the fragment's onClick between instrumentation enter and
 * exit calls. unbind clears both fields and both listeners, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogBenefitFragment_ViewBinding implements Unbinder {
    private DialogBenefitFragment target;

    /**
     * Reference to the close image, kept so unbind can remove its listener.
     */
    private View closeView;
    /**
     * Reference to the second clickable view, which has no field on the fragment, kept so unbind
     * can remove its listener.
     */
    private View dismissButtonView;

    @UiThread
    public DialogBenefitFragment_ViewBinding(final DialogBenefitFragment target, View source) {
        this.target = target;

        View view;
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // rl_bottom_sheet must sit in a CoordinatorLayout with a BottomSheetBehavior, or the cast
        // and BottomSheetBehavior.from in initBottomSheet fail. A missing id throws here.
        target.rl_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sheet, "field 'rl_bottom_sheet'", RelativeLayout.class);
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
        // The local view variable is reused; the close image was already stored in closeView
        // before this lookup replaces it.
        view = Utils.findRequiredView(source, 2131363720, "method 'onClick'");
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
        DialogBenefitFragment target = this.target;
        // target is nulled by the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.rl_bottom_sheet = null;

        // The listeners are cleared before the references are dropped, so the views no longer call
        // into the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        dismissButtonView.setOnClickListener(null);
        dismissButtonView = null;
    }
}
