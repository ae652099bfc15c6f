/*
 * Shows the coupons issued by a service compensation as a vertical list. start copies the caller's
 * coupon list into an ArrayList and passes it as a serializable extra. handleIntent sets up the
 * toolbar, reads the list back under the same key and hands it to a CompensateCouponAdapter on a
 * linear RecyclerView.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.CompensateCouponAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 补偿发放的优惠券：列出补偿详情带入的券
 */
public class CompensateCouponActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    public static void start(Context context, List<CompensateHisDetailModel.CompensatedPersonListBean.EvListBean> evList) {
        Intent intent = new Intent(context, CompensateCouponActivity.class);
        // Copying into a new ArrayList gives a Serializable type whatever List implementation the
        // caller passes, which the plain List interface does not promise; the key must match the
        // one read in handleIntent.
        intent.putExtra("evList", (Serializable) new ArrayList<>(evList));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_compensate_coupon;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.service_compensate_coupon_validity_period));
        // This cast is unchecked, which is why the method suppresses the warning; it holds only
        // while start is the sole writer of this key, and a missing extra gives null here.
        List<CompensateHisDetailModel.CompensatedPersonListBean.EvListBean> evList =
                (List<CompensateHisDetailModel.CompensatedPersonListBean.EvListBean>) intent.getSerializableExtra("evList");
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list exactly as read from the intent, with no filtering or
        // sorting in this activity.
        recycle_view.setAdapter(new CompensateCouponAdapter(evList));
    }
}
