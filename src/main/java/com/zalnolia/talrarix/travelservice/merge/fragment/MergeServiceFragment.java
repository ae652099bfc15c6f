/*
 * Lists service entries in a RecyclerView and opens a destination screen when one is tapped.
 * newInstance stores the entry list under "data", and initData reads the list under that key from
 * the bundle it receives. initData then builds a MergeServiceAdapter over the list and routes each
 * click by the entry's registerType. Types 53, 60, 67 and 226 each open a screen, and any other
 * type does nothing.
 */
package com.zalnolia.talrarix.travelservice.merge.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.MergeServiceModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.merge.adapter.MergeServiceAdapter;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkActivity;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkVoucherSelectActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;

public class MergeServiceFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    MergeServiceAdapter adapter;
    /**
     * The same list instance feeds the adapter and the click listener, so an adapter position
     * indexes it directly.
     */
    ArrayList<MergeServiceModel> models;

    public static MergeServiceFragment newInstance(ArrayList<MergeServiceModel> list) {
        Bundle args = new Bundle();
        MergeServiceFragment fragment = new MergeServiceFragment();
        // The list goes in as a Serializable under "data". initData must read the same key.
        args.putSerializable("data", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Status bar styling is applied before the null check, so it happens even when there is no
        // list.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
        models = (ArrayList<MergeServiceModel>) savedInstanceState.getSerializable("data");
        // With no list under "data" the recycler gets no layout manager or adapter and stays
        // empty.
        if (models == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MergeServiceAdapter(models);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match because the adapter was built from this same models list.
                MergeServiceModel item = models.get(position);
                switch (item.registerType) {
                    case 53:
                        // Type 53 opens the introduce screen with its defaults. The other cases
                        // take the host activity from getHostActivity() instead of the activity
                        // field.
                        TravelServiceIntroduceActivity.startWithDefaults(activity, 53, true);
                        break;
                    case 60:
                        AirNetworkActivity.launch(getHostActivity());
                        break;
                    case 67:
                        AirNetworkVoucherSelectActivity.start(getHostActivity());
                        break;
                    case 226:
                        // The current country code is appended as the tnum query value, so the
                        // page changes with the device locale.
                        String url = "https://m.carrier.example/ac/c/invoke/zyxxsInstruction@pg?tnum=" + LocaleUtils.getCountry();
                        WebViewActivity.startWithUrl(activity, url);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merge_service;
    }
}
