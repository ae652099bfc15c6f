/*
 * Shows a dialog with the fees of a train refund, listed per passenger type. showFeeDialog passes
 * the refund model as a Serializable argument, and bindContent reads it back. bindContent builds
 * two rows for each passenger entry with a positive count and fills the refund-fee and total text
 * views from the model's fee info. It then hands the rows to a TODFeeAdapter. After the first
 * layout, the list is capped at two thirds of the screen height.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.talrarix.base.model.order.FeeModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;
import com.zalnolia.talrarix.personcenter.order.adapter.TODFeeAdapter;
import com.zalnolia.talrarix.personcenter.order.fragment.TODFeeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class DialogTrainRefundDetailsFeeFragment extends BaseDialogFragment {
    /**
     * Stores the model under "detailsModel", the key bindContent reads. The tag is
     * TODFeeFragment's simple class name.
     */
    public static void showFeeDialog(AppCompatActivity activity, TrainRefundDetailsModel detailsModel) {
        DialogTrainRefundDetailsFeeFragment fragment = new DialogTrainRefundDetailsFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("detailsModel", detailsModel);
        fragment.setArguments(arguments);
        fragment.showDialog(activity, TODFeeFragment.class.getSimpleName());
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_refund_fee)
    TextView tvRefundFee;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private TrainRefundDetailsModel detailsModel;

    @Override
    protected int getLayoutId() {
        return 2131559378;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        // Returns before touching any view if there are no arguments or no model, leaving the
        // dialog as laid out.
        if (getArguments() == null) return;
        detailsModel = (TrainRefundDetailsModel) getArguments().getSerializable("detailsModel");
        if (detailsModel == null) return;
        tvTitle.setText(2131823966);
        List<Object> feeModels = new ArrayList<>();
        // The map is keyed by passenger type. Because it is a HashMap, its iteration order, and so
        // the row order, is not fixed.
        HashMap<String, TrainRefundDetailsModel.FeeModel> map = detailsModel.getFeeInfo().getAuditChildFeeResp();
        for (String k : map.keySet()) {
            TrainRefundDetailsModel.FeeModel feeModel = map.get(k);
            // Entries that are null or have a count of zero or less add no rows. For example, ADT
            // with count 2 and CHD with count 0 give only the two ADT rows.
            if (feeModel == null || feeModel.getCount() <= 0) continue;
            String refundNo = "";
            String titleName = "";
            // Refund flag "0" labels rows by passenger type and uses one refund label. Flag "1"
            // uses fixed labels whatever the key. Any other flag leaves both labels empty but
            // still adds the rows.
            if (StringUtils.contentEquals(detailsModel.getRefundflag(), "0")) {
                refundNo = getString(2131823964);
                if (StringUtils.contentEquals(k, "ADT")) {
                    titleName = getString(2131820690);
                } else if (StringUtils.contentEquals(k, "CHD")) {
                    titleName = getString(2131821311);
                } else if (StringUtils.contentEquals(k, "INF")) {
                    titleName = getString(2131825436);
                }
            } else if (StringUtils.contentEquals(detailsModel.getRefundflag(), "1")) {
                refundNo = getString(2131824299);
                titleName = getString(2131822089);
            }
            // Each entry gives a pair of rows: the ticket amount row, then its refund fee row.
            feeModels.add(new FeeModel(titleName, feeModel.getTicketAmount(), 0));
            feeModels.add(new FeeModel(refundNo, feeModel.getRefundFee(), 0));
        }
        // Both bottom texts come straight from the fee info strings, not from a sum of the rows
        // above.
        tvRefundFee.setText(PriceFormatter.formatRmbFromStringOnly(detailsModel.getFeeInfo().getTicketRefundFee()));
        tvTotalMoney.setText(PriceFormatter.formatRmbFromStringOnly(detailsModel.getFeeInfo().getShouldRefundSum()));
        RecyclerAdapter<Object, RecyclerHolder> adapter = new TODFeeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(feeModels);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so that it runs only once. The cap is screen height / 3 * 2 in
                // integer pixels; for example, 2400 px gives 1600 px.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (recyclerView.getHeight() > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_dismiss})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.tv_dismiss) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
