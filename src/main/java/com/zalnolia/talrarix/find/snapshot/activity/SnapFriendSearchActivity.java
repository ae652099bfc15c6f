/*
 * Searches either the user's followed people or their followers, chosen by the isMyFocus extra
 * that start() puts on the intent; the extra is read again for every search and page load.
 * handleIntent sets the toolbar title, then initSearch wires the adapter, the text watcher and the
 * presenter. A search hands the keyword to SnapFriendPresenter, which calls back showFriends with
 * each page and showFriendRelation with a user's new follow status. Any edit hides the result list
 * until the next showFriends. Item taps open a person page or send a follow request.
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
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapFriendAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapFridendModel;

import app.network.rx.RxTaskHelper;

import java.util.List;

import app.snapshot.SnapFriendsView;

import app.snapshot.presenter.SnapFriendPresenter;

@NBSInstrumented
public class SnapFriendSearchActivity extends MvpBaseActivity<SnapFriendPresenter> implements SnapFriendsView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search_snap)
    EditText et_search_snap;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;
    /**
     * Created in initSearch. The adapter callbacks and showFriends use it, so handleIntent must
     * have run first.
     */
    private SnapFriendAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snap_friend_search;
    }

    @Override
    protected void handleIntent(Intent intent) {
        //页面标题
        boolean isMyFocus = getIntent().getBooleanExtra("isMyFocus", false);
        // When the extra is missing, isMyFocus falls back to false and the followers title and
        // hint are used.
        ToolbarUtils.setupToolbarWithHtmlTitle(
                this,
                toolbar, iv_toolbar_back, tv_toolbar_title, isMyFocus ? "我的关注" : "我的粉丝");
        initSearch(isMyFocus);

    }

    /**
     * Stores the flag under the same "isMyFocus" key that handleIntent, doSearch and
     * onLoadMoreRequested read back.
     */
    public static void start(Context context, boolean isMyFocus) {
        Intent intent = new Intent(context, SnapFriendSearchActivity.class);
        intent.putExtra("isMyFocus", isMyFocus);
        context.startActivity(intent);
    }

    private void initSearch(boolean isMyFocus) {
        //recycler view
        adapter = new SnapFriendAdapter();
        recycler_view_search.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this);
        et_search_snap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text makes the clear icon INVISIBLE, which keeps its space. Any other text
                // shows it.
                iv_clear_data.setVisibility(TextHelper.isBlankOrNull(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                // Hidden on every edit, including clearing, so a list from an earlier keyword
                // stays hidden until showFriends runs again.
                setResultVisible(false);
            }
        });
        et_search_snap.setHint(isMyFocus ? "搜索关注的人" : "搜索粉丝");
        // doSearch, onItemChildClick, onLoadMoreRequested and both view callbacks use this
        // presenter.
        presenter = new SnapFriendPresenter();
        // After a 200 ms delay, showKeyboard runs with the emitted Long, which it does not use.
        RxTaskHelper.subscribeAfterMillis(this, 200, this::showKeyboard);
    }

    private void showKeyboard(Long aLong) throws Exception {
        ViewUtils.clearEditText(this.et_search_snap);
    }

    private void setResultVisible(boolean b) {
        this.recycler_view_search.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_data, R.id.view_back})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.view_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.iv_clear_data:
                // Setting empty text fires the watcher, which hides the clear icon and the
                // results.
                this.et_search_snap.setText("");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void doSearch() {
        boolean isMyFocus = getIntent().getBooleanExtra("isMyFocus", false);
        String keyword = et_search_snap.getText().toString();
        // A blank keyword starts no request, but the keyboard is still hidden below.
        if (!TextHelper.isBlankOrNull(keyword)) {
            presenter.resetPaging();
            presenter.setKeyword(keyword);
            // Called last, once the presenter holds the new keyword and has had its paging reset.
            presenter.loadFriends(isMyFocus);
        }
        ViewUtils.hideKeyboardFrom(et_search_snap);
    }

    @Override
    public void showFriends(List<SnapFridendModel> results) {
        if (results != null) {
            // A page of fewer than 10 items is treated as the last one and turns load-more off. A
            // page of 10 or more keeps it on. For example, 7 results end paging, while 10 allow
            // another onLoadMoreRequested.
            if (results.size() < 10) {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
        } else {
            // A null result marks the load as failed. The presenter's current list is still shown
            // below.
            adapter.loadMoreFail();
        }
        // The adapter gets the presenter's list, not results. The empty view is set only when that
        // list has no entries.
        List<SnapFridendModel> friends = presenter.getFriends();
        if (friends.size() == 0) {
            adapter.setEmptyView(EmptyView.createWithText(self(), "抱歉，未搜到相关内容"));
        }

        adapter.replaceData(friends);
        setResultVisible(true);
    }

    @Override
    public void showFriendRelation(String userId, String status) {
        // Only the first friend with a matching user id is updated, and only that row is redrawn.
        // An empty list or no match changes nothing.
        List<SnapFridendModel> friends = presenter.getFriends();
        if (ListUtils.isNotEmpty(friends)) {
            for (int i = 0; i < friends.size(); i++) {
                SnapFridendModel fridendModel = friends.get(i);
                if (TextHelper.contentEquals3(fridendModel.getUserId(), userId)) {
                    fridendModel.setFollowStatus(status);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only SnapFridendModel items.
        SnapFridendModel item = (SnapFridendModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_user_icon:
                SnapPersonActivity.start(self(), item.getUserId());
                break;
            case R.id.tv_follow:
                // The second argument is true when isNotFollowed() is false, meaning the user is
                // currently followed.
                presenter.followUser(item.getUserId(), !item.isNotFollowed());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is read again from the intent, so each further page queries the same list type
        // as the first search.
        boolean isMyFocus = getIntent().getBooleanExtra("isMyFocus", false);
        presenter.loadFriends(isMyFocus);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, finishes without calling the superclass back handling, and sets
        // a_not_move as both the enter and the exit animation.
        ViewUtils.hideKeyboardFrom(et_search_snap);
        finish();
        overridePendingTransition(com.zalnolia.talrarix.R.anim.a_not_move, com.zalnolia.talrarix.R.anim.a_not_move);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below brackets its super call with NBS instrumentation hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // onStart and onStop report to the state monitor before the super call. Only onStart adds
        // an end hook afterwards.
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
