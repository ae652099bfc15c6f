/*
 * Lists the compensation types for one flight entry in a dialog. The entry is chosen from a
 * CompensateInfoModel passed in as the "compensateInfoModel" argument. Clicking an item asks
 * CompensateTypeAdapter to select it. The adapter calls back onSelectionChanged, which enables the
 * submit button. Submit, cancel and close all dismiss the dialog, and submit first runs
 * buildCompensateText on the same argument. show() is the entry point that supplies the argument
 * both readers need.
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
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.CompensateTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogCompensateFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, CompensateTypeAdapter.TypeSelectListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Stays null when the entry has no compensation types. onItemClick is only reachable through
     * this adapter, so it never sees the null.
     */
    private CompensateTypeAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_compensate_layout;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.ThemeDialogAppFullWindow;
        initRecycleView();
    }

    private void initRecycleView(){
        // The argument must be present and be a CompensateInfoModel. show() is what guarantees
        // that.
        CompensateInfoModel compensateInfoModel = (CompensateInfoModel) getArguments().getSerializable("compensateInfoModel");
        List<CompensateInfoModel.CompensationListBean> beanList = compensateInfoModel.compensationList;
        if (ListUtils.isNotEmpty(beanList)){
            // selectCompensatePosition must index into compensationList, or get throws
            // IndexOutOfBoundsException.
            CompensateInfoModel.CompensationListBean bean = beanList.get(compensateInfoModel.selectCompensatePosition);
            ArrayList<CompensateTypeModel> list = bean.compensationInfoList;
            // An empty type list leaves the RecyclerView without an adapter, and the submit button
            // is never enabled from here.
            if (ListUtils.isNotEmpty(list)){
                recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
                adapter = new CompensateTypeAdapter(hostActivity, list, this);
                recycle_view.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
        }
    }

    private void buildCompensateText(){
        CompensateInfoModel compensateInfoModel = (CompensateInfoModel) getArguments().getSerializable("compensateInfoModel");
        // Unlike initRecycleView, this does not check that compensationList is non-empty before
        // indexing it.
        CompensateInfoModel.CompensationListBean bean = compensateInfoModel.compensationList.get(compensateInfoModel.selectCompensatePosition);
        // flightDate must have at least three hyphen-separated parts, or reading date[2] throws
        // ArrayIndexOutOfBoundsException.
        String[] date = bean.flightDate.split("-");
        // the formatted text is not used
        String.format(getString(R.string.compensate_selected_content), date[0], date[1], date[2]
                , bean.flightCode, bean.name, bean.ticketCode);
    }

    @OnClick({R.id.iv_close,R.id.btn_cancel,R.id.btn_submit})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                // Runs before dismiss, so a malformed flightDate throws before the dialog closes.
                buildCompensateText();
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is passed to the adapter, which keeps the selection and reports
        // back through onSelectionChanged.
        this.adapter.selectItem(position);
    }

    @Override
    public void onSelectionChanged() {
        // Submit is enabled on the first selection, and this class never disables it again.
        btn_submit.setEnabled(true);
    }



    /**
     * Shows the dialog for the flight at compensateInfoModel.selectCompensatePosition; the model goes into the
     * "compensateInfoModel" argument that bindContent and onClick read.
     */
    public static void show(AppCompatActivity activity, CompensateInfoModel compensateInfoModel) {
        DialogCompensateFragment fragment = new DialogCompensateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("compensateInfoModel", compensateInfoModel);
        fragment.setArguments(bundle);
        // The class's simple name is used as the fragment tag.
        fragment.showDialog(activity, DialogCompensateFragment.class.getSimpleName());
    }
}
