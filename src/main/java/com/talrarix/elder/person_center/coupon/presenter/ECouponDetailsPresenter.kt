/*
 * Builds the ordered list of rule texts for a coupon's detail screen. loadDetails sends one
 * verification request, and in its success callback it appends, in a fixed order, the extra
 * entries chosen by couponTypeCode, then the parsed description and rule texts, any upgrade
 * instructions and the merge-card text. It then hands the parsed rules and the list to the view's
 * showCouponRules. The list is filled only inside that callback, so the view receives nothing
 * until the response arrives.
 */
package com.talrarix.elder.person_center.coupon.presenter

import android.text.Layout
import android.text.TextUtils
import app.common.JsonUtils
import app.coupon4.CouponRulesCallback
import app.network2.ElderApiService
import app.util.AppUtil
import app.util.QrCodeUtil
import app.util.SpannedTextFactory
import app.util.getString2
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.coupon.CouponModel
import com.talrarix.elder.common.model.coupon.CouponRulesModel
import rxutil.subscribeWithAutoDispose

class ECouponDetailsPresenter() : BasePresenter<CouponRulesCallback>(), ECouponDetailsContract.Presenter {
    fun loadDetails(model: CouponModel) {
        // Insertion order here is the display order.
        val data:MutableList<CharSequence> = ArrayList()
        // Only productType "4" sends "1"; any other value, null included, sends "0".
        val flightFlag = if (TextUtils.equals(model.productType, "4")) "1" else "0"
        // Null model fields are sent as empty strings rather than the text "null".
        ElderApiService.veriCoupon(
            (model.couponCardCode?.toString() ?: ""), (model.qrCodeFlag?.toString() ?: ""), flightFlag,
            (model.upgradeLevel?.toString() ?: "")
        ).subscribeWithAutoDispose(getView()) { jsonObject ->
            if (TextUtils.equals(model.couponTypeCode, "5")) {
                data.add(this.getString2(R.string.etcv_rules))
            }else if (TextUtils.equals(model.couponTypeCode, "6")) {
                // The QR bitmap is a square half the real screen width, e.g. 1080px wide gives
                // 540x540. If createQrBitmap returns null, the image entry is skipped and the
                // three text entries still follow.
                val realScreenWidth = AppUtil.getRealScreenWidth(getView().self())
                val bitmap = QrCodeUtil.createQrBitmap(model.qrcode,realScreenWidth/2,realScreenWidth/2)
                bitmap?.let { it ->
                    data.add(SpannedTextFactory.create("image").setBitmap(it).setAlignment(Layout.Alignment.ALIGN_CENTER).build())
                }
                // For a one-line value, trimIndent drops the blank first and last lines and cuts
                // the 20-space indent, leaving "\n" plus the label and "\n\n" plus the value. Each
                // entry's label is set to 1.2 times size and bold.
                data.add(SpannedTextFactory.create(("\n                    \n                    " + this.getString2(R.string.coupon_number) + "\n                    ").trimIndent())
                    .setRelativeSize(1.2f)
                    .setBold()
                    .setText(("\n                    \n                    \n                    " + model.couponCardCode + "\n                    ").trimIndent()).build())
                data.add(SpannedTextFactory.create(("\n                    \n                    " + this.getString2(R.string.task_rules) + "\n                    ").trimIndent())
                    .setRelativeSize(1.2f)
                    .setBold()
                    .setText(("\n                    \n                    \n                    " + model.desc + "\n                    ").trimIndent()).build())
                data.add(SpannedTextFactory.create(("\n                    \n                    " + this.getString2(R.string.location) + "\n                    ").trimIndent())
                    .setRelativeSize(1.2f)
                    .setBold()
                    .setText(("\n                    \n                    \n                    " + model.address + "\n                    ").trimIndent()).build())
            }
            // The !! turns a null parse of "resbean" into a NullPointerException inside the
            // callback, so showCouponRules is not reached for that response.
            val couponRulesEntity = JsonUtils.fromJson(jsonObject.optString("resbean"),
                CouponRulesModel::class.java
            )!!
            // The description and the four rule texts are added only when couponDescriptionFlag is
            // set. Each one is skipped if null or empty, and they go in the order exchange,
            // refund, sign, other.
            if (couponRulesEntity.couponDescriptionFlag) {
                if (!TextUtils.isEmpty(couponRulesEntity.couponDescription)) {
                    data.add(couponRulesEntity.couponDescription)
                }
                couponRulesEntity.ruleMap?.let { ruleMap ->
                    if (!TextUtils.isEmpty(ruleMap.coupon_exchange)) {
                        data.add(ruleMap.coupon_exchange)
                    }
                    if (!TextUtils.isEmpty(ruleMap.coupon_refund)) {
                        data.add(ruleMap.coupon_refund)
                    }
                    if (!TextUtils.isEmpty(ruleMap.coupon_sign)) {
                        data.add(ruleMap.coupon_sign)
                    }
                    if (!TextUtils.isEmpty(ruleMap.coupon_other)) {
                        data.add(ruleMap.coupon_other)
                    }
                }
            }
            // Upgrade instructions are appended regardless of couponDescriptionFlag.
            couponRulesEntity.upgradeCouponInstructions?.let { de -> data.addAll(de) }
            // optString yields an empty string when the key is absent, which the check below
            // skips.
            val mergaCardDes = jsonObject.optString("mergaCardDes")
            if (!TextUtils.isEmpty(mergaCardDes)) {
                data.add(mergaCardDes.toString().trimIndent())
            }
            getView().showCouponRules(couponRulesEntity, data)
        }
    }
}
