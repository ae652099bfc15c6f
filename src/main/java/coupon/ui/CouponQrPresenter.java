/*
 * Verifies a coupon with the server, then builds the list of text items shown with its rules. A
 * flag sent with the request is derived from the product type. After a successful response, items
 * are appended in a fixed order: type-specific content, the description and rule texts when the
 * description flag is set, the upgrade instructions, and then a merged-card note. The view then
 * receives the rules model together with the items.
 */
package coupon.ui;

import android.text.Layout;

import app.api.ServiceApi;
import app.coupon3.CouponUsePresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.util.QrCodeUtil;

import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.model.coupon.CouponRulesModel;

import java.util.ArrayList;
import java.util.List;

public class CouponQrPresenter extends CouponUsePresenter {
    @Override
    public void useCoupon(final CouponModel coupon) {
        // A new list is created on each call, so items never carry over between coupons.
        final List<CharSequence> items = new ArrayList<>();
        String flag = "";
        // Product type "4" sends flag "1"; any other type sends "0".
        if (StringUtils.contentEquals2(coupon.getProductType(), "4")) {
            flag = "1";
        } else {
            flag = "0";
        }
        ServiceApi.getInstance().verifyCoupon(this, coupon.getCouponCardCode(), coupon.getQrCodeFlag(), flag, coupon.getUpgradeLevel(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Coupon type "5" adds one text line. Type "6" adds a QR image followed by three
                // labelled sections. Other types add nothing at this point.
                if (StringUtils.contentEquals2(coupon.getCouponTypeCode(), "5")) {
                    items.add(getView().getActivity3().getString(2131822024));
                } else if (StringUtils.contentEquals2(coupon.getCouponTypeCode(), "6")) {
                    // The QR bitmap is square and half the real screen width, for example 540 by
                    // 540 on a screen 1080 pixels wide.
                    int width = DeviceUtils.getRealScreenWidth(getView().getActivity3()) / 2;
                    items.add(TextBuilderUtils.fromSequence("image").setBitmap(QrCodeUtil.createQrBitmap(coupon.getQrcode(), width, width)).setAlignment(Layout.Alignment.ALIGN_CENTER).build());
                    // Each section is a bold heading at 1.2 times normal size, with its value two
                    // lines below it.
                    items.add(TextBuilderUtils.fromSequence("\n" + getView().getActivity3().getString(2131821675)).setRelativeSize(1.2f).setBold().setText("\n\n" + coupon.getCouponCardCode()).build());
                    items.add(TextBuilderUtils.fromSequence("\n" + getView().getActivity3().getString(2131825634)).setRelativeSize(1.2f).setBold().setText("\n\n" + coupon.getDesc()).build());
                    items.add(TextBuilderUtils.fromSequence("\n" + getView().getActivity3().getString(2131822795)).setRelativeSize(1.2f).setBold().setText("\n\n" + coupon.getAddress()).build());
                }
                CouponRulesModel rulesModel = response.getObject("resbean", CouponRulesModel.class);
                // Rule texts are added only when the description flag is set, and each one only if
                // it is non-empty, in the order description, exchange, refund, sign, other.
                if (rulesModel.isCouponDescriptionFlag()) {
                    if (StringUtils.isNotEmpty(rulesModel.getCouponDescription())) {
                        items.add(rulesModel.getCouponDescription());
                    }
                    if (rulesModel.getRuleMap() != null) {
                        if (StringUtils.isNotEmpty(rulesModel.getRuleMap().getCoupon_exchange())) {
                            items.add(rulesModel.getRuleMap().getCoupon_exchange());
                        }
                        if (StringUtils.isNotEmpty(rulesModel.getRuleMap().getCoupon_refund())) {
                            items.add(rulesModel.getRuleMap().getCoupon_refund());
                        }
                        if (StringUtils.isNotEmpty(rulesModel.getRuleMap().getCoupon_sign())) {
                            items.add(rulesModel.getRuleMap().getCoupon_sign());
                        }
                        if (StringUtils.isNotEmpty(rulesModel.getRuleMap().getCoupon_other())) {
                            items.add(rulesModel.getRuleMap().getCoupon_other());
                        }
                    }
                }
                // Upgrade instructions are added whether or not the description flag is set.
                if (rulesModel.getUpgradeCouponInstructions() != null) {
                    items.addAll(rulesModel.getUpgradeCouponInstructions());
                }
                String cardDes = response.getString("mergaCardDes");
                if (StringUtils.isNotEmpty(cardDes)) {
                    // The leading newline separates the merged-card note from the items before it.
                    items.add("\n" + cardDes);
                }
                view.showRules(rulesModel, items);
            }
        });
    }
}
