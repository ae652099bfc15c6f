/*
 * Butter Knife view binding for EleInfoActivity. The constructor looks up every @BindView field of
 * the activity in the source view, and unbind clears those same fields again after the base
 * binding has unbound its own views.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

/**
 * The type parameter lets subclasses of EleInfoActivity reuse this binding, while the base binding
 * handles the views declared in BaseButterknifeActivity.
 */
public class EleInfoActivity_ViewBinding<T extends EleInfoActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public EleInfoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // the layout or is not a TextView, so a layout change that drops one of these ids breaks
        // the screen at creation.
        target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_inv_title = Utils.findRequiredViewAsType(source, R.id.tv_inv_title, "field 'tv_inv_title'", TextView.class);
        target.tv_nsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_nsrsbh, "field 'tv_nsrsbh'", TextView.class);
        target.tv_zcdz = Utils.findRequiredViewAsType(source, R.id.tv_zcdz, "field 'tv_zcdz'", TextView.class);
        target.tv_zcdh = Utils.findRequiredViewAsType(source, R.id.tv_zcdh, "field 'tv_zcdh'", TextView.class);
        target.tv_khyh = Utils.findRequiredViewAsType(source, R.id.tv_khyh, "field 'tv_khyh'", TextView.class);
        target.tv_yhzh = Utils.findRequiredViewAsType(source, R.id.tv_yhzh, "field 'tv_yhzh'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_connect_phone = Utils.findRequiredViewAsType(source, R.id.tv_connect_phone, "field 'tv_connect_phone'", TextView.class);
        target.tv_inv_status = Utils.findRequiredViewAsType(source, R.id.tv_inv_status, "field 'tv_inv_status'", TextView.class);
        // cl_parent is bound as a plain View because the activity only toggles its visibility.
        target.cl_parent = Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'");
    }

    @Override
    public void unbind() {
        // The target is captured in a local before super.unbind runs, so the fields can still be
        // cleared afterwards.
        EleInfoActivity target = (EleInfoActivity) this.target;

        super.unbind();

        // Nulling each field releases the views and makes any later use fail instead of touching a
        // detached layout.
        target.tv_apply_date = null;
        target.tv_amount = null;
        target.tv_content = null;
        target.tv_inv_title = null;
        target.tv_nsrsbh = null;
        target.tv_zcdz = null;
        target.tv_zcdh = null;
        target.tv_khyh = null;
        target.tv_yhzh = null;
        target.tv_email = null;
        target.tv_connect_phone = null;
        target.tv_inv_status = null;
        target.cl_parent = null;
    }
}
