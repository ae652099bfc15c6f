/*
 * Shows a bottom-sheet dialog that lists banks and reports the one the user taps. show111 packs
 * the list and title into the fragment arguments, attaches the callback and shows the dialog.
 * onStart reads the list back to size the sheet before the base start runs, and initContent fills
 * the RecyclerView from the same arguments. A tap marks the row, and after a delay the dialog
 * passes the bank to the callback and closes.
 */
package com.zalnolia.talrarix.common.dialogfragment.wallet;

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

import com.talrarix.base.model.pay.BusinessBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.personcenter.wallet.adapter.WalletBankAdapter;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogBankFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener{

    /**
     * These heights are converted once, when the class loads. The row and header heights drive all
     * of the sheet sizing in onStart.
     */
    private static final int itemHeight = DensityUtils2.dp2px(65.0F);
    private static final int headerHeight = DensityUtils2.dp2px(55.0F);

    public interface OnBankSelectedListener {
        void onBankSelected(BusinessBankModel bankModel);
    }

    private WalletBankAdapter adapter;
    @BindView(R.id.recycle_view) RecyclerView recycle_view;
    @BindView(R.id.tv_title) TextView tv_title;

    /**
     * The keys written here must match the reads in setupRecyclerView and onStart. The list is
     * cast to Serializable, so a List implementation that is not serializable fails here with
     * ClassCastException.
     */
    private Bundle buildArguments(List<BusinessBankModel> bankList, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bankList", (Serializable) bankList);
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * This is set only through setOnBankSelectedListener and used in onBankConfirmed. If it is
     * still null when a delayed confirmation fires, that call throws NullPointerException.
     */
    private OnBankSelectedListener listener;

    private void setupRecyclerView() {
        Bundle arguments = getArguments();
        List<BusinessBankModel> bankList = (List<BusinessBankModel>) arguments.getSerializable("bankList");
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new WalletBankAdapter(hostActivity, bankList);
        DividerItemDecoration divider = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.bg_stroke_bottom_e5e5e5));
        recycle_view.addItemDecoration(divider);
        recycle_view.setAdapter(adapter);
        // The fragment itself is the item click listener, so row taps arrive in onItemClick.
        adapter.setOnItemClickListener(this);

        String title = arguments.getString("title");
        // A blank or missing title leaves tv_title with whatever text the layout gives it.
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * The tick value from the delay is not used. The callback runs before dismiss(), so it sees
     * the dialog still attached.
     */
    private void onBankConfirmed(BusinessBankModel bankModel, Long aLong) throws Exception {
        listener.onBankSelected(bankModel);
        dismiss();
    }

    public static void show111(AppCompatActivity activity, List<BusinessBankModel> bankList, String title, OnBankSelectedListener listener) {
        DialogBankFragment dialog = new DialogBankFragment();
        // The arguments are set before showDialog so that onStart and initContent can read them.
        dialog.setArguments(dialog.buildArguments(bankList, title));
        dialog.setOnBankSelectedListener(listener);
        dialog.showDialog(activity, DialogBankFragment.class.getSimpleName());
    }
    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is the WalletBankAdapter attached in setupRecyclerView, so getItem
        // returns the bank at the tapped position.
        BusinessBankModel bankModel = (BusinessBankModel) adapter.getItem(position);
        this.adapter.setSelectPosition(position);
        // Report the choice after a short delay so the selection is visible first
        RxTaskHelper.subscribeAfterMillis(this,200, tick ->onBankConfirmed(bankModel,tick));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_bank;
    }

    @Override
    public void onStart() {
        List<BusinessBankModel> bankList = (List<BusinessBankModel>) getArguments().getSerializable("bankList");
        // A null list, or one with up to three banks, gets a fixed sheet of 3.5 rows. With
        // itemHeight 65 px and headerHeight 55 px that is 65 × 3.5 + 55 = 282.5, truncated to 282
        // for both heights.
        if (bankList == null || bankList.size() <= 3) {
            sheetHeight = peekHeight = (int) ((itemHeight * 3.5) + headerHeight);
        } else {
            // With more banks, the full height is all rows plus the header, capped by the screen
            // height less the top bar. The peek height shows 4.5 rows. For 6 banks at the heights
            // above, sheetHeight is min(maxHeight, 445) and peekHeight is 347.
            int maxHeight = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(maxHeight, (bankList.size() * itemHeight) + headerHeight);
            peekHeight = (int) ((itemHeight * 4.5) + headerHeight);
        }

        // The heights are assigned before super.onStart(), so they are already set when the base
        // class start logic runs.
        super.onStart();
    }

    @Override
    protected void initContent() {
        setupRecyclerView();
    }
}
