/*
 * Vertical list that shows one text row for each product name in the given models. It removes all
 * children and rebuilds them on every showCoupons call, and it hides itself when the list has
 * nothing to show.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;

import java.util.List;

/**
 * 充值金额对应的必买活动产品，一行一个；没有时不显示
 */
public class EcardMustView extends LinearLayout {

    public EcardMustView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EcardMustView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilt on every call, since the products follow the current total.
     */
    public void showCoupons(List<EcardMustModel> mustModels, String orderType) {
        // Old rows are removed first, so two calls with three models each leave three rows, not
        // six.
        removeAllViews();
        // An empty list sets GONE, so the view takes no space at all instead of leaving a blank
        // gap.
        if (!ListUtils.isNotEmpty(mustModels)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 8dp is converted to pixels for the current screen density and used as top and bottom
        // padding on each row.
        int padding = DensityUtils2.dp2px(getContext(), 8.0F);
        for (EcardMustModel model : mustModels) {
            TextView row = new TextView(getContext());
            row.setText(model.productName);
            row.setPadding(0, padding, 0, padding);
            addView(row);
        }
    }
}
