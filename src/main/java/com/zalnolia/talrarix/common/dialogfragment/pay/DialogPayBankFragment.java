/*
 * Shows a bottom sheet of the user's payment cards for confirmation, plus a way out to the full
 * bank list. show() copies the given cards, appends one blank entry, stores the list and the pay
 * type in the arguments, and takes the activity as listener. initList sets a title by pay type and
 * fills the RecyclerView from that stored list. A tap on a payable row highlights it where it has
 * a bank code, then after a short delay reports it and dismisses. onStart sizes the sheet from the
 * stored list length, blank entry included.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.pay.activity.PayBankListActivity;
import com.zalnolia.talrarix.pay.adapter.PayBankConfirmAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import paytype.BankTypeUtils;

@NBSInstrumented
public class DialogPayBankFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Row height in pixels from 65 dp; rows here are taller than in the plain bank list.
     */
    private static final int itemHeight = DensityUtils2.dp2px(65.0F);

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private PayBankConfirmAdapter adapter;
    private PayBankSelectListener listener;

    /**
     * Hands off to PayBankListActivity with the same pay type and closes this dialog; the listener
     * is not called on this path.
     */
    private void openBankList() {
        String bankChinaType = getArguments().getString("bankChinaType");
        PayBankListActivity.start(hostActivity, bankChinaType);
        dismiss();
    }

    private Bundle createArguments(List<PayBankModel> bankList, String bankChinaType) {
        Bundle bundle = new Bundle();
        // The list is copied before one blank PayBankModel is appended, so the caller's list is
        // untouched and the stored list always holds one more entry than was passed.
        ArrayList<PayBankModel> payBankModels = new ArrayList<>(bankList);
        payBankModels.add(new PayBankModel());
        bundle.putSerializable("bankList", payBankModels);
        bundle.putString("bankChinaType", bankChinaType);
        return bundle;
    }

    private void initList() {
        Bundle bundle = getArguments();
        String bankChinaType;
        // The title depends on the pay type: BankTypeUtils.isDefaultType picks common_string_2999,
        // any other type gets pay_invalid_card_tips.
        if (BankTypeUtils.isDefaultType(bankChinaType  = bundle.getString("bankChinaType")))
            tv_title.setText(R.string.common_string_2999);
        else tv_title.setText(getString(R.string.pay_invalid_card_tips));
        // Reads back the list built in createArguments, blank entry included, so the adapter shows
        // it as the last row.
        List<PayBankModel> list = (List<PayBankModel>) bundle.getSerializable("bankList");
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new PayBankConfirmAdapter(list);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.bg_bt_line));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 确认支付银行卡
     */
    private void onBankConfirmed(PayBankModel payBankModel, Long aLong) throws Exception {
        // Runs from the delayed task in onItemClick and ignores the tick value; the dialog is
        // dismissed even when no listener is set.
        if (listener != null) {
            listener.onBankSelected(payBankModel);
        }
        dismiss();
    }

    public static void show(AppCompatActivity activity, List<PayBankModel> bankList, String bankChinaType) {
        DialogPayBankFragment fragment = new DialogPayBankFragment();
        fragment.setArguments(fragment.createArguments(bankList, bankChinaType));
        // The activity must implement PayBankSelectListener, or this cast throws
        // ClassCastException before anything is shown.
        fragment.setListener((PayBankSelectListener) activity);
        fragment.showDialog(activity, DialogPayBankFragment.class.getSimpleName());
    }

    @OnClick({R.id.iv_close, R.id.tv_other_card})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Close just dismisses, while the other-card button opens the full bank list.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_other_card:
                openBankList();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayBankModel payBankModel = (PayBankModel) adapter.getItem(position);
        // Entries whose isNotPay is true are ignored completely: no highlight, no callback, and
        // the dialog stays open.
        if (payBankModel.isNotPay()) {
            return;
        }
        // An entry with an empty bankcode is still confirmed after the delay, just without moving
        // the highlight.
        if (!TextHelper.isEmpty(payBankModel.bankcode)) {
            this.adapter.setSelectPosition(position);
        }
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> onBankConfirmed(payBankModel, aLong));
    }

    @Override
    public void onStart() {
        List<PayBankModel> list = (List<PayBankModel>) getArguments().getSerializable("bankList");
        // Because of the appended blank entry, a size of 3 means two real cards: itemHeight 130 px
        // gives 130*3.5+130 = 455 for both heights; 6 entries give min(screen minus top bar,
        // 780+130) with peek 455+130 = 585.
        if (list != null && list.size() <= 3) {
            sheetHeight = (int) (itemHeight * 3.5 + itemHeight);
            peekHeight = sheetHeight;
        } else {
            int max = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(max, list.size() * itemHeight + itemHeight);
            peekHeight = (int) (itemHeight * 4.5 + itemHeight);
        }
        super.onStart();
    }

    public void setListener(PayBankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initContent() {
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_bank;
    }

    public interface PayBankSelectListener {

        void onBankSelected(PayBankModel bank);

    }

}
