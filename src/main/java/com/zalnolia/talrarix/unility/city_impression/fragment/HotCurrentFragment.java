/*
 * Shows a paged list of boarding-pass courtesy activities for one national code, using the same
 * request and paging scheme as the scenic list but with entrance 6 and sortType fixed at 1. A tap
 * marks the activity as read through the presenter and opens its share page in WebViewActivity. It
 * then records an analytics click labelled with the hot city. The optional HotCityListBean is kept
 * in the arguments under "hotCurrent", and both initData and trackCityClick read it back from a
 * bundle. onStart notifies the host activity when it implements CityImpressionHost.
 */
package com.zalnolia.talrarix.unility.city_impression.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.PreferenceStore;

import app.net.ResponseMap;

import app.base2.BaseStub;

import com.talrarix.base.model.base.ShareModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.find.courtesy.adapter.BoardingPassCourtesyAdapter;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import presenter.HotCurrentPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.CityImpressionHost;
import contract.CityImpressionView;

public class HotCurrentFragment extends BaseFragment<HotCurrentPresenterImpl> implements CityImpressionView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Nullable
    private String nationalCode;
    /**
     * Holds every activity received since the last first page; it is handed to the adapter on each
     * showList.
     */
    private final List<BoardingCourtresyModel> courtesyList = new ArrayList<>();
    private BoardingPassCourtesyAdapter adapter;
    /**
     * Zero-based index of the last requested page, raised by the load-more listener and lowered by
     * onLoadMoreFailed.
     */
    private int pageNo = 0;
    private String type;
    private HomePageLocalModel.HotCityListBean cityBean;

    /**
     * Both content and cityBean are optional, and their keys are left out of the arguments when
     * absent.
     */
    public static HotCurrentFragment newInstance(String type, @Nullable String content, @Nullable HomePageLocalModel.HotCityListBean cityBean) {
        HotCurrentFragment fragment = new HotCurrentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if (StringUtils.isNotEmpty(content)) {
            bundle.putString("data", content);
        }
        if (cityBean != null) {
            bundle.putSerializable("hotCurrent", cityBean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * First sends a readOrSend "1" request for the activity id. It then builds a ShareModel whose
     * image address is a fixed host followed by the activity's short image path, and whose link
     * carries the activity id with share=true. Each field goes through TextHelper or StringUtils2
     * before it is joined.
     */
    private void openShare(int position) {
        BoardingCourtresyModel model = adapter.getItem(position);
        Map<String, Object> args = new HashMap<>();
        args.put("readOrSend", "1");
        args.put("id", model.getID());
        presenter.markRead(args);
        //生成分享model
        StringBuilder img = new StringBuilder("https://m.airline.example:9062");
        img.append(StringUtils2.toSafeString(model.getACTIVE_SHORT_IMG()));
        ShareModel shareModel = ShareModel.create(TextHelper.emptyIfBlank(model.getACTIVE_TITLE()),
                "https://m.airline.example/app/assets/html/flyactivity/index.html?activityId=" +
                        TextHelper.emptyIfBlank(model.getID()) + "&share=true", model.getACTIVE_TITLE(), img.toString());
        // The WebViewModel receives the share model itself along with its URL and title.
        WebViewModel webModel = new WebViewModel(shareModel.getUrl(), shareModel.getTitle(), shareModel);
        WebViewActivity.start(getHostActivity(), webModel);
        //增加统计逻辑

        trackCityClick(model);
    }


    private void trackCityClick(BoardingCourtresyModel model) {
        Bundle arguments = getArguments();
        // Reads the city again from the arguments rather than from the cityBean field.
        HomePageLocalModel.HotCityListBean cityBean = (HomePageLocalModel.HotCityListBean) arguments.getSerializable("hotCurrent");

        // Nothing is tracked without a city. Otherwise isDstCoupon picks one of two fixed label
        // prefixes, followed by the city name, "_B::" and the title; for city X and title Y the
        // label ends in "X_B::Y".
        if (cityBean != null) {
            if (model.isDstCoupon()) {
                AnalyticsEvents.trackDiscountsForDestinationClick("目的地-A::" + cityBean.CITY_NAME + "_B::" + model.getACTIVE_TITLE());
            } else {
                AnalyticsEvents.trackDiscountsForDestinationClick("登机牌礼遇-A::" + cityBean.CITY_NAME + "_B::" + model.getACTIVE_TITLE());
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openShare(position);
    }

    /**
     * Same request shape as the scenic list, but with entrance 6, sortType fixed at "1" and the
     * same PEK fallback for the origin.
     */
    private void loadPage() {
        ResponseMap responseMap = ResponseMap.empty();
        responseMap.putString("entrance", "6");
        responseMap.putString("national_code", nationalCode);
        responseMap.putString("pageNo", String.valueOf(pageNo));
        responseMap.putString("pageSize", "10");
        responseMap.putString("sortType", "1");
        responseMap.putString("orgAirport",
                PreferenceStore.getString("location_city_code", "PEK"));
        presenter.loadList(responseMap, pageNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_curent;
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        type = saveInstanceState.getString("type");
        nationalCode = saveInstanceState.getString("data");
        // Null when newInstance was given no cityBean.
        cityBean = (HomePageLocalModel.HotCityListBean) saveInstanceState.getSerializable("hotCurrent");
        presenter = new HotCurrentPresenterImpl();
        adapter = new BoardingPassCourtesyAdapter(new ArrayList<>());
        recycler_view.setAdapter(adapter);

        adapter.setLoadMoreView(new BaseStub());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request while isLoading() reports one in progress, so pageNo is not
                // raised twice for one page.
                if (!isLoading()) {
                    pageNo++;
                    loadPage();
                }
            }
        }, recycler_view);
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
    }

    @Override
    public void onLoadMoreFailed() {
        // Takes back the listener's increment so the next load-more retries the same page.
        pageNo--;
        adapter.loadMoreFail();
    }

    @Override
    public void showList(FenvaVoResModel model, int pageNo) {
        // Fewer than 10 activities ends paging and shows the end view; a full page only marks the
        // current load as complete.
        if (model.activityList.size() < 10) {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // A first page replaces the accumulated list; later pages are appended to it.
        if (pageNo == 0) {
            this.pageNo = 0;
            courtesyList.clear();
        }
        courtesyList.addAll(model.activityList);
        adapter.replaceData(courtesyList);
    }

    @Override
    public void onStart() {
        // Lets a CityImpressionHost activity know that this fragment has started.
        super.onStart();
        AppCompatActivity activity = getHostActivity();
        if (activity instanceof CityImpressionHost) {
            ((CityImpressionHost) activity).onHotFragmentStart();
        }
    }

}
