package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.EcardBusinessDetailModel;

import java.util.List;

/**
 * MVP view contract receiving a list of EcardBusinessDetailModel entries.
 */
public interface EcardBusinessView extends CommonView {
    void showBusinessDetails(List<EcardBusinessDetailModel> details);
}
