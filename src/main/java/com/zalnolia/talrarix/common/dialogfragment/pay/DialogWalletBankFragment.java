/*
 * Presents the wallet's bank cards as a bottom-sheet list and reports the chosen entry to the host
 * activity. show() copies the cards, appends one extra entry, stores the list in the arguments and
 * registers the activity as the BankSelectCallback. initContent builds the RecyclerView from that
 * list, and onStart sizes the sheet from the same list before calling the base onStart. A tap
 * marks the row as selected, then after 200 ms passes its model to the callback and dismisses.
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

import com.talrarix.base.model.pay.WalletBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.pay.adapter.PayWalletBankAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包银行卡选择弹框
 */
@NBSInstrumented
public class DialogWalletBankFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * One row's height in pixels, computed once from 55 dp when the class loads.
     */
    private final static int ITEM_HEIGHT = DensityUtils2.dp2px(55.0F);
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_bank_edit)
    TextView tv_bank_edit;


    private PayWalletBankAdapter adapter;
    private BankSelectCallback callback;

    private Bundle createArguments(AppCompatActivity hostActivity, List<WalletBankModel> walletBankModels) {
        Bundle bundle = new Bundle();
        ArrayList<WalletBankModel> showBank = new ArrayList<>(walletBankModels);
        // The extra entry takes its label from a string resource and the first card's accountId,
        // so the input list must not be empty. The caller's list is left unchanged, because only
        // the copy is extended.
        showBank.add(new WalletBankModel(hostActivity.getString(2131820669), showBank.get(0).accountId));
        bundle.putSerializable("bankList", showBank);
        return bundle;
    }

    public static void show(AppCompatActivity hostActivity, List<WalletBankModel> walletBankModels) {
        DialogWalletBankFragment mdsd = new DialogWalletBankFragment();
        mdsd.setArguments(mdsd.createArguments(hostActivity, walletBankModels));
        // The host activity must implement BankSelectCallback, otherwise this cast throws.
        mdsd.setCallback((BankSelectCallback) hostActivity);
        mdsd.showDialog(hostActivity, DialogWalletBankFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559174;
    }

    @Override
    protected void initContent() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The edit action is hidden in this dialog.
        tv_bank_edit.setVisibility(View.GONE);

        List<WalletBankModel> bankModelList = (List<WalletBankModel>) getArguments().getSerializable("bankList");
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new PayWalletBankAdapter(hostActivity, bankModelList);
        DividerItemDecoration decoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(hostActivity, 2131231702));
        recycle_view.addItemDecoration(decoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @OnClick({R.id.tv_title})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_title) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The model is read before the delay, and the lambda below captures it.
        WalletBankModel bankModel = (WalletBankModel) adapter.getItem(position);
        this.adapter.setSelectPosition(position);
        // The selection is marked at once, while the callback and dismiss follow 200 ms later.
        RxTaskHelper.subscribeAfterMillis(this, 200, v -> onBankConfirmed(bankModel, v));
    }

    private void onBankConfirmed(WalletBankModel bankModel, Long v) throws Exception {
        if (callback != null) {
            callback.onBankSelected(bankModel);
        }
        dismiss();
    }

    public void setCallback(BankSelectCallback callback) {
        this.callback = callback;
    }

    public interface BankSelectCallback {
        void onBankSelected(WalletBankModel walletBankModel);
    }

    @Override
    public void onStart() {
        List<WalletBankModel> bankModelList = (List<WalletBankModel>) getArguments().getSerializable("bankList");
        // The count includes the appended entry. With three or fewer entries the sheet is fixed at
        // 4.5 rows: a 165 px row gives (int)(165 + 412.5 + 165) = 742. With more entries the
        // height is one row per entry plus one, capped at the screen height minus the top bar. In
        // that case the peek shows 5.5 rows, which is 907 px for the same row height.
        if (bankModelList != null && bankModelList.size() <= 3) {
            sheetHeight = (int) (ITEM_HEIGHT + ITEM_HEIGHT * 2.5 + ITEM_HEIGHT);
            peekHeight = sheetHeight;
        } else {
            sheetHeight = Math.min(DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight(), ITEM_HEIGHT + bankModelList.size() * ITEM_HEIGHT);
            peekHeight = (int) (ITEM_HEIGHT * 4.5 + ITEM_HEIGHT);
        }
        // The heights are assigned before super.onStart(), so the base sees the values computed
        // here.
        super.onStart();
    }
}
