/*
 * Shows a dialog that lists a train order's fees grouped by passenger type. showFeeDialog puts the
 * order model into the arguments, and bindContent reads it back into the detailsModel field before
 * calling buildFeeModel. buildFeeModel sends each raw fee entry through collectFee, folds REFUND
 * into UPGD for each group and sorts each group. collectFee and mergeRefundIntoUpgrade read the
 * register type from the field, so the field must be set before the build. The rows go to a
 * TODFeeAdapter, and the list height is capped once, after the first layout.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.FeeTitleModel;
import com.talrarix.base.model.order.TrainFeeModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.personcenter.order.adapter.TODFeeAdapter;
import com.zalnolia.talrarix.personcenter.order.fragment.TODFeeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

@NBSInstrumented
public class DialogTrainOrderDetailsFeeFragment extends BaseDialogFragment {
    /**
     * Passes the model as a Parcelable under the "detailsModel" key, which is the key bindContent
     * reads back. The dialog is shown with TODFeeFragment's simple class name as its tag.
     */
    public static void showFeeDialog(AppCompatActivity activity, TrainOrderDetailsModel detailsModel) {
        DialogTrainOrderDetailsFeeFragment fragment = new DialogTrainOrderDetailsFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("detailsModel", detailsModel);
        fragment.setArguments(arguments);
        fragment.showDialog(activity, TODFeeFragment.class.getSimpleName());
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * Set in bindContent. Its register type decides which fee types collectFee keeps and whether
     * mergeRefundIntoUpgrade changes anything.
     */
    private TrainOrderDetailsModel detailsModel;

    @Override
    protected int getLayoutId() {
        return 2131559375;
    }

    /**
     * For register type 57, subtracts the REFUND fee from the UPGD fee and drops the REFUND entry.
     */
    private void mergeRefundIntoUpgrade(Context context, LinkedHashMap<String, FeeModel> feeModels) {
        if (57 == detailsModel.getREGISTER_TYPE()) {
            FeeModel refundFeeItem = feeModels.get("REFUND");
            FeeModel upgradeFeeItem = feeModels.get("UPGD");
            if (refundFeeItem != null && upgradeFeeItem != null) {
                // Example: a UPGD fee of 100 and a REFUND fee of 30 leave one UPGD entry of 70. If
                // either key is missing, the map is left unchanged.
                upgradeFeeItem.setFee(upgradeFeeItem.getFee() - refundFeeItem.getFee());
                feeModels.remove("REFUND");
            }
        }
    }

    /**
     * Builds the three per-passenger fee lists. The maps are keyed by fee type so that repeated
     * entries of one type merge in collectFee. LinkedHashMap keeps first-seen order, and the sort
     * below preserves that order among entries with equal getCorner values.
     */
    private TrainFeeModel buildFeeModel(TrainOrderDetailsModel detailsModel) {
        LinkedHashMap<String, FeeModel> adtFeeModels = new LinkedHashMap<>();
        LinkedHashMap<String, FeeModel> chdFeeModels = new LinkedHashMap<>();
        LinkedHashMap<String, FeeModel> infFeeModels = new LinkedHashMap<>();
        for (TrainOrderDetailsModel.FeeModel f : detailsModel.getFEELIST()) {
            collectFee(getActivity(), f, adtFeeModels, chdFeeModels, infFeeModels);
        }
        // Runs only after every entry is collected, so REFUND is subtracted from the summed UPGD
        // fee rather than from a single entry.
        mergeRefundIntoUpgrade(requireContext(), adtFeeModels);
        mergeRefundIntoUpgrade(requireContext(), chdFeeModels);
        mergeRefundIntoUpgrade(requireContext(), infFeeModels);
        ArrayList<FeeModel> list1 = new ArrayList<>(adtFeeModels.values());
        ArrayList<FeeModel> list2 = new ArrayList<>(chdFeeModels.values());
        ArrayList<FeeModel> list3 = new ArrayList<>(infFeeModels.values());
        // Sorts ascending by getCorner. Collections.sort is stable, so ties keep their insertion
        // order.
        Collections.sort(list1, (o1, o2) -> o1.getCorner() - o2.getCorner());
        Collections.sort(list2, (o1, o2) -> o1.getCorner() - o2.getCorner());
        Collections.sort(list3, (o1, o2) -> o1.getCorner() - o2.getCorner());
        return new TrainFeeModel(list1, list2, list3, 0, 0, 0);
    }

    /**
     * Returns the adult, child or infant map for "ADT", "CHD" or "INF". Any other value gives
     * null, and collectFee then drops the entry.
     */
    private LinkedHashMap<String, FeeModel> selectPassengerMap(
            String passengerType
            , LinkedHashMap<String, FeeModel> adtFeeModels
            , LinkedHashMap<String, FeeModel> chdFeeModels
            , LinkedHashMap<String, FeeModel> infFeeModels) {
        LinkedHashMap<String, FeeModel> resultMap = null;
        if (StringUtils.contentEquals(passengerType, "ADT")) {
            resultMap = adtFeeModels;
        } else if (StringUtils.contentEquals(passengerType, "CHD")) {
            resultMap = chdFeeModels;
        } else if (StringUtils.contentEquals(passengerType, "INF")) {
            resultMap = infFeeModels;
        }
        return resultMap;
    }

    /**
     * Turns one raw fee entry into a FeeModel and adds it to its passenger map. Register type 56
     * keeps only WASQ entries, described by passenger type. Register type 57 keeps CHGE, UPGD and
     * REFUND. Any other register type or tax type leaves feeModel null, and the entry is skipped.
     */
    private void collectFee(Context context
            , TrainOrderDetailsModel.FeeModel f
            , LinkedHashMap<String, FeeModel> adtFeeModels
            , LinkedHashMap<String, FeeModel> chdFeeModels
            , LinkedHashMap<String, FeeModel> infFeeModels) {
        String passengerType = f.getPASSENGER_TYPE();
        FeeModel feeModel = null;
        if (56 == detailsModel.getREGISTER_TYPE()) {
            if (StringUtils.contentEquals("WASQ", f.getTAX_TYPE())) {
                // Stays empty when the passenger type is none of the three. Such an entry is
                // dropped later anyway, because selectPassengerMap returns null for it.
                String desc = "";
                if (StringUtils.contentEquals(passengerType, "ADT")) {
                    desc = context.getString(2131820690);
                } else if (StringUtils.contentEquals(passengerType, "CHD")) {
                    desc = context.getString(2131821311);
                } else if (StringUtils.contentEquals(passengerType, "INF")) {
                    desc = context.getString(2131825436);
                }
                feeModel = new FeeModel(0
                        , "WASQ"
                        , desc
                        , f.getTAX_FEE()
                        , 0);
            }
        } else if (57 == detailsModel.getREGISTER_TYPE()) {
            if (StringUtils.contentEquals("CHGE", f.getTAX_TYPE())) {
                feeModel = new FeeModel(1
                        , "CHGE"
                        , getString(2131821292)
                        , f.getTAX_FEE()
                        , 0);
            } else if (StringUtils.contentEquals("UPGD", f.getTAX_TYPE())) {
                feeModel = new FeeModel(0
                        , "UPGD"
                        , getString(2131823803)
                        , f.getTAX_FEE()
                        , 0);
            } else if (StringUtils.contentEquals("REFUND", f.getTAX_TYPE())) {
                feeModel = new FeeModel(0
                        , "REFUND"
                        , getString(2131823803)
                        , f.getTAX_FEE()
                        , 0);
            }
        }
        LinkedHashMap<String, FeeModel> targetMap = selectPassengerMap(f.getPASSENGER_TYPE(), adtFeeModels, chdFeeModels, infFeeModels);
        if (targetMap != null && feeModel != null) {
            // An existing entry of the same type absorbs the new one. For example, two ADT CHGE
            // entries of 20 and 15 become one CHGE entry of 35, and their mileages are added as
            // well.
            FeeModel tempFeeModel = targetMap.get(feeModel.getType());
            if (tempFeeModel == null) {
                targetMap.put(feeModel.getType(), feeModel);
            } else {
                tempFeeModel.setFee(tempFeeModel.getFee() + feeModel.getFee());
                tempFeeModel.setMileages(tempFeeModel.getMileages() + feeModel.getMileages());
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        // Returns early, without filling the list, if the dialog was created without arguments or
        // without a model.
        if (getArguments() == null) return;
        // Must run before buildFeeModel, because collectFee and mergeRefundIntoUpgrade read the
        // register type from this field.
        detailsModel = getArguments().getParcelable("detailsModel");
        if (detailsModel == null) return;
        List<Object> feeModels = new ArrayList<>();
        TrainFeeModel trainFeeModel = buildFeeModel(detailsModel);
        // Adds the heading row first, carrying the total fee and count reported by the
        // TrainFeeModel, then the adult, child and infant rows in that order.
        feeModels.add(new FeeTitleModel(getString(2131825468)
                , trainFeeModel.getTotalFee(requireContext())
                , trainFeeModel.getTotalCount()));
        feeModels.addAll(trainFeeModel.getAdtFeeModels());
        feeModels.addAll(trainFeeModel.getChdFeeModels());
        feeModels.addAll(trainFeeModel.getInfFeeModels());
        RecyclerAdapter<Object, RecyclerHolder> adapter = new TODFeeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(feeModels);
        // The bottom total is the order's formatted TOTALPRICE string, not the sum of the listed
        // rows.
        tvTotalMoney.setText(PriceFormatter.formatRmbFromStringOnly(detailsModel.getTOTALPRICE()));
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so that the height check runs only on the first layout
                // pass.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Caps the list at two thirds of the screen height using integer division. On a
                // 1920 px screen, 1920 / 3 * 2 = 1280, so a 1500 px list is set to 1280 px and a
                // 1000 px list is left alone.
                if (recyclerView.getHeight() > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_dismiss})
    public void onClick(View view) {
        // Both bound views pass the id check, so either one dismisses the dialog. The enter and
        // exit calls bracket the handling for click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.tv_dismiss) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
