/*
 * Shows the signed-in member's companion card, built from the "info" intent extra and the member's
 * primary tier taken from UserManager. initListener binds the views and splits the comma-separated
 * extra into name parts, card number, card-type code and carrier code. Tier and carrier code then
 * pick the card artwork and which text fields show, and updateCardLayout places or hides the KV
 * code views. The same fields are packed into a fixed-width string that is drawn as a QR code. The
 * lifecycle overrides wrap the base calls with tracing hooks.
 */
package com.neu.airchina.memberservice.cardinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.QrCodeUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

/**
 * 知音卡界面
 *
 */
@NBSInstrumented
public class CompanionCardActivity extends BaseActivity implements View.OnClickListener {
	private ImageView cardImage;// 知音卡
	private TextView nameText;// name
	private TextView ziyinkaText;// 知音卡号
	private TextView validateText;
	private TextView airLineCodeText;// 航空公司代码
	private TextView kvText;// KV码
	private ImageButton kvButton;// KV码？按钮

	/**
	 * Holds the grouped display form from formatCardNumber, such as "1234 5678 9012"; the QR step
	 * strips the spaces out again.
	 */
	private String cardNumber;// 卡号
	/**
	 * The first three characters of cardType followed by its last four characters, or cardType
	 * unchanged when it is shorter than four characters.
	 */
	private String maskedCard;// Masked card

	/**
	 * Compared case-insensitively against the member's primary tier name; the junior checks below
	 * use the literal "Junior" case-sensitively instead.
	 */
	private String normalTier = "Normal";
	private String silverTier = "Silver";
	private String goldTier = "Gold";
	private String lifetimePlatinumTier = "Lifetime Platinum";
	private String platinumTier = "Platinum";
	private String juniorTier = "Junior";

	private final int firstIndex = 1;
	private final int secondIndex = 2;

	// 儿童卡
	private TextView childZiyinkaText;// 知音卡号
	private TextView childNameText;// name

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		View actionbarView = actionBar.getCustomView();
		((TextView) actionbarView
				.findViewById(com.zalnolia.talrarix.R.id.tv_actionbar_title))
				.setText(getString2(R.string.companion_card));
		LinearLayout actionbarLeft = (LinearLayout) actionbarView
				.findViewById(R.id.layout_actionbar_left);
		actionbarLeft.setVisibility(View.VISIBLE);

		actionbarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		// The layout is inflated and every view is bound here, so updateCardNumber and
		// updateCardLayout null-check the views they touch.
		setContentView(com.zalnolia.talrarix.R.layout.layout_activity_companion_card);

		cardImage = (ImageView) findViewById(com.zalnolia.talrarix.R.id.companion_card);

		ziyinkaText = (TextView) findViewById(com.zalnolia.talrarix.R.id.ziyinka);
		nameText = (TextView) findViewById(com.zalnolia.talrarix.R.id.name);
		validateText = (TextView) findViewById(com.zalnolia.talrarix.R.id.validate);
		airLineCodeText = (TextView) findViewById(com.zalnolia.talrarix.R.id.airLineCode);
		childZiyinkaText = (TextView) findViewById(com.zalnolia.talrarix.R.id.ziyinka_child);
		childNameText = (TextView) findViewById(com.zalnolia.talrarix.R.id.name_child);
		kvText = (TextView) findViewById(com.zalnolia.talrarix.R.id.kv);
		kvButton = (ImageButton) findViewById(com.zalnolia.talrarix.R.id.btn_kv);
		// updateCardLayout later keeps or removes this listener, depending on whether the KV code
		// is shown.
		kvButton.setOnClickListener(CompanionCardActivity.this);

		ImageView qrcodeImage = (ImageView) findViewById(com.zalnolia.talrarix.R.id.qr_code);
		UserInfo userInfo = UserManager.getInstance().getUserInfo();

