/*
 * Dialog for entering a home address, with a region layout and a detail text field, optionally
 * prefilled from an AddressModel passed in the arguments. Both fields report edits to
 * onContentChanged, which enables saving only when the region is valid and the detail has text.
 * Saving builds a new AddressModel from both fields and hands it to the listener before
 * dismissing.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listener.AirEditTextListener;
import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.model.um.AddressModel;

@NBSInstrumented
public class DialogAddressFragment extends BaseDialogFragment implements AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_address_info)
    AddressLayout layout_address_info;
    @BindView(R.id.et_address_detail)
    AirSimpleEditText et_address_detail;
    @BindView(R.id.btn_address_save)
    Button btn_address_save;

    private OnAddressSavedListener listener;

    /**
     * A null address yields an empty bundle, so bindContent still finds arguments and reads a null
     * address from them.
     */
    private Bundle buildArguments(@Nullable AddressModel address) {
        Bundle bundle = new Bundle();
        if (address != null) {
            bundle.putParcelable("addressInfo", address);
        }
        return bundle;
    }

    public static void show(AppCompatActivity activity, @Nullable AddressModel address,
                               OnAddressSavedListener listener) {
        DialogAddressFragment frg = new DialogAddressFragment();
        frg.setArguments(frg.buildArguments(address));
        frg.setOnAddressSavedListener(listener);
        frg.showIn(activity, DialogAddressFragment.class.getSimpleName());
    }

    @Override
    public void onContentChanged(String name) {
        btn_address_save.setEnabled(layout_address_info.isValid() && et_address_detail.hasContent());
    }

    public void setOnAddressSavedListener(OnAddressSavedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.self_home));
        layout_address_info.setAirEditTextListener(this);
        et_address_detail.setAirEditTextListener(this);

        AddressModel address = getArguments().getParcelable("addressInfo");
        // Prefill runs only when province, city and region are all present; a partial address
        // leaves the fields empty.
        if (address != null && address.province != null && address.city != null && address.region != null) {
            layout_address_info.applyAddress(address.province, address.city, address.region);
            // The stored area name is shown as the layout's text after the region parts are
            // applied.
            layout_address_info.setContentText(address.areaName);
            et_address_detail.setContentText(address.addressDetail);
        }
    }

    @OnClick({R.id.btn_address_save})
    public void onClick(View v) {
        // Instrumentation hooks bracket the whole handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_address_save:
                // Hides the keyboard before the dialog goes away.
                ViewUtils.hideKeyboardFrom(et_address_detail);
                // With no listener the input is discarded, yet the dialog still closes.
                if (listener != null) {
                    String area = layout_address_info.getContentText().toString();
                    String detail = et_address_detail.getContentText();
                    // The area text is read as displayed, while province, city and region come
                    // from the layout's own state.
                    AddressModel addresss = new AddressModel(area, detail);
                    addresss.province = layout_address_info.getProvince();
                    addresss.city = layout_address_info.getCity();
                    addresss.region = layout_address_info.getRegion();
                    listener.onAddressSaved(addresss);
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_register_home;
    }

    public interface OnAddressSavedListener {
        void onAddressSaved(AddressModel address);
    }
}
