/*
 * Binds the apply screen's clickable views to the activity's single onClick handler. The
 * constructor looks up eight required views in the given root and keeps each in a field. Each one
 * gets a debounced listener that passes the tapped view to target.onClick, wrapped in NBS
 * click-tracing enter and exit calls. unbind() reverses this after the base class teardown: it
 * detaches each listener and drops each reference, so nothing here holds the views afterwards.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class BookDravofenApplyActivity_ViewBinding<T extends BookDravofenApplyActivity>
        extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * These views are held only so unbind() can clear their listeners; the constructor sets every
     * one, and unbind() nulls every one.
     */
    private View birthdayView;
    private View umApplyView;
    private View sexView;
    private View cardTypeView;
    private View startCardTypeView;
    private View endCardTypeView;
    private View startUserRelationView;
    private View endUserRelationView;

    /**
     * super(target, view) runs first so the base binding is in place before these listeners are
     * added; target is final because each anonymous listener captures it.
     */
    @UiThread
    public BookDravofenApplyActivity_ViewBinding(final T target, View view) {
        super(target, view);


        // findRequiredView throws an exception that names this description if tv_birthday is
        // absent, so a layout lacking any of these ids cannot be bound.
        birthdayView = Utils.findRequiredView(view, R.id.tv_birthday, "method 'onClick'");
        birthdayView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The enter and exit calls surround the forwarded call, so the tracing covers the
                // whole time target.onClick takes.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Every remaining view repeats the same lookup-and-forward pattern, so the activity can
        // tell them apart only by view.getId() in its onClick.
        umApplyView = Utils.findRequiredView(view, R.id.tv_um_apply, "method 'onClick'");
        umApplyView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sexView = Utils.findRequiredView(view, R.id.tv_sex, "method 'onClick'");

        sexView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cardTypeView = Utils.findRequiredView(view, R.id.tv_card_type, "method 'onClick'");

        cardTypeView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        startCardTypeView = Utils.findRequiredView(view, R.id.tv_start_card_type, "method 'onClick'");

        startCardTypeView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        endCardTypeView = Utils.findRequiredView(view, R.id.tv_end_card_type, "method 'onClick'");

        endCardTypeView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        startUserRelationView = Utils.findRequiredView(view, R.id.tv_start_user_relation, "method 'onClick'");

        startUserRelationView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        endUserRelationView = Utils.findRequiredView(view, R.id.tv_end_user_relation, "method 'onClick'");

        endUserRelationView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Teardown runs super.unbind() first. For each view the listener is removed before the field
     * is nulled, because the field is the only handle to the view here.
     */
    @Override
    public void unbind() {
        super.unbind();
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        umApplyView.setOnClickListener(null);
        umApplyView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        cardTypeView.setOnClickListener(null);
        cardTypeView = null;
        startCardTypeView.setOnClickListener(null);
        startCardTypeView = null;
        endCardTypeView.setOnClickListener(null);
        endCardTypeView = null;
        startUserRelationView.setOnClickListener(null);
        startUserRelationView = null;
        endUserRelationView.setOnClickListener(null);
        endUserRelationView = null;
    }
}
