/*
 * Receives the list of ChinaAddressModel entries once a presenter has loaded them.
 */
package area;

import app.mvp.CommonView;
import com.talrarix.base.model.common.ChinaAddressModel;
import java.util.List;

/**
 * 国内省市区数据
 */
public interface ChinaAreaView extends CommonView {

    void onAreasLoaded(List<ChinaAddressModel> areas);
}
