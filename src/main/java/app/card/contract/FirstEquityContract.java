/*
 * View callbacks for showing one first-item model, or an error identified by a group code.
 */
package app.card.contract;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;

public interface FirstEquityContract extends CommonView {

    void showFirstItem(BuyWelneDorFirstItemModel firstItem);

    void showError(String groupCode);
}
