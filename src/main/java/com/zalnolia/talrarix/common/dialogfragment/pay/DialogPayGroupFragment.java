/*
 * Shows the group-payment bottom sheet: a list of wallet cards plus credit, balance and e-card
 * panels, driven by one PayGroupRespModel passed in the arguments. show() serializes the model,
 * takes the activity as listener and shows the sheet. initList restores the model into
 * payGroupInfo, may empty its card list, builds the adapter and hands the fragment to the three
 * panels. Card taps pass an amount check, then after a delay report the card and dismiss. The
 * add-card action sends an account map to the listener instead. onStart sizes the sheet from the
 * card count and the type of the first pay tool. Getters expose the model, adapter, listener and
 * panels to code holding the fragment.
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

import com.talrarix.base.model.pay.PayGroupRespModel;
import com.talrarix.base.model.pay.WalletBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.pay.adapter.PayGroupDialogAdapter;
import com.zalnolia.talrarix.pay.view.PayGroupBalanceView;
import com.zalnolia.talrarix.pay.view.PayGroupCreditView;
import com.zalnolia.talrarix.pay.view.PayGroupEcardView;

import app.common.PaymentCache;

import app.passenger.PaymentTypes;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

@NBSInstrumented
public class DialogPayGroupFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener,
        PayGroupDialogAdapter.OnAddCardListener {

    /**
     * Row height in pixels from 55 dp, the unit of onStart's sizing.
     */
    private static final int itemHeight = DensityUtils2.dp2px(55.0F);

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.view_credit)
    PayGroupCreditView view_credit;
    @BindView(R.id.view_balance)
    PayGroupBalanceView view_balance;
    @BindView(R.id.view_ecard)
    PayGroupEcardView view_ecard;

    private PayGroupDialogAdapter adapter;
    private PayGroupActionListener listener;
    /**
     * Set only in initList; onItemClick, onStart and getPayGroupInfo all read it, so they rely on
     * initContent having run first.
     */
    private PayGroupRespModel payGroupInfo;

    private Bundle createArguments(PayGroupRespModel payGroupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payGroupInfo", payGroupInfo);
        return bundle;
    }

    private void initList() {
        Bundle bundle = getArguments();
        payGroupInfo = (PayGroupRespModel) bundle.getSerializable("payGroupInfo");
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        List<WalletBankModel> cardList = payGroupInfo.cardList;
        // 线下绑卡标记为"1"时清空卡列表
        if (TextHelper.isEqual(payGroupInfo.ifBindCardOffline, "1")) {
            // The list is cleared in place, so the adapter built below and onStart, which reads
            // payGroupInfo.cardList, both see it empty.
            if (ListUtils.isNotEmpty(cardList)) {
                cardList.clear();
            }
        }
        // Besides the cards, the adapter gets the other-group pay amount and this fragment as its
        // add-card listener.
        adapter = new PayGroupDialogAdapter(cardList, this, payGroupInfo.getOtherGroupPayMoney());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.bg_bt_line));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Each of the three panels receives the fragment itself rather than separate values.
        view_balance.updateBalance(this);
        view_credit.updateCredit(this);
        view_ecard.bindData(this);
    }

    /**
     * 确认支付银行卡
     */
    private void onBankConfirmed(WalletBankModel walletBankModel, Long aLong) throws Exception {
        // Runs from the delayed task in onItemClick and ignores the tick value; the dialog closes
        // whether or not a listener is set.
        if (listener != null) {
            listener.onWalletBankSelected(walletBankModel);
        }
        dismiss();
    }

    public static void show(AppCompatActivity activity, PayGroupRespModel payGroupInfo) {
        DialogPayGroupFragment fragment = new DialogPayGroupFragment();
        fragment.setArguments(fragment.createArguments(payGroupInfo));
        // The activity must implement PayGroupActionListener, or this cast throws
        // ClassCastException.
        fragment.setListener((PayGroupActionListener) activity);
        fragment.showDialog(activity, DialogPayGroupFragment.class.getSimpleName());
    }

    public PayGroupDialogAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onAddCard() {
        // The map carries two keys, accountId and userId; with no listener it is dropped and the
        // dialog still closes.
        Map<String, Object> map = new HashMap<>();
        // The wallet account id is the one the pay screens keep in PaymentCache.
        map.put("accountId", PaymentCache.obtainInstance().getPayUrl());
        map.put("userId", UserSession.getUserId());
        if (listener != null) {
            listener.onAccountPay(map);
        }
        dismiss();
    }

    public void setListener(PayGroupActionListener listener) {
        this.listener = listener;
    }

    public PayGroupActionListener getListener() {
        return listener;
    }

    public PayGroupRespModel getPayGroupInfo() {
        return payGroupInfo;
    }

    public PayGroupBalanceView getBalanceView() {
        return view_balance;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only close is bound here, and it dismisses without calling onCancel or any other
        // callback.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WalletBankModel walletBankModel = (WalletBankModel) adapter.getItem(position);
        // If the adapter's isAmountAtLeast check on the other-group amount against the card's
        // singleLimit returns false, the tap is ignored and the dialog stays open.
        if (!PayGroupDialogAdapter.isAmountAtLeast(payGroupInfo.getOtherGroupPayMoney(), walletBankModel
                .singleLimit)) {
            return;
        }
        // A card with an empty yeeBankCode is still confirmed, just without moving the highlight.
        if (!TextHelper.isEmpty(walletBankModel.yeeBankCode)) {
            this.adapter.setSelectPosition(position);
        }
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> onBankConfirmed(walletBankModel, aLong));
    }

    @Override
    public void onStart() {
        // The top block is one row plus either 140 dp when the first pay tool is credit or another
        // row otherwise; with itemHeight 100 px and dp2px(140) = 280 px it is 380 or 200.
        int firstCard = itemHeight;
        if (PaymentTypes.isCredit(payGroupInfo.getFirstPayToolCode())) firstCard = firstCard + DensityUtils2.dp2px(140.0F);
        else firstCard += itemHeight;
        List<WalletBankModel> list = payGroupInfo.cardList;
        if (list == null) list = new ArrayList<>();
        // Two rows are added to the card count; 2 cards give size 4 and, in the non-credit case,
        // sheetHeight = 4*100+200 = 600 for both heights.
        int size = list.size() + 2;
        if (size <= 4) {
            sheetHeight = size * itemHeight + firstCard;
            peekHeight = sheetHeight;
        } else {
            // From 3 cards on, sheetHeight = min(screen minus top bar, size*itemHeight+firstCard)
            // and the peek shows 5.5 rows, 550 px at 100 px rows.
            int max = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(max, size * itemHeight + firstCard);
            peekHeight = (int) (itemHeight * 5.5);
        }
        super.onStart();
    }

    public PayGroupCreditView getCreditView() {
        return view_credit;
    }

    @Override
    protected void initContent() {
        initList();
    }

    public PayGroupEcardView getEcardView() {
        return view_ecard;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_group;
    }

    /**
     * Of these seven callbacks, this class itself invokes only onWalletBankSelected and
     * onAccountPay.
     */
    public interface PayGroupActionListener {

        void onWalletBankSelected(WalletBankModel selectWalletBank);

        void onGroupInfoUpdated(PayGroupRespModel payGroupInfo);

        void onRequestSubmitted(Map<String, Object> map, String url);

        void onAccountPay(Map<String, Object> map);

        void onCancel();

        void onGroupInfoRefresh(PayGroupRespModel payGroupInfo);

        void onGroupPayStart(PayGroupRespModel payGroupInfo);
    }

}
