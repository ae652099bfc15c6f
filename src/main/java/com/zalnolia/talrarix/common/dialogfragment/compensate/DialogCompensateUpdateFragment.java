/*
 * Lets the user pick a compensation type and submits the choice. showUpdate stores the type list
 * and a request map as serializable arguments. bindContent builds the list and creates the
 * presenter. Clicking an item selects it in CompensateTypeAdapter, whose onSelectionChanged
 * callback enables submit. submitUpdate copies the selected unitCost and type into the request map
 * and calls presenter.queryHistory. The presenter's showHistory callback opens
 * ServiceCompensateSuccessActivity and dismisses the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.compensate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateSuccessActivity;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.CompensateTypeAdapter;

import app.compensate.CompensateHistoryPresenter;

import app.compensate.ui.CompensateHistoryListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class DialogCompensateUpdateFragment extends MvpDialogFragment<CompensateHistoryPresenter>
        implements BaseQuickAdapter.OnItemClickListener, CompensateHistoryListView, CompensateTypeAdapter.TypeSelectListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Remains null when the type list is empty. submitUpdate dereferences it without a check.
     */
    private CompensateTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_compensate_update_layout;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.ThemeDialogAppFullWindow;
        initRecycleView();
    }

    private void initRecycleView(){
        // The cast is unchecked: the value must be the List that createArguments stored.
        List<CompensateTypeModel> compensateTypeModelList = (List<CompensateTypeModel>) getArguments().getSerializable("compensateTypeList");
        if (ListUtils.isNotEmpty(compensateTypeModelList)){
            recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
            adapter = new CompensateTypeAdapter(hostActivity, compensateTypeModelList, this);
            recycle_view.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
        // The presenter is created even when the list is empty, so it exists whenever submitUpdate
        // runs.
        presenter = new CompensateHistoryPresenter();
    }


    public static void showUpdate(AppCompatActivity activity, Map<String, Object> requestMap, List<CompensateTypeModel> modelList){
        DialogCompensateUpdateFragment fragment = new DialogCompensateUpdateFragment();
        fragment.setArguments(fragment.createArguments(requestMap, modelList));
        fragment.showIn(activity,DialogCompensateUpdateFragment.class.getSimpleName());
    }

    public Bundle createArguments(Map<String, Object> requestMap, List<CompensateTypeModel> modelList){
        Bundle bundle = new Bundle();
        // Both casts throw ClassCastException unless the caller passes a Serializable list and map
        // implementation, for example ArrayList and HashMap.
        bundle.putSerializable("compensateTypeList", (Serializable) modelList);
        bundle.putSerializable("requestMapInfo", (Serializable)requestMap);
        return bundle;
    }

    @Override
    public void showHistory(ArrayList<CompensateHisDetailModel> cosList) {
        // Reached through the presenter after queryHistory. It opens the success screen with the
        // returned records and then closes this dialog.
        ServiceCompensateSuccessActivity.start(hostActivity, cosList);
        dismiss();
    }

    @Override
    public void showError(String errorMsg) {}

    @OnClick({R.id.iv_close,R.id.view_match_parent,R.id.btn_submit})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            // Tapping view_match_parent dismisses the dialog just as the close icon does.
            case R.id.view_match_parent:
                dismiss();
                break;
            case R.id.btn_submit:
                submitUpdate();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.selectItem(position);
    }

    @Override
    public void onSelectionChanged() {
        // Submit is enabled on the first selection, and nothing in this class turns it off again.
        btn_submit.setEnabled(true);
    }

    private void submitUpdate(){
        // Returns early while the inherited loading flag is set, so repeated taps do not issue
        // overlapping queries.
        if (loading) return;

        // This is the map stored by createArguments. The two puts below overwrite any earlier
        // values under those keys before it is sent.
        Map requestMap = (Map) getArguments().getSerializable("requestMapInfo");
        // The adapter supplies the selected model. Its unitCost and type become the unitCost and
        // compensationType fields of the request.
        CompensateTypeModel model = adapter.getSelectedModel();
        requestMap.put("unitCost", model.unitCost);
        requestMap.put("compensationType", model.type);
        presenter.queryHistory(requestMap);
    }
}
