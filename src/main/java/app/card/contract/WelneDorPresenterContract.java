/*
 * Presenter contract, typed on FirstEquityContract through MvpView, that loads details from a
 * ResponseMap and buys a product by code, name and price.
 */
package app.card.contract;

import app.mvp.MvpView;
import app.net.ResponseMap;

public interface WelneDorPresenterContract extends MvpView<FirstEquityContract> {

    void loadCardDetail(ResponseMap params);

    void buyCard(String productCode, String productName, String price);

}
