package walletui;

import app.mvp.CommonView;

/**
 * Contract for the Huawei wallet pass: the schemas that open or add the pass, the EID check and the
 * server's state message.
 */
public interface WalletView extends CommonView {

    void showToast(String message);

    void onSchemaLoaded(String schema);

    void onEidOpenChecked(boolean opened);

    void onAddWalletSchema(String schema);

    void onOpenWalletSchema(String schema);

    void showStateMsg(String msg);
}
