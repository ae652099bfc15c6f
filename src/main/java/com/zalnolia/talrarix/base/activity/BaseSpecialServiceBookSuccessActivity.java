/*
 * Base screen shown after a special service has been booked. It reads the booked service model
 * from the "model" intent extra and has the subclass create a presenter, which it attaches. It
 * then runs the subclass setup and adds the subclass content view into ll_success_parent, and
 * fills recycler_view with a service list built from the same model. Both the Complete label and
 * the back key lead to the home screen instead of back into the booking flow. Subclasses supply
 * createPresenter, initSpecialService and createContentView, which handleIntent calls in that
 * order.
 */
package com.zalnolia.talrarix.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceEnableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;

import presenter.ResultPresenter;

import travelservice.TravelServiceHelper;

public abstract class BaseSpecialServiceBookSuccessActivity<T extends ResultPresenter, A> extends
        MvpBaseActivity<T> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.ll_success_parent)
    LinearLayout ll_success_parent;
    /**
     * Set from the "model" extra in handleIntent. If that extra is absent this stays null, and
     * handleIntent throws a NullPointerException when it reads special_model, if a subclass hook
     * has not thrown earlier.
     */
    protected SpecialServiceInfoModel serviceInfo;

    protected abstract T createPresenter();

    /**
     * Called after initSpecialService with the model already read from the intent. The returned
     * view is appended to ll_success_parent.
     */
    public abstract View createContentView(SpecialServiceInfoModel<A> serviceInfo);

    public abstract void initSpecialService(Intent intent, SpecialServiceInfoModel serviceInfo);

    @Override
    protected void handleIntent(Intent intent) {
        // The right label becomes the Complete action and the back arrow is hidden, so the user
        // leaves through onSuccessDoneClick or the back key, and both end in onBackPressed.
        tv_right.setText(getString(R.string.complete));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this::onSuccessDoneClick);
        tv_toolbar_title.setText("");
        iv_toolbar_back.setVisibility(View.GONE);
        serviceInfo = (SpecialServiceInfoModel) intent.getSerializableExtra("model");
        // The presenter is created and attached before the subclass hooks run, so
        // initSpecialService and createContentView can already use it.
        presenter = createPresenter();
        presenter.attachView(BaseSpecialServiceBookSuccessActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        initSpecialService(intent, serviceInfo);
        View contentView = createContentView(serviceInfo);
        ll_success_parent.addView(contentView);
        if (serviceInfo.special_model instanceof SeatChoseBookModel) {
            SeatChoseBookModel seatInfo = (SeatChoseBookModel) serviceInfo.special_model;
            TravelServiceHelper.setupServiceList(BaseSpecialServiceBookSuccessActivity.this, recycler_view, null,
                    serviceInfo.toTravelModel(), null, serviceInfo);
        } else {
            TravelServiceHelper.setupServiceList(BaseSpecialServiceBookSuccessActivity.this, recycler_view, null,
                    serviceInfo.toTravelModel(), null, serviceInfo);
        }
    }

    /**
     * Sends the fixed tracking strings first, then leaves through onBackPressed, so the Complete
     * label and the back key end in the same place.
     */
    private void onSuccessDoneClick(View view) {
        AnalyticsTracker.trackEventSimple("PaySeatSuccessPage_Click", "预选座位成功", "Head_Click", "完成");
        onBackPressed();
    }

    /**
     * Replaces the default finish: back opens the home screen through ActivityNavigator.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.goHome(BaseSpecialServiceBookSuccessActivity.this);
    }

    /**
     * Handles taps on the service list. Only items whose REGISTER_TYPE is "4" are tracked, with
     * their SEAT_NAME as the value; other types do nothing. The item is cast to
     * SpecialServiceEnableModel, so the adapter must hold items of that type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialServiceEnableModel item = (SpecialServiceEnableModel) adapter.getItem(position);
        switch (item.REGISTER_TYPE) {
            case "4":
                AnalyticsTracker.trackEventWithValue("YXZW32", item.SEAT_NAME);
                break;
        }
    }
}