		// With no signed-in user nothing below runs, and the card keeps the layout's default
		// content.
		if (userInfo != null) {
			String primaryTierName = userInfo.getPrimaryTierName();
			UserInfo.BigCustomInfo customInfo = userInfo.getBigCustomInfo();
			// The KV code is shown only when the big-customer info carries a non-empty agreement
			// number; junior cards force it off below.
			boolean flag = false;
			if (customInfo != null) {
				flag = !StringUtils.isEmpty(customInfo.getAgreeNo());
			}
			tcPageName = "040101";

			String info = getIntent().getStringExtra("info");
			if(!StringUtils.isEmpty(info)){
				// Fields are read by position: 0 first name, 1 second name, 2 card number, 3
				// card-type code, 5 carrier code, while field 4 is not read. A string with fewer
				// than six fields throws ArrayIndexOutOfBoundsException here.
				String[] infoList = info.split(",");
				String firstName = infoList[0];
				String secondName = infoList[1];
				String cardNO = infoList[2];
				String cardType = infoList[3];
				String retno = infoList[5];

				// areaCode stays empty when cardType is shorter than 4 characters, and the QR step
				// then writes the blank filler instead of its first two characters.
				String areaCode = "";
				if (cardType != null && cardType.length() >= 4) {
					// Example: cardType "ABCD1234" gives areaCode "ABC" and maskedCard "ABC1234".
					areaCode = cardType.substring(0, 3);
					maskedCard = areaCode + cardType.substring(cardType.length() - 4, cardType.length());
				} else {
					maskedCard = cardType;
				}

				nameText.setText(firstName + " " + secondName);
				// Junior cards get their own artwork and the separate child name and number views,
				// and all adult-only fields are hidden.
				if ("Junior".equals(primaryTierName)) // 儿童卡
				{
					// 展示儿童卡样式，隐藏其它卡样式相关组件
					cardImage.setImageResource(R.drawable.companion_card_child); // 设置卡片
					childZiyinkaText.setVisibility(View.VISIBLE); // 展现卡号
					childNameText.setVisibility(View.VISIBLE); // 展现卡上名称

					ziyinkaText.setVisibility(View.GONE);
					nameText.setVisibility(View.GONE);
					validateText.setVisibility(View.GONE);
					airLineCodeText.setVisibility(View.GONE);

					flag = false;
					childNameText.setText(firstName + " " + secondName);
				} else {
					{
						// 隐藏儿童卡相关组件
						childZiyinkaText.setVisibility(View.GONE); // 隐藏卡号
						childNameText.setVisibility(View.GONE); // 隐藏卡上名称

						ziyinkaText.setVisibility(View.VISIBLE);
						nameText.setVisibility(View.VISIBLE);
						validateText.setVisibility(View.VISIBLE);
						airLineCodeText.setVisibility(View.VISIBLE);

						// This text is overwritten below for Silver and for unmatched tiers.
						if (lifetimePlatinumTier.equalsIgnoreCase(primaryTierName)) {
							//status为lifetimePlatinumTier 显示Life time
							validateText.setText("LIFE TIME");
						} else {
							//非lifetimePlatinumTier  显示截取后的cardType
							validateText.setText(maskedCard);
						}
						// 先判断是否ZH卡
						if ("ZH".equalsIgnoreCase(retno)) {
							// The carrier code "ZH" is matched case-insensitively. Silver and
							// unmatched tiers blank the validity text and hide the airline code,
							// while Gold, Platinum and Lifetime keep maskedCard or "LIFE TIME".
							if (silverTier.equalsIgnoreCase(primaryTierName)) {
								// ZH Silver 等级
								cardImage
										.setImageResource(R.drawable.zh_silver); // 设置卡片
								validateText.setText("");
								airLineCodeText.setVisibility(View.INVISIBLE);
							} else if (goldTier.equalsIgnoreCase(primaryTierName)) {
								// ZH Gold 等级
								cardImage.setImageResource(R.drawable.zh_gold);
							} else if (lifetimePlatinumTier
									.equalsIgnoreCase(primaryTierName)) {
								// ZH Lifetime 等级
								cardImage.setImageResource(R.drawable.zh_lifetime);
							} else if (platinumTier
									.equalsIgnoreCase(primaryTierName)) {
								// ZH Platinum 等级
								cardImage.setImageResource(R.drawable.zh_platinum);
							} else {
								// ZH 普通卡
								cardImage.setImageResource(R.drawable.zh_normal);
								airLineCodeText.setVisibility(View.INVISIBLE);
								validateText.setText("");
							}
						} else {
							// Other carriers use the same tier order, but the fallback card shows
							// "CA" rather than a blank.
							if (silverTier.equalsIgnoreCase(primaryTierName)) {
								// Silver 等级
								cardImage
										.setImageResource(R.drawable.ca_silver); // 设置卡片
								airLineCodeText.setVisibility(View.INVISIBLE);
								validateText.setText("");
							} else if (goldTier.equalsIgnoreCase(primaryTierName)) {
								// Gold 等级
								cardImage.setImageResource(R.drawable.gold);
							} else if (lifetimePlatinumTier
									.equalsIgnoreCase(primaryTierName)) {
								// Lifetime 等级
								cardImage.setImageResource(R.drawable.lifetime);
							} else if (platinumTier
									.equalsIgnoreCase(primaryTierName)) {
								// Platinum 等级
								cardImage.setImageResource(R.drawable.platinum);
							} else {
								// 其它 普通卡
								cardImage
										.setImageResource(R.drawable.companion_card_common);
								airLineCodeText.setVisibility(View.INVISIBLE);
								validateText.setText("CA");
							}
						}
					}
				}
				// 对应不同的类型知音卡修改kv码位置
				updateCardLayout(primaryTierName, retno, flag);
				// 格式化卡号
				if (cardNO != null && cardNO.length() >= 12) {
					// Numbers of 12 or more characters become three groups of four, and shorter
					// ones become three groups of three. Example: "1234567890123" gives "1234 5678
					// 9012", and the thirteenth character is dropped.
					cardNumber = formatCardNumber(4, cardNO);
				} else {
					cardNumber = formatCardNumber(3, cardNO);
				}
				ziyinkaText.setText(cardNumber);
				childZiyinkaText.setText(cardNumber);

				// Payload order: the prefix, the uppercased carrier code, the digits padded to 16,
				// first and second name padded to 20 each, a 3-character tier code, a 4-character
				// area block, then a fixed trailer.
				StringBuffer qrCodeBuffer = new StringBuffer("FFPC001");
				qrCodeBuffer.append(retno.toUpperCase());
				qrCodeBuffer.append(StringUtils.padRight(cardNumber.replaceAll(" ", ""), 16));
				qrCodeBuffer.append(StringUtils.padRight(firstName, 20));
				qrCodeBuffer.append(StringUtils.padRight(secondName, 20));
				// CAS for Silver, CAG for Gold, Platinum and Lifetime, and three spaces for Junior
				// and for any other tier.
				if ("Junior".equals(primaryTierName)) // 儿童卡
				{
					qrCodeBuffer.append("   ");
				} else if (silverTier.equalsIgnoreCase(primaryTierName)) {
					qrCodeBuffer.append("CAS");
				} else if (goldTier.equalsIgnoreCase(primaryTierName) ||
						lifetimePlatinumTier.equalsIgnoreCase(primaryTierName) || platinumTier.equalsIgnoreCase(primaryTierName)) {
					qrCodeBuffer.append("CAG");
				} else {
					qrCodeBuffer.append("   ");
				}
				// For senior tiers with an areaCode, the block is the first two characters of
				// areaCode plus the last two of cardType, so "ABCD1234" gives "AB34". Otherwise it
				// is four spaces.
				if ("Junior".equals(primaryTierName)) // 儿童卡
				{
					qrCodeBuffer.append("    ");
				} else if (!StringUtils.isEmpty(areaCode) && (silverTier.equalsIgnoreCase(primaryTierName) || goldTier.equalsIgnoreCase(primaryTierName) ||
						lifetimePlatinumTier.equalsIgnoreCase(primaryTierName) || platinumTier.equalsIgnoreCase(primaryTierName))) {
					// cardType 前两位 + 后两位
					qrCodeBuffer.append(areaCode.substring(0, 2) + cardType.substring(cardType.length() - 2, cardType.length()));
				} else {
					qrCodeBuffer.append("    ");
				}
				qrCodeBuffer.append("  ");
				qrCodeBuffer.append("N");
				qrCodeBuffer.append("      ");
				qrCodeBuffer.append("^");
				qrCodeBuffer.append("001");
				qrcodeImage.setImageBitmap(QrCodeUtils.createQrCode(qrCodeBuffer.toString(), 160, 160));

			} else {
				// 不显示扫一扫标签。
				findViewById(R.id.tv_saoyisao).setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void initOther() {
		pageName = "\u77E5\u97F3\u5361";
		tcPageName = "0401";
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Only the KV button is routed here; other ids fall through to the instrumentation exit.
		switch (v.getId()) {
			case com.zalnolia.talrarix.R.id.btn_kv:
				showKvDescription();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}


	/**
	 * 进行卡号的格式化
	 *
	 * @param divider : 每段的位数
	 */
	public String formatCardNumber(int divider, String CardNo) {
		// CardNo must have at least 3 × divider characters, or substring throws; anything past the
		// third group is left out. Example: divider 3 and "123456789" give "123 456 789".
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(CardNo.substring(0, divider));
		sBuffer.append(" ");
		sBuffer.append(CardNo.substring(divider, divider * 2));
		sBuffer.append(" ");
		sBuffer.append(CardNo.substring(divider * 2, divider * 3));
		return sBuffer.toString();
	}

    public String getString2(int resId) {
        return getResources().getString(resId);
    }

	//显示KV码提示框
	public void showKvDescription() {
		if (this != null) {
			String msg = getString2(R.string.msg_kv_desc);
			// The dialog is shown only when the resource text is non-empty.
			if (!StringUtils.isEmpty(msg))
				DialogUtils.showDialog(this, msg);
		}
	}


	public void updateCardNumber(String ziyinkaValue) {
		// Applies the same 12-character rule as initListener; a null value reaches
		// formatCardNumber through the else branch.
		if (ziyinkaValue != null && ziyinkaValue.length()>=12) {
			cardNumber = formatCardNumber(4, ziyinkaValue);
		} else {
			cardNumber = formatCardNumber(3, ziyinkaValue);
		}
		if (ziyinkaText != null) {
			ziyinkaText.setText(cardNumber);
		}
		if (childZiyinkaText != null) {
			childZiyinkaText.setText(cardNumber);
		}
	}

	/**
	 * 根据会员等级调整KV码的位置，并设置KV码相关控件的显示
	 *
	 * @param primaryTierName 会员等级
	 * @param retno
	 * @param flag 是否显示KV码
	 */
	public void updateCardLayout(String primaryTierName, String retno, boolean flag) {
		//设置显示或隐藏
		kvText = (TextView) findViewById(R.id.kv);
		// kvText is looked up again so that this method does not depend on the earlier binding.
		if (kvText != null) {
			if (flag) {
				int leftDpi;
				int bottomDpi = 12;
				// Normal tier uses 280dp left and 12dp bottom, or 240dp left for carrier codes
				// "nx" or "ca". These two codes are matched case-sensitively, unlike the "ZH"
				// check. Without RelativeLayout params both margins are 0.
				if (normalTier.equalsIgnoreCase(primaryTierName)) {
					// 普通卡
					if (kvText.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
						leftDpi = 280;
						if (retno.equals("nx") || retno.equals("ca")) {
							leftDpi = 240;
						}
					} else {
						leftDpi = 0;
						bottomDpi = 0;
					}
				} else if ((silverTier.equalsIgnoreCase(primaryTierName) ||
						goldTier.equalsIgnoreCase(primaryTierName) ||
						platinumTier.equalsIgnoreCase(primaryTierName) ||
						lifetimePlatinumTier.equalsIgnoreCase(primaryTierName))
						&& kvText.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
					// 高级卡
					leftDpi = 290;
					// Senior tiers start at 290dp left. "nx" moves the view to 240dp left and
					// keeps the 12dp bottom, while any other carrier keeps 290dp and lifts the
					// bottom margin to 170dp.
					if (retno.equals("nx")) {
						leftDpi = 240;
					} else {
						bottomDpi = 170;
					}
				} else {
					// Any other tier name, or senior tiers without RelativeLayout params, gets
					// zero margins.
					leftDpi = 0;
					bottomDpi = 0;
				}
				RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) kvText.getLayoutParams();
				// The dp values are converted to pixels through LanguageUtil.dpToPx before being
				// assigned.
				layoutParam.leftMargin = LanguageUtil.dpToPx(this, leftDpi);
				layoutParam.bottomMargin = LanguageUtil.dpToPx(this, bottomDpi);
				kvText.setLayoutParams(layoutParam);
				kvText.setVisibility(View.VISIBLE);
			} else {
				kvText.setVisibility(View.GONE);
			}
		}
		if (kvButton != null) {
			kvButton.setVisibility(flag ? View.VISIBLE : View.GONE);
			// The listener is detached while the button is hidden, so a hidden button cannot open
			// the KV dialog.
			kvButton.setOnClickListener(flag ? this : null);
		}
	}
	/**
	 * 通过dp设置View的margin，负值的不修改
	 */
	void setMargins (View v, int top, int left, int bottom, int right) {
		// The view must use RelativeLayout params for this cast to succeed.
		RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) v.getLayoutParams();
		if (top >=0) {
			layoutParam.topMargin = LanguageUtil.dpToPx(this, top);
		}
		if (left >= 0) {
			layoutParam.leftMargin = LanguageUtil.dpToPx(this, left);
		}
		if (bottom >= 0) {
			layoutParam.bottomMargin = LanguageUtil.dpToPx(this, bottom);
		}
		if (right >=0) {
			layoutParam.rightMargin = LanguageUtil.dpToPx(this, right);
		}

		v.setLayoutParams(layoutParam);
	}
	private static boolean sUnusedFlag;

	public NBSTraceUnit _nbs_trace;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so base setup falls inside the traced span.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected boolean isSwipeBackEnabled() {
		// Swipe-back is disabled for this screen.
		return false;
	}
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
