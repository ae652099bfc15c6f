/*
 * Shows a bottom-sheet dialog that lists e-card coupons and reports the one the user picks. show()
 * packs the coupon list and recharge type into the arguments and sets the listener before the
 * dialog is shown. onStart reads the list to size the sheet, and initContent builds the
 * RecyclerView and adapter from the same arguments. A tap highlights the row at once, then after a
 * short delay hands the coupon to the listener and closes the dialog. The close and instructions
 * buttons are handled separately in onClick.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardCouponAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.List;

/**
 * @description     选券页
 */
@NBSInstrumented
public class EcardCouponFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Height of one coupon row in pixels, converted from 65dp once when the class loads; onStart
     * sizes the sheet in multiples of it (at density 1 this is 65).
     */
    private static final int unitSize = DensityUtils2.dpToPx(65f);

    private ECardCouponAdapter adapter;

    /**
     * Must be non-null before a row is tapped, because selectCoupon calls it without a check;
     * show() sets it before showing the dialog.
     */
    private OnCouponSelectListener listener;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    public interface OnCouponSelectListener {
        void onSelected(EcardMustModel coupon);
    }

    /**
     * The list is cast to Serializable, so the caller's List implementation must be serializable,
     * or this throws ClassCastException.
     */
    private Bundle buildArgs(List<EcardMustModel> couponList, String rechargeType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponList", (Serializable) couponList);
        bundle.putString("rechargeType", rechargeType);
        return bundle;
    }

    public static void show(AppCompatActivity activity, OnCouponSelectListener listener, List<EcardMustModel> couponList
        , String rechargeType) {
        EcardCouponFragment fragment = new EcardCouponFragment();
        fragment.setArguments(fragment.buildArgs(couponList, rechargeType));
        fragment.setListener(listener);
        fragment.showDialog(activity, EcardCouponFragment.class.getSimpleName());
    }

    public void setListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_instructions})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
                // 关闭
                dismiss();
                break;
            case R.id.tv_instructions:
                // 卡券使用说明
                WebViewActivity.startWithUrl(getContext(), "https://m.airline.example/ac/c/invoke/cardInstructions@pg"
                    + LocaleUtils.getCountry());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs on the delayed callback from onItemClick; it passes the chosen coupon to the listener
     * first and only then dismisses, so the listener sees the choice while the dialog still
     * exists.
     */
    private void selectCoupon(EcardMustModel ecc, Long aLong) throws Exception {
        listener.onSelected(ecc);
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EcardMustModel ecc = (EcardMustModel) adapter.getItem(position);
        // Marking the position before the delay lets the user see the highlighted row for the 200
        // ms before the dialog closes.
        this.adapter.setSelectedPosition(position);
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> selectCoupon(ecc, aLong));
    }

    @Override
    public void onStart() {
        //noinspection unchecked
        List<EcardMustModel> couponList = (List<EcardMustModel>) getArguments().getSerializable("couponList");
        // With more than three coupons the sheet grows with the list but is capped at the screen
        // height minus the top bar, and the peek shows four and a half rows plus one extra unit;
        // with unitSize 65, five coupons give min(h, 390) and a peek of 357.
        if (couponList != null && couponList.size() > 3) {
            int h = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(h, couponList.size() * unitSize + unitSize);
            peekHeight = (int) (unitSize * 4.5 + unitSize);
        } else {
            // Three or fewer coupons, or a null list, give a fixed sheet of three and a half rows
            // plus one unit (292 at unitSize 65), and the peek height equals the sheet height, so
            // the sheet opens at full size.
            sheetHeight = (int) (unitSize * 3.5 + unitSize);
            peekHeight = sheetHeight;
        }
        // The two heights are assigned before super.onStart() is called, so they are already set
        // when the base class's onStart runs.
        super.onStart();
    }

    @Override
    protected void initContent() {
        Bundle bundle = getArguments();
        //noinspection unchecked
        List<EcardMustModel> couponList = (List<EcardMustModel>) bundle.getSerializable("couponList");
        String rechargeType = bundle.getString("rechargeType");
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The adapter gets the recharge type along with the list; onItemClick later reads the
        // selected coupon back through adapter.getItem.
        adapter = new ECardCouponAdapter(couponList, rechargeType);
        DividerItemDecoration divider = new DividerItemDecoration(hostActivity, RecyclerView.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.line_blue_left));
        recycle_view.addItemDecoration(divider);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon;
    }
}
