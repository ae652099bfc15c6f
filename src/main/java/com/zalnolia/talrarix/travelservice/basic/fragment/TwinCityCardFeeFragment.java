/*
 * Shows a fee breakdown dialog for a TwinCityCardDetailsModel. showTwinCityCardFee stores the
 * model as a parcelable under "detailsModel", and bindContent reads it back to fill the view. The
 * view holds a price line, an optional coupon label and row, a key/value list, and the product
 * price. The list starts with the route and adds one row per sub-info entry with its count. After
 * the first layout pass, the scroll area is capped at two thirds of the screen height, and both
 * clickable views dismiss the dialog.
 */
package com.zalnolia.talrarix.travelservice.basic.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.TextSpanUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.KeyValueAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TwinCityCardFeeFragment extends BaseDialogFragment {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.cl_coupon_account)
    TitleContentLayout clCouponAccount;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Set only in bindContent. It stays null when the arguments or the model are missing.
     */
    private TwinCityCardDetailsModel details;

    /**
     * The key "detailsModel" is the one bindContent reads, and the class's simple name is the
     * dialog tag.
     */
    public static void showTwinCityCardFee(AppCompatActivity activity, TwinCityCardDetailsModel detailsModel) {
        TwinCityCardFeeFragment twinCityCardFeeFragment = new TwinCityCardFeeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detailsModel", detailsModel);
        twinCityCardFeeFragment.setArguments(bundle);
        twinCityCardFeeFragment.showIn(activity, TwinCityCardFeeFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_twin_city_card_fee;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindContent() {
        // Without a model, nothing is filled, no adapter is attached and no height cap is added.
        if (getArguments() == null) return;
        details = getArguments().getParcelable("detailsModel");
        if (details == null) return;
        // A blank or null price clears the text instead of passing the price to the formatter.
        if (StringUtils2.isBlankOrNull(details.getPRICE())) {
            tvTotalMoney.setText("");
        } else {
            tvTotalMoney.setText(TextSpanUtils.formatStringPair(getContext(), details.getPRICE(), ""));
        }
        // Visibility follows getCPN_NO, while the row's text comes from getCPN_NAME and
        // getCPN_PRICE. The label and the row are always shown or hidden together.
        if (StringUtils.isNotEmpty(details.getCPN_NO())) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, tvCouponName, clCouponAccount);
            clCouponAccount.setTitleAndContent(details.getCPN_NAME(), TextSpanUtils.formatStringTriple(getContext(), details.getCPN_PRICE(), "", "- "));
        } else {
            ViewUtils3.setViewsVisibility(View.GONE, tvCouponName, clCouponAccount);
        }
        // Each bind creates a fresh adapter and layout manager, so no rows carry over from an
        // earlier bind.
        RecyclerAdapter adapter = new KeyValueAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        List<KeyValueModel> list = new ArrayList<>();
        // The first row joins both names with "-". String concatenation turns a null name into the
        // text "null".
        list.add(new KeyValueModel(getString(R.string.tran_code), details.getDEPNAME() + "-" + details.getARRNAME()));
        // An empty sub-info list leaves the route row as the only entry.
        for (TwinCityCardDetailsModel.CouponModel couponModel : details.getSUB_INFO_LIST()) {
            // Each count is followed by the passenger_unit string. For example, a getNUM of 2
            // becomes "2" plus that unit text.
            list.add(new KeyValueModel(couponModel.getNAME(), couponModel.getNUM() + getString(R.string.passenger_unit)));
        }
        adapter.setData2(list);
        tvAmountActually.setText(TextSpanUtils.formatStringPair(getContext(), details.getPRODUCT_PRICE(), ""));
        // This runs once after layout. The cap is computed by dividing before multiplying: a
        // 1920-pixel screen gives 640 * 2 = 1280.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (nestedScrollView.getHeight() > (DeviceUtils.getScreenHeight(getActivity()) / 3) * 2) {
                    nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DeviceUtils.getScreenHeight(getActivity()) / 3) * 2));
                }
            }
        });
    }

    /**
     * Either id dismisses the dialog, wrapped in the instrumentation enter/exit pair.
     */
    @OnClick({R.id.iv_back, R.id.tv_i_know})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_i_know:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
