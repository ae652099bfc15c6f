/*
 * Bottom sheet that shows one product item's type, its price list and a confirm control, all built
 * from the item model passed in at construction. The constructor only stores the model and the
 * enabled flag, and prepareContent later fills the bound views from them. A caller registers an
 * OnSubmitListener through the chainable setter. Pressing confirm notifies that listener, if one
 * is set, and then closes the sheet, while the order-details view closes it without notifying
 * anyone.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.find.buy_equity_card.adapter.BuyWelneDorFirstSimpleAdapter;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;

public class BuyEquityFirstDetailsDialog extends BaseBottomSheet {

    private OnSubmitListener submitListener;
    private BuyWelneDorFirstItemModel itemModel;
    /**
     * Applied to the confirm view in prepareContent; when false that view is disabled, whatever
     * the price.
     */
    private boolean             submitEnabled;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView     tv_seat_chose_book_submit;
    @BindView(R.id.tv_ticket_price)
    TextView     tv_ticket_price;
    @BindView(R.id.tv_tag)
    TextView     tv_tag;
    @BindView(R.id.tv_price)
    TextView     tv_price;
    @BindView(R.id.tv_order_details)
    TextView     tv_order_details;
    @BindView(R.id.tvPersonType)
    TextView     tvPersonType;


    public BuyEquityFirstDetailsDialog(@NonNull AppCompatActivity activity,
                                       BuyWelneDorFirstItemModel itemModel, boolean submitEnabled) {
        super(activity);
        this.itemModel = itemModel;
        this.submitEnabled = submitEnabled;
    }

    @Override
    protected void prepareContent() {

        // Label is the type name followed by the subtitle in parentheses, e.g. type "A" and
        // subtitle "B" give "A(B)"; string concatenation turns a null subtitle into the text
        // "null".
        tvPersonType.setText(itemModel.PRODUCT_TYPE_NAME + "(" + itemModel.subTitle +
                ")");
        // The adapter gets the whole item model with false as its third argument, so the rows
        // shown come from the adapter's reading of the model, not from this method.
        BuyWelneDorFirstSimpleAdapter adapter = new BuyWelneDorFirstSimpleAdapter(getContext(), itemModel, false);
        recycle_view.setAdapter(adapter);
        tv_seat_chose_book_submit.setEnabled(submitEnabled);
        // Ticket price and total both show the same PRODUCT_PRICE after the currency prefix, so
        // the total here always equals the single item's price.
        tv_ticket_price.setText(activity.getString(R.string.less_prefix_rmb)
                + itemModel.PRODUCT_PRICE);
        tv_tag.setText(R.string.service_fee);
        tv_price.setText(activity.getString(R.string.less_prefix_rmb)
                + itemModel.PRODUCT_PRICE);
        tv_order_details.setText(R.string.order_details);
        tv_seat_chose_book_submit.setText(R.string.confirm);
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_travel_detail, 0);
        tv_order_details.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_buy_equity_card_bottom;
    }

    @Override
    protected int getTitleResId() {
        return R.string.i_issue;
    }

    /**
     * Returns this so the setter can be chained onto the constructor before the sheet is shown.
     */
    public BuyEquityFirstDetailsDialog setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    @OnClick({R.id.tv_order_details, R.id.tv_seat_chose_book_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_details:
                dismiss();
                break;
            case R.id.tv_seat_chose_book_submit:
                // The listener is optional; without one, confirm just dismisses.
                if (submitListener != null) {
                    submitListener.onSubmit();
                }
                dismiss();
                break;
        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
