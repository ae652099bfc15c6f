/*
 * Shows a paged list of scenic spots for one national code in a RecyclerView with a header view,
 * and opens a tapped spot's page in WebViewActivity. Each page is requested through the
 * presenter's loadList with the current pageNo and sortType. The view callbacks showList and
 * onLoadMoreFailed then update pageNo and the adapter's load-more state. The load-more listener
 * advances pageNo before each request, while changeSortType restarts from page 0. scenicList
 * collects every page shown and is cleared when page 0 arrives, and onStart notifies the hosting
 * activity when it implements CityImpressionHost.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.unility.city_impression.adapter.CitySceniceSpotAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import presenter.CityScenicSpotPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import contract.CityImpressionHost;
import contract.CityImpressionView;
import contract.CityScenicSpotPresenter;

public class CityScenicSpotFragment extends BaseFragment<CityScenicSpotPresenter> implements CityImpressionView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Sent as national_code on every request; initData reassigns it from the bundle, so a value
     * set through setNationalCode before then is replaced.
     */
    @Nullable
    private String nationalCode;
    /**
     * Holds every page received since the last first page; the adapter is handed this list on each
     * showList.
     */
    private final List<FenvaVoResModel.ScenicListDTO> scenicList = new ArrayList<>();
    private CitySceniceSpotAdapter adapter;
    /**
     * Zero-based index of the last requested page: raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNo = 0;
    /**
     * String form of the position passed to changeSortType, sent as sortType.
     */
    private String sortType = "1";
    private String type;
    /**
     * Extra parameters for the web page, attached only when the map has entries.
     */
    private ResponseMap extraParams;

    /**
     * The "data" key is stored only for non-empty content, so reading it back yields null
     * otherwise.
     */
    public static CityScenicSpotFragment newInstance(String type, @Nullable String content) {
        CityScenicSpotFragment fragment = new CityScenicSpotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if (StringUtils.isNotEmpty(content)) {
            bundle.putString("data", content);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up the tapped spot through the fragment's adapter field, not the listener's adapter
     * parameter, using position as an index into its data list.
     */
    private void openScenicDetail(BaseQuickAdapter adapter, View view, int position) {
        FenvaVoResModel.ScenicListDTO scenic = this.adapter.getData().get(position);

        WebViewModel model = new WebViewModel(scenic.POI_URL);
        // A non-empty extraParams tags the page as coming from the scenic list and carries the map
        // as mObject; in every case the title is taken from the web content.
        if (extraParams != null && extraParams.size() > 0) {
            model.comeFromActivity = "cityScenice";
            model.mObject = extraParams;
        }
            model.titleFromWeb = true;
        WebViewActivity.start(getHostActivity(), model);
    }

    /**
     * Builds one request with entrance 5, page size 10 and the stored location city code, falling
     * back to PEK; pageNo is also passed to loadList alongside the map.
     */
    private void loadPage() {
        ResponseMap responseMap = ResponseMap.empty();
        responseMap.putString("entrance", "5");
        responseMap.putString("national_code", nationalCode);
        responseMap.putString("pageNo", String.valueOf(pageNo));
        responseMap.putString("pageSize", String.valueOf(10));
        responseMap.putString("sortType", sortType);
        responseMap.putString("orgAirport", PreferenceStore.getString("location_city_code", "PEK"));

        presenter.loadList(responseMap, pageNo);
    }

    public void setExtraParams(ResponseMap extraParams) {
        this.extraParams = extraParams;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    /**
     * For example, position 2 sets sortType to "2" and reloads from page 0, so showList clears the
     * old results before adding the new page.
     */
    public void changeSortType(int position) {
        sortType = String.valueOf(position);
        pageNo = 0;
        loadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadMoreFailed() {
        // Undoes the listener's increment so the next attempt asks for the same page again,
        // without going below 0.
        if (pageNo > 0) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    public void scrollToTop() {
        recycler_view.scrollToPosition(0);
    }

    @Override
    public void showList(FenvaVoResModel model, int pageNo) {
        // A page shorter than 10 items ends paging and shows the end view; a page of exactly 10
        // keeps load-more on, so the next request may return an empty page.
        if (model.scenicList.size() < 10) {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
        // A first page, such as after changeSortType, replaces the accumulated list; later pages
        // are appended to it.
        if (pageNo == 0) {
            this.pageNo = 0;
            scenicList.clear();
        }
        scenicList.addAll(model.scenicList);
        adapter.replaceData(scenicList);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        type = saveInstanceState.getString("type");
        nationalCode = saveInstanceState.getString("data");
        presenter = new CityScenicSpotPresenterImpl();
        adapter = new CitySceniceSpotAdapter(new ArrayList<>());
        recycler_view.setAdapter(adapter);

        View view = View.inflate(getContext(), R.layout.layout_city_impression_head, null);
        adapter.addHeaderView(view);
        adapter.setLoadMoreView(new BaseStub());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While isLoading() reports a request in progress, pageNo is left alone, so the
                // same page is not skipped by a double trigger.
                if (!isLoading()) {
                    pageNo++;
                    loadPage();
                }
            }
        }, recycler_view);
        adapter.setOnItemClickListener((adapter, view1, position) -> openScenicDetail(adapter, view1, position));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppCompatActivity activity = getHostActivity();
        if (activity instanceof CityImpressionHost) {
            ((CityImpressionHost) activity).onScenicFragmentStart();
        }
    }
}
