/*
 * Binds the credit-pay home screen's views into fields of CreditPayHomeActivity and sends clicks
 * on five views to its single onClick(View) method. unbind() later undoes both. The constructor
 * looks up each id under the source root and casts the view to the field's declared type. Each
 * clickable view gets a debouncing listener that wraps target.onClick in instrumentation enter and
 * exit calls. The View fields are kept only so unbind() can detach those listeners. unbind() may
 * run once after construction; a second call throws.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;

public class CreditPayHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bindings. unbind() sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private CreditPayHomeActivity target;
    /**
     * These clickable views are kept only so unbind() can remove their listeners. The last three
     * are found by raw numeric id and have no matching field on the activity.
     */
    private View autoRepayView;
    private View goBookView;
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;

    @UiThread
    public CreditPayHomeActivity_ViewBinding(final CreditPayHomeActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type. So the layout passed as source must contain every id used here.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_useable_momney = Utils.findRequiredViewAsType(source, R.id.tv_useable_momney, "field 'tv_useable_momney'", TextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        // A view that is both a field and a click source is looked up once and then cast. The same
        // View instance therefore ends up in the activity field and in autoRepayView.
        view = Utils.findRequiredView(source, R.id.tv_auto_repay, "field 'tv_auto_repay' and method 'onClick'");
        target.tv_auto_repay = Utils.castView(view, R.id.tv_auto_repay, "field 'tv_auto_repay'", AirSimpleTextView.class);
        autoRepayView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
        // succession and calls doClick only for an accepted click. The enter and exit calls
        // bracket the delegated handler so the instrumentation sees its whole run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_book, "field 'tv_go_book' and method 'onClick'");
        target.tv_go_book = Utils.castView(view, R.id.tv_go_book, "field 'tv_go_book'", TextView.class);
        goBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // These three views are bound only for clicks. Every listener here forwards to the same
        // method, so the activity's onClick must tell them apart by getId().
        view = Utils.findRequiredView(source, 2131366809, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131367792, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131365444, "method 'onClick'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        CreditPayHomeActivity target = this.target;
        // target is cleared just below, so any second call to unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view hierarchy.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.tv_useable_momney = null;
        target.tv_total_money = null;
        target.tv_auto_repay = null;
        target.sv_content = null;
        target.tv_go_book = null;
        target.recycle_view = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // listener objects that capture target.
        autoRepayView.setOnClickListener(null);
        autoRepayView = null;
        goBookView.setOnClickListener(null);
        goBookView = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}
