package contract;

import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;

import java.util.ArrayList;

import app.mvp.CommonView;

/**
 * 机上网络券选择页
 */
public interface AirNetworkVoucherSelectView extends CommonView {

    /**
     * Takes a mutable ArrayList of product models, not a read-only List.
     */
    void showProducts(ArrayList<AirNetWorkVoucherProductModel> models);
}
