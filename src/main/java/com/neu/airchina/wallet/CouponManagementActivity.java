/*
 * Lists the signed-in member's coupons for one status at a time (unused, expired or used) and lets
 * the list be narrowed by product type without asking the server again. Picking a status in the
 * radio group calls loadCoupons, which sends that status to the qryMyCoupons service from a
 * background thread and stores the parsed result in coupons. Message 0 on messageHandler then
 * filters that list by selectTypePosition and hands it to couponAdapter on the main thread. Each
 * card is drawn from its own coupon fields and from the shared couponStatus, so couponStatus has
 * to stay equal to the status the current list was loaded for. For member upgrade coupons, the
 * unused-coupon button leads through a confirm dialog to queryWallet, whose result the handler
 * turns into a web page or the bank information screen.
 */
package com.neu.airchina.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.CouponTypePopup;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment.BankInfomationActivity;
import com.neu.airchina.model.Coupon;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.electronicinvoice.EtcvUseOfRulesActivity;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponAddActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Implements both listener interfaces so the onClick and onCheckedChanged methods below get the
 * action bar clicks and the status radio group changes.
 */
@NBSInstrumented
public class CouponManagementActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private TextView actionBarTitle;
    public NBSTraceUnit traceUnit;
    /**
     * Holds the full, unfiltered result of the last query for couponStatus. It is replaced as a
     * whole on each successful load, and the adapter only ever gets the filtered copy from
     * filterCouponsByType.
     */
    private List<Coupon> coupons = new ArrayList<>(); // 优惠券列表
    /**
     * Sent to the server as "opr" when loading. Every bound card also reads it to choose its
     * stamps, colours and backgrounds, which is why it is only changed right before a new load.
     */
    private String couponStatus = "1"; // 优惠券状态，0过期、1未使用、2已使用
    private static final int TYPE_ALL_POSITION = 0; // 全部优惠券
    /**
     * Message code on messageHandler for a wallet query result. It must stay different from the
     * other codes the handler switches on, which are 0, -1 and -2.
     */
    private static final int WHAT_WALLET_REDIRECT = 0X42; // 卡包获取url跳转
    /**
     * Index into R.array.array_coupon_type for the title text. It also picks the product types
     * that filterCouponsByType keeps, so it must stay within that array's bounds.
     */
    private int selectTypePosition = TYPE_ALL_POSITION;// 记录选中的优惠券类型
    /**
     * RecyclerView reuses item views, so each convert call sets every view it touches to a
     * definite state (shown or hidden, text, background, listener), leaving nothing from a
     * previously bound coupon.
     */
    private BaseQuickAdapter couponAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon, coupons) {
        @Override
        protected void convert(BaseViewHolder helper, Coupon coupon) {
            LinearLayout ll_root = helper.getView(R.id.ll_root);//券总布局
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_only_me = helper.getView(R.id.tv_only_me_1);
            TextView tv_money = helper.getView(R.id.tv_money);
            TextView tv_desc = helper.getView(R.id.tv_desc_1);
            TextView tv_effective = helper.getView(R.id.tv_effective);
            TextView tv_introduction = helper.getView(R.id.tv_see_details);
            TextView tv_youhuiquan = helper.getView(R.id.tv_youhuiquan);
            TextView tv_member_title = helper.getView(R.id.tv_member_title);
            TextView tv_coupon_type_name = helper.getView(R.id.tv_coupon_type_name);
            ImageView imageView = helper.getView(R.id.iv_tiaoxingma);
            ImageView ivExpired = helper.getView(R.id.iv_coupon_guoqi_root);
            ImageView iv_coupon_type_name = helper.getView(R.id.iv_coupon_type_name);
            TextView tvFlag = helper.getView(R.id.tv_flag);
            ImageView ivQrCode = helper.getView(R.id.iv_qrCode);
            RelativeLayout rlMoney = helper.getView(R.id.rl_money);
            ImageView iv_newFlag = helper.getView(R.id.iv_newFlag);
            FrameLayout flCouponItem = helper.getView(R.id.fl_coupon_item);
            TextView tvCouponCode = helper.getView(R.id.tv_coupon_code);
            // Only the exact value "1" shows the "new" badge. The Chinese artwork is used when the
            // language is "zh" and the English artwork in every other language.
            if ("1".equals(coupon.redPointFlag)) { // 新券
                if ("zh".equals(LanguageUtil.getLanguage())) {
                    iv_newFlag.setImageResource(R.drawable.iv_new_zhcn);
                } else {
                    iv_newFlag.setImageResource(R.drawable.iv_new_enus);
                }
                iv_newFlag.setVisibility(View.VISIBLE);
            } else {
                iv_newFlag.setVisibility(View.GONE);
            }

            // 二维码券与普通券区分显示
            if ("1".equals(coupon.qrCodeFlag)) {
                rlMoney.setVisibility(View.GONE);
                flCouponItem.setBackgroundColor(Color.WHITE);
                ivQrCode.setVisibility(View.VISIBLE);
            } else {
                ivQrCode.setVisibility(View.GONE);
                rlMoney.setVisibility(View.VISIBLE);
                flCouponItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tv_light_gray));
            }
            // couponMap may be null, so each rule text below checks for null and for the key
            // before reading it, and falls back to an empty string.
            Map<String, String> couponMap = coupon.couponMap;

            // Type code "5" hides the name, passenger rule, description and code lines and shows
            // the tip line instead. Type "6" keeps only the coupon code, shown after the
            // coupon_code_des prefix.
            if ("5".equals(coupon.couponTypeCode)) {
                tv_name.setVisibility(View.GONE);
                tv_only_me.setVisibility(View.GONE);
                tv_desc.setVisibility(View.GONE);
                tvCouponCode.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_etcv_tip_info, true);
            } else if("6".equals(coupon.couponTypeCode)){
                tv_only_me.setVisibility(View.GONE);
                tv_desc.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_etcv_tip_info, false);
                tvCouponCode.setVisibility(View.VISIBLE);
                tvCouponCode.setText(getString(R.string.coupon_code_des) + coupon.couponCardCode);
            } else {
                tvCouponCode.setVisibility(View.GONE);
                // The passenger rule is shown even when it is empty, so the line keeps its place
                // in the layout.
                String only_me = couponMap != null && couponMap.containsKey("PASSENGER_RULE") ?
                        couponMap.get("PASSENGER_RULE") : "";
                tv_only_me.setText(only_me);
                tv_only_me.setVisibility(View.VISIBLE);
                String low_price = couponMap != null && couponMap.containsKey("LOW_PRICE_RULE") ?
                        couponMap.get("LOW_PRICE_RULE") : "";
                // The description prefers USAGE_COUNT_RULE only when cipFlag is set and the key
                // exists, and otherwise uses LOW_PRICE_RULE. For example, with cipFlag false and
                // both keys present, the low-price rule is shown.
                String des = coupon.cipFlag ?
                        couponMap != null && couponMap.containsKey("USAGE_COUNT_RULE") ?
                                couponMap.get("USAGE_COUNT_RULE")
                                : low_price
                        : low_price;
                tv_desc.setText(des);
                tv_desc.setVisibility(View.VISIBLE);
                // The holder name line appears only for cipFlag coupons whose map has USER_NAME,
                // formatted into string_item_coupon_name. A null name becomes an empty string.
                if (coupon.cipFlag) {
                    Map<String, String> cMap = coupon.couponMap;
                    if (cMap != null && cMap.containsKey("USER_NAME")) {
                        String couponLabel = getResources().getString(R.string.string_item_coupon_name);
                        tv_name.setText(String.format(couponLabel, StringUtil.nullToEmpty(cMap.get("USER_NAME"))));
                        tv_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_name.setVisibility(View.GONE);
                    }
                } else {
                    tv_name.setVisibility(View.GONE);
                }
                helper.setGone(R.id.tv_etcv_tip_info, false);
            }
            // The name goes into both the regular title and the member-coupon title, since only
            // one of those two layouts is made visible further down.
            String name = coupon.couponName;
            tv_youhuiquan.setText(name);
            tv_member_title.setText(name);
            // The font shrinks as the amount gets longer: 5 or more characters use 24sp, exactly 4
            // use 32sp, and anything shorter uses 38sp. For example, "1000" is drawn at 32sp and
            // "500" at 38sp. A null amount becomes "", which is drawn at 38sp.
            String money = StringUtil.nullToEmpty(coupon.couponCardAmount);
            if (money.length() >= 5) {
                tv_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            } else if (money.length() >= 4) {
                tv_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            } else {
                tv_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            }
            tv_money.setText(money);
            // Coupons that are near their end show the "about to expire" text instead of the date
            // range. In the range, each hyphen in the start and end dates is replaced by a dot.
            if (coupon.nearEnd) {
                tv_effective.setText(getString(R.string.about_to_expire));
            } else {
                tv_effective.setText(coupon.couponStartDate.replace("-", ".") + getResources().getString(R.string.to) +
                        coupon.couponEndDate.replace("-", "."));
            }
            // The details button is rebound on every bind so that it acts on this row's coupon.
            // Type "5" opens the ETCV rules screen, type "6" goes through openUseOfRules, and all
            // other types open UseOfRulesActivity.
            tv_introduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if ("5".equals(coupon.couponTypeCode)) {
                        EtcvUseOfRulesActivity.start(mContext);
                    } else if("6".equals(coupon.couponTypeCode)){
                        openUseOfRules(coupon);
                    } else {
                        // This path marks the coupon as not an upgrade coupon ("0"). The
                        // member-coupon paths further down pass "1" to the same screen.
                        Intent intent = new Intent(CouponManagementActivity.this, UseOfRulesActivity.class);
                        intent.putExtra("couponCode", coupon.couponCardCode);
                        intent.putExtra("qrCodeFlag", coupon.qrCodeFlag);
                        intent.putExtra("couponTypeCode", coupon.couponTypeCode);
                        intent.putExtra("ifUpgradeCoupon", "0");
                        intent.putExtra("upgradeLevel", coupon.upgradeLevel);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Unused coupons get the red details button with its arrow icon, and no stamp. Expired
            // and used coupons get a gray or pink button without the icon, plus a stamp that
            // matches the language.
            if ("1".equals(couponStatus)) { // 未使用
                imageView.setBackgroundResource(R.drawable.tiaoxingma);
                tv_introduction.setBackgroundResource(R.drawable.shape_coupon_intro);
                tv_introduction.setTextColor(getResources().getColor(R.color.Color_red));
                tv_introduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_detial, 0);
                ivExpired.setVisibility(View.GONE);
            } else if ("0".equals(couponStatus)) {//过期
                imageView.setBackgroundResource(R.drawable.tiaoxingma_used);
                tv_introduction.setBackgroundResource(R.drawable.shape_coupon_intro_expired);
                tv_introduction.setTextColor(getResources().getColor(R.color.base_line));
                tv_introduction.setCompoundDrawables(null, null, null, null);
                ivExpired.setVisibility(View.VISIBLE);
                // The stamp artwork is chosen by language: "jn" gets the Japanese image, "en" gets
                // the English one, and every other language gets the Chinese one.
                if ("jn".equals(LanguageUtil.getLanguage())) {
                    ivExpired.setImageResource(R.drawable.expired_jp);
                } else if ("en".equals(LanguageUtil.getLanguage())) {
                    ivExpired.setImageResource(R.drawable.expired_en);
                } else {
                    ivExpired.setImageResource(R.drawable.expired_cn);
                }
            } else {//已使用
                imageView.setBackgroundResource(R.drawable.tiaoxingma_used);
                tv_introduction.setBackgroundResource(R.drawable.shape_coupon_intro_used);
                tv_introduction.setTextColor(Color.parseColor("#E2AEB2"));
                tv_introduction.setCompoundDrawables(null, null, null, null);
                ivExpired.setVisibility(View.VISIBLE);
                if ("jn".equals(LanguageUtil.getLanguage())) {
                    ivExpired.setImageResource(R.drawable.used_jp);
                } else if ("en".equals(LanguageUtil.getLanguage())) {
                    ivExpired.setImageResource(R.drawable.used_en);
                } else {
                    ivExpired.setImageResource(R.drawable.used_cn);
                }
            }

            // Padding is set again after the background changes above, because a background
            // drawable that has its own padding replaces the view's padding.
            tv_introduction.setPadding(LanguageUtil.dip2px(mContext, 15),
                    LanguageUtil.dip2px(mContext, 5), LanguageUtil.dip2px(mContext, 15),
                    LanguageUtil.dip2px(mContext, 5));
            // Product type sets the category label and the card background. In English the label
            // is an image; in other languages it is a text string. For types 1 to 3, only the
            // expired status uses the expired background, and the used status keeps the normal
            // one.
            if ("1".equals(coupon.productType)) { // 机票
                if ("en".equals(LanguageUtil.getLanguage())) {
                    iv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setVisibility(View.GONE);
                    iv_coupon_type_name.setImageResource(R.drawable.iv_ticket_ategory);
                } else {
                    iv_coupon_type_name.setVisibility(View.GONE);
                    tv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setText(R.string.coupon_type_name_fly);
                }
                if ("1".equals(couponStatus)) { //未使用
                    ll_root.setBackgroundResource(R.drawable.jipiao);
                } else if ("0".equals(couponStatus)) {
                    ll_root.setBackgroundResource(R.drawable.expired_jipiao);
                } else {
                    ll_root.setBackgroundResource(R.drawable.jipiao);
                }
            } else if ("2".equals(coupon.productType)) { // 附加服务
                if ("en".equals(LanguageUtil.getLanguage())) {
                    iv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setVisibility(View.GONE);
                    iv_coupon_type_name.setImageResource(R.drawable.iv_additional_services);
                } else {
                    iv_coupon_type_name.setVisibility(View.GONE);
                    tv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setText(R.string.coupon_type_name_fjfw);
                }
                if ("1".equals(couponStatus)) {
                    ll_root.setBackgroundResource(R.drawable.fujia);
                } else if ("0".equals(couponStatus)) {
                    ll_root.setBackgroundResource(R.drawable.expired_fujia);
                } else {
                    ll_root.setBackgroundResource(R.drawable.fujia);
                }
            } else if ("3".equals(coupon.productType)) {
                if ("en".equals(LanguageUtil.getLanguage())) {
                    iv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setVisibility(View.GONE);
                    iv_coupon_type_name.setImageResource(R.drawable.iv_gengral);
                } else {
                    iv_coupon_type_name.setVisibility(View.GONE);
                    tv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setText(R.string.coupon_type_name_all);
                }
                if ("1".equals(couponStatus)) {
                    ll_root.setBackgroundResource(R.drawable.tongyong);
                } else if ("0".equals(couponStatus)) {
                    ll_root.setBackgroundResource(R.drawable.expired_tongyong);
                } else {
                    ll_root.setBackgroundResource(R.drawable.tongyong);
                }
            } else if ("4".equals(coupon.productType)) {//会员升级券
                // The member card shows its own validity line built from the start and end dates,
                // with null dates shown as empty.
                helper.setText(R.id.tv_member_up_validdate, getString(R.string.string_upcoupon_validate) + StringUtil.nullToEmpty(coupon.couponStartDate) + " - " + StringUtil.nullToEmpty(coupon.couponEndDate));
                if ("en".equals(LanguageUtil.getLanguage())) {
                    iv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setVisibility(View.GONE);
                    iv_coupon_type_name.setImageResource(R.drawable.icon_member_coupon);
                } else {
                    iv_coupon_type_name.setVisibility(View.GONE);
                    tv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setText(R.string.string_member_type);
                }
                TextView tv_now_use = helper.getView(R.id.tv_now_use);
                TextView tv_memberno = helper.getView(R.id.tv_member_up_cardno);
                TextView tv_member_date = helper.getView(R.id.tv_member_up_date);
                // On an unused member coupon the button reads "use now" and the card number and
                // use date are hidden. Only a used coupon fills in and shows the member number and
                // the date it was used.
                if ("1".equals(couponStatus)) { // 未使用
                    ll_root.setBackgroundResource(R.drawable.icon_coupon_member);
                    tv_now_use.setText(getString(R.string.string_now_use));
                    tv_memberno.setVisibility(View.INVISIBLE);
                    tv_member_date.setVisibility(View.INVISIBLE);
                    tv_now_use.setBackgroundResource(R.drawable.shape_coupon_intro);
                    tv_now_use.setTextColor(getResources().getColor(R.color.Color_red));
                } else if ("0".equals(couponStatus)) {//过期
                    ll_root.setBackgroundResource(R.drawable.icon_coupon_member_expired);
                    tv_now_use.setText(getString(R.string.view_details));
                    tv_memberno.setVisibility(View.INVISIBLE);
                    tv_member_date.setVisibility(View.INVISIBLE);
                    tv_now_use.setBackgroundResource(R.drawable.shape_coupon_intro_expired);
                    tv_now_use.setTextColor(getResources().getColor(R.color.base_line));
                } else {//已使用
                    ll_root.setBackgroundResource(R.drawable.icon_coupon_member);
                    tv_now_use.setText(getString(R.string.view_details));
                    tv_now_use.setBackgroundResource(R.drawable.shape_coupon_intro_used);
                    tv_now_use.setTextColor(Color.parseColor("#E2AEB2"));
                    tv_memberno.setText(getString(R.string.string_upcoupon_cardno) + StringUtil.nullToEmpty(coupon.memberNumber));
                    tv_member_date.setText(getString(R.string.string_upcoupon_date) + StringUtil.nullToEmpty(coupon.usedDate));
                    tv_memberno.setVisibility(View.VISIBLE);
                    tv_member_date.setVisibility(View.VISIBLE);
                }
                // On an unused member coupon, this button opens the confirmation dialog that leads
                // to the wallet query. Once the coupon is used or expired, the button instead
                // opens the rules screen as an upgrade coupon.
                tv_now_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if ("1".equals(couponStatus)) {//未使用
                            showConfirmDialog(coupon);
                        } else {//已使用或过期
                            Intent intent = new Intent(CouponManagementActivity.this, UseOfRulesActivity.class);
                            intent.putExtra("couponCode", coupon.couponCardCode);
                            intent.putExtra("qrCodeFlag", coupon.qrCodeFlag);
                            intent.putExtra("ifUpgradeCoupon", "1");
                            intent.putExtra("upgradeLevel", coupon.upgradeLevel);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Tapping anywhere on a member coupon card opens its rules. Type code "6" goes
                // through openUseOfRules, and every other type opens UseOfRulesActivity with
                // ifUpgradeCoupon set to "1".
                helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if("6".equals(coupon.couponTypeCode)) {
                            openUseOfRules(coupon);
                        }else{
                            Intent intent = new Intent(CouponManagementActivity.this, UseOfRulesActivity.class);
                            intent.putExtra("couponCode", coupon.couponCardCode);
                            intent.putExtra("qrCodeFlag", coupon.qrCodeFlag);
                            intent.putExtra("ifUpgradeCoupon", "1");
                            intent.putExtra("upgradeLevel", coupon.upgradeLevel);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else if("5".equals(coupon.couponTypeCode)){
                if ("en".equals(LanguageUtil.getLanguage())) {
                    iv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setVisibility(View.GONE);
                    iv_coupon_type_name.setImageResource(R.drawable.iv_ticket_ategory);
                } else {
                    iv_coupon_type_name.setVisibility(View.GONE);
                    tv_coupon_type_name.setVisibility(View.VISIBLE);
                    tv_coupon_type_name.setText(R.string.coupon_type_name_fly);
                }
                if ("1".equals(couponStatus)) { //未使用
                    ll_root.setBackgroundResource(R.drawable.jipiao);
                } else if ("0".equals(couponStatus)) {
                    ll_root.setBackgroundResource(R.drawable.expired_jipiao);
                } else {
                    ll_root.setBackgroundResource(R.drawable.jipiao);
                }
            }else {
                // Any other product type is shown as its raw value, converted to a string.
                tv_coupon_type_name.setText(coupon.productType + "");
            }
            // This runs after the font size was chosen, so the size still depends on the length of
            // couponCardAmount even when the service-time text replaces the amount.
            if (coupon.additionalServiceTimeFlag) {
                tvFlag.setVisibility(View.GONE);
                tv_money.setText(coupon.additionalServiceTimeLag);
            } else {
                tvFlag.setVisibility(View.VISIBLE);
            }
            // 会员升级券与普通优惠券区分显示
            if ("4".equals(coupon.productType)) {
                helper.getView(R.id.rl_member_coupon).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_not_member_coupon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_member_coupon).setVisibility(View.GONE);
                helper.getView(R.id.ll_not_member_coupon).setVisibility(View.VISIBLE);
                // The root click listener is cleared for non-member cards, so a reused view cannot
                // keep the listener of a member coupon that was bound to it earlier.
                ll_root.setOnClickListener(null);
            }
        }

        ;
    };
    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity.
     * Background request callbacks post to it so that all view and adapter work happens on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 is sent both after a successful load and after a type is picked in the
                // popup. In both cases it only filters the coupons already in memory.
                case 0: // 刷新优惠券列表

                    couponAdapter.replaceData(filterCouponsByType());
                    break;
                // Code -1 covers a status code other than 200, a failed parse, and a wallet reply
                // with a failing code.
                case -1: // 服务器繁忙
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
                case -2: // 网络超时
                    ToastUtil.show(context, getString(R.string.rf_net_time_out));
                    break;
                // When ifWallet is "1", a web page opens at the URL from the reply, and the page
                // takes its title from the web content. Any other value opens the bank information
                // screen. Both screens receive the voucher ID, member number and upgrade level.
                case WHAT_WALLET_REDIRECT: // 跳转到卡包
                    Bundle bundle = msg.getData();
                    String ifWallet = bundle.getString("ifWallet");
                    Intent intent = new Intent();
                    intent.putExtra("voucherID", bundle.getString("voucherID"));
                    intent.putExtra("memberNumber", bundle.getString("memberNumber"));
                    intent.putExtra("upgradeLevel", bundle.getString("upgradeLevel"));
                    if ("1".equals(ifWallet)) {
                        intent.setClass(context, WebViewActivity.class);
                        intent.putExtra("getTitleFromWeb", true);
                        intent.putExtra("url", bundle.getString("url"));
                        startActivity(intent);
                    } else {
                        intent.setClass(context, BankInfomationActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
            // Runs after every message, including message 0 sent from the type popup, when no
            // loading indicator was shown.
            hideLoading();
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Wires up the custom action bar: the left area finishes the activity, the title opens the
        // type popup, and the right area (given the add icon) opens coupon redemption.
        // actionBarTitle must be set here before initListener calls updateTitleArrow.
        View mActionBarView = actionBar.getCustomView();
        actionBarTitle = (TextView) mActionBarView.findViewById(R.id.tv_actionbar_title);
        actionBarTitle.setOnClickListener(this);
        LinearLayout layout_actionbar_left = (LinearLayout) mActionBarView.findViewById(R.id
                .layout_actionbar_left);

        layout_actionbar_left.setVisibility(View.VISIBLE);
        LinearLayout mLinearLayout = (LinearLayout) mActionBarView.findViewById(R.id
                .layout_actionbar_right);
        ImageView iv_actionbar_right = (ImageView) mActionBarView.findViewById(R.id
                .iv_actionbar_right);
        iv_actionbar_right.setImageResource(R.drawable.icon_white_add);
        mLinearLayout.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(this);
        mLinearLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Sets the content view, connects the list to couponAdapter, and starts the first load for
        // the unused status.
        setContentView(R.layout.activity_coupon_management);
        // The caller can choose the starting type filter with the "selectTypePosition" extra.
        // Without it, the "all" position is used.
        selectTypePosition = getIntent().getIntExtra("selectTypePosition", TYPE_ALL_POSITION);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_coupon);
        // Dereferences actionBarTitle, so initView has to have run before this method.
        updateTitleArrow(false);
        mRecyclerView.setAdapter(couponAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        RadioGroup rg_coupon = (RadioGroup) findViewById(R.id.rg_coupon);
        rg_coupon.setOnCheckedChangeListener(this);
        // Resets the status before the first load, so the list always opens on unused coupons,
        // whatever couponStatus held before.
        couponStatus = "1";  //默认未使用
        loadCoupons();
    }

    @Override
    protected void initOther() {
        // Page identifiers that this class sets without reading them itself.
        pageName = "优惠券首页";
        tcPageName = "051304";
    }

    @Override
    protected void onDestroy() {
        // Clears pending messages and drops the handler. Request callbacks that check for null
        // then return instead of touching the finished screen.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_actionbar_title:
                updateTitleArrow(true);
                // Flips the title arrow up while the popup is open, and sets it back down when the
                // popup is dismissed. The popup is anchored to the action bar view and starts at
                // the current selection.
                CouponTypePopup.show(context, actionBar.getCustomView(), selectTypePosition, new CouponTypePopup.OnTypeSelectListener() {
                    @Override
                    public void onSelected(int position) {
                        selectTypePosition = position;
                        // A new type only re-filters the list already loaded; no request is made.
                        messageHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onDismiss() {
                        updateTitleArrow(false);
                    }
                });
                break;
            case R.id.layout_actionbar_right:
                // Logs the event before opening the screen where the user redeems a coupon.
                EventTracker.track(context, "051302");
                TalkingDataAppCpa.onCustEvent6();
                CouponAddActivity.start(this);//兑换优惠券
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 更新Title旁边的箭头图标
     *
     * @param isArrowUp 是否箭头向上
     */
    private void updateTitleArrow(boolean isArrowUp) {
        // The title is always the array entry at selectTypePosition; only the arrow icon changes
        // with isArrowUp.
        String[] arrayCouponType = getResources().getStringArray(R.array.array_coupon_type);
        if (isArrowUp) {
            actionBarTitle.setText(arrayCouponType[selectTypePosition]);
            actionBarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_white_up, 0);
        } else {
            actionBarTitle.setText(arrayCouponType[selectTypePosition]);
            actionBarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_white_down, 0);
        }
    }

    /**
     * 根据productType过滤显示优惠券
     */
    private List<Coupon> filterCouponsByType() {
        // Positions map to a string of allowed type codes, and a coupon is kept when that string
        // contains its productType. For example, at position 0 ("124") types 1, 2 and 4 are kept
        // and type 3 is not. A position above 3 leaves the string empty, so every coupon with a
        // non-empty type is dropped.
        String sProductType = "";
        if (selectTypePosition == 0) { // 全部
            sProductType = "124";
        } else if (selectTypePosition == 1) { // 机票
            sProductType = "1";
        } else if (selectTypePosition == 2) { // 附加服务
            sProductType = "2";
        } else if (selectTypePosition == 3) { // 会员升级券
            sProductType = "4";
        }
        List<Coupon> list = new ArrayList<>();
        // An empty list gives an empty result, which the adapter then shows as no rows.
        if (coupons != null && coupons.size() >= 1) {
            for (int i = 0; i < coupons.size(); i++) {
                Coupon c = coupons.get(i);
                if (sProductType.contains(c.productType)) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    /**
     * 修改优惠券状态
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each button logs its tracking events first. It reloads only when the chosen status
        // differs from the current one, so tapping the checked status again sends no request.
        switch (i) {
            case R.id.rb_out_of_date_coupon:
                EventTracker.track(context, "05130203");
                EventTracker.track(context, "05130402");
                if ("0".equals(couponStatus)) {
                    return;
                }
                couponStatus = "0";
                loadCoupons();
                break;
            case R.id.rb_alread_used_coupon:
                EventTracker.track(context, "05130202");
                EventTracker.track(context, "05130401");
                if ("2".equals(couponStatus)) {
                    return;
                }
                couponStatus = "2";
                loadCoupons();
                break;
            case R.id.rb_not_used_coupon:
                EventTracker.track(context, "05130201");
                if ("1".equals(couponStatus)) {
                    return;
                }
                couponStatus = "1";
                loadCoupons();
                break;
        }
    }


    /**
     * Used for coupons with type code "6"; the whole coupon is passed to
     * CTUUseOfRulesActivity.start9.
     */
    public void openUseOfRules(Coupon coupon) {
        CTUUseOfRulesActivity.start9(this,coupon);
    }

    /**
     * 查询用户优惠券
     */
    private void loadCoupons() {
        // The loading indicator shown here is hidden by the handler after the reply, or by
        // onFailure. The request is started from a new thread each time a status is loaded.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no signed-in user, every identity field is sent as an empty string, while
                // the request is still made.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                String userId = "";
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                params.put("crmMemberId", userInfo != null ? userInfo.getmId() : "");
                params.put("primaryTierName", userInfo != null ? userInfo.getPrimaryTierName() : "");
                params.put("memberNumber", userInfo != null ? userInfo.getZiYinNo() : "");
                params.put("lifetimePlatinumLevel", userInfo != null ? userInfo.getLifetimePlatinumLevel() : "");
                // couponStatus is read when the request is built, so the reply belongs to the
                // status that was selected at that moment.
                params.put("opr", couponStatus);
                WlRequestHelper.request("ACCoupon", "qryMyCoupons", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        // The handler is null once the activity is destroyed, so late replies are
                        // ignored.
                        if (messageHandler == null) {
                            return;
                        }
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        String stateCode = jsonObject.optString("statusCode");
                        // Success requires statusCode "200". The coupon array is then read as a
                        // JSON string from resp.resbean.
                        if ("200".equals(stateCode)) {
                            JSONObject jsonResq = jsonObject.optJSONObject("resp");
                            String code = jsonResq.optString("resbean");
                            try {
                                // The parsed list replaces coupons before message 0 is sent, so
                                // the handler filters the new data. Any parse exception shows the
                                // server-busy toast instead.
                                coupons = JsonUtils.parseList(code, Coupon.class);
                                AppConstants.needRefresh = false;
                                messageHandler.sendEmptyMessage(0);
                            } catch (Exception e) {
                                messageHandler.sendEmptyMessage(-1);
                            }
                        } else {
                            messageHandler.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // This callback switches to the UI thread itself to show the timeout toast
                        // and hide the loading indicator, without going through the handler.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(context, getString(R.string.rf_net_time_out));
                                hideLoading();
                            }
                        });
                    }
                }, "zh_CN", params);
            }
        }).start();
    }


    /**
     * 弹出确认框
     *
     * @param coupon 要使用的会员升级券
     */
    private void showConfirmDialog(final Coupon coupon) {
        // Shows the six card_trip lines in a dialog. Only Confirm goes on to query the wallet;
        // Cancel does nothing.
        List<String> content = new ArrayList<>();
        content.add(getString(R.string.card_trip_1));
        content.add(getString(R.string.card_trip_2));
        content.add(getString(R.string.card_trip_3));
        content.add(getString(R.string.card_trip_4));
        content.add(getString(R.string.card_trip_5));
        content.add(getString(R.string.card_trip_6));
        DialogUtils.showListDialog(this, "", content, null, getString(R.string.confirm), getString(R.string.cancel), false, new DialogUtils.DialogCallback2() {
            @Override
            public void onConfirm() {
                String memberNumber = coupon.memberNumber;
                // An empty member number on the coupon is sent on as "".
                if (StringUtils.isEmpty(memberNumber)) {
                    memberNumber = "";
                }
                queryWallet(coupon.couponCardCode, memberNumber, coupon.upgradeLevel);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 	调用卡包接口
     */
    private void queryWallet(final String voucherID, final String memberNumber, final String upgradeLevel) {
        // Returns silently, with no loading shown, if no user is signed in or the coupon has no
        // upgrade level. The request itself sends the signed-in user's member number and ID; the
        // coupon's own values travel only in the redirect message.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(upgradeLevel)) {
            return;
        }
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("memberNumber", userInfo.getZiYinNo());
        params.put("userId", userInfo.getUserId());
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "walletQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        if (messageHandler == null) {
                            return;
                        }
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        // Redirects only when statusCode is 200 and resp.code equals the expected
                        // success string. Every other reply becomes message -1.
                        if (jsonObject.optInt("statusCode") == 200) {
                            JSONObject resp = jsonObject.optJSONObject("resp");
                            if ("00000000".equals(resp.optString("code"))) {
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("ifWallet", resp.optString("ifWallet"));
                                bundle.putString("voucherID", voucherID);
                                bundle.putString("url", resp.optString("redirectUrl"));
                                bundle.putString("upgradeLevel", upgradeLevel);
                                bundle.putString("memberNumber", memberNumber); //卡号
                                msg.setData(bundle);
                                // The coupon's voucher ID, member number and upgrade level ride
                                // along in the bundle, so the handler can pass them to whichever
                                // screen it opens.
                                msg.what = WHAT_WALLET_REDIRECT;	//跳转到卡包
                                messageHandler.sendMessage(msg);
                            } else {
                                messageHandler.obtainMessage(-1).sendToTarget();
                            }
                        } else {
                            messageHandler.obtainMessage(-1).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        if (messageHandler == null) {
                            return;
                        }
                        // Network failures post -2, which the handler shows as a timeout toast and
                        // follows by hiding the loading indicator.
                        messageHandler.obtainMessage(-2, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Starts tracing before super.onCreate, so the base class's creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then handles it as normal.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start are each wrapped with the agent's begin and end calls around
        // the superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Tells the agent the activity stopped before the normal stop handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
