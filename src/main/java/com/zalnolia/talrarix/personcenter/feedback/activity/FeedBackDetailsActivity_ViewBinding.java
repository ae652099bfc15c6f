/*
 * Binds a FeedBackDetailsActivity to its layout. Each required view is looked up by id, cast and
 * stored in the activity's fields. The message field, send text, add icon and emoji icon each get
 * a debounced click listener that forwards to the activity's single onClick, which switches on the
 * view id. One local variable is reused for the four clickable lookups, and each view is saved in
 * its own field so unbind can detach its listener. unbind may be called only once; it nulls the
 * activity's view fields and removes the four listeners.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.view.View;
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
import com.vanniktech.emoji.EmojiEditText;

public class FeedBackDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private FeedBackDetailsActivity target;

    /**
     * These four fields exist only so unbind can clear the listener on each clickable view.
     */
    private View addView;
    private View sendView;
    private View msgView;
    private View emojiView;

    @UiThread
    public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here with the described field in the message, so
        // the activity never runs with one of these fields unset.
        View view = Utils.findRequiredView(source, R.id.et_msg, "field 'et_msg' and method 'onClick'");
        target.et_msg = Utils.castView(view, R.id.et_msg, "field 'et_msg'", EmojiEditText.class);
        msgView = view;
        // A click on the text field also goes to onClick, where it closes the attach popup if it
        // is showing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Reusing view is fine because its previous value is already stored in msgView, which
        // unbind uses.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view_message = Utils.findRequiredViewAsType(source, R.id.recycle_view_message, "field 'recycle_view_message'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'iv_emoji' and method 'onClick'");
        target.iv_emoji = Utils.castView(view, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
        emojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ll_bottom is bound as a plain View with no cast; the activity only changes its
        // visibility.
        target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackDetailsActivity target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_msg = null;
        target.tv_send = null;
        target.iv_add = null;
        target.recycle_view_message = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.iv_emoji = null;
        target.ll_bottom = null;

        // Removing the listeners releases the activity captured by each anonymous listener.
        msgView.setOnClickListener(null);
        msgView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        addView.setOnClickListener(null);
        addView = null;
        emojiView.setOnClickListener(null);
        emojiView = null;
    }
}
