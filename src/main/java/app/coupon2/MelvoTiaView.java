/*
 * View contract that shows a list of MelvoTiaModel items together with a description string.
 */
package app.coupon2;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

import java.util.List;

public interface MelvoTiaView extends CommonView {
    void showDoubleSubcards(List<MelvoTiaModel> list, String des);
}
