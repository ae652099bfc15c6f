/*
 * Shows a paged list of system messages on top of BaseRefreshActivity, with SysMessagePresenter
 * loading pages and SnapSysMessageAdapter showing them. Tapping a message opens a web page, a
 * post, the user's own profile, the follow list or the like list, depending on its type.
 * handleIntent creates and attaches the presenter and turns off pull-to-refresh before handing
 * over to the base class. onLoadComplete ends both the load-more and refresh states.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapSysMessageAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.Objects;

import app.snapshot.SnapSysMessageView;

import app.user.UserSession;

import app.snapshot.presenter.SysMessagePresenter;

public class SnapSysMessageActivity extends BaseRefreshActivity<SysMessagePresenter, SnapSysMessageAdapter, SnapSysMessageItemModel> implements SnapSysMessageView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    /**
     * Returns the Intent without starting it, for callers that launch it themselves; start builds
     * the same Intent and launches it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SnapSysMessageActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SnapSysMessageActivity.class));
    }

    @Override
    public void onLoadComplete() {
        // Both completions are called, so whichever of load-more or refresh was running is ended.
        easyRefreshLayout.loadMoreComplete(null);
        easyRefreshLayout.refreshComplete();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.str_message));
        // The presenter is created and attached before super.handleIntent, so it already exists
        // when the base class runs.
        presenter = new SysMessagePresenter();
        presenter.attachView(this);
        easyRefreshLayout.setEnablePullToRefresh(false);
        super.handleIntent(intent);
    }

    @Override
    protected void loadData(int pageNum, int pageSize) {
        // Requests a page only when getImmersionEnabled returns false; numbering starts at
        // getStartPage, which is 1.
        if (!getImmersionEnabled()) {
            presenter.loadSysMessages(pageNum, pageSize);
        }
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected SnapSysMessageAdapter createAdapter() {
        // The adapter's click callback is handleMessageAction, and the empty view pairs the
        // message icon with getEmptyMessageId's string.
        SnapSysMessageAdapter snapSysMessageAdapter = new SnapSysMessageAdapter(self(), this::handleMessageAction, null);
        snapSysMessageAdapter.setEmptyView(EmptyView.createWithImage(this, R.drawable.icon_snap_msg, getEmptyMessageId()));
        return snapSysMessageAdapter;
    }

    /**
     * linkOrId holds a URL for "h5" and a post id for "post"; the other handled types ignore it,
     * and any type not listed does nothing.
     */
    private void handleMessageAction(String messageType, String linkOrId) {
        if (TextHelper.contentEquals3(messageType, "h5")) {
            WebViewActivity.startWithUrl(self(), linkOrId);
        } else if (TextHelper.contentEquals3(messageType, "post")) {
            // The details callback reacts only to the text "delete", showing a deleted-post toast.
            SnapshotDetailsActivity.openDetails(self(), linkOrId, (text, item) -> {
                if (Objects.equals(text, "delete")) {
                    ToastUtils.showStringResToast(R.string.str_post_deleted);
                }
            });
        } else if (TextHelper.contentEquals3(messageType, "homepage")) {
            String userId = UserSession.getUserId();
            SnapPersonActivity.start(self(), userId);
        } else if (TextHelper.contentEquals3(messageType, "follow")) {
            SnapLikeAndFocusActivity.startFocusList(self());
        } else if (TextHelper.contentEquals3(messageType, "like")) {
            SnapLikeAndFocusActivity.startLikeList(self());
        }
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_sys_message;
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.str_no_data_yet;
    }

    @Override
    public void showEmptyView() {

    }
}
