/*
 * Fills the card tile's eleven view fields by ID and installs debounced, instrumented click
 * listeners on the delay and order buttons. Both listeners forward to the tile's onClick, which
 * tells the buttons apart by view ID. unbind sets every field to null, removes both listeners, and
 * throws if it is called a second time.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class EcardCardView_ViewBinding implements Unbinder {
    private EcardCardView target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View applyDelayView;
    private View seeOrderView;

    @UiThread
    public EcardCardView_ViewBinding(final EcardCardView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the ID is absent or the view has
        // another type. The tile's fields are package-private so this class can assign them.
        target.iv_bg_ecard = Utils.findRequiredViewAsType(source, R.id.iv_bg_ecard, "field 'iv_bg_ecard'", ImageView.class);
        target.tv_ecard_title = Utils.findRequiredViewAsType(source, R.id.tv_ecard_title, "field 'tv_ecard_title'", TextView.class);
        target.tv_see_detail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
        target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", MarqueeTextView.class);
        // Fetched as a plain View so the same reference both fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_apply_delay, "field 'tv_apply_delay' and method 'onClick'");
        target.tv_apply_delay = Utils.castView(view, R.id.tv_apply_delay, "field 'tv_apply_delay'", TextView.class);
        applyDelayView = view;
        // The debouncing listener suppresses a repeat click delivered before the previous one has
        // been handled, then calls onClick between the instrumentation enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_give_flag = Utils.findRequiredViewAsType(source, R.id.tv_give_flag, "field 'tv_give_flag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_order, "field 'tv_see_order' and method 'onClick'");
        target.tv_see_order = Utils.castView(view, R.id.tv_see_order, "field 'tv_see_order'", TextView.class);
        seeOrderView = view;
        // Wired the same way as the delay button; onClick separates the two by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.label_view = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'label_view'", LabelTextView.class);
        target.iv_pause_status = Utils.findRequiredViewAsType(source, R.id.iv_pause_status, "field 'iv_pause_status'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EcardCardView target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_bg_ecard = null;
        target.tv_ecard_title = null;
        target.tv_see_detail = null;
        target.tv_content = null;
        target.tv_content_title = null;
        target.tv_account_money = null;
        target.tv_apply_delay = null;
        target.tv_give_flag = null;
        target.tv_see_order = null;
        target.label_view = null;
        target.iv_pause_status = null;

        // Removing the listeners drops the anonymous classes' captured reference to the tile.
        applyDelayView.setOnClickListener(null);
        applyDelayView = null;
        seeOrderView.setOnClickListener(null);
        seeOrderView = null;
    }
}
