/*
 * Lists the user's saved invoice titles and, when opened with a positive request code, lets a tap
 * select one and return it to the calling activity after a short delay. initData creates the
 * InvoiceTitlePresenter and InvoiceTitleAdapter and wires row tap, long-press and child clicks;
 * fetchData and a successful edit result give the adapter to the presenter. Adds and edits both go
 * through InvoiceTitleEditActivity.startEditFromFragment, and the presenter reports back through
 * showInvoiceTitle. The disposable field keeps the single pending delayed return.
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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.personcenter.common.activity.InvoiceTitleEditActivity;
import com.zalnolia.talrarix.personcenter.common.adapter.InvoiceTitleAdapter;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import app.observer.SafeObserver;
import personcenter.presenter.InvoiceTitlePresenter;
import app.personcenter.InvoiceTitleView;
import io.reactivex.disposables.Disposable;

public class InvoiceTitleFragment extends BaseFragment<InvoiceTitlePresenter> implements InvoiceTitleView {

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.fab_add)
    AirFloatingButton fabAdd;

    private InvoiceTitleAdapter adapter;

    /**
     * Timer from the latest selecting tap, cancelled when another tap arrives before it fires.
     */
    private Disposable disposable;

    public static InvoiceTitleFragment newDefaultInstance() {
        // Request code -1 keeps selection off. The empty id leaves no row highlighted.
        return newInstance(-1, "");
    }

    /**
     * A requestCode above zero turns on pick mode in onInvoiceTitleSelected; id is stored under
     * "invoiceTitleId" and read back in initData as the preselected row.
     */
    public static InvoiceTitleFragment newInstance(int requestCode, String id) {
        InvoiceTitleFragment fragment = new InvoiceTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", requestCode);
        bundle.putString("invoiceTitleId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_title_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assigned here, so fetchData, onActivityResult and deleteInvoiceTitle all need initData
        // to have run.
        presenter = new InvoiceTitlePresenter();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();
        adapter = new InvoiceTitleAdapter();
        // BaseFragment passes the arguments in as savedInstanceState, so the selection starts as
        // the "invoiceTitleId" argument.
        adapter.setSelectedInvoiceTitleId(savedInstanceState == null ? "" : savedInstanceState.getString("invoiceTitleId"));
        adapter.setItemClickListener((holder, item, position) -> onInvoiceTitleSelected(holder, item, position));
        adapter.setItemLongClickListener((holder, item, position) -> showDeleteDialog(holder, item, position));
        // Child clicks are filtered by view id in onEditClick.
        adapter.setChildClickListener((holder, view, item, position) -> onEditClick(holder, view, item, position));
        adapter.setEmptyView(LoadingView.create(getActivity()), EmptyView.createWithTextRes(getActivity(), R.string.tips_invoice_record_empty), ErrorView.create(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        fabAdd.attachScrollListener(recyclerView);
        fabAdd.setContentDescription(getText(R.string.td_invoice_title_click_3));
    }

    private void onInvoiceTitleSelected(RecyclerHolder holder, final CommonInvoiceTitleModel item, int position) {
        if (getArguments() != null) {
            int reqCode = getArguments().getInt("request_code");
            // Non-positive or missing request codes (getInt gives 0 for a missing key) leave taps
            // without effect.
            if (reqCode > 0) {
                // Disposing the earlier timer leaves only one return pending: tapping title A then
                // B within 300 ms returns B alone.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                // The new id is highlighted and the list redrawn before the timer starts, so the
                // choice shows for 300 ms before the activity finishes.
                adapter.setSelectedInvoiceTitleId(item.getID());
                adapter.notifyDataSetChanged();
                disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
                    @Override
                    public void onNext(Object o) {
                        Intent data = new Intent();
                        // The selected model travels back under the "data" extra of the result
                        // Intent.
                        data.putExtra("data", item);
                        // Guards against the timer firing after the fragment is detached, when
                        // getActivity is null.
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    }
                });
            }
        }
    }

    private void onEditClick(RecyclerHolder holder, View view, CommonInvoiceTitleModel item, int position) {
        switch (view.getId()) {
            // The cl_delete child opens the edit screen for the tapped title; other child ids fall
            // to the empty default.
            case R.id.cl_delete:
                AnalyticsTracker.trackEventWithPartsSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click",
                        "\u53d1\u7968\u62ac\u5934", "\u7f16\u8f91");
                AnalyticsTracker.trackEventAsync("DZFP18");
                InvoiceTitleEditActivity.startEditFromFragment(this, item);
                break;
            default:
        }
    }

    private boolean showDeleteDialog(RecyclerHolder holder, final CommonInvoiceTitleModel item, int position) {
        // The event is recorded as soon as the long press happens, before the user confirms; the
        // method always returns true.
        AnalyticsTracker.trackEventAsync("DZFP17");
        DialogUtils.showOkDialog(
                getActivity(),
                getString(R.string.tips_invoice_record_delete_confirm),
                d -> deleteInvoiceTitle(item, d));
        return true;
    }

    private void deleteInvoiceTitle(CommonInvoiceTitleModel item, AlertDialog d) {
        // Runs from the callback given to showOkDialog, handing the item to
        // presenter.editInvoiceTitle.
        presenter.editInvoiceTitle(item);
    }

    @OnClick(R.id.fab_add)
    public void onClick() {
        AnalyticsTracker.trackEventWithPartsSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click",
                "\u53d1\u7968\u62ac\u5934", "\u6dfb\u52a0");
        AnalyticsTracker.trackEventAsync("DZFP16");
        // A blank model starts an add; with no titles listed it gets IF_DEFAULT "1", while with 2
        // titles already listed it goes out with no flag set here.
        CommonInvoiceTitleModel commonInvoiceTitleModel = new CommonInvoiceTitleModel();
        if (adapter.getDataCount() == 0) {
            commonInvoiceTitleModel.setIF_DEFAULT("1");//第一条数据设置为默认
        }
        InvoiceTitleEditActivity.startEditFromFragment(this, commonInvoiceTitleModel);
    }

    @Override
    public void showInvoiceTitle(CommonInvoiceTitleModel item) {
        // Removes the item the presenter reports and redraws all rows, as no position is given.
        adapter.getData().remove(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row after a configuration change so they redraw with current resources.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        // The same call onActivityResult repeats after a successful edit.
        presenter.setInvoiceTitleAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is handed back to the presenter only for request code 9872 returning RESULT_OK.
        if (9872 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.setInvoiceTitleAdapter(adapter);
        }
    }
}
