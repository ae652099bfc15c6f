/*
 * Binds six views of the voucher selection dialog into DialogLoungeVoucherSelect. It routes taps
 * on three of them (view_match_parent, ivClose and btnConfirm) to the fragment's one onClick,
 * which tells them apart by id. Each clickable view is looked up once, stored both in the fragment
 * field and in a view field here, and given a debouncing listener that wraps onClick in
 * instrumentation enter and exit calls. unbind() nulls all six fragment fields and detaches the
 * three listeners; it may run once, and a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class DialogLoungeVoucherSelect_ViewBinding implements Unbinder {
    private DialogLoungeVoucherSelect target;

    private View view2131368120;

    private View view2131363312;

    private View view2131362111;

    @UiThread
    public DialogLoungeVoucherSelect_ViewBinding(final DialogLoungeVoucherSelect target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_match_parent, "field 'viewMatchParent' and method 'onClick'");
        // viewMatchParent is typed as a plain View, so it is assigned without castView.
        target.viewMatchParent = view;
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        // castView throws if ivClose is not an ImageView.
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        view2131363312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        // btnConfirm must be an AirButton, the button that updateConfirmButton enables and
        // disables.
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", AirButton.class);
        view2131362111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // contentView gets only a field; it has no click binding.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogLoungeVoucherSelect target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMatchParent = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.btnConfirm = null;
        target.contentView = null;

        // Detaching the listeners drops the anonymous classes' references to the fragment.
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131363312.setOnClickListener(null);
        view2131363312 = null;
        view2131362111.setOnClickListener(null);
        view2131362111 = null;
    }
}
