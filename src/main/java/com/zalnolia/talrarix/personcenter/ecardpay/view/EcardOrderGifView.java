/*
 * Vertical list of gift products: showProducts rebuilds the layout with one inflated row per model
 * showing its product name, and hides the whole view when the list is empty.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;

import java.util.List;

public class EcardOrderGifView extends LinearLayout {

    public EcardOrderGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public EcardOrderGifView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Can be called repeatedly; each call with items replaces the previous rows and makes the view
     * visible again after an earlier hide.
     */
    public void showProducts(List<EcardMustModel> gifProducts) {
        if (ListUtils.isNotEmpty(gifProducts)) {
            setVisibility(VISIBLE);
            removeAllViews();
            for (int i = 0; i < gifProducts.size(); i++) {
                EcardMustModel model = gifProducts.get(i);
                // With a null parent the row's root layout attributes are dropped, so addView
                // gives it this vertical layout's defaults of full width and wrapped height.
                View view = View.inflate(getContext(), R.layout.list_item_ecard_gif_product, null);
                TextView tvProName = view.findViewById(R.id.tv_product_name);
                tvProName.setText(StringUtils2.toSafeString(model.productName));
                addView(view);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
