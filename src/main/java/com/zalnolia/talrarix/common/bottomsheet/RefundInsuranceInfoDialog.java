/*
 * Bottom sheet that lists insurance items under an inflated header, shows a total price and lets
 * the user confirm or close. The constructor keeps the caller's list, and prepareContent builds
 * the labels, header text, price and adapter from it. onViewClick handles both bound clicks:
 * closing only dismisses, while confirming first calls the optional listener registered through
 * setCallback and then dismisses.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.common.bottomsheet.adapter.RefundInsuranceInfoAdapter;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.refund.RefundInsuranceInfoModel;

import java.util.List;

public class RefundInsuranceInfoDialog extends BaseBottomSheet {

    @BindView(2131364388)
    RecyclerView recycler_view_dialog_sheet;
    @BindView(2131366790)
    TextView tv_order_details;
    @BindView(2131367497)
    TextView tv_tag;
    @BindView(2131366957)
    TextView tv_price;
    @BindView(2131367262)
    TextView tv_seat_chose_book_submit;

    private final List<RefundInsuranceInfoModel> insuranceList;
    /**
     * Optional; when it is null, confirming only dismisses the sheet.
     */
    private OnInfoConfirmListener listener;

    public RefundInsuranceInfoDialog(@NonNull AppCompatActivity activity, List<RefundInsuranceInfoModel> insuranceList) {
        super(activity);
        this.insuranceList = insuranceList;
    }

    @Override
    protected void prepareContent() {
        // Puts a drawable on the right side of the order-details text. The left, top and bottom
        // slots are left empty.
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234093, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setText(activity.getString(2131822195));
        tv_tag.setText(activity.getString(2131824017));
        tv_seat_chose_book_submit.setText(activity.getString(2131821636));
        BaseQuickAdapter<RefundInsuranceInfoModel, BaseViewHolder> adapter = new RefundInsuranceInfoAdapter(insuranceList);
        // Sums getCount over every item. For example, counts 2 and 3 give a total of 5, and an
        // empty list gives 0.
        int total = 0;
        View headView = LayoutInflater.from(activity).inflate(2131559792, null);
        AirHtmlFomatTextView tv_price_refund = headView.findViewById(2131366425);
        tv_price_refund.setText(activity.getString(2131822624, activity.getString(2131822629)));
        for (int i = 0; i < insuranceList.size(); ++i) {
            total += insuranceList.get(i).getCount();
        }

        tv_seat_chose_book_submit.setEnabled(true);
        // Only the first item's price is used, multiplied by the summed count, so a price of 30
        // with a total of 5 gives 150 after the prefix string. An empty list throws here on
        // get(0).
        tv_price.setText(activity.getString(2131825332) + insuranceList.get(0).getPrice() * total);
        AirHtmlFomatTextView tv_refund_tips = headView.findViewById(2131366424);
        // The tip formats the same first-item price and the total into one resource string, then
        // appends a second resource string to it.
        tv_refund_tips.setText(String.format(activity.getString(2131822630), insuranceList.get(0).getPrice(), total) + getContext().getString(2131823407));
        // The header is attached before the adapter reaches the recycler view, so it shows as the
        // first row.
        adapter.addHeaderView(headView);
        recycler_view_dialog_sheet.setAdapter(adapter);

    }

    /**
     * Returns this so the callback can be chained onto construction.
     */
    public RefundInsuranceInfoDialog setCallback(OnInfoConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({2131367262, 2131366790})
    public void onViewClick(View view) {
        // The order-details view dismisses without notifying anyone. The submit view notifies the
        // listener, if one is set, before dismissing.
        switch (view.getId()) {
            case 2131366790:
                this.dismiss();
                break;
            case 2131367262:
                if (listener != null) listener.onConfirm();
                this.dismiss();
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return 2131559187;
    }

    @Override
    protected int getTitleResId() {
        return 2131823966;
    }

    public interface OnInfoConfirmListener {
        void onConfirm();
    }
}
