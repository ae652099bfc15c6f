/*
 * View contract that receives a mall logistics model for display.
 */
package mall;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.mall.MallLogisticsModel;

public interface MallLogisticsView extends CommonView {

    void showLogistics(MallLogisticsModel data);
}
