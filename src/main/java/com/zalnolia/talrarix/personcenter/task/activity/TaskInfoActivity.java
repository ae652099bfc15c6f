/*
 * Shows the coin task center: a header with collectable coins and a coin total, a task list, a
 * product exchange list, an exchange marquee and a ranking list, all filled from one TastMainModel
 * delivered through TaskInfoPresenter. handleIntent creates and attaches the presenter, styles the
 * toolbar, creates the three list adapters empty, and defers the first loadTaskInfo until the top
 * view has been laid out once. Coin collection, task acceptance or start, and product exchange are
 * passed to the presenter, which answers through the TaskContract.TaskView callbacks here that
 * update the header, the lists and the activity result. The lifecycle overrides defer to the base
 * class, wrapped in tracing calls.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTaskFragment;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.common.user.UserInfoManager;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.widget.behavior.SimpleAlphaBehavior;
import com.zalnolia.talrarix.common.widget.behavior.SimpleAlphaToolbarBehavior;
import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.zalnolia.talrarix.common.widget.task.TaskConstraintLayout;
import com.zalnolia.talrarix.common.widget.task.TaskInfoTitle;
import com.zalnolia.talrarix.common.widget.task.TaskTopView;
import com.zalnolia.talrarix.model.TaskCoinModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.zalnolia.talrarix.model.sign.TaskListModel;
import com.zalnolia.talrarix.model.sign.TastMainModel;
import com.zalnolia.talrarix.personcenter.signactivity.activity.SignUpCoinHistoryActivity;
import com.zalnolia.talrarix.personcenter.task.contract.TaskContract;
import com.zalnolia.talrarix.personcenter.task.TaskNavigator;
import com.zalnolia.talrarix.personcenter.task.adapter.ExchangeMarqueeAdapter;
import com.zalnolia.talrarix.personcenter.task.adapter.TaskCoinExchangeAdapter;
import com.zalnolia.talrarix.personcenter.task.adapter.TaskListAdapter;
import com.zalnolia.talrarix.personcenter.task.adapter.TaskPaiHangAdapter;
import com.zalnolia.talrarix.personcenter.task.presenter.TaskInfoPresenter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.util.LocaleHelper;

import java.util.List;

@NBSInstrumented
public class TaskInfoActivity extends MvpBaseActivity<TaskInfoPresenter> implements TaskTopView.CoinClickListener,
        TaskContract.TaskView {
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    /**
     * Not bound by annotation; handleIntent reads it from task_constraint, so it is null before
     * then and every use depends on handleIntent having run.
     */
    public TaskTopView taskTopView;
    @BindView(R.id.task_constraint)
    TaskConstraintLayout task_constraint;

    @BindView(R.id.iv_task_activity)
    ImageView iv_task_activity;
    @BindView(R.id.task_title_coin)
    TaskInfoTitle task_title_coin;
    @BindView(R.id.task_title_exchange)
    TaskInfoTitle task_title_exchange;
    @BindView(R.id.recycler_task_list)
    RecyclerView recycler_task_list;

    @BindView(R.id.marquee1)
    XMarqueeView marquee1;
    @BindView(R.id.cl_task_parent)
    View cl_task_parent;
    @BindView(R.id.recycler_view_exchange)
    RecyclerView recycler_view_exchange;
    @BindView(R.id.recycler_task_paihang)
    RecyclerView recycler_task_paihang;
    @BindView(R.id.ll_parent_paihang)
    View ll_parent_paihang;
    /**
     * The adapters are created empty by the init methods called from handleIntent and get data
     * only in showTaskInfo; the click handlers and callbacks assume they exist.
     */
    private TaskListAdapter taskListAdapter;
    private TaskCoinExchangeAdapter coinExchangeAdapter;
    /**
     * Created lazily on the first non-empty exchange info, then reused through setData on later
     * loads.
     */
    private ExchangeMarqueeAdapter exchangeMarqueeAdapter;
    private TaskPaiHangAdapter paihangAdapter;

    /**
     * The "flag" extra is read back when the deferred first load runs; launchForResult sets no
     * extra, so that path loads with false.
     */
    public static void launch(Context context, boolean isShowTask) {
        context.startActivity(new Intent(context, TaskInfoActivity.class).putExtra("flag", isShowTask));
    }

    /**
     * Uses request code 100; the caller sees RESULT_OK only after updateCoinCount has called
     * setResult.
     */
    public static void launchForResult(Activity context) {
        context.startActivityForResult(new Intent(context, TaskInfoActivity.class), 100);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter must be attached before anything below can call it, since the layout
        // listener and every click path use it.
        presenter = new TaskInfoPresenter();
        presenter.attachView(this);
        pageName = "QD1";
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).init();
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.task_rules),
                tv_toolbar_title, getString(R.string.get_gold_coins));
        taskTopView = task_constraint.getTask_top_view();
        // The listener removes itself on its first call, so the initial load runs once per
        // handleIntent even though global layout fires repeatedly.
        taskTopView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                taskTopView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.loadTaskInfo(getIntent().getBooleanExtra("flag", false));
            }
        });
        // These run synchronously before the deferred listener can fire, so the adapters exist
        // when showTaskInfo delivers the first data.
        setupToolbar();
        initTaskList();
        initExchangeList();
        initPaihangList();
    }

    private void setupToolbar() {
        taskTopView.setCoinClickListener(this);
        task_title_coin.setMoreClickListeners(this::onCoinMoreClick);
        task_title_exchange.setMoreClickListeners(this::onExchangeMoreClick);
        // Toolbar colors flip as the scroll behavior's alpha crosses one half. Above it the status
        // bar text, title, back icon and right label turn dark; below it they return to white.
        SimpleAlphaBehavior.behaviorOf(toolbar).setAlphaListener(new SimpleAlphaToolbarBehavior.AlphaThresholdListener() {
            @Override
            public void onAlphaAboveHalf() {
                ImmersionBar.with(TaskInfoActivity.this).statusBarDarkFont(true).init();
                tv_toolbar_title.setTextColor(ContextCompat.getColor(TaskInfoActivity.this, R.color.text_drak_gray));
                iv_toolbar_back.setImageResource(R.drawable.icon_fanhuihei);
                tv_right.setTextColor(ContextCompat.getColor(TaskInfoActivity.this, R.color.text_drak_gray));
            }

            @Override
            public void onAlphaBelowHalf() {
                ImmersionBar.with(TaskInfoActivity.this).statusBarDarkFont(false).init();
                tv_toolbar_title.setTextColor(Color.WHITE);
                iv_toolbar_back.setImageResource(R.drawable.icon_fanhuibai);
                tv_right.setTextColor(Color.WHITE);
            }
        });
        // The starting title color and back icon match the below-half branch.
        tv_toolbar_title.setTextColor(Color.WHITE);
        iv_toolbar_back.setImageResource(R.drawable.icon_fanhuibai);
        // Picks the banner drawable by locale: Chinese, Japanese and Korean each have their own
        // image, and any other locale gets the English one.
        if (LocaleHelper.isChinese()) {
            ImageLoader.getInstance().loadResource(this, R.drawable.coin_add, iv_task_activity, 5);
        } else if (LocaleHelper.isJapanese()) {
            ImageLoader.getInstance().loadResource(this, R.drawable.coin_add_jp, iv_task_activity, 5);
        } else if (LocaleHelper.isKorean()) {
            ImageLoader.getInstance().loadResource(this, R.drawable.coin_add_ko, iv_task_activity, 5);
        } else {
            ImageLoader.getInstance().loadResource(this, R.drawable.coin_add_en, iv_task_activity, 5);
        }
    }

    private void onCoinMoreClick(View view) {
        AnalyticsUtils.trackEvent("JBB5");
        TaskHistoryActivity.start(this);
    }

    private void onExchangeMoreClick(View view) {
        AnalyticsUtils.trackEvent("JBB9");
        CoinExchangeActivity.start(this);
    }

    public void initTaskList() {
        taskListAdapter = new TaskListAdapter(null);
        recycler_task_list.setAdapter(taskListAdapter);
        taskListAdapter.setOnItemChildClickListener(this::onTaskChildClick);
        taskListAdapter.setOnItemClickListener(this::onTaskItemClick);
    }

    /**
     * The button acts on the row's ifReceiveTask value. "Y" starts the task and navigates to it at
     * once, and "N" asks the presenter to accept it. Any other value, including "W", is ignored.
     * Acceptance does not navigate here; onTaskAccepted does that once the presenter reports back.
     */
    private void onTaskChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_task_info) {
            TaskListModel model = (TaskListModel) taskListAdapter.getItem(position);
            if ("Y".equals(model.getIfReceiveTask())) {
                presenter.startTask(model.getTaskId());
                TaskNavigator.openTask(this, model);
                AnalyticsUtils.trackEventWithLabel("JBB7", model.getTaskName());
            } else if ("N".equals(model.getIfReceiveTask())) {
                presenter.acceptTask(model, position);
                AnalyticsUtils.trackEventWithLabel("JBB6", model.getTaskName());
            }
        }
    }

    /**
     * A row tap shows a dialog instead of acting directly. "Y" offers to go and finish the task,
     * and "N" offers to accept it. "W" shows the completed label with a gray confirm color and an
     * action that does nothing. Each non-W branch logs its event when the dialog opens, not on
     * confirm.
     */
    private void onTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskListModel model = (TaskListModel) taskListAdapter.getItem(position);
        if ("Y".equals(model.getIfReceiveTask())) {
            DialogTaskFragment.show(this, new DialogInfoModel(model.getTaskName()
                            , model.getTaskDesc(), getString(R.string.go_and_finish), true)
                    , StringUtils2.nullToEmpty(model.getCoinNum()), () -> startTask(model));
            AnalyticsUtils.trackEventWithLabel("JBB7", model.getTaskName());
        } else if ("N".equals(model.getIfReceiveTask())) {
            DialogTaskFragment.show(this, new DialogInfoModel(model.getTaskName()
                            , model.getTaskDesc(), getString(R.string.accept_task_1), true)
                    , StringUtils2.nullToEmpty(model.getCoinNum()), () -> acceptTask(model, position));
            AnalyticsUtils.trackEventWithLabel("JBB6", model.getTaskName());
        } else if ("W".equals(model.getIfReceiveTask())) {
            DialogInfoModel info = new DialogInfoModel(model.getTaskName()
                    , model.getTaskDesc(), getString(R.string.completed), true);
            info.confirmColorId = R.color.text_gray_606060;
            DialogTaskFragment.show(this, info, StringUtils2.nullToEmpty(model.getCoinNum()), TaskInfoActivity::doNothing);
        }

    }

    /**
     * Confirm action for the "Y" dialog; it does the same two steps as the button path, while that
     * path's analytics event was already logged when the dialog opened.
     */
    private void startTask(TaskListModel model) {
        presenter.startTask(model.getTaskId());
        TaskNavigator.openTask(this, model);
    }

    /**
     * The position travels with the request and onTaskAccepted reads the row back by it, so the
     * list must not be replaced while acceptance is pending.
     */
    private void acceptTask(TaskListModel model, int position) {
        presenter.acceptTask(model, position);
    }

    /**
     * Ranking rows get a vertical divider drawn with a custom drawable; the list stays empty until
     * showTaskInfo.
     */
    public void initPaihangList() {
        paihangAdapter = new TaskPaiHangAdapter(null);
        DividerItemDecoration did = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        did.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_recycler_view_left_right_20));
        recycler_task_paihang.addItemDecoration(did);
        recycler_task_paihang.setAdapter(paihangAdapter);
    }

    public void initExchangeList() {
        coinExchangeAdapter = new TaskCoinExchangeAdapter(null);
        recycler_view_exchange.setAdapter(coinExchangeAdapter);
        coinExchangeAdapter.setOnItemChildClickListener(this::onExchangeChildClick);
        coinExchangeAdapter.setOnItemClickListener(this::onExchangeItemClick);
    }

    /**
     * Only the exchange button asks to exchange; a tap anywhere else on the row opens the coupon
     * detail page through onExchangeItemClick.
     */
    private void onExchangeChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_coin_exchange) {
            TaskExchangeModel model = (TaskExchangeModel) coinExchangeAdapter.getItem(position);
            confirmExchange(model);
        }
    }

    private void onExchangeItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskExchangeModel model = (TaskExchangeModel) coinExchangeAdapter.getItem(position);
        ExchagneCouponDetailsActivity.start(this, model);
    }

    /**
     * The confirmation message formats the product price and name into one string. Only onConfirm
     * calls exchangeProduct, with the fixed second argument 1; cancel does nothing.
     */
    public void confirmExchange(final TaskExchangeModel exchangeModel) {

        DialogUtils2.showConfirmDialog(this,
                new DialogInfoModel(getString(R.string.are_your_sure,
                        exchangeModel.getProductPrice(), exchangeModel.getProductName()), getString(R.string.confirm_exchange))
                , new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.exchangeProduct(exchangeModel, 1);
                        AnalyticsUtils.trackEventWithLabel("JBB10", StringUtils2.nullToEmpty(exchangeModel.getProductName()));
                    }

                    @Override
                    public void cancel() {

                    }
                });
        // Logged as soon as the dialog is shown, whether or not the user confirms.
        AnalyticsUtils.trackEventWithLabel("JBB6", exchangeModel.getProductName());
    }

    /**
     * Any returning activity triggers a reload with flag false, whatever the request code; a
     * RESULT_OK return makes a second loadTaskInfo call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.loadTaskInfo(false);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        presenter.loadTaskInfo(false);
    }

    /**
     * One handler for three views, dispatched by id. The banner opens a web page whose query
     * carries the user's phone, ziYinNo and tnum. tv_more opens the coin history with argument 0,
     * and tv_right opens the rules page with the current language appended.
     */
    @OnClick({R.id.tv_more, R.id.tv_right, R.id.iv_task_activity})
    public void onView(View view) {
        switch (view.getId()) {
            case R.id.iv_task_activity:
                AnalyticsUtils.trackEvent("JBB4");
                WebViewActivity.start(this, new WebViewModel("https://m.carrier.example/ac/assets/html/jinbiactivity/index.html?userId=" + UserInfoManager.getPhone()
                        + "&ziYinNo=" + UserInfoManager.getZiYinNo()
                        + "&tnum=" + LocaleHelper.getTnum(), true));
                break;
            case R.id.tv_more:
                SignUpCoinHistoryActivity.start(this, 0);//金币明细
                AnalyticsUtils.trackEvent("JBB2");
                break;
            case R.id.tv_right:
                AnalyticsUtils.trackEvent("JBB1");
                WebViewActivity.startWithUrl(this, "https://m.carrier.example/ac/c/invoke/signInRules@pg" + LocaleHelper.getLanguage());
                break;
        }
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the marquee only when it is bound and still flipping.
        if (null != marquee1) {
            if (marquee1.isFlipping()) {
                marquee1.stopFlipping();
            }
        }
    }

    @Override
    public void onCoinClicked(TaskCoinModel coinModel) {
        task_constraint.startCoinAnimation();
        presenter.collectCoin(coinModel);
        AnalyticsUtils.trackEvent("JBB3");
    }

    @Override
    public void onAllCollected(boolean isRefreshTodayTask) {
        if (task_constraint == null) {
            return;
        }
        if (isRefreshTodayTask) {
            task_constraint.hideCoins();
            boolean hasAccepted = false;
            List<TaskListModel> modelList = taskListAdapter.getData();
            for (int i = 1; i < modelList.size(); i++) {
                if ("Y".equals(modelList.get(i).getIfReceiveTask())) {
                    hasAccepted = true;
                    break;
                }
            }
            task_constraint.setTopImageShow(hasAccepted);
        } else {
            task_constraint.showCoins();
        }
    }

    @Override
    public void showTaskInfo(TastMainModel model) {
        cl_task_parent.setVisibility(View.VISIBLE);
        // The coin header is shown only for a non-empty coin list; a null or empty list hides it.
        if (model.getCoinCollect() != null && model.getCoinCollect().size() > 0) {
            taskTopView.setModels(model.getCoinCollect());
            task_constraint.showCoins();
        } else {
            task_constraint.hideCoins();
        }

        // The marquee is shown only when exchange info is present; otherwise it is hidden and its
        // flipping stopped.
        if (model.getExchangeInfo() != null && model.getExchangeInfo().size() > 0) {
            if (null == exchangeMarqueeAdapter) {
                exchangeMarqueeAdapter = new ExchangeMarqueeAdapter(model.getExchangeInfo(), this);
                marquee1.setAdapter(exchangeMarqueeAdapter);
            } else {
                exchangeMarqueeAdapter.setData(model.getExchangeInfo());
            }
            marquee1.setVisibility(View.VISIBLE);
        } else {
            marquee1.setVisibility(View.GONE);
            marquee1.stopFlipping();
        }

        /*第一个任务是没有图片的 所以从第一个开始寻找已领取的任务*/
        boolean isShowTaskImage = false;
        // getTaskList must be non-null, since its size is read without a check. The image needs
        // both an accepted later task and no pending coins: an empty coin list with tasks [N, Y]
        // gives true, and any pending coin gives false whatever the tasks are.
        for (int i = 1; i < model.getTaskList().size(); i++) {
            if ("Y".equals(model.getTaskList().get(i).getIfReceiveTask())
                    && (model.getCoinCollect() == null || model.getCoinCollect().size() == 0)) {
                isShowTaskImage = true;
                break;
            }
        }
        task_constraint.setTopImageShow(isShowTaskImage);

        // Every list's data is replaced wholesale here, and refreshLayout runs only after the coin
        // count and top image state have been set.
        taskListAdapter.setNewData(model.getTaskList());
        coinExchangeAdapter.setNewData(model.getProductInfos());
        task_constraint.setCoinCount(model.getTotalCount());
        paihangAdapter.setNewData(model.getRankList());
        task_constraint.refreshLayout();
        // The ranking section is hidden when the list is empty and shown otherwise.
        if (model.getRankList() == null || model.getRankList().size() == 0) {
            ll_parent_paihang.setVisibility(View.GONE);
        } else {
            ll_parent_paihang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateCoinCount(String coin) {
        // Sets RESULT_OK before showing the new total, so a caller that used launchForResult
        // learns the coin count changed.
        setResult(RESULT_OK, new Intent());
        task_constraint.setCoinCount(coin);
    }

    @Override
    public void onExchangeSuccess(String coin) {
        // Unlike updateCoinCount, a successful exchange updates the total without setting an
        // activity result.
        task_constraint.setCoinCount(coin);
        ToastUtils.showToast(getString(R.string.exchange_success));
    }

    @Override
    public void onTaskAccepted(int position) {
        // Starts the task and navigates to it, then marks the row "Y" locally so later button taps
        // and row dialogs take the accepted branch without a reload.
        TaskListModel model = (TaskListModel) taskListAdapter.getItem(position);
        presenter.startTask(model.getTaskId());
        TaskNavigator.openTask(this, model);

        ((TaskListModel) taskListAdapter.getItem(position)).setIfReceiveTask("Y");
        taskListAdapter.notifyDataSetChanged();
    }

    private void finishPage() {
        finish();
    }

    @Override
    public void showError(String error) {
        // Every error shows a message dialog whose callback finishes the page.
        DialogUtils2.showMessageDialog(this, error, this::finishPage);
    }

    /**
     * Empty action for the completed-task dialog, so its confirm has no effect.
     */
    private static void doNothing() {
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_task_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it; the lifecycle overrides below
        // follow the same pattern and otherwise defer to the base class.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the base class's result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
