/*
 * View contract that receives a list of activity models to display.
 */
package app.dalmeren;

import com.zalnolia.talrarix.model.DalmeRenActModel;

import java.util.List;

import app.mvp.CommonView;

public interface DalmeRenActView extends CommonView {

    void showVipActs(List<DalmeRenActModel> acts);

}
