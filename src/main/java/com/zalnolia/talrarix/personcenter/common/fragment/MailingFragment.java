/*
 * Shows the user's saved mailing addresses and, in pick mode (request code above zero), returns
 * the tapped address to the calling activity at once. initData creates the MailingPresenter and
 * MailingAdapter, presets the selected address from the "mailingId" argument and wires tap,
 * long-press and child clicks. Adds and edits open MailingEditActivity; fetchData and a result of
 * RESULT_OK for request code 9872 both give the adapter to the presenter. The presenter calls back
 * through showMailing when a row should go and through saveMailing after a save, which shows a
 * toast and ends the host activity.
 */
package com.zalnolia.talrarix.personcenter.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingEditActivity;
import com.zalnolia.talrarix.personcenter.common.adapter.MailingAdapter;

import personcenter.presenter.MailingPresenter;
import app.personcenter.MailingView;

public class MailingFragment extends BaseFragment<MailingPresenter> implements MailingView {


    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.fab_add)
    AirFloatingButton fabAdd;

    private MailingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_mailing_list;
    }

    public static MailingFragment newDefaultInstance() {
        // Request code -1 disables pick mode, and an empty id is passed as the selected address.
        return newInstance(-1, "");
    }

    /**
     * mailingId is stored under the key initData reads for the preselected address.
     */
    public static MailingFragment newInstance(int requestCode, String mailingId) {
        MailingFragment fragment = new MailingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", requestCode);
        bundle.putString("mailingId", mailingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assigned here, so every later presenter call in the class depends on initData having
        // run.
        presenter = new MailingPresenter();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();

        adapter = new MailingAdapter();
        // BaseFragment passes the arguments in as savedInstanceState, so the selected id is the
        // "mailingId" argument.
        adapter.setSelectedAddressId(savedInstanceState.getString("mailingId"));
        adapter.setItemClickListener((holder, item, position) -> onMailingSelected(holder, item, position));
        adapter.setItemLongClickListener((holder, item, position) -> showDeleteDialog(holder, item, position));
        adapter.setChildClickListener((holder, view, item, position) -> onEditClick(holder, view, item, position));
        adapter.setEmptyView(LoadingView.create(getActivity()), EmptyView.createWithTextRes(getActivity(), R.string.tips_mailing_record_empty), ErrorView.create(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        fabAdd.attachScrollListener(recyclerView);
        fabAdd.setContentDescription(getText(R.string.td_mailing_address_click_3));
    }

    private void onEditClick(RecyclerHolder holder, View view, CommonMailingModel item, int position) {
        // Only the cl_delete child reacts: it records the page and events, then opens
        // MailingEditActivity for the item.
        switch (view.getId()) {
            case R.id.cl_delete:
                AnalyticsTracker.trackEventWithPartsSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click",
                        "\u90ae\u5bc4\u5730\u5740", "\u7f16\u8f91");
                AnalyticsTracker.onPageBegin("XCD5");
                AnalyticsTracker.onPageEnd("XCD5");
                AnalyticsTracker.trackEventAsync("XCDKEY12");
                AnalyticsTracker.trackEventAsync("XCDKEY14");
                // In pick mode the item is tagged with page name "XCD5" before editing; in list
                // mode it goes out unchanged.
                if (getArguments() != null) {
                    if (getArguments().getInt("request_code") > 0) {
                        item.settPageName("XCD5");
                    }
                }
                MailingEditActivity.startFromFragment(this, item);
                break;
            default:
        }
    }

    /**
     * Always returns true; the address goes to the presenter only if the dialog's callback runs.
     */
    private boolean showDeleteDialog(RecyclerHolder holder, final CommonMailingModel item, int position) {
        DialogUtils.showOkDialog(
                getActivity(),
                getString(R.string.tips_mailing_record_delete_confirm),
                d -> deleteMailing(item, d));
        return true;
    }

    private void deleteMailing(CommonMailingModel item, AlertDialog d) {
        // Hands the confirmed address to presenter.editMailing.
        presenter.editMailing(item);
    }

    private void onMailingSelected(RecyclerHolder holder, final CommonMailingModel item, int position) {
        // Here there is no delay or highlight: the result is set and the activity finished
        // straight away, and the event is recorded afterwards whether or not an activity was
        // present; a missing request code reads as 0 and selects nothing.
        if (getArguments() != null) {
            int reqCode = getArguments().getInt("request_code");
            if (reqCode > 0) {
                Intent data = new Intent();
                // The model travels under the "data" extra, so it must be storable in an Intent.
                data.putExtra("data", item);
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
                AnalyticsTracker.trackEventAsync("XCDKEY11");
            }
        }
    }

    @OnClick(R.id.fab_add)
    public void onClick() {
        AnalyticsTracker.trackEventWithPartsSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click",
                "\u90ae\u5bc4\u5730\u5740", "\u6dfb\u52a0");
        // A blank model starts an add; when the list is empty, as for the very first address, it
        // is marked IsDefault "1", otherwise no default flag is set here.
        CommonMailingModel commonMailingModel = new CommonMailingModel();
        if (adapter.getDataCount() == 0) {
            commonMailingModel.setIsDefault("1");//第一条数据设置为默认地址
        }
        // The paired begin and end calls for "XCD5" run back to back just before the edit screen
        // opens.
        AnalyticsTracker.onPageBegin("XCD5");
        AnalyticsTracker.onPageEnd("XCD5");
        AnalyticsTracker.trackEventAsync("XCDKEY13");
        AnalyticsTracker.trackEventAsync("XCDKEY14");
        MailingEditActivity.startFromFragment(this, commonMailingModel);
    }

    @Override
    public void showMailing(CommonMailingModel item, String mailingId) {
        // Removes the reported item, redraws all rows, then shows the tips_mailing_set toast.
        adapter.getData().remove(item);
        adapter.notifyDataSetChanged();
        ToastUtils.showWhiteRightToastRes(R.string.tips_mailing_set);
    }

    @Override
    public void fetchData() {
        // Also repeated by onActivityResult after a successful edit.
        presenter.setMailingAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9872 with RESULT_OK hands the adapter back to the presenter.
        if (9872 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.setMailingAdapter(adapter);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row so they redraw with the resources of the new configuration.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveMailing(CommonMailingModel item, String error, String id) {
        // A null or empty address id picks the add message, any other id the edit message; a new
        // address with no id yet shows tips_mailing_add.
        if (StringUtils.isEmptyOrNull(item.getAddressId())) {
            ToastUtils.showWhiteRightToastRes(R.string.tips_mailing_add);
        } else {
            ToastUtils.showWhiteRightToastRes(R.string.tips_mailing_edit);
        }
        // After the toast, the host activity is handed to ActivityNavigator.finishWithResult.
        ActivityNavigator.finishWithResult(getHostActivity());
    }
}
