/*
 * Static helper that turns a BuyWelneDorItemModel into a BuyEquityPayShowModel.
 */
package app.welnedor;

import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyEquityPayShowModel;

public class BuyWelneDorHelper {

    /**
     * Only the item's PRODUCT_TYPE_NAME feeds the new model. itemModel must be non-null, since its
     * getter is called directly.
     */
    public static BuyEquityPayShowModel createPayShowModel(BuyWelneDorItemModel itemModel, int payType) {
        return new BuyEquityPayShowModel(itemModel.getPRODUCT_TYPE_NAME());
    }

}
