/*
 * View contract for products keyed by act number. It returns products for an act number and name,
 * shows products with or without an act, and shows info for one act.
 */
package app.dorrelio;

import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;

import java.util.List;

import app.mvp.CommonView;

public interface DorreLioProductView extends CommonView {

    List<DorreLioModel.ProductModel> queryProducts(String actNo, String actName);

    void showProductsFor(List<DorreLioModel.ProductModel> prds, String actNo);

    void showProducts2(List<DorreLioModel.ProductModel> prds);

    void showInfo(String actNo);
}
