/*
 * Shows the user's saved contacts in a RecyclerView and, when opened with a positive request code,
 * lets a tap pick one and return it to the calling activity. initData builds the ContactsPresenter
 * and ContactsAdapter, wires row tap, long-press and child-view clicks, then attaches the list and
 * the floating add button. fetchData and a successful edit result both hand the adapter to the
 * presenter, which reports back through showSelectedContact to drop a row. The disposable field
 * holds the single pending delayed return, so a new tap cancels the previous one.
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
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsEditActivity;
import com.zalnolia.talrarix.personcenter.common.adapter.ContactsAdapter;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import app.observer.SafeObserver;
import app.personcenter.CommonContactsPresenter;
import app.personcenter.CommonContactsView;
import personcenter.presenter.ContactsPresenter;
import io.reactivex.disposables.Disposable;

public class ContactsFragment extends BaseFragment<CommonContactsPresenter> implements CommonContactsView {

    /**
     * Both views are assigned by ContactsFragment_ViewBinding and set back to null by its unbind,
     * so they are usable only between binding and unbinding.
     */
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.fab_add)
    AirFloatingButton fabAdd;

    private ContactsAdapter adapter;

    /**
     * Pending 300 ms timer from the last selecting tap, kept so the next tap can cancel it before
     * starting its own.
     */
    private Disposable disposable;

    /**
     * Request code -1 turns selection off, and no contact id is passed for highlighting.
     */
    public static ContactsFragment newDefaultInstance() {
        return newInstance(-1, null);
    }

    /**
     * A requestCode above zero puts the list in pick mode (see onContactSelected); contactId is
     * stored under "contactId" and read back in initData as the highlighted row.
     */
    public static ContactsFragment newInstance(int requestCode, String contactId) {
        ContactsFragment fragment = new ContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", requestCode);
        bundle.putString("contactId", contactId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is assigned here, so every later call to it (fetchData, onActivityResult,
        // deleteContact) needs initData to have run first.
        presenter = new ContactsPresenter();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();
        adapter = new ContactsAdapter();
        adapter.setItemLongClickListener((holder, item, position) -> showDeleteDialog(holder, item, position));
        // BaseFragment passes the arguments in as savedInstanceState, so the highlighted id is the
        // "contactId" argument.
        adapter.setSelectedContactId(savedInstanceState == null ? "" : savedInstanceState.getString("contactId"));
        adapter.setItemClickListener((holder, item, position) -> onContactSelected(holder, item, position));
        // The lambda captures initData's bundle, so onEditClick later reads "tdEvent" from that
        // same bundle.
        adapter.setChildClickListener((holder, view, item, position) -> onEditClick(savedInstanceState, holder, view, item, position));
        // Loading, empty and error views give the list a placeholder for each state; the empty one
        // shows the no-contacts text.
        adapter.setEmptyView(LoadingView.create(getActivity()), EmptyView.createWithTextRes(getActivity(), R.string.tips_my_contact_empty), ErrorView.create(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        fabAdd.attachScrollListener(recyclerView);
        fabAdd.setContentDescription(getText(R.string.td_common_contact_click_3));
    }

    private void onContactSelected(RecyclerHolder holder, final CommonContactsModel item, int position) {
        // Taps select only in pick mode: getInt yields 0 when the key is missing and
        // newDefaultInstance stores -1, so both fall through and the tap does nothing here.
        if (getArguments() != null) {
            int reqCode = getArguments().getInt("request_code");
            if (reqCode > 0) {
                AnalyticsTracker.trackEventAsync("JPYDKEY27");
                // Cancelling the earlier timer means only the latest tap returns a result; tapping
                // A then B within 300 ms finishes with B.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                // The row is highlighted and the list redrawn first, so the choice is visible
                // during the 300 ms before the activity closes.
                adapter.setSelectedContactId(item.getContactId());
                adapter.notifyDataSetChanged();
                disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
                    @Override
                    public void onNext(Object o) {
                        Intent data = new Intent();
                        // The whole model goes back under the "data" extra, so it must be storable
                        // in an Intent.
                        data.putExtra("data", item);
                        // The timer can fire after the fragment has left its activity; then
                        // getActivity is null and nothing is returned.
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    }
                });
            }
        }
    }

    private void onEditClick(Bundle savedInstanceState, RecyclerHolder holder, View view, CommonContactsModel item, int position) {
        // Only the child view with id cl_delete reacts, opening ContactsEditActivity with this
        // item; every other child id is ignored.
        switch (view.getId()) {
            case R.id.cl_delete:
                AnalyticsTracker.trackEventWithPartsSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click",
                        "\u8054\u7cfb\u4eba", "\u7f16\u8f91");
                ContactsEditActivity.startForResult(this, item, savedInstanceState.getString("tdEvent"));
                break;
            default:
        }
    }

    /**
     * Always returns true to the adapter's long-click listener; the item reaches the presenter
     * only from the dialog's callback.
     */
    private boolean showDeleteDialog(RecyclerHolder holder, final CommonContactsModel item, int position) {
        DialogUtils.showOkDialog(
                activity,
                getString(R.string.tips_my_contact_delete_confirm),
                d -> deleteContact(item, d));
        return true;
    }

    /**
     * Hands the confirmed item to presenter.editContact.
     */
    private void deleteContact(CommonContactsModel item, AlertDialog d) {
        presenter.editContact(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9872 with RESULT_OK reaches the presenter; cancelled edits leave the
        // list as it is.
        if (9872 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.setContactsAdapter(adapter);
        }
    }

    @OnClick(R.id.fab_add)
    public void onClick() {
        AnalyticsTracker.trackEventAsync("JPYDKEY28");
        AnalyticsTracker.trackEventWithPartsSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click",
                "\u8054\u7cfb\u4eba", "\u6dfb\u52a0");
        // A null model opens the edit screen with no existing contact, using a fixed event key
        // instead of the "tdEvent" argument.
        ContactsEditActivity.startForResult(this, null, "JPYD16");
    }

    @Override
    public void showSelectedContact(CommonContactsModel item) {
        // Removes the given item from the adapter data and redraws every row, since no position is
        // known.
        adapter.getData().remove(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds all rows after a configuration change so they redraw with the current resources.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fetchData() {
        // The same presenter call onActivityResult makes after a successful edit, so first load
        // and refresh share one path.
        presenter.setContactsAdapter(adapter);
    }
}
