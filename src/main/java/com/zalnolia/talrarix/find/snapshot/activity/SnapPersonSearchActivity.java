/*
 * Runs a user search screen. Text typed into the search box goes to SnapFriendPresenter, which
 * reports back through the SnapFriendsView methods showFriends and showFriendRelation to fill or
 * update the result list. Past keywords are kept in one preference string under "snapSearch",
 * joined by "/-split-/" with the newest first, and shown in a second list whose items rerun the
 * search when tapped. Any edit to the search box hides the result list until the next showFriends
 * call shows it again. The presenter and both adapters are created in handleIntent through
 * initAdapters, so every other callback depends on that having run first.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapFriendAdapter;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotUserAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapFridendModel;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import app.snapshot.SnapFriendsView;

import app.snapshot.presenter.SnapFriendPresenter;

@NBSInstrumented
public class SnapPersonSearchActivity extends MvpBaseActivity<SnapFriendPresenter>
        implements SnapFriendsView, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, RecyclerAdapter.ItemClickListener<String> {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search_snap)
    EditText et_search_snap;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;

    /**
     * Holds the search results. Its load-more listener asks the presenter for further pages, and
     * after each replaceData its row positions match the indexes of presenter.getFriends().
     */
    private SnapFriendAdapter friendAdapter;
    /**
     * Shows the saved keywords read by loadSearchHistory; tapping one calls onItemClick.
     */
    SnapshotUserAdapter historyAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activit_person_search_snap;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the toolbar title, then builds the adapters and the presenter; this is where
        // presenter first gets a value.
        ToolbarUtils.setupToolbarWithTitle(this, this.toolbar, this.iv_toolbar_back, this.tv_toolbar_title, "用户搜索");
        this.initAdapters();
    }

    @Override
    public void onBackPressed() {
        ViewUtils.hideSoftKeyboard(et_search_snap);
        finish();
        // One animation resource is passed for both the entering and the exiting screen.
        overridePendingTransition(2130771983, 2130771983);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // presenter is null until initAdapters runs. When the presenter reports its list as
        // changed, the flag is cleared first and the adapter is reloaded from that list, so rows
        // changed while the screen was in the background show up on return.
        if (presenter != null && presenter.isChanged()) {
            presenter.setChanged(false);
            friendAdapter.replaceData(presenter.getFriends());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_data, R.id.tv_clear_history})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // tv_clear_history has no bound field; its clicks arrive here only through the listener
        // set in the binding class.
        switch (view.getId()) {
            case R.id.tv_search: {
                performSearch();
            }
            break;
            case R.id.tv_clear_history: {
                clearSearchHistory();
            }
            break;
            case R.id.iv_clear_data: {
                et_search_snap.setText("");
            }
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void clearSearchHistory() {
        // Storing an empty string makes loadSearchHistory return an empty list next time, because
        // blank stored text is skipped.
        PreferenceUtils2.putString("snapSearch", "");
        historyAdapter.clearData();
    }

    private void performSearch() {
        // A blank keyword skips both the search and the history update, but the keyboard is still
        // hidden below.
        String keyword = et_search_snap.getText().toString();
        if (!TextHelper.isBlankOrNull(keyword)) {
            saveSearchHistory(keyword);
            // The paging reset and the new keyword are given to the presenter before loadFriends
            // runs. Load more is switched back on here because showFriends turns it off after a
            // short page.
            presenter.resetPaging();
            presenter.setKeyword(keyword);
            presenter.enableSearch();
            friendAdapter.setEnableLoadMore(true);
            presenter.loadFriends(false);
        }
        ViewUtils.hideSoftKeyboard(et_search_snap);
    }

    private List<String> loadSearchHistory() {
        List<String> list = new ArrayList<>();
        String temp = PreferenceUtils2.getString("snapSearch", "");
        if (!TextHelper.isBlankOrNull(temp)) {
            // The limit -1 keeps trailing empty pieces, because the saved text ends with the
            // separator. For example, "a/-split-/b/-split-/" splits into "a", "b" and "", and the
            // blank check drops the last one.
            for (String s : temp.split("/-split-/", -1)) {
                if (!TextHelper.isBlankOrNull(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    private void initAdapters() {
        friendAdapter = new SnapFriendAdapter();
        recycler_view_search.setAdapter(friendAdapter);

        friendAdapter.setOnItemChildClickListener(this);

        friendAdapter.setOnLoadMoreListener(this);

        et_search_snap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // The clear icon is hidden for blank text and shown otherwise. Results are hidden
                // on every change, so results for an earlier term are not left on screen under
                // edited text.
                int visibility = TextHelper.isBlankOrNull(str) ? View.INVISIBLE : View.VISIBLE;
                iv_clear_data.setVisibility(visibility);
                setResultVisible(false);
            }
        });

        // Created after the text watcher is added and before the history list is filled; because
        // handleIntent runs this method, any use of presenter has to come later.
        presenter = new SnapFriendPresenter();

        historyAdapter = new SnapshotUserAdapter();
        rv_history.setAdapter(historyAdapter);
        historyAdapter.setItemClickListener(this);
        historyAdapter.setData2(loadSearchHistory());
        // Schedules showKeyboard 200 ms later through RxTaskHelper, tied to this activity.
        RxTaskHelper.subscribeAfterMillis(this, 200, this::showKeyboard);
    }

    /**
     * The emitted Long is unused; the method only passes the search box to
     * ViewUtils.clearEditText.
     */
    private void showKeyboard(Long aLong) throws Exception {
        ViewUtils.clearEditText(et_search_snap);
    }

    /**
     * Rebuilds the stored history with newKeyword first, followed by at most ten earlier non-blank
     * entries that TextHelper.contentEquals3 does not match to it, so a repeated term moves to the
     * front instead of appearing twice. Example: stored "a/-split-/b/-split-/" with new "b" gives
     * "b/-split-/a/-split-/". The shown list is then reloaded from the saved string.
     */
    private void saveSearchHistory(String newKeyword) {
        String o = PreferenceUtils2.getString("snapSearch", "");
        String datas[] = o.split("/-split-/", -1);
        StringBuilder finalString = new StringBuilder();
        finalString.append(newKeyword + "/-split-/");

        if (datas != null && datas.length >= 1) {
            String string = null;
            int count = 0;
            for (String data : datas) {
                if (!TextHelper.isBlankOrNull(data)) {
                    string = data;
                    if (!TextHelper.contentEquals3(newKeyword, string)) {
                        count++;
                        finalString.append(string + "/-split-/");
                    }
                }
                // count grows only for entries that are kept, so blanks and the dropped duplicate
                // do not use up the limit of ten; the saved text holds at most eleven keywords.
                if (count >= 10) {
                    break;
                }
            }
        }

        PreferenceUtils2.putString("snapSearch", finalString.toString());
        historyAdapter.setData2(loadSearchHistory());

    }

    private void setResultVisible(boolean visible) {
        recycler_view_search.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void start2(Context context) {
        Intent intent = new Intent(context, SnapPersonSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Updates only the first result whose user id matches, then redraws that row, using the loop
     * index in presenter.getFriends() as the adapter position.
     */
    @Override
    public void showFriendRelation(String userId, String status) {
        List<SnapFridendModel> friends = presenter.getFriends();
        if (ListUtils.isNotEmpty(friends)) {
            for (int i = 0; i < friends.size(); i++) {
                SnapFridendModel friendModel = friends.get(i);
                if (TextHelper.contentEquals3(friendModel.getUserId(), userId)) {
                    friendModel.setFollowStatus(status);
                    friendAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showFriends(List<SnapFridendModel> models) {
        // A page shorter than ten items ends paging: load more is turned off and the end state is
        // shown. For example, 7 items end it, while 10 mark this load complete so another may be
        // requested. A null page is treated as a failed load.
        if (models != null) {
            if (models.size() < 10) {
                friendAdapter.setEnableLoadMore(false);
                friendAdapter.loadMoreEnd(true);
            } else {
                friendAdapter.loadMoreComplete();
            }
        } else {
            friendAdapter.loadMoreFail();
        }

        // The adapter is filled from the presenter's full list rather than from models alone, so
        // earlier pages stay on screen. The empty view is set only when that list has no items.
        List<SnapFridendModel> snapFriends = presenter.getFriends();
        if (snapFriends.size() == 0) {
            friendAdapter.setEmptyView(EmptyView.createWithText(self(), "抱歉，未搜到相关内容"));
        }

        friendAdapter.replaceData(snapFriends);

        // Shows the result list again after afterTextChanged hid it.
        setResultVisible(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SnapFridendModel friend = (SnapFridendModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_follow:
                // The second argument is the negation of isNotFollowed, so it is true for a user
                // who is currently followed.
                presenter.followUser(friend.getUserId(), !friend.isNotFollowed());
                break;
            case R.id.iv_user_icon:
                SnapPersonActivity.start(self(), friend.getUserId());
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes false, as performSearch does.
        presenter.loadFriends(false);
    }

    @Override
    public void onItemClick(RecyclerHolder holder, String keyword, int position) {
        // Setting the text fires afterTextChanged, which hides the old results; the cursor then
        // moves to the end before the search runs.
        et_search_snap.setText(keyword);
        et_search_snap.setSelection(keyword.length());
        performSearch();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override from here on wraps its super call in the instrumentation agent's
        // begin and end hooks and adds no other behavior.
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
