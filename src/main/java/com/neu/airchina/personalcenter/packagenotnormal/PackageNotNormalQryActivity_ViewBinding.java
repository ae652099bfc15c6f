/*
 * Connects PackageNotNormalQryActivity to its layout: it looks up the name and query-code edit
 * fields and assigns them to the activity's fields. Focus changes on both fields go to the
 * activity's OnFocusChange. Taps on the query button go to its onClick through a debouncing
 * listener wrapped in networkbench click hooks. unbind reverses this by clearing the fields and
 * the listeners.
 */
package com.neu.airchina.personalcenter.packagenotnormal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class PackageNotNormalQryActivity_ViewBinding<T extends PackageNotNormalQryActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    private View viewEtName;
    private View viewEtQueryCode;
    private View viewTvPackageQuery;

    @UiThread
    public PackageNotNormalQryActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'OnFocusChange'");
        target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
        viewEtName = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_query_code, "field 'et_query_code' and method 'OnFocusChange'");
        target.et_query_code = Utils.castView(view, R.id.et_query_code, "field 'et_query_code'", EditText.class);
        viewEtQueryCode = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_package_query, "method 'onClick'");
        viewTvPackageQuery = view;
        // DebouncingOnClickListener lets only one click through at a time, so a fast double tap
        // does not start two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so its fields can still be
        // cleared afterwards even if the base class drops its own reference.
        PackageNotNormalQryActivity target = (PackageNotNormalQryActivity) this.target;
        super.unbind();
        target.et_name = null;
        target.et_query_code = null;

        // Listeners are detached before the saved views are released, so the views no longer call
        // back into the activity.
        viewEtName.setOnFocusChangeListener(null);
        viewEtName = null;
        viewEtQueryCode.setOnFocusChangeListener(null);
        viewEtQueryCode = null;
        viewTvPackageQuery.setOnClickListener(null);
        viewTvPackageQuery = null;

    }
}
