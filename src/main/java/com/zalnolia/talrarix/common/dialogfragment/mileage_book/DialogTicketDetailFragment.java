/*
 * Bottom sheet showing the fare breakdown of a mileage ticket. show stores the caller's bundle as
 * arguments and takes the activity as the pay listener. bindContent reads the bundle, counts child
 * and adult passengers and fills one row per fare type. Every click, confirm or not, closes the
 * dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.mileage_book;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileagePriceModel;

import java.util.List;

/**
 * 里程兑换机票价格明细：成人、儿童各一行（里程 x 人数 + 税费 x 人数），底部是应付合计与支付按钮
 */
@NBSInstrumented
public class DialogTicketDetailFragment extends BaseDialogFragment {

    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.tv_adult_price)
    TextView tv_adult_price;
    @BindView(R.id.tv_child_price)
    TextView tv_child_price;

    private OnPayConfirmListener listener;

    /**
     * The activity must implement OnPayConfirmListener. The bundle carries payShowInfo (HTML),
     * payPriceInfo (MileagePriceModel), passengerInfo (List of TransfereeModel) and
     * isButtonClickable.
     */
    public static void show(AppCompatActivity activity, Bundle bundle) {
        ViewUtils.hideSoftInput(activity);
        DialogTicketDetailFragment dialogFragment = new DialogTicketDetailFragment();
        dialogFragment.setArguments(bundle);
        // The cast throws ClassCastException when the activity does not implement
        // OnPayConfirmListener.
        dialogFragment.listener = (OnPayConfirmListener) activity;
        dialogFragment.showIn(activity, DialogTicketDetailFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mileage_ticket_detail;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        Bundle bundle = getArguments();
        tv_pay_info.setText(Html.fromHtml(TextHelper.emptyIfBlank(bundle.getString("payShowInfo", ""))));
        // A missing flag leaves the pay button disabled.
        tv_pay_confirm.setEnabled(bundle.getBoolean("isButtonClickable", false));
        MileagePriceModel price = (MileagePriceModel) bundle.getSerializable("payPriceInfo");
        List<TransfereeModel> passengers = (List<TransfereeModel>) bundle.getSerializable("passengerInfo");
        int childNum = 0;
        if (passengers != null) {
            for (TransfereeModel passenger : passengers) {
                // Only passengers whose real type is "CNN" count as children, and every other
                // passenger counts as an adult. Example: three passengers with one "CNN" give
                // adultNum 2 and childNum 1.
                if (TextHelper.contentEquals("CNN", passenger.getRealPassengerType())) {
                    childNum++;
                }
            }
        }
        // With no passenger list both counts are 0, so both rows are hidden.
        int adultNum = passengers == null ? 0 : passengers.size() - childNum;
        // A missing price model also hides both rows.
        showFare(tv_adult_price, price == null ? null : price.adultFare, adultNum);
        showFare(tv_child_price, price == null ? null : price.childFare, childNum);
    }

    /**
     * A type with no passenger or no fare hides its row.
     */
    private void showFare(TextView view, MileagePriceModel.FareBean fare, int count) {
        if (fare == null || count == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Example: mileageFare 20000, count 2 and taxTotal 50 give 20000, the first resource
        // string, " x 2  +  ", the second resource string, then 50 x 2.
        view.setText(fare.mileageFare + getString(2131823030) + " x " + count + "  +  "
                + getString(2131825332) + fare.taxTotal + " x " + count);
    }

    @OnClick({R.id.iv_close_dialog, R.id.tv_pay_confirm, R.id.view_match_parent})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the confirm button notifies the listener. iv_close_dialog and view_match_parent
        // only dismiss.
        if (view.getId() == R.id.tv_pay_confirm && listener != null) {
            listener.onPayConfirm();
        }
        dismissDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnPayConfirmListener {
        void onPayConfirm();
    }
}
