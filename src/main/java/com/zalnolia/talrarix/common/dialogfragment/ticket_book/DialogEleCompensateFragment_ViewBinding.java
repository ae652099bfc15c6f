/*
 * Binds the views of DialogEleCompensateFragment's layout to six of its fields and sends clicks
 * from five views to its one onClick method. The constructor looks up every view in source,
 * assigns the field views on target, and keeps each clickable view in a private field so that
 * unbind can detach its listener later. unbind reverses both steps: after it the target's bound
 * fields are null, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class DialogEleCompensateFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its marker that the bindings
     * were already cleared.
     */
    private DialogEleCompensateFragment target;

    /**
     * Each of these five is set once in the constructor and read only by unbind, which clears its
     * listener and then the reference.
     */
    private View view2131365836;
    private View view2131363314;
    private View view2131368120;
    private View view2131365835;
    private View view2131363398;

    @UiThread
    public DialogEleCompensateFragment_ViewBinding(final DialogEleCompensateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the view is missing or of
        // another type, so a layout mismatch fails here at bind time instead of as a null later.
        target.tv_use_money = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tv_use_money'", TextView.class);
        target.et_ele_money = Utils.findRequiredViewAsType(source, R.id.et_ele_money, "field 'et_ele_money'", EditText.class);
        target.tv_person_number_money = Utils.findRequiredViewAsType(source, R.id.tv_person_number_money, "field 'tv_person_number_money'", TextView.class);
        // This view is both a field and a click source, so it is looked up once untyped and cast
        // with castView for the field, and the same object is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm' and method 'onClick'");
        target.tv_coupon_dialog_confirm = Utils.castView(view, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm'", TextView.class);
        view2131365836 = view;
        // Every listener forwards to the same target.onClick, so the fragment must tell the
        // sources apart by v.getId(). The Enter and Exit calls wrap that dispatch, and the
        // debouncing base class drops repeat taps that come too quickly after a handled one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        // iv_close has no field. The view is kept only so unbind() can clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131363314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // view_close, tv_dont_use_etcv and img_tip, like iv_close, are bound for clicks only, with
        // no field on target.
        view = Utils.findRequiredView(source, R.id.view_close, "method 'onClick'");
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dont_use_etcv, "method 'onClick'");
        view2131365835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_tip, "method 'onClick'");
        view2131363398 = view;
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
        DialogEleCompensateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field is touched, so any later call stops at the guard
        // above.
        this.target = null;

        // Nulling these drops the fragment's references to the bound views.
        target.tv_use_money = null;
        target.et_ele_money = null;
        target.tv_person_number_money = null;
        target.tv_coupon_dialog_confirm = null;
        target.tv_tip_info = null;
        target.line_edit_text_bottom = null;

        // Each listener captured target, so it is removed before the reference is dropped;
        // otherwise the view would still reach the fragment through it.
        view2131365836.setOnClickListener(null);
        view2131365836 = null;
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131365835.setOnClickListener(null);
        view2131365835 = null;
        view2131363398.setOnClickListener(null);
        view2131363398 = null;
    }
}
