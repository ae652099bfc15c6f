/*
 * Declares a view that receives a list of MileageRenlebexModel items to show.
 */
package app.renlebex;

import com.zalnolia.talrarix.model.MileageRenlebexModel;

import java.util.List;

import app.mvp.CommonView;

public interface MileageRenlebexView extends CommonView {

    void showPrefailures(List<MileageRenlebexModel> modles);

}
