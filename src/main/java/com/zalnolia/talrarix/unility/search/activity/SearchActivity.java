/*
 * Drives a search screen: text typed or confirmed in the field, a tapped hot keyword, a tapped
 * history tag or a recognized voice phrase all end in performSearch or onSearchText, which pass
 * the keyword to the presenter's loadSearchResults along with the shared SearchSuggestHelper. The
 * presenter answers through showHomeResults, showSearchResults and showHotKeywords, which fill
 * homeAdapter and switch between the results list and the empty panel. Taps on result rows route
 * by item type to booking, special-ticket, web, login or home screens. The fromUserAction flag,
 * set by user-started searches and cleared by reportSearch, decides which kind of search report
 * the presenter is asked to send.
 */
package com.zalnolia.talrarix.unility.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.KeyboardHeightObserver;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.widget.online.OnlineRecorderButton;
import com.talrarix.base.common.widget.online.OnlineRecorderLayout;
import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.SearchItemModel;
import com.talrarix.base.model.user.UserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.SearchEditText;
import com.zalnolia.talrarix.common.widget.flowlayout.FlowLayout;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.search.SearchHistory;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.home.activity.SpecialTicketActivity;
import com.zalnolia.talrarix.unility.search.adapter.SearchHomeAdapter;
import com.zalnolia.talrarix.unility.search.adapter.SearchHotAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTaskHelper;

import app.user.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import searchcontract.SearchView;

import searchpresenter.SearchPresenter;

import searchhistory.SearchHistoryAdapter;

import search.SearchSuggestHelper;

/**
 * Implements the presenter's view contract plus listeners for text changes, history tag taps,
 * voice recording and keyboard height, so this one object receives every input event of the
 * screen.
 */
