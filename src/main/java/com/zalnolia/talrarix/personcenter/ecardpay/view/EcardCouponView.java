/*
 * A coupon row that inflates its layout and handles two taps. The add button shows a toast with
 * the e_card_charge_tip_currentNone string, and the content text goes to onCouponClick.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ToastUtils;

@NBSInstrumented
public class EcardCouponView extends RelativeLayout {

    /**
     * Only the content text is held as a field; the add button is referenced by ID only, for
     * clicks.
     */
    @BindView(R.id.tv_coupon_content)
    TextView tv_coupon_content;

    public EcardCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EcardCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Inflates into this layout itself and then binds; the field and the click targets exist only
     * after this runs.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ecard_coupon, this);
        ButterKnife.bind(this, view);

    }

    /**
     * The branch is chosen by the clicked view's ID, and the instrumentation enter and exit calls
     * wrap both paths.
     */
    @OnClick({R.id.tv_coupon_add, R.id.tv_coupon_content})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_coupon_add:
                ToastUtils.showToast(getContext().getString(R.string.e_card_charge_tip_currentNone));
                break;
            case R.id.tv_coupon_content:
                onCouponClick();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCouponClick() {
    }
}
