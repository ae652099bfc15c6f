/*
 * Generated ButterKnife binding for ContactAddressEditActivity that assigns each bound view to its
 * field by id and forwards Save clicks to the activity's onClick. Each lookup is required and
 * independent, so the order of assignments does not matter. unbind can run only once: it nulls
 * every field and detaches the click listener.
 */
package com.zalnolia.talrarix.unility.contactaddress.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalnolia.talrarix.common.widget.edittext.AirCityEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRalsaNexEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirProvinceEditText;
import com.zalnolia.talrarix.unility.contactaddress.view.AirAddressTextview;

public class ContactAddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ContactAddressEditActivity target;

    /**
     * The Save view is retained so that its listener can be removed in unbind.
     */
    private View viewBtnAddressSave;

    @UiThread
    public ContactAddressEditActivity_ViewBinding(final ContactAddressEditActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this throw IllegalStateException, with
        // the quoted text naming the field.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_nation_area = Utils.findRequiredViewAsType(source, R.id.et_nation_area, "field 'et_nation_area'", AirRalsaNexEditText.class);
        target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", AirProvinceEditText.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", AirCityEditText.class);
        // Looked up once as a View, then cast for the field and reused as the click source.
        view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
        target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", Button.class);
        viewBtnAddressSave = view;
        // The debouncing listener drops a repeat click that comes before its reset, so a double
        // tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cb_set_default = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cb_set_default'", CheckBox.class);
        target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", AirMultilineEditText.class);
        target.et_postal = Utils.findRequiredViewAsType(source, R.id.et_postal, "field 'et_postal'", AirNumberEditText.class);
        target.et_address_type = Utils.findRequiredViewAsType(source, R.id.et_address_type, "field 'et_address_type'", AirAddressTextview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactAddressEditActivity target = this.target;
        // Throws when the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_nation_area = null;
        target.et_province = null;
        target.et_city = null;
        target.btn_address_save = null;
        target.cb_set_default = null;
        target.et_address_detail = null;
        target.et_postal = null;
        target.et_address_type = null;

        // Detaching the listener releases the anonymous class, which holds the captured activity.
        viewBtnAddressSave.setOnClickListener(null);
        viewBtnAddressSave = null;
    }
}
