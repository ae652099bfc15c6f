/*
 * Shows a bottom-sheet list of banks picked by pay type and reports the tapped bank to a
 * caller-supplied listener. show() packs the pay type and the current bank code into the arguments
 * and stores the listener. initContent reads the type back, and setupList loads the matching bank
 * list, marks the current bank and wires the RecyclerView. A tap highlights the row, then after a
 * short delay calls the listener and dismisses. onStart sizes the sheet from the number of banks
 * before handing over to the base class.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.BankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.pay.adapter.PayBankListAdapter;

import app.network.rx.RxTaskHelper;

import java.util.List;

import app.booking3.PayUtil;

@NBSInstrumented
public class DialogBankListFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Row height in pixels, converted once from 55 dp; onStart measures the sheet in multiples of
     * it.
     */
    private static final int itemHeight = DensityUtils2.dp2px(55.0F);
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private PayBankListAdapter adapter;
    private BankSelectListener listener;
    private String bankChinaType;
    /**
     * Set in setupList and read again in onStart for sizing, so setupList must have run before
     * onStart.
     */
    private List<BankModel> bankList;

    /**
     * The keys written here, "bankChinaType" and "bankId", are the ones initContent and setupList
     * read back; renaming one side alone breaks the lookup.
     */
    private Bundle createArguments(String bankChinaType, String myBankCode) {
        Bundle bundle = new Bundle();
        bundle.putString("bankChinaType", bankChinaType);
        bundle.putString("bankId", myBankCode);
        return bundle;
    }

    private void setupList() {
        // The checks run in this order and the first match picks the source list; a type none of
        // the three helpers accept falls back to the full bank list.
        if (PayUtil.isMPayType(bankChinaType)) {
            bankList = AppConfigHolder.getInstance().getDebitBankList();
        } else if (PayUtil.isCybsType(bankChinaType)) {
            bankList = AppConfigHolder.getInstance().getCreditBankList();
        } else if (PayUtil.isYpthType(bankChinaType)) {
            bankList = AppConfigHolder.getInstance().getQuickBankList();
        } else {
            bankList = AppConfigHolder.getInstance().getBankList();
        }
        // When a bank code was passed, each entry whose bankid equals it gets selectPosition set
        // to its own index, so a match at index 2 gets 2; only matching entries are written.
        String myBankCode = getArguments().getString("bankId");
        if (!TextHelper.isEmpty(myBankCode)) {
            for (int i = 0; i < bankList.size(); i++) {
                BankModel bankModel = bankList.get(i);
                if (TextHelper.isEqual(bankModel.bankid, myBankCode)) {
                    bankModel.selectPosition = i;
                }
            }
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The adapter is built on the same list object whose entries were just marked.
        adapter = new PayBankListAdapter(bankList);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.bg_bt_line));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 确认选择
     */
    private void onBankConfirmed(BankModel bankModel, Long aLong) throws Exception {
        // Runs from the delayed task in onItemClick and ignores the tick value; the listener is
        // optional, but the dialog is dismissed either way.
        if (listener != null) {
            listener.onBankSelected(bankModel);
        }
        dismiss();
    }

    public static void show(AppCompatActivity activity, String bankChinaType, String myBankCode,
                            BankSelectListener listener) {
        DialogBankListFragment fragment = new DialogBankListFragment();
        // Arguments are attached before showDialog so initContent can read them; the listener
        // lives only in a field, not in the arguments.
        fragment.setArguments(fragment.createArguments(bankChinaType, myBankCode));
        fragment.setListener(listener);
        fragment.showDialog(activity, DialogBankListFragment.class.getSimpleName());
    }

    public void setListener(BankSelectListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the close button is routed here, and it just dismisses without notifying the
        // listener.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BankModel bankModel = (BankModel) adapter.getItem(position);
        // The highlight moves at once, but the confirmation goes through subscribeAfterMillis with
        // 200, so the listener call and dismissal come after that delay rather than inside the
        // click.
        this.adapter.setSelectPosition(position);
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> onBankConfirmed(bankModel, aLong));
    }

    @Override
    public void onStart() {
        // With 3 or fewer banks the sheet is fixed: itemHeight 100 px gives 100*3.5+100 = 450 for
        // both heights; with 10 banks sheetHeight = min(screen minus top bar, 1000+100) and peek
        // stays 4.5+1 rows, 550.
        if (bankList != null && bankList.size() <= 3) {
            sheetHeight = (int) (itemHeight * 3.5 + itemHeight);
            peekHeight = sheetHeight;
        } else {
            int max = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(max, bankList.size() * itemHeight + itemHeight);
            peekHeight = (int) (itemHeight * 4.5 + itemHeight);
        }
        // super.onStart() is called last so it sees the heights computed above.
        super.onStart();
    }

    @Override
    protected void initContent() {
        // bankChinaType must be stored before setupList, which branches on it.
        bankChinaType = getArguments().getString("bankChinaType");
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_list;
    }

    public interface BankSelectListener {

        void onBankSelected(BankModel bankModel);

    }

}
