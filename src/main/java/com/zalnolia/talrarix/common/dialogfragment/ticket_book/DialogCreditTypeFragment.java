/*
 * Shows a bottom-sheet list of credential types and reports the one the user taps. The types come
 * from the app configuration for a category picked from the mileage and international flags. Each
 * is filtered by shouldHideCredential, then merged with any credential of the same kind from the
 * passenger list passed in. The preselected kind and number from the arguments mark the current
 * row. onStart sizes the sheet from how many rows the adapter holds. A tap highlights the row,
 * then the listener receives that item and the sheet closes.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.adapter.CreditInfoAdapter;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogCreditTypeFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Row and header heights in pixels, converted once when the class loads; onStart combines them
     * to size the sheet.
     */
    private static final int itemHeight = DensityUtils2.dp2px(65f); // item行高
    private static final int headerHeight = DensityUtils2.dp2px(55f);
    /**
     * Assigned in initCreditTypeList; onStart counts zero rows while it is still null.
     */
    private CreditInfoAdapter adapter;
    /**
     * May stay null; confirmSelection then only dismisses.
     */
    private OnCreditSelectListener listener;

    /**
     * Packs the show arguments under fixed keys that initCreditTypeList and shouldHideCredential
     * read back. The list is cast to Serializable, so a non-serializable list throws
     * ClassCastException here.
     */
    private Bundle buildArguments(List<PassengerModel.IdentityInfosBean> identityInfos,
                                  PassengerModel.IdentityInfosBean selectIdentityInfo,
                                  boolean isMileageBook, boolean isInternational, boolean isVeldeLix, int veldeLixIDType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("creditTypeList", (Serializable) identityInfos);
        bundle.putParcelable("selectCreditInfo", selectIdentityInfo);
        bundle.putBoolean("isInternational", isInternational);
        bundle.putBoolean("isMileageBook", isMileageBook);
        bundle.putBoolean("isVeldeLix", isVeldeLix);
        bundle.putInt("veldeLixIDType", veldeLixIDType);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_credit_type_list;
    }

    @Override
    protected void initContent() {
        initCreditTypeList();
    }

    private void initCreditTypeList() {
        tv_title.setText(hostActivity.getString(R.string.credential_type));
        Bundle bundle = getArguments();
        boolean isInternational = bundle.getBoolean("isInternational");
        boolean isMileageBook = bundle.getBoolean("isMileageBook");
        // Any international booking uses "C", whatever the mileage flag. Otherwise mileage books
        // use "L" and the rest "N". Example: a domestic mileage book gives "L".
        String category = "N";
        if (isMileageBook) {
            category = isInternational ? "C" : "L";
        } else {
            category = isInternational ? "C" : "N";
        }
        List<CredentialModel> credentialModels = AppConfigHolder.getInstance().getCredentials(category);

        // One row per configured type that survives shouldHideCredential. An empty configuration
        // list leaves this empty, and the sheet shows no rows.
        List<PassengerModel.IdentityInfosBean> idTypes = new ArrayList<>();
        if (ListUtils.isNotEmpty(credentialModels)) {
            List<PassengerModel.IdentityInfosBean> passengerCredentials = (List<PassengerModel.IdentityInfosBean>) bundle.getSerializable("creditTypeList");
            for (CredentialModel credentialModel : credentialModels) {
                if (shouldHideCredential(credentialModel)) {
                    continue;
                }
                // Default row carrying only the configured id and display name. It is used when
                // the passenger has no credential of this kind.
                PassengerModel.IdentityInfosBean defIdType = new PassengerModel.IdentityInfosBean();
                defIdType.setIdentityKind(credentialModel.credentialId);
                defIdType.setIdentityName(credentialModel.credentialType);
                boolean addNewItem = true;
                if (ListUtils.isNotEmpty(passengerCredentials)) {
                    // Every passenger credential whose kind matches adds its own row, so two
                    // credentials of one kind give two rows. The copy keeps the passenger's own
                    // data, such as the number, while id and name are reset to the configured
                    // ones.
                    for (PassengerModel.IdentityInfosBean userIdType : passengerCredentials) {
                        if (TextHelper.isEqual(credentialModel.credentialId, userIdType.getIdentityKind())) { // 已添加过的证件类型
                            addNewItem = false;
                            try {
                                defIdType = (PassengerModel.IdentityInfosBean) userIdType.clone();
                            } catch (CloneNotSupportedException e) {
                            }
                            defIdType.setIdentityKind(credentialModel.credentialId);
                            defIdType.setIdentityName(credentialModel.credentialType);
                            idTypes.add(defIdType);
                        }
                    }
                }
                if (addNewItem) {
                    idTypes.add(defIdType);
                }
            }
        }

        // With no selection passed, kind and number stay empty strings. The adapter gets both to
        // mark the matching row.
        PassengerModel.IdentityInfosBean selectCred = bundle.getParcelable("selectCreditInfo");
        String selectType = "";
        String selectNo = "";
        if (selectCred != null) {
            selectType = selectCred.getIdentityKind();
            selectNo = selectCred.getIdentityNo();
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));

        adapter = new CreditInfoAdapter(hostActivity, idTypes, selectType, selectNo);
        // Rows are separated by a vertical divider drawn with the even-line shape.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.shape_decoration_even_line));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(adapter);
        // Taps on rows arrive in onItemClick.
        adapter.setOnItemClickListener(this);
    }

    // 空铁联运时只保留可用的证件类型
    private boolean shouldHideCredential(CredentialModel credentialModel) {
        // Returns true to drop a type. Outside the veldeLix case nothing is hidden.
        boolean isVeldeLix = requireArguments().getBoolean("isVeldeLix");
        if (isVeldeLix) {
            boolean isInternational = requireArguments().getBoolean("isInternational");
            if (isInternational) {
                // "P" is shown for any veldeLixIDType. Types 0 and 1 also keep "RP", type 2 also
                // keeps "TID", and any other type keeps only "P".
                boolean isVisibleByVeldeLixType = TextHelper.isEqual(credentialModel.credentialId, "P") || switch (requireArguments().getInt("veldeLixIDType")) {
                    case 0, 1 ->
                            TextHelper.isEqual(credentialModel.credentialId, "P") || TextHelper.isEqual(credentialModel.credentialId, "RP");
                    case 2 ->
                            TextHelper.isEqual(credentialModel.credentialId, "P") || TextHelper.isEqual(credentialModel.credentialId, "TID");
                    default -> false;
                };
                // Inverted because the method answers whether to hide. Example: veldeLixIDType 2
                // keeps "P" and "TID", so "RP" returns true and is dropped.
                return !isVisibleByVeldeLixType;
            }

            // Domestic veldeLix keeps only these five ids and hides every other type;
            // veldeLixIDType is not consulted on this path.
            return !TextHelper.isEqual(credentialModel.credentialId, "C") &&
                    !TextHelper.isEqual(credentialModel.credentialId, "P") &&
                    !TextHelper.isEqual(credentialModel.credentialId, "PRD") &&
                    !TextHelper.isEqual(credentialModel.credentialId, "TID") &&
                    !TextHelper.isEqual(credentialModel.credentialId, "RP");
        }
        return false;
    }

    /**
     * Builds the fragment, stores its arguments, keeps the listener in a field rather than in the
     * arguments, and shows it tagged with the class's simple name.
     */
    public static void show(AppCompatActivity activity, List<PassengerModel.IdentityInfosBean> identityInfos,
                            PassengerModel.IdentityInfosBean selectIdentityInfo,boolean isInternational, boolean isVeldeLix, int veldeLixIDType, boolean isMileageBook, OnCreditSelectListener listener) {
        DialogCreditTypeFragment dialogCreditTypeFragment = new DialogCreditTypeFragment();
        // buildArguments takes isMileageBook first, so the flags go in a different order from the
        // one show receives them in.
        Bundle bundle = dialogCreditTypeFragment.buildArguments(identityInfos, selectIdentityInfo, isMileageBook, isInternational, isVeldeLix, veldeLixIDType);
        dialogCreditTypeFragment.setArguments(bundle);
        dialogCreditTypeFragment.setListener(listener);
        dialogCreditTypeFragment.showDialog(activity, DialogCreditTypeFragment.class.getSimpleName());
    }

    public void setListener(OnCreditSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the close icon is bound to this handler; any other id does nothing between the
        // instrumentation calls.
        switch (v.getId()) {
            case R.id.iv_close -> dismiss();
            default -> {
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is highlighted at once. Confirmation runs in the callback handed to RxTaskHelper
        // with 200 ms, not synchronously.
        this.adapter.selectIdentity(position);
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> {
            confirmSelection(position, aLong);
        });
    }

    /**
     * position indexes the adapter's data, which is the list built in initCreditTypeList. The
     * dialog is dismissed whether or not a listener is set.
     */
    private void confirmSelection(int position, Long aLong) throws Exception {
        if (listener != null) {
            listener.onCreditSelected((PassengerModel.IdentityInfosBean) adapter.getData().get(position));
        }
        dismiss();
    }

    /**
     * Sheet sizes must be set before super.onStart(), which applies them. The rows counted are
     * the ones initCreditTypeList put in the adapter.
     */
    @Override
    public void onStart() {
        // More than three types: the sheet grows to fit all rows, capped at top bar height minus
        // navigation bar height. Example at density 2: itemHeight 130 px, header 110 px, 6 rows gives
        // 6*130+110 = 890 px. Peek is 4.5 rows: 130*4.5+110 = 695 px.
        int rowCount = adapter == null ? 0 : adapter.getData().size();
        // Example for the other branch at density 2: 130*3.5+110 = 565 px for both peek and full
        // height, even when there are fewer than three rows.
        if (rowCount > 3) {
            int maxHeight = DeviceUtils.getTopBarHeight() - DeviceUtils.getNavBarHeight(hostActivity);
            int height = Math.min(maxHeight, (int) (itemHeight * rowCount + headerHeight));
            sheetHeight = height;
            peekHeight = (int) (itemHeight * 4.5 + headerHeight); // 额外预留半个item的高度
        } else {
            peekHeight = sheetHeight = (int) (itemHeight * 3.5 + headerHeight); // 额外预留半个item的高度
        }
        super.onStart();
    }

    public interface OnCreditSelectListener {
        void onCreditSelected(PassengerModel.IdentityInfosBean identityInfosBean);
    }
}
