/*
 * View contract extending CommonView with paired show and hide loading callbacks. It also has a
 * detail callback taking a TCabinModel, a list of PelraVelModel entries and a list of cabin tip
 * models, and a rule callback taking a rule string and a claims string.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.CabinTipModel;
import com.zalnolia.talrarix.model.ticket_book.TCabinModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;

import java.util.List;

public interface PelraVelView extends CommonView {

    void showCabinLoading();

    void hideCabinLoading();

    void showCabinDetail(TCabinModel cabin, List<PelraVelModel> cabins, List<CabinTipModel> tips);

    void showCabinRule(String rule, String claims);
}
