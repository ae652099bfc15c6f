/*
 * Shows the user's saved passengers in a paged list. When opened with a positive request code, it
 * hands the tapped passenger back to the calling activity as its result. initData builds the
 * adapter and wires its click, long-click, child-click and load-more callbacks. Each page request
 * goes through the presenter with the shared pageIndex and pageSize, while refreshPage or a
 * successful return with request code 9872 resets pageIndex to 1 and reloads. A long press asks
 * for confirmation before passing the passenger to the presenter, and the showPassenger callback
 * drops a passenger from the adapter's data.
 */
package com.zalnolia.talrarix.personcenter.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.bottomsheet.SelectCardDialog;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.personcenter.common.activity.PassengerEditActivity;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerAdapter;

import personcenter.presenter.PassengerPresenter;
import app.personcenter.PassengerView;


public class PassengerFragment extends BaseFragment<PassengerPresenter> implements PassengerView {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.fab_add)
    AirFloatingButton fabAdd;

    private PassengerAdapter adapter;

    /**
     * Page number shared by load-more, retry and refresh; it starts at 0, so the first load-more
     * asks for page 1, but after refreshPage has set it to 1 the next load-more asks for page 2.
     */
    private int pageIndex;
    private int pageSize = 10;

    /**
     * Returning true consumes the long press; the passenger reaches the presenter only after the
     * user confirms the dialog.
     */
    private boolean onItemLongClick(RecyclerHolder holder, final PassengerModel model, int position) {

        DialogUtils.showOkDialog(getActivity(), getString(R.string.deletePassengerMsg), alertDialog -> confirmDelete(model, alertDialog));

        return true;
    }

    /**
     * Runs from the dialog's confirm action and passes the chosen model straight to the presenter.
     */
    private void confirmDelete(PassengerModel model, AlertDialog alertDialog) {
        presenter.editPassenger(model);
    }

    /**
     * Taps do nothing when the fragment came from the no-argument newInstance, because that stores
     * -1; any positive request code turns a tap into picking this passenger as the result.
     */
    private void onItemClick(RecyclerHolder holder, PassengerModel model, int position) {
        if (getArguments() != null && getArguments().getInt("request_code") > 0) {
            if (getArguments().getInt("request_code") == 1123) {
                // With request code 1123 and two or more identity entries, the user first picks
                // one in a bottom sheet; with zero or one, the passenger is returned directly
                // without calling setSelectCardIndex.
                if (model.getIdentityInfos().size() > 1) {
                    new SelectCardDialog(getHostActivity(), model.getIdentityInfos())
                            .setOnCardSelectedListener(cardIndex -> onCardSelected(model, cardIndex))
                            .show();
                } else {
                    returnSelected(model);
                }
            } else {
                returnSelected(model);
            }
        }
    }

    /**
     * The picked index is stored on the model itself, so the caller reads it from the returned
     * passenger.
     */
    private void onCardSelected(PassengerModel model, int cardIndex) {
        model.setSelectCardIndex(cardIndex);
        returnSelected(model);
    }

    /**
     * The cast requires PassengerModel to be Parcelable or it throws at runtime; if the fragment
     * is no longer attached, getActivity is null and nothing is returned.
     */
    private void returnSelected(PassengerModel model) {
        Intent intent = new Intent();
        intent.putExtra("data", (Parcelable) model);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private void onItemChildClick(RecyclerHolder holder, View view, PassengerModel model, int position) {
        // Only the cl_delete child reacts; it logs an analytics event and then opens the edit
        // screen for this passenger.
        if (view.getId() == R.id.cl_delete) {
            AnalyticsUtils.trackEventWithPartsSimple("CommonInformationPage_Click", "常用信息页", "CommonInformation_Click", "乘机人", "编辑");
            PassengerEditActivity.start(this, model);
        }
    }

    public static PassengerFragment newInstance() {
        // -1 is not positive, so item taps are ignored and the list is only for managing
        // passengers.
        return newInstance(-1);
    }

    public static PassengerFragment newInstance(int requestCode) {
        PassengerFragment fragment = new PassengerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passenger;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every later presenter call in this class relies on initData having created it first.
        presenter = new PassengerPresenter();

        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();

        adapter = new PassengerAdapter();
        // Load-more advances pageIndex before requesting, while retry repeats the same page, so a
        // failed page is fetched again rather than skipped; both pass false, whereas refreshes
        // pass true.
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.bindPassengerItem(adapter, pageIndex, pageSize, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.bindPassengerItem(adapter, pageIndex, pageSize, false);
            }
        });

        adapter.setItemClickListener(this::onItemClick);
        adapter.setItemLongClickListener(this::onItemLongClick);
        adapter.setChildClickListener(this::onItemChildClick);
        // These become the adapter's loading, no-passenger and error states.
        adapter.setEmptyView(LoadingView.create(getActivity()),
                EmptyView.createWithTextRes(getActivity(), R.string.noPassengerInfo),
                ErrorView.create(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        fabAdd.attachScrollListener(recyclerView);
        fabAdd.setContentDescription(getText(R.string.talkback_addPassenger));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 9872 reloads from page 1; any other result
        // keeps the pages already loaded.
        if (requestCode == 9872 && resultCode == Activity.RESULT_OK) {
            // 刷新
            pageIndex = 1;
            presenter.bindPassengerItem(adapter, 1, pageSize, true);
        }
    }

    @OnClick(R.id.fab_add)
    public void onClick() {
        AnalyticsUtils.trackEventWithPartsSimple("CommonInformationPage_Click", "常用信息页", "CommonInformation_Click", "乘机人", "添加");
        PassengerEditActivity.start(this, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every visible row under the new configuration.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPassenger(PassengerModel passenger, String status) {
        // Removes the matching passenger from the adapter's backing list and redraws all rows.
        adapter.getData().remove(passenger);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPassengerEmpty() {

    }

    @Override
    public void refreshPage() {
        // Restarts paging, so the next load-more asks for page 2.
        pageIndex = 1;
        presenter.bindPassengerItem(adapter, pageIndex, pageSize, true);
    }
}
