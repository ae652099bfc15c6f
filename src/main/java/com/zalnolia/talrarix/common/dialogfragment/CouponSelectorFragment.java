/*
 * Shows a dialog that lists coupons in a RecyclerView and reports one coupon back when it closes.
 * show8 puts the coupon list and the currently chosen coupon into the arguments, and bindContent
 * reads them back into the shared CouponAdapter. The clickable views only dismiss the dialog, and
 * reset first clears the selection. onDismiss hands whatever the adapter holds as selected to the
 * callback, so every way of closing produces a callback.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponAdapter;

import listener.ItemClickListener;

import java.util.ArrayList;

@NBSInstrumented
public class CouponSelectorFragment extends BaseDialogFragment {


    /**
     * Receives the adapter's selection in onDismiss; it is not kept in the arguments, so a
     * recreated fragment has no callback unless setCallback is called again.
     */
    private ItemClickListener<CouponModel> callback;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * The single adapter that bindContent, onClick and onDismiss all use; its selected coupon is
     * the dialog's result.
     */
    private CouponAdapter couponAdapter = new CouponAdapter(1);

    private ArrayList<CouponModel> couponList; // 所有优惠券


    public static void show8(AppCompatActivity activity, ArrayList<CouponModel> couponList,
                             CouponModel selectorCouponModel,
                             ItemClickListener<CouponModel> callback) {
        CouponSelectorFragment instance = new CouponSelectorFragment();
        instance.setCallback(callback);
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", couponList);
        args.putParcelable("selectorCouponModel", selectorCouponModel);
        instance.setArguments(args);
        instance.showInActivity(activity, CouponSelectorFragment.class.getSimpleName());
    }

    public void setCallback(ItemClickListener<CouponModel> callback) {
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selector_coupon;
    }

    @Override
    protected void bindContent() {
        // Without arguments the list stays empty and has no adapter attached, but dismissing still
        // reports the adapter's selection.
        if (getArguments()==null){
            return;
        }
        couponList = getArguments().getParcelableArrayList("data");
        CouponModel selectorCouponModel = getArguments().getParcelable("selectorCouponModel");
        couponAdapter.setMultiSelect(true);
        couponAdapter.setSelectedCoupon(selectorCouponModel);
        couponAdapter.setData2(couponList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(couponAdapter);

    }

    @OnClick({R.id.cl_title, R.id.fl_back, R.id.tv_reset, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Confirm, cancel, back and title all dismiss without touching the selection, so each of
        // them reports the same coupon.
        switch (view.getId()) {
            case  R.id.cl_title:
            case R.id.fl_back:
            case R.id.tv_cancel:
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_reset:
                // Clearing before dismiss means onDismiss passes the cleared selection to the
                // callback.
                couponAdapter.setSelectedCoupon(null);
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whichever view closed the dialog.
        if (callback!=null){
            callback.onItemClick(couponAdapter.getSelectedCoupon());
        }
    }
}
