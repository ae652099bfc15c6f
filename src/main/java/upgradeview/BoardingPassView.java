package upgradeview;

import android.graphics.Bitmap;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

/**
 * 登机口升舱：登机牌、二维码、验证印章与华为钱包
 */
public interface BoardingPassView extends CommonView {

    void requestQrCode();

    void onWalletPassResult(HWPassWalletModel model);

    void showBarcodeImage(Bitmap barcodeImage);

    void loadVerifyCode(String verifyCodeImageUri);
}
