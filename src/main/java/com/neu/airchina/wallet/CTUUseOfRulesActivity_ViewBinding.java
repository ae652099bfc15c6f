/*
 * Binds the layout's views to CTUUseOfRulesActivity's public fields. The constructor finds each
 * view by id in source and casts it, and findRequiredViewAsType fails if a view is missing or of
 * the wrong type. unbind calls the base unbind, then nulls the same four fields. Because the
 * fields are assigned directly, they must stay non-private.
 */
package com.neu.airchina.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class CTUUseOfRulesActivity_ViewBinding<T extends CTUUseOfRulesActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public CTUUseOfRulesActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
        target.tv_loaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tv_loaction'", TextView.class);
        target.iv_coude = Utils.findRequiredViewAsType(source, R.id.iv_coude, "field 'iv_coude'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind because the base binder may clear its
        // reference.
        CTUUseOfRulesActivity target = (CTUUseOfRulesActivity) this.target;
        super.unbind();

        target.tv_code = null;
        target.tv_rules = null;
        target.tv_loaction = null;
        target.iv_coude = null;
    }
}
