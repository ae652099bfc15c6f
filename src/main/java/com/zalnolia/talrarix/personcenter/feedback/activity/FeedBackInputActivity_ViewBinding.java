/*
 * Connects FeedBackInputActivity's fields to views found by id under the given root. Clicks on the
 * submit button reach onViewClick through a debouncing listener wrapped in NBS click tracing.
 * unbind reverses this: it nulls every bound field and detaches the click listener. It also drops
 * its own references, so calling it a second time throws. Unlike the history binding, it
 * implements Unbinder directly and has no base binding to chain to.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

public class FeedBackInputActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind. The null value is the only sign that the bindings are cleared.
     */
    private FeedBackInputActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the button.
     */
    private View submitView;

    @UiThread
    public FeedBackInputActivity_ViewBinding(FeedBackInputActivity target, View view) {
        this.target = target;
        // The error text names both the field and the method because this one view is bound to
        // both. castView then checks that it is a Button.
        View submitButton = Utils.findRequiredView(view, R.id.btn_submit_feed_back, "field 'btn_submit_feed_back' and method 'onViewClick'");
        target.btn_submit_feed_back = Utils.castView(submitButton, R.id.btn_submit_feed_back, "field 'btn_submit_feed_back'", Button.class);
        submitView = submitButton;
        // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from
        // sending the feedback twice.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Tracing enters before and exits after onViewClick, so the span covers validation
                // and the submit call.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each remaining field must exist under view with the stated type. Otherwise construction
        // fails with an exception naming that field.
        target.recycler_view_feed_back_input = Utils.findRequiredViewAsType(view, R.id.recycler_view_feed_back_input, "field 'recycler_view_feed_back_input'", RecyclerView.class);
        target.tv_input_num_count = Utils.findRequiredViewAsType(view, R.id.tv_input_num_count, "field 'tv_input_num_count'", AirHtmlFomatTextView.class);
        target.et_feed_back_content = Utils.findRequiredViewAsType(view, R.id.et_feed_back_content, "field 'et_feed_back_content'", EditText.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.et_feed_back_email = Utils.findRequiredViewAsType(view, R.id.et_feed_back_email, "field 'et_feed_back_email'", AirEditText.class);
        target.et_feed_back_name = Utils.findRequiredViewAsType(view, R.id.et_feed_back_name, "field 'et_feed_back_name'", AirEditText.class);
        target.et_feed_back_phone = Utils.findRequiredViewAsType(view, R.id.et_feed_back_phone, "field 'et_feed_back_phone'", AirEditText.class);
        target.tv_image_count = Utils.findRequiredViewAsType(view, R.id.tv_image_count, "field 'tv_image_count'", AirHtmlFomatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackInputActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.btn_submit_feed_back = null;
            target.recycler_view_feed_back_input = null;
            target.tv_input_num_count = null;
            target.et_feed_back_content = null;
            target.tv_toolbar_title = null;
            target.toolbar = null;
            target.iv_toolbar_back = null;
            target.et_feed_back_email = null;
            target.et_feed_back_name = null;
            target.et_feed_back_phone = null;
            target.tv_image_count = null;
            // The anonymous listener captures target, so removing it drops the button's reference
            // to the activity.
            submitView.setOnClickListener(null);
            submitView = null;
        }
    }
}
