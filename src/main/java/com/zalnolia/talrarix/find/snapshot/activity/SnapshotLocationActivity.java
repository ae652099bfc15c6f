/*
 * Lets the user pick a nearby place from an AMap POI search and returns it to the caller as the
 * activity result. refreshData and every edit of the search box set page back to 1 and call
 * searchPois. searchPois gets the device location through requestLocation, which asks for
 * permission only until a fix is cached. It then starts an asynchronous POI search within 10 km,
 * sorted by distance. Good results go to the presenter, and failures go straight to
 * showLocations(null), which replaces the list on page 1 and appends on later pages. The adapter's
 * load-more listener raises page, and tapping a row finishes with the chosen model under "data".
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.ui.dialog.DialogAlert;
import com.talrarix.base.ui.dialog.DialogLoading;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotLocationAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapshotLocationModel;

import app.base.BaseApp;
import app.error.BusinessException;
import app.observer.SafeObserver;
import app.permission.PermissionUtils;
import app.service.LoadCallback;
import app.snapshot.SnapshotLocationView;
import app.snapshot.presenter.NearbyPoiPresenter;

import watcher.SimpleTextWatcher;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.location.LocationHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

@NBSInstrumented
public class SnapshotLocationActivity extends ActionBarActivity<NearbyPoiPresenter> implements SnapshotLocationView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;

    /**
     * One-based page sent to the POI query. refreshData and each text change reset it to 1, and
     * load-more increments it; showLocations treats 1 as replace and anything higher as append.
     */
    private int page = 1;
    private final int pageSize = 30;
    /**
     * Search text used as the POI query keyword. refreshData resets it to empty, and each text
     * change sets it.
     */
    private String keyword = "";
    /**
     * Cached after the first location callback, so paging and typing skip the permission request
     * and positioning.
     */
    private AMapLocation currentLocation;
    /**
     * The most recently started search. Result listeners compare themselves against it, so a
     * search that was superseded is ignored when it finishes.
     */
    private PoiSearch poiSearch;
    /**
     * Pending delayed return from onLocationSelected, kept so that a later tap can cancel an
     * earlier one.
     */
    private Disposable disposable;

    /**
     * Created the first time a search shows it, then reused for later searches.
     */
    private DialogLoading loadingDialog;
    private SnapshotLocationAdapter adapter;
    /**
     * Location passed in by the caller. showLocations matches it by toString so the earlier choice
     * stays marked in fresh results.
     */
    private SnapshotLocationModel selectedLocation;

    /**
     * The current choice is sent under "data", the same key under which onLocationSelected returns
     * the result.
     */
    public static Intent createIntent(Context context, SnapshotLocationModel selectedLocation) {
        Intent intent = new Intent(context, SnapshotLocationActivity.class);
        intent.putExtra("data", selectedLocation);
        return intent;
    }

    /**
     * Marks the tapped row, then after 300 ms sets RESULT_OK with the model and finishes. Any
     * pending timer is disposed first, so rapid taps return only the last row tapped.
     */
    private void onLocationSelected(RecyclerHolder holder, SnapshotLocationModel model, int pos) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        adapter.setSelectedLocation(model);
        adapter.notifyDataSetChanged();

        // Return the chosen location after a short delay so the selection is visible
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.putExtra("data", model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Returns synchronously when a location is cached. Otherwise it asks for location permission
     * and, once granted, caches the first fix LocationHelper delivers as it is; searchPois checks
     * that fix's error code. Denial reports a BusinessException with an empty message.
     */
    public void requestLocation(LoadCallback<AMapLocation> loadCallback) {
        if (currentLocation != null) {
            loadCallback.onSuccess(currentLocation);
            return;
        }
        PermissionUtils.requestLocationPermission(self(), new PermissionUtils.PermissionResultListener() {
            @Override
            public void onGranted() {
                LocationHelper.INSTANCE.startLocation(mLocation -> {
                    currentLocation = mLocation;
                    loadCallback.onSuccess(currentLocation);
                }, null);
            }

            @Override
            public void onDenied(boolean canRequestAgain) {
                loadCallback.onError(new BusinessException(""));
            }
        });
    }

    /**
     * isShow opens a loading dialog whose arguments set touch_outside to false; when isShow is
     * false, any open dialog is dismissed instead. isRight is only passed on to the presenter.
     * keyword and page are read when the location callback runs.
     */
    public void searchPois(boolean isShow, boolean isRight) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading();
                Bundle bundle = new Bundle();
                bundle.putBoolean("touch_outside", false);
                bundle.putString("style", "transparentDialog");
                loadingDialog.setArguments(bundle);
            }
            loadingDialog.show(getSupportFragmentManager(), DialogLoading.class.getSimpleName());
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        this.requestLocation(new LoadCallback<AMapLocation>() {
            @Override
            public void onSuccess(AMapLocation location) {
                // Error code 0 means the fix succeeded. Any other code clears the list and shows
                // the failure message.
                if (location.getErrorCode() == 0) {
                    PoiSearch.Query query = new PoiSearch.Query(keyword, "");
                    query.setExtensions("base");
                    query.setPageNum(page);
                    query.setDistanceSort(true);
                    query.setPageSize(pageSize);

                    try {
                        // The AMap search SDK needs privacy consent recorded before a PoiSearch is
                        // constructed.
                        ServiceSettings.updatePrivacyAgree(BaseApp.instance, true);
                        ServiceSettings.updatePrivacyShow(BaseApp.instance, true, true);
                        PoiSearch search = new PoiSearch(self(), query);
                        // Storing the new search here makes it the only one whose results are
                        // accepted.
                        poiSearch = search;
                        poiSearch.setQuery(query);
                        // Limits results to a 10000 m radius around the fix.
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 10000));

                        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                            @Override
                            public void onPoiSearched(PoiResult result, int errorCode) {
                                // A newer search started after this one, for example while typing
                                // quickly, so this older result is dropped.
                                if (search != poiSearch) {
                                    return;
                                }
                                // 1000 is AMap's success code, and a missing or empty POI list
                                // counts as a failure. On later pages the failure only marks
                                // load-more failed; the alert appears only on page 1.
                                if (errorCode == 1000 && result.getPois() != null && !result.getPois().isEmpty()) {
                                    presenter.onPoiSearchResult(location, result, isRight);
                                } else {
                                    showLocations(null);
                                    if (page == 1) {
                                        DialogAlert.showMessage(self(), getString(R.string.find_location_load_failed_toast));
                                    }
                                }
                            }

                            @Override
                            public void onPoiItemSearched(PoiItem poiItem, int i) {
                            }
                        });
                        poiSearch.searchPOIAsyn();
                    } catch (AMapException hold) {
                    }
                } else {
                    showLocations(null);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    DialogAlert.showMessage(self(), getString(R.string.find_location_load_failed_toast));
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                DialogAlert.showMessage(self(), getString(R.string.find_location_load_failed_toast));
            }
        });
    }

    @Override
    public void showLocations(List<SnapshotLocationModel> locations) {
        if (selectedLocation != null && locations != null) {
            for (SnapshotLocationModel m : locations) {
                if (StringUtils.contentEquals2(selectedLocation.toString(), m.toString())) {
                    adapter.setSelectedLocation(m);
                    break;
                }
            }
        }

        if (page == 1) {
            if (locations == null || locations.isEmpty()) {
                adapter.emptyFailed();
                adapter.removeLoadMore();
            } else {
                adapter.setData2(locations);
                adapter.setLoadMoreView(R.layout.view_quick_loading,
                        R.layout.view_quick_load_fail,
                        R.layout.view_quick_load_end);
            }
        } else {
            if (locations == null || locations.isEmpty()) {
                adapter.loadMoreFailed();
            } else {
                adapter.addDataList(locations);
            }
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.find_location_choose_toast);
        selectedLocation = intent.getParcelableExtra("data");
        presenter = new NearbyPoiPresenter();
        adapter = new SnapshotLocationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LoadingView.create(self()), EmptyView.createWithText(self(), ""), ErrorView.create(self()));
        adapter.setItemClickListener((holder, item, pos) -> {
            onLocationSelected(holder, item, pos);
        });
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the search so that the next page is requested; retry leaves
                // page unchanged and repeats the failed page.
                page++;
                searchPois(true, false);
            }

            @Override
            public void onLoadMoreRetry() {
                searchPois(true, false);
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A new keyword starts again from page 1, so its results replace the list, and the
                // search runs without the dialog.
                page = 1;
                keyword = editable.toString();
                searchPois(false, false);
            }
        });
    }

    @Override
    protected void refreshData() {
        page = 1;
        keyword = "";
        searchPois(true, true);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snapshot_location;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
