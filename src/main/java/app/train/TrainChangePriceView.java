/*
 * Callback that receives change prices together with a list of string codes.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainChangePriceModel;

import java.util.List;

public interface TrainChangePriceView extends CommonView {
    void showChangePrices(TrainChangePriceModel result, List<String> codes);
}
