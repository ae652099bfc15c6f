/*
 * Shows the mileage delay query results that the record screen passes in. start copies the list
 * into a serializable ArrayList extra, and handleIntent reads it back and gives it to
 * MileageDelayQryResultAdapter under the text_mileage_delay_record title.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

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
import com.zalnolia.talrarix.fhzy.mileagedelay.adapter.MileageDelayQryResultAdapter;
import com.zalnolia.talrarix.model.MileageDelayQryResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 里程延期记录查询结果：列出记录页带入的结果
 */
public class MileageDelayResultActivity extends ToolbarActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    /**
     * mileageDelays must not be null, because the ArrayList copy constructor throws on null; an
     * empty list is accepted.
     */
    public static void start(Context context, List<MileageDelayQryResultBean> mileageDelays) {
        Intent intent = new Intent(context, MileageDelayResultActivity.class);
        // The copy is needed because List itself is not Serializable. Wrapping the caller's list
        // in an ArrayList lets putExtra store it whatever List type the caller used.
        intent.putExtra("mileageDelays", (Serializable) new ArrayList<>(mileageDelays));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_delay_result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.text_mileage_delay_record));
        // The cast is unchecked; the value is null only if the page was started without going
        // through start.
        List<MileageDelayQryResultBean> mileageDelays = (List<MileageDelayQryResultBean>) intent.getSerializableExtra("mileageDelays");
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with the list at once, so no separate setData call is needed.
        recycle_view.setAdapter(new MileageDelayQryResultAdapter(mileageDelays));
    }
}
