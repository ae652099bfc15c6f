/*
 * Shows the user's low-price reminders in a list and lets them open, delete or add one, with
 * LowPriceListPresenter supplying data through the JalroZaListView callbacks. initData builds the
 * presenter, the adapter, the divider, a hidden footer and the item listeners, and the presenter
 * then renders rows through showList, or drops one row through showPageCount. showList and
 * showSearchResult share one rule: the footer is visible only when there are rows, and three or
 * more reminders switch the add button to its limit tint. onViewClick separately refuses to open
 * the add page past three. When given a search model, showSearchResult first shows a notification
 * dialog whose buttons reload the list.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.personcenter.jalroza.adapter.LowPriceReminderAdapter;

import app.lowprice2.LowPriceListPresenter;
import app.jalroza.view.JalroZaListView;

import java.util.ArrayList;
import java.util.List;

public class LowPriceReminderListFragment extends BaseFragment<LowPriceListPresenter> implements JalroZaListView {
    @BindView(R.id.recycler_view_lower_price_reminder)
    RecyclerView recycler_view_lower_price_reminder;
    @BindView(R.id.btn_add_travel)
    FloatingActionButton btn_add_travel;
    LowPriceReminderAdapter adapter;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * Added to the adapter once in initData and kept here so showList and showSearchResult can
     * toggle its visibility instead of adding or removing it.
     */
    private View emptyFooterView;

    /**
     * Gives the adapter an empty, mutable starting list, so rows appear only after setNewData is
     * called from showList or showSearchResult.
     */
    private List<LowerReminderListModel> createEmptyList() {
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_low_price_reminder;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Installs the no-record empty view when loading ends, but only while the adapter reports
        // no empty-view row, so it does not replace one that is already showing.
        if (adapter.getEmptyViewCount() == 0) {
            EmptyView emptyView = EmptyView.createWithImage(activity, R.drawable.em_flightschedule, R.string.no_record);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
    }

    @Override
    public void showPageCount(int position) {
        // Drops the row at the given position and always sets the below-limit tint, without
        // recounting the rows that remain.
        adapter.remove(position);
        btn_add_travel.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.gray_D0021B));
    }

    @Override
    protected void initData(Bundle paramBundle) {
        pageName = "DJ2";
        ToolbarUtils.setupToolbarWithTitle((AppCompatActivity) getActivity(), toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.low_price_reminder));

        // The fragment creates and attaches its own presenter here, and the item and dialog
        // callbacks below use this same instance.
        presenter = new LowPriceListPresenter();
        presenter.attachView(this);

        adapter = new LowPriceReminderAdapter(createEmptyList());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity3(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity3(), R.drawable.shape_divider_fl_120));
        recycler_view_lower_price_reminder.addItemDecoration(dividerItemDecoration);
        adapter.bindToRecyclerView(recycler_view_lower_price_reminder);

        // Inflated with no parent so the adapter supplies layout params when it adds it as a
        // footer. It stays GONE until a list with data arrives.
        emptyFooterView = LayoutInflater.from(getActivity3()).inflate(R.layout.layout_low_price_reminder_empty_footer, null);
        emptyFooterView.setVisibility(View.GONE);
        adapter.addFooterView(emptyFooterView);

        // SRC_ATOP tint mode with a white support tint gives the add button its starting look.
        // showList and showSearchResult later swap the tint list based on the reminder count.
        btn_add_travel.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        btn_add_travel.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.white));
        recycler_view_lower_price_reminder.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    /**
     * Opens the details for the tapped row. It reads this.adapter because the lambda parameter
     * with the same name shadows the field.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnalyticsUtils.trackEventAsync("DJB2");
        AnalyticsUtils.trackEventWithValue("DJC6", "低价提醒列表页");
        LowPriceReminderDetailsActivity.start(getContext(), this.adapter.getItem(position));
    }

    /**
     * Asks for confirmation before deleting, then passes the item and the position captured at
     * long-press time to presenter.deleteReminder. Returning true consumes the long press, so it
     * is not also delivered as a click.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.delete_route), getString(R.string.delete_route_content));
        DialogUtils.showConfirm(activity, infoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                presenter.deleteReminder(LowPriceReminderListFragment.this.adapter.getItem(position), position);
            }
        });
        return true;
    }

    @OnClick({R.id.btn_add_travel})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_add_travel) {
            AnalyticsUtils.trackEventAsync("DJB1");
            // Counts only reminder rows by subtracting the footer and empty-view rows from the
            // adapter total. With three reminders and the one footer this gives 4 − 1 − 0 = 3, so
            // the method returns here without opening the add page.
            if (adapter.getItemCount() - adapter.getFooterLayoutCount() - adapter
                    .getEmptyViewCount() >= 3) {
                return;
            }
            ((LowerPriceReminderActivity) getActivity()).showPage(0, null, null, true);
        }
    }

    public static LowPriceReminderListFragment newInstance() {
        return new LowPriceReminderListFragment();
    }

    /**
     * Has two independent parts. A non-null searchModel triggers a dialog whose body comes from
     * presenter.buildRouteDescription and is shown as HTML. Separately, models decides between
     * rendering the given list and asking the presenter to reload.
     */
    public void showSearchResult(JalroZaSearchModel searchModel, List<LowerReminderListModel> models) {
        if (searchModel != null) {
            // With notifications off, both buttons reload the list, and only confirm also calls
            // DeviceUtils.openNotificationSettings.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.open_wechat_notification_toast), presenter
                        .buildRouteDescription(activity, searchModel), getString(R.string.open_right_now), getString(R
                                .string.text_i_know), true);
                infoModel.isShowHtml = true;
                DialogUtils.showConfirm(activity, infoModel, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void cancel() {
                        presenter.loadReminders();

                    }

                    @Override
                    public void onConfirm() {
                        AnalyticsUtils.trackEventAsync("DJB22");
                        presenter.loadReminders();
                        DeviceUtils.openNotificationSettings(activity);
                    }
                });
            } else {
                // With notifications enabled, a single-button alert is shown instead, and its
                // callback onNotificationDialogConfirm logs and reloads.
                DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.open_wechat_notification_toast), presenter
                        .buildRouteDescription(activity, searchModel), getString(R.string.ok), true);
                infoModel.isShowHtml = true;
                DialogUtils.showAlertWithCallback(getActivity3(), infoModel, this::onNotificationDialogConfirm);
            }
        }

        // Follows the same footer and tint rule as showList, except that a non-null empty list
        // still shows the footer here. For example, a size of 3 gives the limit tint and a size of
        // 2 gives the normal tint.
        if (models != null) {
            adapter.setNewData(models);
            emptyFooterView.setVisibility(View.VISIBLE);
            if (models.size() >= 3) {
                btn_add_travel.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.gray_D0021D));
            } else {
                btn_add_travel.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.gray_D0021B));
            }
        } else {
            presenter.loadReminders();
        }
    }

    /**
     * Callback for the single-button alert: logs the event and refreshes the list through the
     * presenter.
     */
    private void onNotificationDialogConfirm() {
        AnalyticsUtils.trackEventAsync("DJB22");
        presenter.loadReminders();
    }

    /**
     * Renders the reminders. Null and empty lists both hide the footer and reset the tint. Three
     * items show the footer with the limit tint, and two items show the footer with the normal
     * tint.
     */
    @Override
    public void showList(List<LowerReminderListModel> datas) {
        adapter.setNewData(datas);
        if (datas == null || datas.size() == 0) {
            emptyFooterView.setVisibility(View.GONE);
            btn_add_travel.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.gray_D0021B));
        } else {
            emptyFooterView.setVisibility(View.VISIBLE);
            if (datas.size() >= 3) {
                btn_add_travel.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.gray_D0021D));
            } else {
                btn_add_travel.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.gray_D0021B));
            }
        }
    }
}
