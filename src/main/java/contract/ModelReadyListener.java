/*
 * View contract that receives the result of an ID document check.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.common.ValideModel;

/**
 * 证件核验结果
 */
public interface ModelReadyListener extends CommonView {

    void onModelReady(ValideModel valideModel);
}
