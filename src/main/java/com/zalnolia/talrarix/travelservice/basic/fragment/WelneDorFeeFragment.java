/*
 * A dialog that shows the fee breakdown of a WelneDorDetailsModel passed as a serializable
 * argument. It lists the product name and price, an optional coupon row, one line per coupon with
 * its amount, and the amount to pay. bindContent fills these from the model, then after the first
 * layout caps the scroll area at two thirds of the screen height so long lists scroll inside the
 * dialog. Tapping cl_content or tv_i_known dismisses it.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.KeyValueAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;

import java.util.ArrayList;
import java.util.List;

import app.text.TextSpanUtils;

@NBSInstrumented
public class WelneDorFeeFragment extends BaseDialogFragment {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rv_coupons)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_twin_city_card_name)
    TextView tvTwinCityCardName;
    @BindView(R.id.cl_coupon_account)
    TitleContentLayout clCouponAccount;
    private WelneDorDetailsModel model;

    /**
     * The model travels in the arguments under "detailsModel", and the dialog is tagged with the
     * class's simple name.
     */
    public static void show(AppCompatActivity activity, WelneDorDetailsModel model) {
        WelneDorFeeFragment fragment = new WelneDorFeeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailsModel", model);
        fragment.setArguments(bundle);
        fragment.showIn(activity, WelneDorFeeFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_equity_fee;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        // Missing arguments or a missing model leave the views as inflated.
        if (getArguments() == null) return;

        model = (WelneDorDetailsModel) getArguments().getSerializable("detailsModel");
        if (null == model) return;
        tvTwinCityCardName.setText(model.getPRODUCT_TYPE_NAME());
        tvTotalMoney.setText(TextSpanUtils.formatStringPair(getContext(), model.getPRODUCT_PRICE(), ""));
        // The coupon title and row appear only when a coupon number is present. The row shows the
        // coupon name and its price, with "- " passed to the formatter.
        if (StringUtils.isNotEmpty(model.getCPN_NO())) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, tvCouponName, clCouponAccount);
            clCouponAccount.setTitleAndContent(model.getCPN_NAME(), TextSpanUtils.formatStringTriple(getContext(), model.getCPN_PRICE(), "", "- "));
        } else {
            ViewUtils3.setViewsVisibility(View.GONE, tvCouponName, clCouponAccount);
        }

        RecyclerAdapter adapter = new KeyValueAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        List<KeyValueModel> list = new ArrayList<>();
        // Each coupon becomes one key-value line, with the description as key and the number
        // joined directly to the unit as value; for example 2 and "pcs" give "2pcs".
        for (WelneDorDetailsModel.CouponBean coupon : model.getCoupons()) {
            list.add(new KeyValueModel(coupon.getCOUPON_DES(), coupon.getCOUPON_NUM() + coupon.getCOUPON_UNIT()));
        }
        adapter.setData2(list);
        tvAmountActually.setText(TextSpanUtils.formatStringPair(getContext(), model.getPAY_AMOUNT(), ""));
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int h = nestedScrollView.getHeight();
                // Integer division comes first in the cap, so a 2400 px screen gives 2400/3*2 =
                // 1600 px and a 1000 px screen gives 333*2 = 666 px. Shorter content keeps its own
                // height, and since the listener removes itself, the check runs once per
                // bindContent.
                if (h > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
    }

    @OnClick({R.id.cl_content, R.id.tv_i_known})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both ids dismiss the dialog and other ids do nothing; the instrumentation enter and exit
        // calls wrap the handling.
        switch (view.getId()) {
            case R.id.cl_content:
            case R.id.tv_i_known:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
