/*
 * View contract that receives type models and member activity models together in one call.
 */
package app.dalmeren;

import com.zalnolia.talrarix.model.MemActModel;
import com.zalnolia.talrarix.model.DalmeRenTypeModel;

import java.util.List;

import app.mvp.CommonView;

public interface DalmeRenView extends CommonView {

    void showVipData(List<DalmeRenTypeModel> vipTypes, List<MemActModel> acts);

}
