/*
 * Generated ButterKnife binding that finds each annotated view of ContactAddressAddActivity by id,
 * assigns it to the matching field, and routes clicks on the Save button to the activity's
 * onClick. The constructor runs against an inflated view tree, because every lookup is required.
 * unbind reverses the work exactly once by clearing the fields and detaching the click listener.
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

public class ContactAddressAddActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs, and a null value marks the binding as already cleared.
     */
    private ContactAddressAddActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view that was cast into
     * btn_address_save.
     */
    private View viewBtnAddressSave;

    @UiThread
    public ContactAddressAddActivity_ViewBinding(final ContactAddressAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type. The quoted string names the field in that message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_address_type = Utils.findRequiredViewAsType(source, R.id.et_address_type, "field 'et_address_type'", AirAddressTextview.class);
        target.et_nation_area = Utils.findRequiredViewAsType(source, R.id.et_nation_area, "field 'et_nation_area'", AirRalsaNexEditText.class);
        target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", AirProvinceEditText.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", AirCityEditText.class);
        // Save is fetched once as a plain View and cast afterwards, so a single reference serves
        // as both the field and the click source.
        view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
        target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", Button.class);
        viewBtnAddressSave = view;
        // DebouncingOnClickListener ignores a further click that arrives before its reset runs, so
        // a quick double tap reaches onClick only once.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactAddressAddActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_address_type = null;
        target.et_nation_area = null;
        target.et_province = null;
        target.et_city = null;
        target.btn_address_save = null;
        target.cb_set_default = null;
        target.et_address_detail = null;
        target.et_postal = null;

        // The listener is removed because the anonymous class still refers to the activity through
        // the captured target.
        viewBtnAddressSave.setOnClickListener(null);
        viewBtnAddressSave = null;
    }
}
