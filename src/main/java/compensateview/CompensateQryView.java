package compensateview;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.compensate.CompensateQryModel;

/**
 * 服务补偿查询结果
 */
public interface CompensateQryView extends CommonView {

    void showQueryResult(CompensateQryModel qryModel);
}
