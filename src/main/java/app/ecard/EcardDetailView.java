package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.EcardDetailModel;

import java.util.List;

/**
 * MVP view contract receiving a list of EcardDetailModel entries.
 */
public interface EcardDetailView extends CommonView {
    void showEcardDetails(List<EcardDetailModel> details);
}
