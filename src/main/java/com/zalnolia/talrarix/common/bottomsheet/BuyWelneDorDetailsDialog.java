/*
 * Bottom sheet that shows the details of one entry in a BuyWelneDorItemModel, chosen by position:
 * its type name, a simple list of its contents, its price, the amount left after an optional
 * coupon, and the coupon row. The caller decides up front whether the submit view is enabled.
 * Submit notifies the listener and closes the sheet; the order-details label only closes it.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.find.buy_equity_card.adapter.BuyWelneDorSimpleAdapter;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemListBean;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import app.text.TextSpanUtils;
import coupon2.CouponUtils;

/**
 * 权益卡订单详情
 */

public class BuyWelneDorDetailsDialog extends BaseBottomSheet {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_ticket_price)
    TextView tv_ticket_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tvPersonType)
    TextView tvPersonType;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.cl_coupon_account)
    TitleContentLayout cl_coupon_account;
    /**
     * Applied to the submit view in prepareContent; a disabled view dispatches no clicks, so
     * onSubmit cannot fire while this is false.
     */
    private boolean submitEnabled;
    private BuyWelneDorItemModel model;
    private BuyWelneDorDetailsListener listener;
    /**
     * Index into model.getList(); it must be a valid index when prepareContent runs, or get throws
     * IndexOutOfBoundsException.
     */
    private int position;
    /**
     * When null, the coupon name and coupon row are hidden.
     */
    @Nullable
    private CouponServiceUseableModel coupon;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_buy_equity_card_details;
    }

    @Override
    protected int getTitleResId() {
        return R.string.find_0141;
    }


    public BuyWelneDorDetailsDialog(@NonNull AppCompatActivity activity, BuyWelneDorItemModel model,
                                      int position, boolean submitEnabled,
                                      @Nullable CouponServiceUseableModel coupon) {
        super(activity);
        this.model = model;
        this.position = position;
        this.submitEnabled = submitEnabled;
        this.coupon = coupon;
    }

    @Override
    protected void prepareContent() {
        BuyWelneDorItemListBean card = model.getList().get(position);
        tvPersonType.setText(card.getPRODUCT_TYPE_NAME());
        BuyWelneDorSimpleAdapter adapter = new BuyWelneDorSimpleAdapter(getContext(), card, false);
        recycle_view.setAdapter(adapter);
        tv_seat_chose_book_submit.setEnabled(submitEnabled);
        // Both price labels are built by concatenating the unit string and the number with no
        // separator.
        tv_ticket_price.setText(activity.getString(R.string.availability_input_price_unit_sr) + card.getPRODUCT_PRICE());
        tv_tag.setText(R.string.find_042);

        // The second amount comes from CouponUtils.getRemainingServiceAmount, called with the
        // coupon (possibly null) and the product price.
        tv_price.setText(activity.getString(R.string.availability_input_price_unit_sr) + CouponUtils.getRemainingServiceAmount(coupon, card.getPRODUCT_PRICE()));
        tv_order_details.setText(R.string.assist_0152);
        tv_seat_chose_book_submit.setText(R.string.alert_confirm);

        // Draws the drop_down icon at the end of the label at its intrinsic size.
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        // With a coupon, couponType becomes the row's title and the content is formatted from
        // couponAmount together with a "- " string.
        if (coupon != null) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, tv_coupon_name, cl_coupon_account);
            cl_coupon_account.setTitleAndContent(coupon.couponType, TextSpanUtils.formatStringTriple(getContext(), coupon.couponAmount, "", "- "));
        } else
            ViewUtils3.setViewsVisibility(View.GONE, tv_coupon_name, cl_coupon_account);
    }

    public BuyWelneDorDetailsDialog setListener(BuyWelneDorDetailsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A tap on the order-details label only dismisses, and the listener is not told about it.
     */
    @OnClick({R.id.tv_order_details, R.id.tv_seat_chose_book_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                if (listener != null) listener.onSubmit();
                // 继续执行，同样关闭弹窗
            case R.id.tv_order_details:
                this.dismiss();
                break;
        }
    }

    /**
     * onSubmit runs synchronously, and the sheet is dismissed right after it returns.
     */
    public interface BuyWelneDorDetailsListener {
        void onSubmit();
    }
}
