/*
 * Shows a coupon fee breakdown dialog for a YouthCardDetailsModel. The model is read as a
 * Serializable under "detailsModel", so a caller must store it that way rather than as a
 * parcelable. The coupon label and row are always hidden. The key/value list starts with a
 * total-count row, followed by one row per coupon. The product price fills both the total and the
 * amount lines, the scroll area is capped at two thirds of the screen height after layout, and
 * both clickable views dismiss the dialog.
 */
package com.zalnolia.talrarix.travelservice.basic.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.KeyValueAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.YouthCardDetailsModel;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class YouthCardFeeFragment extends BaseDialogFragment {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.cl_coupon_account)
    TitleContentLayout clCouponAccount;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Set only in bindContent. It stays null when the arguments or the serializable value are
     * missing.
     */
    private YouthCardDetailsModel details;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youth_card_fee;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindContent() {
        if (getArguments() == null) return;
        // The cast throws ClassCastException if the key holds a serializable of another type, and
        // a missing key yields null.
        details = (YouthCardDetailsModel) getArguments().getSerializable("detailsModel");
        // Without a model, no text, adapter or height cap is set up.
        if (details == null) return;
        // The same getPRODUCT_PRICE value is shown here and again on the amount line.
        tvTotalMoney.setText(TextSpanUtils.formatStringPair(getContext(), details.getPRODUCT_PRICE(), ""));
        // Unlike the other fee dialogs here, the coupon views are hidden unconditionally.
        ViewUtils3.setViewsVisibility(View.GONE, tvCouponName, clCouponAccount);
        RecyclerAdapter adapter = new KeyValueAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        List<KeyValueModel> list = new ArrayList<>();
        // The header row passes getCOUPON_NUM as the argument of the coupon_unit format string.
        list.add(new KeyValueModel(getString(R.string.details_coupon), getString(R.string.coupon_unit, details.getCOUPON_NUM())));
        // Each coupon adds one row. An empty list leaves only the header row.
        for (YouthCardDetailsModel.Coupon coupon : details.getCoupons()) {
            // The count gets an "x" prefix, so a getCOUPON_NUM of 3 shows as "x3".
            list.add(new KeyValueModel(coupon.getCOUPON_DES(), "x" + coupon.getCOUPON_NUM()));
        }
        adapter.setData2(list);
        tvAmountActually.setText(TextSpanUtils.formatStringPair(getContext(), details.getPRODUCT_PRICE(), ""));
        // This runs once after layout. The height is capped at (screen height / 3) * 2 using
        // integer division, so a 2000-pixel screen gives 1332.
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
     * Both ids dismiss the dialog. The listing order differs from the other fee dialogs, but the
     * behaviour is the same.
     */
    @OnClick({R.id.tv_i_know, R.id.iv_back})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_i_know:
            case R.id.iv_back:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
