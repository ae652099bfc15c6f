/*
 * Connects DialogAreaHomeFragment to its layout through ButterKnife. It finds the popup image and
 * the close button in the inflated view, puts the image into the fragment's field, and sends
 * clicks on both views to the fragment's single onClick through debouncing listeners. unbind
 * undoes all of this and may run only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogAreaHomeFragment_ViewBinding implements Unbinder {
    private DialogAreaHomeFragment target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131363239;
    private View view2131363314;

    @UiThread
    public DialogAreaHomeFragment_ViewBinding(final DialogAreaHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_area_home, "field 'iv_area_home' and method 'onClick'");
        target.iv_area_home = Utils.castView(view, R.id.iv_area_home, "field 'iv_area_home'", ImageView.class);
        view2131363239 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, and each accepted click is wrapped
        // in instrumentation enter and exit calls around the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The close button has no fragment field; only its listener is wired and kept.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        view2131363314 = view;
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
        DialogAreaHomeFragment target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_area_home = null;

        view2131363239.setOnClickListener(null);
        view2131363239 = null;
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
    }
}
