/*
 * Shows a bottom-anchored dialog that lists mileage entries. Tapping a row asks FenmeTroPresenter
 * for results for that row's route and flight. Results arrive in showFenmeTro, which opens
 * FenmeTroResultActivity. show packs the list into the arguments, and bindContent calls
 * initAdapter, which builds the list and creates the presenter. Queries therefore need the content
 * to be bound first. Close and cancel only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.MemberLevelUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroResultActivity;
import com.zalnolia.talrarix.model.FenmeTroResult;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel.MileageInfo;
import com.zalnolia.talrarix.ticketbook.adapter.MileageDetailAdapter;

import app.input.FenmeTroView;
import app.ticket.presenter.FenmeTroPresenter;
import app.user.UserSession;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class DialogMileageDetailFragment extends MvpDialogFragment<FenmeTroPresenter> implements BaseQuickAdapter.OnItemChildClickListener, FenmeTroView {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Created in initAdapter. It holds the list taken from the arguments.
     */
    private MileageDetailAdapter adapter;


    private void queryMileage(MileageInfo mileageInfo){
        // Tier names are indexed by the user's level. The array needs an entry for every index
        // getLevelOrder can return, or this throws.
        String[]  levels = getResources().getStringArray(2130903055);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("Origination",mileageInfo.org);
        paramMap.put("Destination",mileageInfo.dst);
        // ServiceClass is always sent as an empty string.
        paramMap.put("ServiceClass", "");
        // The value sent is the entry from the string array picked by the user's level order, not
        // the session's raw tier name.
        paramMap.put("PrimaryTierName", levels[MemberLevelUtils.getLevelOrder(UserSession.getPrimaryTierName())]);
        paramMap.put("FlightDate", mileageInfo.date);
        paramMap.put("FlightNO", mileageInfo.flightNo);
        // The same paramMap comes back in showFenmeTro, where the origin, destination and tier
        // are read from it again.
        presenter.loadFenmeTro(paramMap);
    }

    private void initAdapter(){
        // An unchecked cast of the list stored by buildArguments. That list must be Serializable,
        // or putSerializable's cast throws.
        List<MileageInfo> list= (List<MileageInfo>) getArguments().getSerializable("mileageList");
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MileageDetailAdapter(list);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Item clicks can only arrive after the list is shown, so queryMileage always finds this
        // presenter set.
        presenter = new FenmeTroPresenter();
    }

    public static void show(AppCompatActivity activity, List<MileageInfo> list){
        DialogMileageDetailFragment fragment = new DialogMileageDetailFragment();
        fragment.setArguments(fragment.buildArguments(list));
        fragment.showIn(activity,DialogMileageDetailFragment.class.getSimpleName());
    }

    private Bundle buildArguments(List<MileageInfo> list){
        Bundle bundle = new Bundle();
        bundle.putSerializable("mileageList", (Serializable) list);
        return bundle;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        initAdapter();
    }

    @Override
    public void showFenmeTro(List<FenmeTroResult> list, Map<String, Object> paramMap, String mileage) {
        // Turns the origin and destination codes stored by queryMileage back into city names,
        // using the app config.
        String org = AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(paramMap.get("Origination")));
        String dst = AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(paramMap.get("Destination")));
        // The tier name, the whole paramMap and the mileage string are forwarded to the result
        // screen unchanged.
        FenmeTroResultActivity.launch(hostActivity, org, dst, list, ObjectUtils.toSafeString(paramMap.get("PrimaryTierName")), paramMap, mileage);
    }

    @OnClick({R.id.ivClose, R.id.tv_close, R.id.btnCancel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tv_close:
            // All three views only dismiss; none of them starts a query.
            case R.id.btnCancel:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559161;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MileageInfo mileageInfo = (MileageInfo) adapter.getItem(position);
        queryMileage(mileageInfo);
    }
}
