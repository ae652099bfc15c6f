/*
 * Wires a BookMarkTicketsFeedBackActivity to its inflated layout. The constructor looks up each
 * required view by id in the source view, casts it and stores it in a field of the target. On the
 * product-problem row, the address row and the submit button it also installs a debounced click
 * listener that forwards to the target's onViewClick. Those three views are kept here so unbind
 * can detach their listeners later. unbind may run only once after the constructor: it clears the
 * target's view fields, removes the three listeners and drops its own references.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;

public class BookMarkTicketsFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private BookMarkTicketsFeedBackActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view; the other two view fields
     * serve the same purpose.
     */
    private View productProblemView;
    private View addressView;
    private View submitView;

    @UiThread
    public BookMarkTicketsFeedBackActivity_ViewBinding(BookMarkTicketsFeedBackActivity target, View source) {
        this.target = target;

        target.llTitleBottom = Utils.findRequiredViewAsType(source, R.id.ll_title_bottom, "field 'llTitleBottom'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_right_left, "field 'tvRightLeft'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TopRedPointTextView.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.inc_toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
        // This view both fills a field and takes a click handler, so it is found once untyped,
        // kept for the listener, and then cast separately.
        View view = Utils.findRequiredView(source, R.id.tl_product_problem, "field 'tlProductProblem' and method 'onViewClick'");
        target.tlProductProblem = Utils.castView(view, R.id.tl_product_problem, "field 'tlProductProblem'", TitleContentLayout.class);
        productProblemView = view;
        // Debouncing drops a second click that arrives in quick succession. The instrumentation
        // enter and exit calls bracket the forwarded call so the handler's work is recorded as one
        // click event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.rgAftersaleAppeal = Utils.findRequiredViewAsType(source, R.id.rg_aftersale_appeal, "field 'rgAftersaleAppeal'", RadioGroup.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.cal_contact, "field 'contactLayout'", ContactAddLayout.class);
        // Same pattern as the product-problem row. All three clickable views share onViewClick,
        // which has to tell them apart by the view it receives.
        View view2 = Utils.findRequiredView(source, R.id.tl_address, "field 'tlAddress' and method 'onViewClick'");
        target.tlAddress = Utils.castView(view2, R.id.tl_address, "field 'tlAddress'", TitleContentLayout.class);
        addressView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_submit_feed_back, "field 'btn_submit_feed_back' and method 'onViewClick'");
        target.btn_submit_feed_back = Utils.castView(view3, R.id.btn_submit_feed_back, "field 'btn_submit_feed_back'", Button.class);
        submitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycler_view_feed_back_input = Utils.findRequiredViewAsType(source, R.id.recycler_view_feed_back_input, "field 'recycler_view_feed_back_input'", RecyclerView.class);
        target.tv_input_num_count = Utils.findRequiredViewAsType(source, R.id.tv_input_num_count, "field 'tv_input_num_count'", AirHtmlFomatTextView.class);
        target.et_feed_back_content = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'et_feed_back_content'", EditText.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", AirHtmlFomatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookMarkTicketsFeedBackActivity target = this.target;
        // Calling unbind a second time throws here, since the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the layout's views. Code in the
        // activity that reads them after unbind sees null.
        target.llTitleBottom = null;
        target.ivRight = null;
        target.tvRightLeft = null;
        target.ivToolbarRight = null;
        target.tvRight = null;
        target.toolbarContainer = null;
        target.tlProductProblem = null;
        target.llOther = null;
        target.rgAftersaleAppeal = null;
        target.viewLine = null;
        target.contactLayout = null;
        target.tlAddress = null;
        target.btn_submit_feed_back = null;
        target.recycler_view_feed_back_input = null;
        target.tv_input_num_count = null;
        target.et_feed_back_content = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_image_count = null;

        // Each anonymous listener captured the target, so removing them stops the views from
        // keeping the activity reachable through this binding.
        productProblemView.setOnClickListener(null);
        productProblemView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