@NBSInstrumented
public class SearchActivity extends MvpBaseActivity<SearchPresenter>
        implements SearchView,
        SearchEditText.OnSearchTextChangeListener,
        TagFlowLayout.OnTagClickListener,
        OnlineRecorderButton.OnRecordListener,
        KeyboardHeightObserver.OnKeyboardChangeListener {

    /**
     * Holds the rows shown in recycle_view_home; showSearchResults edits its current data list in
     * place, so rows carry over between result callbacks until something calls setNewData with a
     * new list or null.
     */
    SearchHomeAdapter homeAdapter;
    @BindView(R.id.btn_voice)
    OnlineRecorderButton btnVoice;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_bottom)
    FrameLayout llBottom;
    @BindView(R.id.cl_voice)
    OnlineRecorderLayout clVoice;
    @BindView(R.id.cl_parent_empty)
    View cl_parent_empty;
    @BindView(R.id.group_search_history)
    Group group_search_history;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.et_search)
    SearchEditText et_search;
    @BindView(R.id.tv_search_done)
    TextView tv_search_done;
    @BindView(R.id.recycler_hot_search)
    RecyclerView recycler_hot_search;
    @BindView(R.id.recycle_view_home)
    RecyclerView recycle_view_home;
    @BindView(R.id.recycler_history_search)
    TagFlowLayout recycler_history_search;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Stored keyword history; addListItem returns the list that historyAdapter then displays, and
     * delete wipes it.
     */
    private SearchHistory searchHistory;
    private SearchHotAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * True after a search the user started (performSearch or showAirPortResult) until the next
     * reportSearch, which reads it to choose the report variant and then resets it.
     */
    private boolean fromUserAction;
    /**
     * Created in handleIntent and passed both to the background loadData call and to every
     * presenter search.
     */
    private SearchSuggestHelper searchHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.layout_search_content;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter must exist before initHotList, which calls presenter.loadHotSearch, and
        // the helper before the background task and any search use it; this method also
        // dereferences the bound views, so binding has to be done first.
        presenter = new SearchPresenter();
        presenter.attachView(this);
        searchHelper = new SearchSuggestHelper();
        // dismissKeyboard only loads the suggestion helper's data; it is handed to
        // RxTaskHelper.subscribeOnIo rather than called inline.
        RxTaskHelper.subscribeOnIo(this, () -> dismissKeyboard());
        et_search.setOnSearchTextChangeListeners(this);
        // Starts false so results arriving before any user action are reported as non-user
        // searches.
        fromUserAction = false;
        et_search.setOnEditorActionListener((view, actionId, event) -> onEditorSearchAction(view, actionId, event));
        initHistoryList();
        initHotList();
        initHomeList();
        btnVoice.setClVoice(clVoice);
        btnVoice.setOnRecordListener(this);
        tvComplete.setOnClickListener(v -> onCompleteClick(v));
        // Keyboard height changes then arrive in onKeyboardHeightChanged.
        KeyboardHeightObserver.attachTo(this);
    }

    private void dismissKeyboard() {
        searchHelper.loadData(this);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // A positive height means the keyboard is showing, so the bottom voice bar is hidden; zero
        // or a negative value shows it again.
        if (height > 0) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private boolean onEditorSearchAction(TextView v, int actionId, KeyEvent
            event) {
        // Only the IME search action is consumed; any other action returns false so the editor
        // keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    @Override
    public void showVoiceError() {
        ToastUtils.showIconToastWithDuration(R.drawable.ic_main_failure_dark
                , getString(R.string.voice_is_too_short), R.drawable
                        .ic_main_toast_shape);
        // The voice overlay is closed after the toast so the user is back at the normal screen.
        clVoice.setVisibility(View.GONE);
    }

    private void onCompleteClick(View view) {
        performSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; 82 is the request code onSearchItemClick uses for
        // login, so a completed login goes on to open the page the user tapped.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (82 == requestCode) {
            WebViewActivity.startWithUrl(this, UrlBuilder.getTozydUrl());
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard while the window still exists, before the base class tears the
        // activity down.
        ViewUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_clear, R.id.tv_search_done, R.id.iv_toolbar_back, R.id.et_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Tapping the search field re-enables it via ViewUtils.
                ViewUtils.setViewEnabled(et_search);
                break;
            case R.id.tv_clear:
                clearSearchHistory();
                break;
            case R.id.tv_search_done:
                performSearch();
                break;
            case R.id.iv_toolbar_back:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                ViewUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public void onTextConfirmed(@NonNull String item) {
        // The field is emptied, refilled with item and given a cursor at its end, so performSearch
        // reads exactly the confirmed text.
        et_search.setText("");
        et_search.setText(item);
        et_search.setSelection(item.length());
        performSearch();
    }

    @Override
    public void onVoiceRecognized(File audioFile, String item) {
        // Only shows the recognized text on the recorder button; no search is started here.
        btnVoice.showTextInput(item);
    }

    @Override
    public void onRecordFinished(@NonNull File recordFile) {
        // The recorded file goes to the presenter; a too-short recording comes back through
        // showVoiceError.
        presenter.uploadVoice(recordFile);
    }

    private void onAirPortSelected(AirPortModel airPortModel) {
        // Reached from the home adapter's airport callback; it replaces the list with a single
        // booking row.
        showAirPortResult(airPortModel);
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        ViewUtils.hideKeyboard(this);
        // A null item ends the click after the keyboard has already been hidden.
        SearchItemModel item = homeAdapter.getItem(position);
        if (item == null) {
            return;
        }
        AnalyticsEvents.trackSearchResultClick(item);
        // Items of type 0 or 5 store their own title in history; any other type stores the typed
        // keyword if it is not blank. For example, a type-2 row tapped while the field holds "abc"
        // adds "abc".
        if (item.getType() == 0 || 5 == item.getType()) {
            addSearchHistory(item.getSearch_item_title());
        } else if (!TextHelper.isBlankOrNull(et_search.getText().toString())) {
            addSearchHistory(et_search.getText().toString());
        }
        // Item type 4 navigates nowhere. Type 5 needs isLogin only when the first info
        // mode's needLogin is "Y"; otherwise it asks for login with request code 82.
        switch (item.getItemType()) {
            case 1:
                // The airport model only decides the branch; routing itself uses the first info
                // mode, and without a model the ticket query screen opens.
                if (item.getAirPortModel() != null) {
                    AirRouter.route(this, item.getInfoModes().get(0));
                } else {
                    TicketBookQryActivity.startFromContext(this);
                }
                break;
            case 4:
                break;
            case 2:
                // The row's search key is passed as the city for the special ticket screen.
                SpecialTicketActivity.startWithCity(this, item.getSearch_key());
                break;
            case 5:
                if ("Y".equals(item.getInfoModes().get(0).getNeedLogin())) {
                    if (UserSession.isLogin()) {
                        WebViewActivity.startWithUrl(this, UrlBuilder
                                .getTozydUrl());
                    } else {
                        LoginActivity.startLoginForResult(this, 82);
                    }
                } else {
                    WebViewActivity.startWithUrl(this, UrlBuilder.getTozydUrl());
                }
                break;
            default:
                // Any exception here, such as an empty info-mode list, ends the click without
                // navigating.
                try {
                    int serviceType = item.getInfoModes().get(0).getService_Type();
                    // Service types 779, 777 and 778 open HomeActivity at positions 1, 3 and 4;
                    // 782 opens a personal-preference page for a logged-in user or the login
                    // screen otherwise; every other type goes through AirRouter with the first
                    // info mode.
                    switch (serviceType) {
                        case 779:
                            HomeActivity.startAtPosition(this, 1);
                            break;
                        case 777:
                            HomeActivity.startAtPosition(this, 3);
                            break;
                        case 778:
                            HomeActivity.startAtPosition(this, 4);
                            break;
                        case 782:
                            UserInfo userInfo = UserSession.getUserInfo();
                            if (userInfo != null) {
                                // The page address carries the region and the current user's ids,
                                // names in both scripts, card number and tier name as query
                                // parameters built by plain string concatenation.
                                String url = "https://m.carrier.example"
                                        + "/ac/assets/html/personalPreference"
                                        + "/personalPreference.html?lang=" + LocaleUtils
                                        .getRegion() + "&userId=" + userInfo.getUserId() +
                                        "&infoID=" + userInfo.getInfoId() + "&cnlastName="
                                        + userInfo.getCNLastName() + "&cnfirstName=" +
                                        userInfo.getCNFirstName() + "&enfirstName=" + userInfo
                                        .getFirstName() + "&enlastName=" + userInfo.getLastName()
                                        + "&vipCard=" + userInfo.getZiYinNo() + "&userLevel=" +
                                        userInfo.getPrimaryTierName();
                                WebViewActivity.startWithTitle(self(), url, getString(R.string
                                        .mine_marketing));
                            } else {
                                LoginActivity.startLogin(self());
                            }
                            break;
                        default:
                            AirRouter.route(this, item.getInfoModes().get(0));
                            break;
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    private void onSearchItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The typed keyword is recorded before the type check, so it is stored even when the row's
        // child click is not handled below.
        if (!TextHelper.isBlankOrNull(et_search.getText().toString())) {
            addSearchHistory(et_search.getText().toString());
        }
        SearchItemModel item = homeAdapter.getItem(position);
        AnalyticsEvents.trackSearchResultClick(item);
        // Only item types 1 and 4 handle child clicks. The left, center and right buttons route
        // with info modes 0, 1 and 2; a list shorter than the tapped index throws, the exception
        // is caught, and nothing happens.
        if (item.getItemType() != 1 && item.getItemType() !=
                4) {
            return;
        }
        try {
            switch (view.getId()) {
                case R.id.air_port_des:
                    showAirPortResult(item.getAirPortModel());
                    break;
                case R.id.tv_left:
                    AirRouter.route(this, item.getInfoModes().get(0));
                    break;
                case R.id.tv_center:
                    AirRouter.route(this, item.getInfoModes().get(1));
                    break;
                case R.id.tv_right:
                    AirRouter.route(this, item.getInfoModes().get(2));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void onHotSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        String searchText = hotAdapter.getItem(position);
        // A model carrying only the title is built so a hot keyword is tracked the same way as a
        // result click.
        SearchItemModel searchItemModel = new SearchItemModel();
        searchItemModel.setSearch_item_title(searchText);
        AnalyticsEvents.trackSearchResultClick(searchItemModel);
        // The keyword is written into the field first because performSearch reads its query from
        // there.
        setSearchText(searchText);
        performSearch();
    }

    private void searchKeyword(String keyword) {
        // Every query goes through here with the shared suggestion helper; the answer comes back
        // through showSearchResults or showHomeResults.
        presenter.loadSearchResults(this, keyword, searchHelper);
    }

    @Override
    public void onSearchText(String inputText) {
        // Runs on text changes. Blank text clears the list to the empty panel without querying;
        // fromUserAction is left unchanged, so results for typed text count as non-user searches
        // unless a user action came first.
        if (TextHelper.isBlankOrNull(inputText)) {
            showEmptyResult();
        } else {
            searchKeyword(inputText);
        }
    }

    private void performSearch() {
        String keyword = et_search.getText().toString();
        // Blank keywords do nothing. Otherwise the keyword is saved to history, focus moves to the
        // done button and off the field, and fromUserAction is set before the query so the report
        // that follows the results uses the user-action variant.
        if (!TextHelper.isBlankOrNull(keyword)) {
            addSearchHistory(keyword);
            tv_search_done.setFocusable(true);
            tv_search_done.setFocusableInTouchMode(true);
            tv_search_done.requestFocus();
            fromUserAction = true;
            searchKeyword(keyword);
            try {
                // A tracking failure is ignored and does not affect the search already started.
                AnalyticsUtils.trackEventSimple("HomePage_Click",
                        "\u641c\u7d22", "search_click", keyword);
            } catch (Exception e) {
            }
        }
    }

    public void showAirPortResult(AirPortModel airPortModel) {
        // Results are replaced by a single booking row built from the airport, the city name goes
        // into the field, and the search is reported at once with the airport's par as the city
        // code and fromUserAction true.
        List<SearchItemModel> items = new ArrayList<>();
        items.add(SearchSuggestHelper.createBookingItem(this, airPortModel));
        homeAdapter.setNewData(items);
        setSearchText(airPortModel.cityName);
        fromUserAction = true;
        reportSearch(airPortModel.par);
    }

    public void setSearchText(String cityName) {
        // The cursor is moved to the end of the new text; a null cityName throws at length() after
        // the text is already set, and the exception is caught.
        et_search.setContentText(cityName);
        try {
            et_search.setFocusable(true);
            et_search.requestFocus();
            et_search.setSelection(cityName.length());
        } catch (Exception e) {
        }
    }

    public void showEmptyResult() {
        // Clears both the keyword and the rows so a later showSearchResults starts merging into an
        // empty list.
        recycle_view_home.setVisibility(View.GONE);
        cl_parent_empty.setVisibility(View.VISIBLE);
        homeAdapter.setKeyword("");
        homeAdapter.setNewData(null);
    }

    @Override
    public void showSearchResults(SearchItemModel item, List<SearchItemModel> items, String
            searchKey) {
        //确保上一次的结果不在当前展示
        if (!searchKey.equals(et_search.getText().toString())) return;
        // Results are merged into the adapter's current list. A non-null item goes to index 1 when
        // the list has rows, unless row 1 already has type 2; an empty list just receives item.
        // Then items are appended. Example: [A, B(type 2)] skips item, [A, B(type 0)] becomes [A,
        // item, B], and [A] becomes [A, item].
        List<SearchItemModel> datas = homeAdapter.getData();
        if (item != null) {
            if (datas.size() > 0) {
                if (datas.size() < 2 || datas.get(1).getType() != 2) {
                    datas.add(1, item);
                }
            } else {
                datas.add(item);
            }
        }
        if (items != null && items.size() > 0) {
            datas.addAll(items);
        }
        cl_parent_empty.setVisibility(View.GONE);
        recycle_view_home.setVisibility(View.VISIBLE);
        // The same list object is handed back so the adapter redraws the merged rows.
        homeAdapter.setNewData(datas);
    }

    @Override
    public void showHotKeywords(List<String> keywords) {
        hotAdapter.setNewData(keywords);
    }

    public void addSearchHistory(String text) {
        // The list returned by addListItem becomes the adapter's items, so the tags shown match
        // what is stored.
        historyAdapter.setItems(searchHistory
                .addListItem(text));
        // The history group may be hidden after clearing or at startup, so the first new entry
        // shows it again.
        if (group_search_history.getVisibility() != View.VISIBLE) {
            group_search_history.setVisibility(View.VISIBLE);
        }
    }

    public void clearSearchHistory() {
        // Deletes the stored history, empties the tag list and hides the whole history group.
        searchHistory
                .delete();
        historyAdapter.setItems(null);
        group_search_history.setVisibility(View.GONE);
    }

    @Override
    public void showHomeResults(List<SearchItemModel> items, String keyword, String par) {
        // A blank keyword is passed as an empty string. A null or empty result list hides the list
        // and shows the empty panel instead of showing an empty list.
        homeAdapter.setKeyword(TextHelper.emptyIfBlank(keyword));
        if (items == null || items.size() == 0) {
            recycle_view_home.setVisibility(View.GONE);
            homeAdapter.setNewData(null);
            cl_parent_empty.setVisibility(View.VISIBLE);
        } else {
            cl_parent_empty.setVisibility(View.GONE);
            recycle_view_home.setVisibility(View.VISIBLE);
            homeAdapter.setNewData(items);
        }
        // Every result callback reports, whether or not rows were found.
        reportSearch(par);
    }

    public void reportSearch(String cityCode) {
        // A user-started search reports the field's text with flag false, and only if that text is
        // not blank; otherwise a report with flag true goes out only when cityCode is not blank.
        // Example: performSearch sets the flag, showHomeResults then reports (keyword, par,
        // false); a later text-change result reports (text, par, true) only if par is not blank.
        if (fromUserAction) {
            String keyword = et_search.getText().toString();
            if (!TextHelper.isBlankOrNull(keyword)) {
                presenter.reportSearchEvent(keyword, cityCode, false);
            }
        } else if (!TextHelper.isBlankOrNull(cityCode)) {
            presenter.reportSearchEvent(et_search.getText().toString(),
                    cityCode, true);
        }
        // Reset on every call, so only the first report after a user action uses the user-action
        // variant.
        fromUserAction = false;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // A history tag is searched exactly like typed text, which also moves it through
        // addSearchHistory again.
        setSearchText(historyAdapter.getItem(position));
        performSearch();
        return false;
    }

    public void initHistoryList() {
        searchHistory = new SearchHistory();
        final List<String> items = searchHistory.getHistoryList();
        historyAdapter = new SearchHistoryAdapter(this, items);
        recycler_history_search.setAdapter(historyAdapter);
        recycler_history_search.setOnTagClickListener(this);
        // The history group is hidden when there is no stored history, null or empty alike.
        if (items == null || items.size() == 0) {
            group_search_history.setVisibility(View.GONE);
        } else {
            group_search_history.setVisibility(View.VISIBLE);
        }
    }

    public void initHomeList() {
        // Starts with no data; the lambda routes airport picks from the adapter to
        // onAirPortSelected.
        homeAdapter = new SearchHomeAdapter(null, airPortModel -> onAirPortSelected(airPortModel));
        EmptyView emptyView = EmptyView.createWithImage(this, R.drawable
                .ic_main_default_no_result, R.string.no_match);
        homeAdapter.setEmptyView(emptyView);
        recycle_view_home.setAdapter(homeAdapter);
        recycle_view_home.setHasFixedSize(true);
        // The list stays hidden until a result callback makes it visible.
        recycle_view_home.setVisibility(View.GONE);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration
                .setDrawable(ContextCompat
                        .getDrawable(this, R.drawable.divider_drawable));
        recycle_view_home
                .addItemDecoration(dividerItemDecoration);
        // Row taps go to onSearchItemClick, and taps on a row's child buttons go to
        // onSearchItemChildClick.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> onSearchItemClick
                (adapter, view, position));
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> onSearchItemChildClick
                (adapter, view, position));
    }

    public void initHotList() {
        // Starts empty; the presenter's loadHotSearch later fills it through showHotKeywords.
        hotAdapter = new SearchHotAdapter(null);
        recycler_hot_search.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotSearchItemClick
                (adapter, view, position));
        presenter.loadHotSearch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing calls bracket each lifecycle callback so its start and end are recorded around
        // the base implementation.
        NBSTraceEngine.startTracing(SearchActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, SearchActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end marks bracket the restart so its duration can be measured.
        NBSAppInstrumentation.activityRestartBeginIns(SearchActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end marks bracket the resume so its duration can be measured.
        NBSAppInstrumentation.activityResumeBeginIns(SearchActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance()
                .activityStarted(SearchActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance()
                .activityStopped(SearchActivity.this.getClass().getName());
        super.onStop();
    }

}
