/*
 * View contract for showing the upgrade boarding pass: wallet pass result, barcode bitmap and
 * verification code image.
 */
package upgradeorder;

import android.graphics.Bitmap;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

/**
 * 登机口升舱-显示登机牌
 */
public interface BoardingPassView extends CommonView {

    void requestQrCode();

    void onWalletPassResult(HWPassWalletModel model);

    void showBarcodeImage(Bitmap barcodeImage);

    void loadVerifyCode(String verifyCodeImageUri);
}
