/*
 * Connects the views in ValidCreditLoginActivity's layout to the activity's fields. It also sends
 * clicks on the toolbar's right icon and on the next button to the activity's onClick(View). The
 * constructor looks up each view by id in the source view, and the ButterKnife required-view
 * helpers throw if an id is missing or has the wrong type. unbind reverses all of this by nulling
 * every bound field and removing both click listeners. The binding must be built before the
 * activity uses any bound field, and unbind can succeed only once.
 */
package com.zalnolia.talrarix.valid.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.camera.OneCameraView;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class ValidCreditLoginActivity_ViewBinding implements Unbinder {
    private ValidCreditLoginActivity target;
    /**
     * These two views are kept separately from the activity's fields so that unbind can remove the
     * listener from the exact view instance it was set on, even after the fields are nulled.
     */
    private View viewBtnValidNext;
    private View viewIvToolbarRight;

    @UiThread
    public ValidCreditLoginActivity_ViewBinding(final ValidCreditLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the view is missing or
        // is not an ImageView.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The right icon is looked up as a plain View first, so the same reference can carry the
        // click listener and then be cast for the typed field.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the activity's handler so that the
                // instrumentation can time the click; if onClick throws, the exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", AirCreditTypeEditText.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AirSimpleEditText.class);
        target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", AirCreditEditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_user_email = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'et_user_email'", AirEmailEditText.class);
        target.view_upload_image = Utils.findRequiredViewAsType(source, R.id.view_upload_image, "field 'view_upload_image'", OneCameraView.class);
        // The next button follows the same find, cast and keep-reference steps as the right icon,
        // and it shares the onClick(View) handler, which tells the two apart by the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
        target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
        viewBtnValidNext = view;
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
        ValidCreditLoginActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing, because this.target is
        // already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.et_card_type = null;
        target.et_username = null;
        target.et_card_no = null;
        target.et_user_phone = null;
        target.et_user_email = null;
        target.view_upload_image = null;
        target.btn_valid_next = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // holding a reference to it after unbind.
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewBtnValidNext.setOnClickListener(null);
        viewBtnValidNext = null;
    }
}
