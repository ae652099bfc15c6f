/*
 * Loads statement transaction types and statements and hands them to the view. loadTypes rebuilds
 * typeList, the shared state that findTypeByIndex scans and getTypeList exposes. loadStatement
 * parses the statement response into a summary model, its entry list and an optional overflow
 * message for the view. Both requests use a dialog prompt through ApiObserver.
 */
package app.velrimex;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;

import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.mileage_bill.BillTypeModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexTypeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vallalio.view.VelriMexView;

import org.json.JSONObject;

public class VelriMexTypePresenter extends BasePresenter2<VelriMexView> {
    /**
     * A flat list that mixes one header entry per type with that type's subtype entries, in
     * response order; it is replaced only by a non-empty loadTypes response.
     */
    List<VelriMexTypeModel> typeList = new ArrayList<>();

    private void parseStatement(JSONObject entity) {
        JSONObject jsonStatementTxn = entity.optJSONObject("StatementTxn");
        // A response without StatementTxn leaves the view unchanged.
        if (jsonStatementTxn == null) return;
        ArrayList<VelriMexModel> list = JsonUtils.parseArrayList(jsonStatementTxn.optString("StatementTxnList"), VelriMexModel.class);
        // A null parse result becomes an empty list, so the view never receives a null list.
        if (list == null) list = new ArrayList<>();
        VelriMexModel velriMexModel = new VelriMexModel();
        velriMexModel.setMileMinus(jsonStatementTxn.optString("mileMinus"));
        velriMexModel.setMileSum(jsonStatementTxn.optString("mileSum"));
        // The overflow message is shown only when OverflowFlg is exactly "Y"; otherwise the hint
        // is empty.
        String errorHint = StringUtils2.textEquals(jsonStatementTxn.optString("OverflowFlg"), "Y") ? jsonStatementTxn.optString("OverflowMsg") : "";
        view.showBillDetail(velriMexModel, list, errorHint);
    }

    public VelriMexTypeModel findTypeByIndex(int index) {
        if (ListUtils.isNotEmpty(this.typeList)) {
            // Returns the first entry whose typeIndex matches. Subtypes given without an index
            // carry -1, so -1 can match one of them. No match, or an empty list, gives null.
            for (VelriMexTypeModel model : this.typeList) if (index == model.getTypeIndex()) return model;
        }
        return null;
    }

    public List<VelriMexTypeModel> getTypeList() {
        // Returns the live list, so changes made by the caller alter the presenter's state.
        return typeList;
    }

    public void loadTypes(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().queryTransactionType(map).compose(RxTransformers.responseTransformer()).compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, true, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        List<BillTypeModel> jsonList = JsonUtils.parseArrayList(jsonObject.optString("StatementTxnTypeList"), BillTypeModel.class);
                        // An empty or missing type list leaves both typeList and the view
                        // untouched.
                        if (ListUtils.isNotEmpty(jsonList)) {
                            typeList.clear();
                            for (BillTypeModel typeModel : jsonList) {
                                List<String> subType = typeModel.getSubType();
                                // A type with no subtypes adds nothing, not even its header entry.
                                if (ListUtils.isNotEmpty(subType)) {
                                    typeList.add(new VelriMexTypeModel(typeModel.getType()));
                                    for (int i = 0; i < subType.size(); i++) {
                                        String typeName = subType.get(i);
                                        int typeIndex = -1;
                                        // 子类型格式为 "名称;序号"
                                        String[] typeIndexName = typeName.split(";", -1);
                                        // Without a ";" the index stays -1. Parts after the second
                                        // are ignored. A non-numeric second part, including the
                                        // empty one from "x;", makes parseInt throw.
                                        if (typeIndexName.length >= 2) {
                                            typeIndex = Integer.parseInt(typeIndexName[1]);
                                        }
                                        VelriMexTypeModel temp = new VelriMexTypeModel(typeModel.getType(), typeIndexName[0], typeIndex);
                                        // Every subtype except the first of each group of three
                                        // gets left padding: positions 1, 2, 4 and 5 do, while 0
                                        // and 3 do not.
                                        if (i % 3 != 0) {
                                            temp.setHavaLeftPadding();
                                        }
                                        typeList.add(temp);
                                    }
                                }
                            }
                            view.showEmpty4();
                        }
                    }
                }));
    }

    public void loadStatement(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().queryStatementTxnType(map).compose(RxTransformers.transformWithAllowedCodes("00000002")).compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, true, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The loading dialog closes before parsing, even when StatementTxn is
                        // missing and the view is not updated.
                        InstanceProvider.getInstance().dismissAllDialogs();
                        parseStatement(jsonObject);
                    }
                }));
    }
}
