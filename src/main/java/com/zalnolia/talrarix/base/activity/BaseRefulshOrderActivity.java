/*
 * Backs a screen that waits on an order. handleIntent creates and attaches the presenter, reads
 * the order from the model extra, and schedules one refresh three seconds later that hands the
 * order's register number to the presenter. Both the toolbar back button and system back send the
 * user home rather than to the previous screen.
 */
package com.zalnolia.talrarix.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.network.rx.RxTaskHelper;

import app.travelservice.ServiceResultView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceBookModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import presenter.RegisterPresenter;

//刷新订单页面
public abstract class BaseRefulshOrderActivity<T extends RegisterPresenter, S extends SpecialServiceBookModel> extends MvpBaseActivity<T>
    implements ServiceResultView {

    @BindView(R.id.iv_toolbar_back) public ImageView iv_toolbar_back;
    protected SpecialServiceInfoModel<S> orderInfo;

    protected abstract T createPresenter();

    @Override
    protected void handleIntent(Intent intent) {
        presenter = createPresenter();
        presenter.attachView(this);
        // The model extra must be present, since both the back handler and the refresh dereference
        // orderInfo.
        orderInfo = (SpecialServiceInfoModel<S>) intent.getSerializableExtra("model");
        iv_toolbar_back.setOnClickListener(this::onBackClick);
        // refresh the order once after 3 seconds
        RxTaskHelper.subscribeAfterSeconds(this, 3, this::refreshOrder);
    }

    private void onBackClick(View v) {
        // Only register type 4 logs a back event; register_type must not be null, because a switch
        // on a null string throws.
        switch (orderInfo.register_type) {
            case "4":
                AnalyticsUtils.trackEventSimple("PaySeatApplyingPage_Click", "预选座正在申请中", "Head_Click", "返回");
                break;
        }
        onBackPressed();
    }

    private void refreshOrder(Long aLong) throws Exception {
        ((RegisterPresenter) presenter).setRegisterNumber(orderInfo.special_model.registerNumber);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onBackPressed() {
        IntentUtils2.goHome(this);
    }
}
