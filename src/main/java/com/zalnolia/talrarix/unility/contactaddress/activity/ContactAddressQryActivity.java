/*
 * Lists the user's contact addresses and returns the tapped one to the calling screen as a
 * RESULT_OK intent that carries the model under "contactAddressModel". handleIntent sets up the
 * toolbar and the RecyclerView, and that setup also assigns the AddressPresenter that refreshData
 * and showNoAddress call; rows arrive through showContactAddresses, which swaps the adapter's
 * data. Long-pressing a row asks for confirmation and then passes that row's model to
 * presenter.saveAddress. The add button opens ContactAddressAddActivity, and results coming back
 * under request codes 70 and 89 are either forwarded or trigger a reload. The lifecycle overrides
 * only wrap the superclass calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.unility.contactaddress.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.ContactAddressModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.unility.contactaddress.adapter.ContactAddressAdapter;

import app.contact.view.ContactAddressView;
import app.address2.AddressPresenter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ContactAddressQryActivity extends MvpBaseActivity<AddressPresenter> implements ContactAddressView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.recycleview_contact_address)
    RecyclerView recycleview_contact_address;

    /**
     * Created in initRecyclerView with an empty list, and its rows are then replaced wholesale by
     * showContactAddresses and showNoAddress.
     */
    private ContactAddressAdapter adapter;

    /**
     * Must run before any data is shown, because showContactAddresses and showNoAddress
     * dereference adapter and presenter, and both are assigned here.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleview_contact_address.setLayoutManager(linearLayoutManager);
        adapter = new ContactAddressAdapter(this, new ArrayList<ContactAddressModel>());
        // Replaces the default divider between rows with the divider_book_list drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.divider_book_list);
        dividerItemDecoration.setDrawable(mDrawable);
        recycleview_contact_address.addItemDecoration(dividerItemDecoration);
        recycleview_contact_address.setAdapter(adapter);
        // This activity is both item listener and long-press listener, so taps arrive in
        // onItemClick and long presses in onItemLongClick.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        presenter = new AddressPresenter();
    }

    /**
     * Uses request code 70, the code onActivityResult forwards; no comeFromActivity extra is set,
     * so the add screen later receives null for it.
     */
    public static void start(Activity activity) {
        ActivityNavigator.startActivityForResult(activity, ContactAddressQryActivity.class, 70);
    }

    /**
     * Same as start, but it also records which screen opened this one so that onClick can pass
     * that string on to ContactAddressAddActivity.
     */
    public static void startFromActivity(Activity activity, String comeFromActivity) {
        Intent intent = new Intent(activity, ContactAddressQryActivity.class);
        intent.putExtra("comeFromActivity", comeFromActivity);
        activity.startActivityForResult(intent, 70);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_contact_address_query;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.common_list));

        initRecyclerView();
    }

    @Override
    protected void refreshData() {
        presenter.loadAddresses();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled: for 70 the model returned by the child screen is
        // passed on as this activity's own result under the same key, and for 89 the list is
        // cleared and reloaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 70:
                    // data is read without a null check, so this path expects the child screen to
                    // have set a result intent.
                    ActivityNavigator.setResultSerializable(self(), "contactAddressModel", data.getSerializableExtra("contactAddressModel"));
                    break;
                case 89:
                    //刷新数据
                    showNoAddress();
                    break;
            }
        }
    }

    @Override
    public void showContactAddresses(List<ContactAddressModel> contactAddressModels) {
        adapter.replaceData(contactAddressModels);
    }

    /**
     * Empties the list first so stale rows disappear, then asks the presenter to fetch again; the
     * new rows come back through showContactAddresses.
     */
    @Override
    public void showNoAddress() {
        adapter.replaceData(new ArrayList<ContactAddressModel>());
        presenter.loadAddresses();
    }


    @OnClick({R.id.tv_add_new})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_add_new:
                // Forwards the comeFromActivity extra this screen was started with, which is null
                // when it was opened through start.
                ContactAddressAddActivity.launchForResult(this, getIntent().getStringExtra("comeFromActivity"));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter parameter is the one this activity registered itself on, so the cast to
        // ContactAddressModel holds.
        ContactAddressModel item = (ContactAddressModel) adapter.getItem(position);

        // Closes the screen with the tapped model; a caller started through start or
        // startFromActivity receives it under request code 70.
        Intent intent = new Intent();
        intent.putExtra("contactAddressModel", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        ContactAddressModel contactAddressModel = (ContactAddressModel) adapter.getItem(position);

        // The confirm callback captures contactAddressModel, and cancel leaves the list untouched.
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.address_if_delete)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.saveAddress(contactAddressModel);
            }

            @Override
            public void cancel() {

            }
        });

        // Returning true reports the long press as handled.
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // trace.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the superclass runs, the same order
        // onStart uses.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
