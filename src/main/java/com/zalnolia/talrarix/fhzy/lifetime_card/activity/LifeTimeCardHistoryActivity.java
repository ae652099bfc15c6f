/*
 * Lists lifetime card level history records that another screen passes in. The records travel as a
 * serializable ArrayList extra, and handleIntent binds them to LifeTimeCardHistoryAdapter, so this
 * page makes no network request of its own.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.fhzy.lifetime_card.adapter.LifeTimeCardHistoryAdapter;
import com.zalnolia.talrarix.model.LifeTimeCardHistoryModel;

import java.util.ArrayList;

/**
 * 终身卡等级记录：列出卡片页带入的记录，不再请求
 */
public class LifeTimeCardHistoryActivity extends ActionBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Context context, ArrayList<LifeTimeCardHistoryModel> historyList) {
        Intent intent = new Intent(context, LifeTimeCardHistoryActivity.class);
        // ArrayList is Serializable, so putExtra stores the whole list in the Intent; very large
        // lists add to the Intent's size.
        intent.putExtra("historyList", historyList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_lifetime_card_history;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.lifetime_card_level_qry);
        // The cast is unchecked because getSerializableExtra returns a plain Serializable.
        ArrayList<LifeTimeCardHistoryModel> historyList = (ArrayList<LifeTimeCardHistoryModel>) intent.getSerializableExtra("historyList");
        LifeTimeCardHistoryAdapter adapter = new LifeTimeCardHistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        // A missing extra gives null, which becomes an empty list so the adapter never receives
        // null.
        adapter.setData2(historyList == null ? new ArrayList<>() : historyList);
    }
}
