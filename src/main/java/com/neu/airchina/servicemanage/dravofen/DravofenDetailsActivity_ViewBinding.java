/*
 * Binds the details screen's change-email icon and send-email text to
 * DravofenDetailsActivity.onClick. Each view must be present in the layout and gets a debounced
 * listener that passes the tap on inside NBS click enter and exit calls. Each is kept so unbind()
 * can detach its listener and drop the reference after the base teardown.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class DravofenDetailsActivity_ViewBinding<T extends DravofenDetailsActivity>
        extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Both fields exist only for unbind(), and both are null after it runs.
     */
    private View changeEmailView;
    private View sendEmailsView;

    @UiThread
    public DravofenDetailsActivity_ViewBinding(final T target, View view) {
        super(target, view);


        changeEmailView = Utils.findRequiredView(view, R.id.iv_um_details_change_email, "method 'onClick'");

        changeEmailView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // The activity's onClick tells the two views apart by id, and its own NBS enter
                // and exit calls run nested inside these.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sendEmailsView = Utils.findRequiredView(view, R.id.tv_um_details_send_emails, "method 'onClick'");

        sendEmailsView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // The listener is removed before the field is nulled, since the field is the only handle
        // to the view here.
        changeEmailView.setOnClickListener(null);
        changeEmailView = null;
        sendEmailsView.setOnClickListener(null);
        sendEmailsView = null;
    }
}
