/*
 * Builds the travel-service menu and routes a tapped entry to the screen, web page or dialog it
 * opens. The builders return flat lists that mix section headers (TravelServiceTitleModel) with
 * entries (TravelServiceItemModel) keyed by an integer type, and getServiceTitles pulls the header
 * titles back out of such a list. handleServiceItem dispatches an entry by its URL first and its
 * type second; several types wait for AirRouter.launchWithSuccess or a login check.
 * openServiceByType finds the full entry for a bare type before dispatching. The user's common
 * services are kept as a JSON array of types under the "COMMON_SERVICE" preference, which
 * saveCommonServices writes, getCommonServices reads and repairs, and buildServiceList uses to
 * drop those entries from the rest of the menu.
 */
package travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import coupon.CouponSelectionStore;

import app.util.PreferenceStore;
import app.util.LocaleHelper;

import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateTypeSelectActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroQueryActivity;
import com.zalnolia.talrarix.fhzy.member_card.activity.ZhiyinCardActivity;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageMainActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageCheckActivity;
import com.zalnolia.talrarix.find.double_subcard.activity.MelvoTiaActivity;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioActivity;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioSelectActivity;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapSquareActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixAcitivity;
import com.zalnolia.talrarix.model.TSAuthModel;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.TravelServiceTitleModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.toolkit.TookitDoToolBoxResModel;
import com.zalnolia.talrarix.model.toolkit.TookitFunctionPermissionModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.mall.activity.MallOrderListActivity;
import com.zalnolia.talrarix.personcenter.online_service.activity.OnlineServiceActivity;
import com.zalnolia.talrarix.personcenter.order.activity.AllOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;
import com.zalnolia.talrarix.personcenter.order.activity.ServiceOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateQryActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundTravelActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketLineActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketPMwdActivity;
import com.zalnolia.talrarix.toolkit.home.activity.ToolkitHomeActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.VeldeLixQryActivity;
import com.zalnolia.talrarix.travelservice.auth.activity.TSAuthDetailsActivity;
import com.zalnolia.talrarix.travelservice.auth.activity.TSAuthIntroActivity;
import com.zalnolia.talrarix.travelservice.baggage_home.activity.BaggageHomeQueryActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceListActivity;
import com.zalnolia.talrarix.travelservice.delaypack.activity.DelayPackQryActivity;
import com.zalnolia.talrarix.travelservice.enjoy_flying.activity.RalviRioCenterActivity;
import com.zalnolia.talrarix.travelservice.excess_baggage.activity.PelraViaCalculatorQueryActivity;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;
import com.zalnolia.talrarix.travelservice.merge.activity.MergeServiceActivity;
import com.zalnolia.talrarix.travelservice.service_comment.activity.ServiceCommentActivity;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelListActivity;
import com.zalnolia.talrarix.travelservice.wrong_ticket.activity.WrongTicketActivity;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkActivity;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import kotlin.Unit;

import order.status.OrderStatusHelper;

import app.api.ServiceApi;

import app.velvolin.VelvoLinHelper;

import tracking.SearchTracker;

import app.h5entry.H5Launcher;

import app.constants.WebUrls;

/**
 * Has only static methods and no fields. The state it shares lives in the "COMMON_SERVICE" and
 * "COMMON_SERVICE_ADDED_AIR_TRAIN" preferences and in CouponSelectionStore.
 */
public class ServiceMenuRouter {
	/**
	 * Reached from type 54 once AirRouter.launchWithSuccess calls back. The page path ends with
	 * the country code from LocaleUtils, as most page addresses built here do.
	 */
	private static void openPayCarbonInstruction(AppCompatActivity activity) {
		WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/payCarbonInstruction@pg" + LocaleUtils.getCountry());
	}

	/**
	 * Reached from type 230 once AirRouter.launchWithSuccess calls back.
	 */
	private static void openRalviRioCenter(AppCompatActivity activity) {
		RalviRioCenterActivity.start(activity);
	}

	/**
	 * Asks the server for toolbox permissions and opens the toolbox only if some returned entry
	 * grants at least one. Any of the five flags found as "1" on any entry is copied onto the
	 * first entry, so the first entry ends up as the union. Example: entries {couponAuth "1"} and
	 * {kvseatAuth "1"} give a first entry with both set to "1". With no entries, or no flag of
	 * "1", an alert is shown instead.
	 */
	private static void openToolboxHome(AppCompatActivity activity) {
		ServiceApi.getInstance().queryToolBox(activity, new BaseErrorObserver<TookitDoToolBoxResModel>(true, true) {
			@Override
			public void onSuccess(TookitDoToolBoxResModel toolBoxResModel) {
				TookitFunctionPermissionModel model = new TookitFunctionPermissionModel();
				// Set by any of the five checks. It decides between opening the toolbox and
				// showing the alert.
				boolean hasAuth = false;
				if (ListUtils.isNotEmpty(toolBoxResModel.toolBoxDTOList)) {
					// The first entry is changed in place and becomes the model that is saved and
					// handed to the toolbox screen. The loop visits it too, which only re-sets
					// flags it already has.
					model = toolBoxResModel.toolBoxDTOList.get(0);
					for (TookitFunctionPermissionModel item : toolBoxResModel.toolBoxDTOList) {
						if (TextHelper.contentEquals3(item.couponAuth, "1")) {
							model.couponAuth = "1";
							hasAuth = true;
						}
						if (TextHelper.contentEquals3(item.infochangeAuth, "1")) {
							model.infochangeAuth = "1";
							hasAuth = true;
						}
						if (TextHelper.contentEquals3(item.recipientAuth, "1")) {
							model.recipientAuth = "1";
							hasAuth = true;
						}
						if (TextHelper.contentEquals3(item.kvseatAuth, "1")) {
							model.kvseatAuth = "1";
							hasAuth = true;
						}
						if (TextHelper.contentEquals3(item.dravofenAuth, "1")) {
							model.dravofenAuth = "1";
							hasAuth = true;
						}
					}
				}
				if (hasAuth) {
					// Saved before the launch, so the store holds the same merged permissions that
					// the toolbox screen receives.
					CouponSelectionStore.save(model);
					ToolkitHomeActivity.launch(activity, model);
				} else {
					DialogUtils.showAlertMessage(activity, "\u8d26\u6237\u6743\u9650\u4e0d\u8db3\uff0c\u6682\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd\u3002");
					// Clearing the store here means permissions from an earlier successful query
					// do not stay behind after a refusal.
					CouponSelectionStore.save(null);
				}
			}
		});
	}

	/**
	 * Callback for the confirm dialog of type 10000002; it opens the external link only when
	 * confirmClicked is true. The Unit return type lets it serve as a Kotlin function-type
	 * callback, and it returns null.
	 */
	private static Unit openAlipaySecurityQuery(AppCompatActivity activity, Boolean confirmClicked) {
		if (confirmClicked) {
			// An implicit ACTION_VIEW intent, so the link opens in whichever installed app handles
			// its scheme.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=%2FsubPages%2FeSecurity%2FqueryForm%3Fbizcode%3D10007")));
		}
		return null;
	}

	/**
	 * Reached from type 10000005 once AirRouter.launchWithSuccess calls back.
	 */
	private static void openZyzActivity(AppCompatActivity activity) {
		WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/zyzActivity/index@pg" + LocaleUtils.getCountry());
	}

	/**
	 * Reached from type 10000006. The next method serves 10000007.
	 */
	private static void openDorreLio(AppCompatActivity activity) {
		DorreLioActivity.start(activity);
	}

	private static void openDorreLioSelect(AppCompatActivity activity) {
		DorreLioSelectActivity.start(activity);
	}

	/**
	 * Reached from type 214. It goes through showPasswordDialog instead of starting the card
	 * screen directly.
	 */
	private static void openZhiyinCard(AppCompatActivity activity) {
		ZhiyinCardActivity.showPasswordDialog(activity);
	}

	/**
	 * Reached from type 88 once AirRouter.launchWithSuccess calls back.
	 */
	private static void openServiceCompensate(AppCompatActivity activity) {
		ServiceCompensateQryActivity.start(activity);
	}

	/**
	 * Reached from type 90. The list screen gets the item's own type, which is 90 on that path.
	 */
	private static void openTravelServiceList(AppCompatActivity activity, TravelServiceItemModel item) {
		TravelServiceListActivity.start(activity, item.getType());
	}

	/**
	 * Reached from type 62, an entry that buildServiceList adds only for a Chinese locale.
	 */
	private static void openBaggageHome(AppCompatActivity activity) {
		BaggageHomeQueryActivity.start(activity);
	}

	/**
	 * Reached from type 220. Queries the user's authentication state and builds a TSAuthModel from
	 * the name, company and card fields of the "cipInfo" map. It opens the details screen when
	 * AUTHENTICATION_FLAG is "1" and the intro screen for any other value.
	 */
	private static void openTsAuth(AppCompatActivity activity) {
		ServiceApi.getInstance().authenticateCipTypeTwo(activity, new BaseErrorObserver<ResponseMap>(true, true) {
			@Override
			public void onSuccess(ResponseMap response) {
				ResponseMap cipInfo = response.getMap("cipInfo");
				TSAuthModel model = new TSAuthModel(
						cipInfo.getString("NAMECN"),
						cipInfo.getString("COMPANY_NAME"),
						cipInfo.getString("VIP_CARD"));
				if (StringUtils.contentEquals2(cipInfo.getString("AUTHENTICATION_FLAG"), "1")) {
					TSAuthDetailsActivity.start(activity, model);
				} else {
					TSAuthIntroActivity.start(activity, model);
				}
			}
		});
	}

	/**
	 * Reached from type 46 once AirRouter.launchWithSuccess calls back.
	 */
	private static void openDrateVelList(AppCompatActivity activity) {
		DrateVelListActivity.start(activity);
	}

	/**
	 * Runs from the callback of the dialog shown for type 667. The page title is the same string
	 * resource that labels the 667 entry in both menu builders.
	 */
	private static void openAirportServers(AppCompatActivity activity) {
		WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/airportServers@pg", activity.getString(2131823481));
	}

	/**
	 * Reached from type 223 once AirRouter.launchWithSuccess calls back.
	 */
	private static void openGoldCenter(AppCompatActivity activity) {
		GoldCenterActivity.start(activity);
	}

	/**
	 * Dispatches a bare type by looking it up in getAllServiceItems, so the entry handed on
	 * carries the URL, title and subtitle the menu gives it. The first match wins, and the section
	 * list comes before the four defaults. Example: type 1 is absent from buildServiceList and is
	 * found among the defaults. A type found nowhere is dispatched as a new model holding only
	 * that type.
	 */
	public static void openServiceByType(AppCompatActivity activity, int serviceType) {
		List<Object> services = getAllServiceItems(activity);
		for (Object item : services) {
			if (item instanceof TravelServiceItemModel && serviceType == ((TravelServiceItemModel) item).getType()) {
				handleServiceItem(activity, (TravelServiceItemModel) item);
				return;
			}
		}
		handleServiceItem(activity, new TravelServiceItemModel(serviceType));
	}

	@SuppressLint("WrongConstant")
	public static void handleServiceItem(AppCompatActivity activity, TravelServiceItemModel item) {
		if (StringUtils.isNotEmpty(item.getUrl())) {
			// These checks look for page paths inside the URL, so a country suffix after them
			// still matches. Such pages open through a WebViewModel built with true instead of as
			// a titled page. In buildServiceList they are the reference entries 303, 300 and the
			// first 319.
			if (item.getUrl().contains("https://m.carrier.example/ac/c/invoke/yunshutiaojian@pg") || item.getUrl().contains("https://m.carrier.example/ac/c/invoke/xlxx@pg") || item.getUrl().contains("https://m.carrier.example/ac/c/invoke/emergencyexitRules@pg")) {
				WebViewActivity.start(activity, new WebViewModel(item.getUrl(), true));
			} else if (item.getType() == 87 || item.getType() == 225 || item.getType() == 226) {
				WebViewActivity.startWithUrl(activity, item.getUrl());
			} else {
				// Every other URL entry, such as 202 from buildServiceList, gets its subtitle as
				// the page title, with line breaks handled by normalizeSubTitle.
				WebViewActivity.startWithTitle(activity, item.getUrl(), normalizeSubTitle(item.getSubTitle().toString()));
			}
		} else {
			// Tracking runs only for entries without a URL, and it runs before the type is
			// examined.
			ServiceTrackEvents.trackServiceItemClick(activity, item);
			if (item.getType() == 1) {
				TicketBookQryActivity.startFromContext(activity);
			} else if (item.getType() == 94) {
				// Both this screen and the type 95 search screen are started with null as the
				// second argument.
				ObteRixAcitivity.start(activity, null);
			} else if (item.getType() == 95) {
				// Type 95 records an analytics event before it opens the search screen.
				AnalyticsUtils.trackEventWithValue("HYB1", "出行服务机票服务");
				MibeRioSearchActivity.start(activity, null);
			} else if (item.getType() == 2) {
				if (UserSession.isLogin()) {
					// When logged in the trip picker opens. Otherwise the add-trip screen
					// opens instead of login.
					ChangeDateSelectTravelActivity.startTravelSelect(activity, 0, null, "", "");
				} else {
					ChangeDateAddTravelActivity.start(activity);
				}
			} else if (item.getType() == 97) {
				// Type 97 records two analytics events before the login check.
				AnalyticsUtils.trackEventWithValue("TP1", "出行服务");
				AnalyticsUtils.trackEventWithValue("TPKEY3", "机票服务进入");
				// When not logged in, login opens with the refund screen as its target. Types
				// 209, 210, 93 and 204 follow the same pattern with their own targets.
				if (UserSession.isLogin()) {
					RefundTravelActivity.launch(activity);
				} else {
					LoginActivity.startLoginWithTarget(activity, RefundTravelActivity.class);
				}
			} else if (item.getType() == 99) {
				// Types 99 and 86 make the same call as the final else branch.
				TravelServiceIntroduceActivity.startWithDefaults(activity, item.getType(), true);
			} else if (item.getType() == 96) {
				ChangeDateTypeSelectActivity.start(activity);
			} else if (item.getType() == 92) {
				DelayPackQryActivity.start(activity);
			} else if (item.getType() == 209) {
				if (UserSession.isLogin()) {
					VelriMexActivity.start(activity);
				} else {
					LoginActivity.startLoginWithTarget(activity, VelriMexActivity.class);
				}
			} else if (item.getType() == 210) {
				if (UserSession.isLogin()) {
					MileageMainActivity.start(activity);
				} else {
					LoginActivity.startLoginWithTarget(activity, MileageMainActivity.class);
				}
			} else if (item.getType() == 93) {
				if (UserSession.isLogin()) {
					InvoiceDemandActivity.start(activity);
				} else {
					LoginActivity.startLoginWithTarget(activity, InvoiceDemandActivity.class);
				}
			} else if (item.getType() == 204) {
				if (UserSession.isLogin()) {
					MileageCheckActivity.startIfLoggedIn(activity);
				} else {
					LoginActivity.startLoginWithTarget(activity, MileageCheckActivity.class);
				}
			} else if (item.getType() == 208
					|| item.getType() == 211
					|| item.getType() == 28
					|| item.getType() == 17
					|| item.getType() == 19
					|| item.getType() == 16
					|| item.getType() == 49) {
				// These seven types are the ones handleOtherService dispatches. The item is
				// captured so that method can read its type again after
				// AirRouter.launchWithSuccess calls back.
				AirRouter.launchWithSuccess(activity, () -> handleOtherService(item, activity));
			} else if (item.getType() == 212) {
				// Like the other launchWithSuccess branches, the target opens from the callback.
				AirRouter.launchWithSuccess(activity, () -> openServiceComment(activity));
			} else if (item.getType() == 213) {
				OnlineServiceActivity.start(activity);
			} else if (item.getType() == 32) {
				MelvoTiaActivity.start(activity);
			} else if (item.getType() == 214) {
				AirRouter.launchWithSuccess(activity, () -> openZhiyinCard(activity));
			} else if (item.getType() == 215) {
				FenmeTroQueryActivity.start(activity);
			} else if (item.getType() == 216) {
				// Type 216 builds its page address here from the country code plus a query with a
				// header flag and the region as language. Its entry in buildServiceList has no
				// URL, so it reaches this branch.
				WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/groupBuy/productList@pg" + LocaleUtils.getCountry() + "?headerFlag=app&lang=" + LocaleUtils.getRegion());
			} else if (item.getType() == 217) {
				AldaTraActivity.start(activity);
			} else if (item.getType() == 88) {
				AirRouter.launchWithSuccess(activity, () -> openServiceCompensate(activity));
			} else if (item.getType() == 90) {
				AirRouter.launchWithSuccess(activity, () -> openTravelServiceList(activity, item));
			} else if (item.getType() == 62) {
				AirRouter.launchWithSuccess(activity, () -> openBaggageHome(activity));
			} else if (item.getType() == 220) {
				AirRouter.launchWithSuccess(activity, () -> openTsAuth(activity));
			} else if (item.getType() == 221) {
				// Type 221 records an analytics event before the screen opens.
				AnalyticsUtils.trackEvent("20201012A");
				WrongTicketActivity.start(activity);
			} else if (item.getType() == 10000009) {
				// Type 10000009 is added by buildServiceList only for a Chinese locale.
				PelraViaCalculatorQueryActivity.launch(activity);
			} else if (item.getType() == 46) {
				AirRouter.launchWithSuccess(activity, () -> openDrateVelList(activity));
			} else if (667 == item.getType()) {
				// Type 667 first shows a dialog whose title and message come from string
				// resources. The airport page opens from the dialog's callback, with no AirRouter
				// step.
				DialogUtils.showAlertWithCallback(activity, new DialogInfoModel(activity.getString(2131823479), activity.getString(2131823480), true), () -> openAirportServers(activity));
			} else if (666 == item.getType()) {
				// no action for this type
			} else if (1101 == item.getType()) {
				// Type 1101 records an analytics event, then opens its page with the country
				// suffix.
				AnalyticsUtils.trackEvent("TDX20201125A");
				WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/carbonInstruction@pg" + LocaleUtils.getCountry());
			} else if (223 == item.getType()) {
				AirRouter.launchWithSuccess(activity, () -> openGoldCenter(activity));
			} else if (655 == item.getType()) {
				// When not logged in the order query screen opens with a type string; 655 and
				// 657 both pass "3".
				if (UserSession.isLogin()) {
					// Types 655 to 658 follow one pattern. A logged-in user gets the matching
					// order list; anyone else gets the order query screen with a type string.
					AllOrderActivity.start(activity);
				} else {
					OrderQueryActivity.startWithType(activity, "3");
				}
			} else if (656 == item.getType()) {
				if (UserSession.isLogin()) {
					ServiceOrderActivity.start(activity);
				} else {
					// Type 656 passes "2" here, and 658 passes "1".
					OrderQueryActivity.startWithType(activity, "2");
				}
			} else if (657 == item.getType()) {
				if (UserSession.isLogin()) {
					MallOrderListActivity.start(activity);
				} else {
					OrderQueryActivity.startWithType(activity, "3");
				}
			} else if (658 == item.getType()) {
				if (UserSession.isLogin()) {
					TicketOrderActivity.start(activity);
				} else {
					OrderQueryActivity.startWithType(activity, "1");
				}
			} else if (60 == item.getType()) {
				// Type 60 is added in both builders through the three-argument constructor, with
				// no label or icon given there.
				AirNetworkActivity.launchAfterLoginCheck(activity);
			} else if (224 == item.getType()) {
				TicketLineActivity.start(activity, true);
			} else if (54 == item.getType()) {
				// Type 54 opens its page through openPayCarbonInstruction once
				// AirRouter.launchWithSuccess calls back.
				AirRouter.launchWithSuccess(activity, () -> openPayCarbonInstruction(activity));
			} else if (64 == item.getType()) {
				// no action for this type
			} else if (230 == item.getType()) {
				AirRouter.launchWithSuccess(activity, () -> openRalviRioCenter(activity));
			} else if (10000001 == item.getType()) {
				// Type 10000001 is added by buildServiceList only for a Chinese locale.
				SnapSquareActivity.startSnapSquare(activity);
			} else if (10000004 == item.getType()) {
				// the toolbox opens only when the account has at least one permission
				AirRouter.launchWithSuccess(activity, () -> openToolboxHome(activity));
			} else if (10000002 == item.getType()) {
				// Type 10000002 shows a confirm dialog with a message from a string resource. The
				// dialog result goes to openAlipaySecurityQuery, which opens the external link
				// only on a confirm.
				DialogModel dialogModel4 = new DialogModel();
				dialogModel4.setContent(activity.getString(2131821900));
				DialogConfirm.showDialogWithCallback(activity, dialogModel4, confirmClicked -> openAlipaySecurityQuery(activity, confirmClicked));
			} else if (10000003 == item.getType()) {
				WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/airExpressline@pg" + LocaleUtils.getCountry());
			} else if (228 == item.getType()) {
				MergeServiceActivity.start(activity, 53);
			} else if (86 == item.getType()) {
				TravelServiceIntroduceActivity.startWithDefaults(activity, item.getType(), true);
			} else if (56 == item.getType()) {
				// Type 56 is the fourth of the default common services, and buildServiceList adds
				// it only for a Chinese locale.
				VeldeLixQryActivity.startWithLoginCheck(activity);
			} else if (102 == item.getType()) {
				// Type 102 only shows an alert with a message from a string resource.
				DialogUtils.showAlertMessage(activity, activity.getString(2131825282));
			} else if (10000005 == item.getType()) {
				AirRouter.launchWithSuccess(activity, () -> openZyzActivity(activity));
			} else if (10000006 == item.getType()) {
				AirRouter.launchWithSuccess(activity, () -> openDorreLio(activity));
			} else if (10000007 == item.getType()) {
				AirRouter.launchWithSuccess(activity, () -> openDorreLioSelect(activity));
			} else if (10000008 == item.getType()) {
				// Type 10000008 builds its page address here and uses the item's subtitle
				// unchanged as the title, without normalizeSubTitle.
				WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/rules/serviceCommitment@pg" + LocaleUtils.getCountry(), item.getSubTitle().toString());
			} else if (10000011 == item.getType()) {
				// Types 10000011 and 10000012 differ only in the identityType query value. They
				// use LocaleHelper's language suffix where most pages use the country code.
				WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/authentication/workidentity@pg" + LocaleHelper.getLanguageSuffix() + "?identityType=04", item.getSubTitle().toString());
			} else if (10000012 == item.getType()) {
				WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/authentication/workidentity@pg" + LocaleHelper.getLanguageSuffix() + "?identityType=05", item.getSubTitle().toString());
			} else if (10000013 == item.getType()) {
				// Type 10000013 passes "3" and two nulls.
				HotCurrentActivity.startHotCurrent(activity, "3", null, null);
			} else {
				// Fallback for every type without a branch, such as 3, 14 or 36 from the section
				// lists.
				TravelServiceIntroduceActivity.startWithDefaults(activity, item.getType(), true);
			}
		}
	}

	/**
	 * Turns a multi-line subtitle into a one-line page title. English and Korean locales turn each
	 * newline into a space and other locales drop it, so "Air\nTickets" becomes "Air Tickets" or
	 * "AirTickets". A null subtitle stays null.
	 */
	private static String normalizeSubTitle(String subTitle) {
		if (subTitle == null) {
			return null;
		}
		if (LocaleUtils.isEnglishLocale() || LocaleUtils.isKoreanLocale()) {
			return subTitle.replaceAll("\n", " ");
		}
		return subTitle.replaceAll("\n", "");
	}

	/**
	 * Stores the given entries as a JSON array of their types and skips headers and any other
	 * object. Order and duplicates are kept as given; for example, entries of types 208, 14 and 96
	 * are stored as "[208,14,96]". getCommonServices reads the same key, and so does
	 * buildServiceList when it excludes common services.
	 */
	public static void saveCommonServices(List<Object> services) {
		List<Integer> list = new ArrayList<>();
		for (Object item: services) {
			if  (item instanceof TravelServiceItemModel) {
				list.add(((TravelServiceItemModel)item).getType());
			}
		}
		String result = JsonUtils.toJsonString(list);
		PreferenceUtils2.putString("COMMON_SERVICE", result);
	}

	/**
	 * Returns the full menu: the section list with the reference section and nothing excluded,
	 * followed by the four defaults. openServiceByType searches it in that order.
	 */
	public static List<Object> getAllServiceItems(Context context) {
		List<Object> list = buildServiceList(context, true, false);
		list.addAll(getDefaultServices(context));
		return list;
	}

	public static List<Object> getCommonServices(Context context) {
		// Without a saved value, the default set 208, 14, 96 and 56 is used.
		String str = PreferenceUtils2.getString("COMMON_SERVICE", "[208,14,96,56]");
		List<Integer> services = JsonUtils.parseArrayList(str, Integer.class);

		// A saved set of exactly 208, 14 and 4, in any order, gets 96 appended. At size 4 it can
		// no longer match the next check.
		if (services.size() == 3 && services.contains(208)
				&& services.contains(14)
				&& services.contains(4)) {
			services.add(96);
		}
		// the air train entry is appended once to the default set
		if (services.size() == 3 && services.contains(208)
				&& services.contains(14)
				&& services.contains(96)
				&& !PreferenceStore.getBoolean("COMMON_SERVICE_ADDED_AIR_TRAIN", false)) {
			services.add(56);
		}
		// The flag is written on every call, so only a call made before it was first written can
		// add 56. Example: a saved "[208,14,96]" becomes 208, 14, 96, 56 on that call, but stays
		// at three types on any later call.
		PreferenceStore.putBoolean("COMMON_SERVICE_ADDED_AIR_TRAIN", true);

		List<Object> items = new ArrayList<>();
		// Turns each saved type, in saved order, into the first matching entry of the section list
		// built without the reference section. A type with no entry there is dropped, such as 4,
		// or a Chinese-only type in another locale.
		for (Integer item: services) {
			if (item == 223) {
				// A saved 223 calls VelvoLinHelper.finishTaskSilently and a saved 230 calls
				// SearchTracker.preload. Each runs once per occurrence, before the lookup.
				VelvoLinHelper.finishTaskSilently(context);
			}
			if (item == 230) {
				SearchTracker.preload(context);
			}
			// The list is rebuilt for each saved type. Only TravelServiceItemModel entries can
			// match, never headers.
			List<Object> list = buildServiceList(context, false, false);
			for (Object obj: list) {
				if (obj instanceof TravelServiceItemModel && item.equals(((TravelServiceItemModel) obj).getType())) {
					items.add(obj);
					break;
				}
			}
		}
		// Saving the resolved entries writes back the repaired set, so dropped types and an
		// appended 96 or 56 are kept. Example: "[208,14,4]" is read as 208, 14, 4, 96. Type 4 has
		// no entry, so "[208,14,96]" is stored.
		saveCommonServices(items);
		return items;
	}

	/**
	 * Four fixed entries in section 0, types 1, 94, 86 and 2, all with the section-0 title.
	 * getAllServiceItems appends them after the section list.
	 */
	public static List<Object> getDefaultServices(Context context) {
		List<Object> list = new ArrayList<>();
		String title = context.getString(2131822184);
		list.add(new TravelServiceItemModel(title, 0, 1, context.getString(2131821135), 2131233220));
		list.add(new TravelServiceItemModel(title, 0, 94, context.getString(2131825741), 2131233171));
		list.add(new TravelServiceItemModel(title, 0, 86, context.getString(2131821327), 2131233226));
		list.add(new TravelServiceItemModel(title, 0, 2, context.getString(2131822487), 2131233221));
		return list;
	}

	/**
	 * Adds a trailing entry with -1 as section and type. It is added after getCommonServices has
	 * saved, so it is not stored among the common services.
	 */
	public static List<Object> getCommonServicesWithMore(Context context) {
		List<Object> list = getCommonServices(context);
		list.add(new TravelServiceItemModel("", -1, -1, context.getString(2131820878), 2131233723));
		return list;
	}

	/**
	 * Builds the service menu for one trip. Each entry is paired with the ticket's service bean
	 * whose register type equals the entry type as a string, or null when there is none. Types 90,
	 * 60 and 667 get their beans differently, as below. Sections 1 to 8 each get a header; section
	 * 0 has none.
	 */
	public static List<Object> buildTicketServices(Context context, TravelDetailsModel model, TicketImageBean image) {
		String title, subTitle;
		title = context.getString(2131822184);
		Map<String, TicketImageBean.ServiceListBean> listBeanMap = new HashMap<>();
		// Blank or null register types are skipped, and a later bean with the same register type
		// replaces an earlier one. With no list, every lookup below yields null.
		List<TicketImageBean.ServiceListBean> listBeans = image.getAllServiceList();
		if (null != listBeans && listBeans.size() > 0) {
			for (int i = 0; i < listBeans.size(); i++) {
				if (!TextHelper.isBlankOrNull(listBeans.get(i).getRegisterType())) {
					listBeanMap.put(listBeans.get(i).getRegisterType(), listBeans.get(i));
				}
			}
		}

		List<Object> list = new ArrayList<>();

		list.add(new TravelServiceItemModel(title, 0, 2, context.getString(2131822487), 2131233221, listBeanMap.get(String.valueOf(2))));
		// Type 97 gets a different icon resource for a Chinese locale; its label and bean are the
		// same in both cases.
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 0, 97, context.getString(2131822480), 2131233201, listBeanMap.get(String.valueOf(97))));
		} else {
			list.add(new TravelServiceItemModel(title, 0, 97, context.getString(2131822480), 2131233202, listBeanMap.get(String.valueOf(97))));
		}
		list.add(new TravelServiceItemModel(title, 0, 95, context.getString(2131822464), 2131233170, listBeanMap.get(String.valueOf(95))));
		list.add(new TravelServiceItemModel(title, 0, 93, context.getString(2131824038), 2131233203, listBeanMap.get(String.valueOf(93))));
		list.add(new TravelServiceItemModel(title, 0, 88, context.getString(2131824300), 2131233209, listBeanMap.get(String.valueOf(88))));

		subTitle = context.getString(2131822483);
		list.add(new TravelServiceTitleModel(subTitle, 1));
		list.add(new TravelServiceItemModel(subTitle, 1, 86, context.getString(2131821327), 2131233226, listBeanMap.get(String.valueOf(86))));
		list.add(new TravelServiceItemModel(subTitle, 1, 96, context.getString(2131822494), 2131233236, listBeanMap.get(String.valueOf(96))));
		list.add(new TravelServiceItemModel(subTitle, 1, 3, OrderStatusHelper.getServiceText(context, 3, true), 2131233174, listBeanMap.get(String.valueOf(3))));
		list.add(new TravelServiceItemModel(subTitle, 1, 36, context.getString(2131821086), 2131233146, listBeanMap.get(String.valueOf(36))));
		list.add(new TravelServiceItemModel(subTitle, 1, 92, context.getString(2131821749), 2131233158, listBeanMap.get(String.valueOf(92))));
		list.add(new TravelServiceItemModel(subTitle, 1, 14, OrderStatusHelper.getServiceText(context, 14, true), 2131233168, listBeanMap.get(String.valueOf(14))));
		// Type 90 ignores the ticket beans. It gets a new bean for "90", built with true, when the
		// trip's hasBag is "Y", and null otherwise.
		TicketImageBean.ServiceListBean bag = StringUtils.contentEquals2(model.getTripDetailInfo().getHasBag(), "Y")
				? new TicketImageBean.ServiceListBean(String.valueOf(90), true) : null;
		list.add(new TravelServiceItemModel(subTitle, 1, 90, OrderStatusHelper.getServiceText(context, 90, true), 2131233145, bag));

		subTitle = context.getString(2131822489);
		list.add(new TravelServiceTitleModel(subTitle, 2));
		list.add(new TravelServiceItemModel(subTitle, 2, 6, OrderStatusHelper.getServiceText(context, 6, true), 2131233232, listBeanMap.get(String.valueOf(6))));
		list.add(new TravelServiceItemModel(subTitle, 2, 17, OrderStatusHelper.getServiceText(context, 17, true), 2131233139, listBeanMap.get(String.valueOf(17))));
		list.add(new TravelServiceItemModel(subTitle, 2, 15, OrderStatusHelper.getServiceText(context, 15, true), 2131233137, listBeanMap.get(String.valueOf(15))));

		subTitle = context.getString(2131825849);
		list.add(new TravelServiceTitleModel(subTitle, 3));
		list.add(new TravelServiceItemModel(subTitle, 3, 8, OrderStatusHelper.getServiceText(context, 8, true), 2131233229, listBeanMap.get(String.valueOf(8))));
		list.add(new TravelServiceItemModel(subTitle, 3, 7, OrderStatusHelper.getServiceText(context, 7, true), 2131233228, listBeanMap.get(String.valueOf(7))));
		list.add(new TravelServiceItemModel(subTitle, 3, 89, OrderStatusHelper.getServiceText(context, 89, true), 2131233093, listBeanMap.get(String.valueOf(89))));
		list.add(new TravelServiceItemModel(subTitle, 3, 87, context.getString(2131822633), 2131233180, listBeanMap.get(String.valueOf(87))));

		subTitle = context.getString(2131822486);
		list.add(new TravelServiceTitleModel(subTitle, 4));
		list.add(new TravelServiceItemModel(subTitle, 4, 21, context.getString(2131824362), 2131233234, listBeanMap.get(String.valueOf(21))));
		// Type 34 needs all three: Chinese locale, a logged-in user and an ifKV value of "1".
		if (LocaleUtils.isChineseLocale() && UserSession.isLogin() && "1".equals(UserSession.getUserInfo().getIfKV())) {
			list.add(new TravelServiceItemModel(subTitle, 4, 34, OrderStatusHelper.getServiceText(context, 34, true), 2131233181, listBeanMap.get(String.valueOf(34))));
		}
		list.add(new TravelServiceItemModel(subTitle, 4, 38, context.getString(2131822338), 2131233175, listBeanMap.get(String.valueOf(38))));
		list.add(new TravelServiceItemModel(subTitle, 4, 37, context.getString(2131821125), 2131233149, listBeanMap.get(String.valueOf(37))));
		list.add(new TravelServiceItemModel(subTitle, 4, 40, context.getString(2131821348), 2131233155, listBeanMap.get(String.valueOf(40))));
		list.add(new TravelServiceItemModel(subTitle, 4, 59, context.getString(2131823574), 2131233198, listBeanMap.get(String.valueOf(59))));
		list.add(new TravelServiceItemModel(subTitle, 4, 39, context.getString(2131822407), 2131233178, listBeanMap.get(String.valueOf(39))));
		list.add(new TravelServiceItemModel(subTitle, 4, 41, context.getString(2131826146), 2131233238, listBeanMap.get(String.valueOf(41))));
		list.add(new TravelServiceItemModel(subTitle, 4, 42, context.getString(2131820985), 2131233142, listBeanMap.get(String.valueOf(42))));
		list.add(new TravelServiceItemModel(subTitle, 4, 51, context.getString(2131820901), 2131233140, listBeanMap.get(String.valueOf(51))));
		list.add(new TravelServiceItemModel(subTitle, 4, 58, context.getString(2131822356), 2131233177, listBeanMap.get(String.valueOf(58))));

		subTitle = context.getString(2131823377);
		list.add(new TravelServiceTitleModel(subTitle, 5));
		list.add(new TravelServiceItemModel(subTitle, 5, 16, OrderStatusHelper.getServiceText(context, 16, true), 2131233193, listBeanMap.get(String.valueOf(16))));

		subTitle = context.getString(2131820733);
		list.add(new TravelServiceTitleModel(subTitle, 6));
		list.add(new TravelServiceItemModel(subTitle, 6, 53, context.getString(2131823454), 2131233195, listBeanMap.get(String.valueOf(53))));

		subTitle = context.getString(2131824315);
		list.add(new TravelServiceTitleModel(subTitle, 7));
		list.add(new TravelServiceItemModel(subTitle, 7, 524, OrderStatusHelper.getServiceText(context, 524, true), 2131233183, listBeanMap.get(String.valueOf(524))));
		// Type 60 gets no bean, label or icon from this call.
		list.add(new TravelServiceItemModel(subTitle, 7, 60));

		subTitle = context.getString(2131823373);
		list.add(new TravelServiceTitleModel(subTitle, 8));
		list.add(new TravelServiceItemModel(subTitle, 8, 94, context.getString(2131825741), 2131233171, listBeanMap.get(String.valueOf(94))));

		// the airport guide entry is shown only when the trip asks for it
		if ("1".equals(model.getTripDetailInfo().getCapitalAirportGuide())) {
			// The 667 entry gets a bean built here with true, not one from the ticket.
			list.add(new TravelServiceItemModel(subTitle, 8, 667, context.getString(2131823481), 2131233196, new TicketImageBean.ServiceListBean(String.valueOf(667), true)));
		}

		// Each entry, header or item, records its index in the finished list as its position.
		for (int i = 0; i < list.size(); i++) {
			((TravelServiceTitleModel) list.get(i)).setPosition(i);
		}
		return list;
	}

	/**
	 * Collects one title per section of a list built here. The section-0 title comes first because
	 * section 0 has no header, then each header's title in list order. Example: buildServiceList
	 * with isAll false gives 11 titles, the first plus the headers of sections 1 to 10.
	 */
	public static List<CharSequence> getServiceTitles(Context context, List<Object> list) {
		List<CharSequence> titles = new ArrayList<>();
		String defaultTitle = context.getString(2131822184);
		titles.add(defaultTitle);
		for (Object item: list) {
			if (item instanceof TravelServiceItemModel) {
				continue;
			}
			if (item instanceof TravelServiceTitleModel) {
				titles.add(((TravelServiceTitleModel) item).getTitle());
			}
		}
		return titles;
	}

	/**
	 * Builds the general service menu. Sections 0 to 10 are always present and section 11 only
	 * when isAll is true, and several entries are added only for a Chinese locale. When
	 * excludeCommon is true, the saved common types are removed afterwards and the section headers
	 * stay in place.
	 */
	public static List<Object> buildServiceList(Context c, boolean isAll, boolean excludeCommon) {
		List<Object> list = new ArrayList<>();
		String title;

		title = c.getString(2131822184);
		// As in buildTicketServices, type 97 uses a different icon resource for a Chinese locale.
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 0, 97, c.getString(2131822480), 2131233201));
		} else {
			list.add(new TravelServiceItemModel(title, 0, 97, c.getString(2131822480), 2131233202));
		}
		// Entries built with a URL, like 202 here, open as web pages in handleServiceItem and skip
		// its type branches.
		list.add(new TravelServiceItemModel(title, 0, 202, c.getString(2131822488), 2131233224, "https://m.carrier.example/ac/assets/html/jipiao_yanzhen/jipiao_yanzhen.jsp?lang=" + LocaleUtils.getCountry()));
		list.add(new TravelServiceItemModel(title, 0, 95, c.getString(2131822464), 2131233170));
		list.add(new TravelServiceItemModel(title, 0, 93, c.getString(2131824038), 2131233203));
		list.add(new TravelServiceItemModel(title, 0, 216, c.getString(2131822340), 2131233176));
		list.add(new TravelServiceItemModel(title, 0, 217, c.getString(2131822772), 2131233216));
		list.add(new TravelServiceItemModel(title, 0, 221, c.getString(2131826253), 2131233239));
		list.add(new TravelServiceItemModel(title, 0, 88, c.getString(2131824300), 2131233209));
		list.add(new TravelServiceItemModel(title, 0, 50, c.getString(2131820719), 2131233133));
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 0, 32, OrderStatusHelper.getServiceText(c, 32, true), 2131233231));
		}
		// Type 64 carries a URL, so its empty branch in handleServiceItem is reached only by a 64
		// entry without one.
		list.add(new TravelServiceItemModel(title, 0, 64, c.getString(2131821151), 2131233151, WebUrls.firstTicketUrl + LocaleUtils.getCountry()));

		title = c.getString(2131822483);
		list.add(new TravelServiceTitleModel(title, 1));
		list.add(new TravelServiceItemModel(title, 1, 96, c.getString(2131822494), 2131233236));
		list.add(new TravelServiceItemModel(title, 1, 3, OrderStatusHelper.getServiceText(c, 3, true), 2131233174));
		list.add(new TravelServiceItemModel(title, 1, 36, c.getString(2131821086), 2131233146));
		list.add(new TravelServiceItemModel(title, 1, 92, c.getString(2131821749), 2131233158));
		list.add(new TravelServiceItemModel(title, 1, 14, OrderStatusHelper.getServiceText(c, 14, true), 2131233168));
		list.add(new TravelServiceItemModel(title, 1, 90, OrderStatusHelper.getServiceText(c, 90, true), 2131233145));
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 1, 62, OrderStatusHelper.getServiceText(c, 62, true), 2131233144));
			list.add(new TravelServiceItemModel(title, 1, 10000009, c.getString(2131822032), 2131233167));
		}

		title = c.getString(2131822489);
		list.add(new TravelServiceTitleModel(title, 2));
		list.add(new TravelServiceItemModel(title, 2, 6, OrderStatusHelper.getServiceText(c, 6, true), 2131233232));
		list.add(new TravelServiceItemModel(title, 2, 17, OrderStatusHelper.getServiceText(c, 17, true), 2131233139));
		list.add(new TravelServiceItemModel(title, 2, 15, OrderStatusHelper.getServiceText(c, 15, true), 2131233137));
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 2, 56, OrderStatusHelper.getServiceText(c, 56, true), 2131233136));
		}

		title = c.getString(2131825849);
		list.add(new TravelServiceTitleModel(title, 3));
		list.add(new TravelServiceItemModel(title, 3, 8, OrderStatusHelper.getServiceText(c, 8, true), 2131233229));
		list.add(new TravelServiceItemModel(title, 3, 7, OrderStatusHelper.getServiceText(c, 7, true), 2131233228));
		list.add(new TravelServiceItemModel(title, 3, 49, OrderStatusHelper.getServiceText(c, 49, true), 2131233154));
		list.add(new TravelServiceItemModel(title, 3, 89, OrderStatusHelper.getServiceText(c, 89, true), 2131233093));
		list.add(new TravelServiceItemModel(title, 3, 87, c.getString(2131822633), 2131233180, "https://m.carrier.example/ac/c/invoke/transferGuide/transferGuide@pg?lang=" + LocaleUtils.getRegion()));

		title = c.getString(2131822486);
		list.add(new TravelServiceTitleModel(title, 4));
		list.add(new TravelServiceItemModel(title, 4, 25, c.getString(2131822493), 2131233234));
		list.add(new TravelServiceItemModel(title, 4, 211, c.getString(2131822484), 2131233217));
		list.add(new TravelServiceItemModel(title, 4, 38, c.getString(2131822338), 2131233175));
		list.add(new TravelServiceItemModel(title, 4, 37, c.getString(2131821125), 2131233149));
		list.add(new TravelServiceItemModel(title, 4, 40, c.getString(2131821348), 2131233155));
		list.add(new TravelServiceItemModel(title, 4, 59, c.getString(2131823574), 2131233198));
		list.add(new TravelServiceItemModel(title, 4, 39, c.getString(2131822407), 2131233178));
		list.add(new TravelServiceItemModel(title, 4, 41, c.getString(2131826146), 2131233238));
		list.add(new TravelServiceItemModel(title, 4, 42, c.getString(2131820985), 2131233142));
		list.add(new TravelServiceItemModel(title, 4, 51, c.getString(2131820901), 2131233140));
		list.add(new TravelServiceItemModel(title, 4, 58, c.getString(2131822356), 2131233177));

		title = c.getString(2131822475);
		list.add(new TravelServiceTitleModel(title, 5));
		list.add(new TravelServiceItemModel(title, 5, 204, c.getString(2131822482), 2131233204));
		list.add(new TravelServiceItemModel(title, 5, 208, c.getString(2131826331), 2131233241));
		list.add(new TravelServiceItemModel(title, 5, 209, c.getString(2131822978), 2131233184));
		list.add(new TravelServiceItemModel(title, 5, 210, c.getString(2131822973), 2131233186));
		list.add(new TravelServiceItemModel(title, 5, 214, c.getString(2131823146), 2131233240));
		list.add(new TravelServiceItemModel(title, 5, 215, c.getString(2131822979), 2131233185));

		title = c.getString(2131822476);
		list.add(new TravelServiceTitleModel(title, 6));
		list.add(new TravelServiceItemModel(title, 6, 16, OrderStatusHelper.getServiceText(c, 16, true), 2131233193));

		title = c.getString(2131820733);
		list.add(new TravelServiceTitleModel(title, 7));
		// Type 667 has no URL, so it goes to the dialog branch of handleServiceItem.
		list.add(new TravelServiceItemModel(title, 7, 667, c.getString(2131823481), 2131233196));
		list.add(new TravelServiceItemModel(title, 7, 228, c.getString(2131822847), 2131233195));
		list.add(new TravelServiceItemModel(title, 7, 308, c.getString(2131824469), 2131233218, "https://m.carrier.example/ac/c/invoke/xingmengquickpast@pg" + LocaleUtils.getCountry()));

		title = c.getString(2131824315);
		list.add(new TravelServiceTitleModel(title, 8));
		list.add(new TravelServiceItemModel(title, 8, 524, OrderStatusHelper.getServiceText(c, 524, true), 2131233183));
		list.add(new TravelServiceItemModel(title, 8, 23, OrderStatusHelper.getServiceText(c, 23, true), 2131233197));
		list.add(new TravelServiceItemModel(title, 8, 60));

		title = c.getString(2131821170);
		list.add(new TravelServiceTitleModel(title, 9));
		if (LocaleUtils.isChineseLocale()) {
			// Type 219 uses a fixed label literal instead of a string resource, and its URL opens
			// as a titled page.
			list.add(new TravelServiceItemModel(title, 9, 219, "\u60e0\u5546\u65c5", 2131233160, "https://bizh5.carrier.example"));
			list.add(new TravelServiceItemModel(title, 9, 34, OrderStatusHelper.getServiceText(c, 34, true), 2131233181));
		}
		list.add(new TravelServiceItemModel(title, 9, 220, c.getString(2131821714), 2131233157));
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 9, 10000004, c.getString(2131825778), 2131233225));
		}
		if (LocaleUtils.isChineseLocale()) {
			// Type 10000007, like 10000011 to 10000013 below, uses the three-argument constructor
			// with no label or icon given here.
			list.add(new TravelServiceItemModel(title, 9, 10000007));
		}

		title = c.getString(2131823373);
		list.add(new TravelServiceTitleModel(title, 10));
		list.add(new TravelServiceItemModel(title, 10, 212, c.getString(2131824290), 2131233208));
		list.add(new TravelServiceItemModel(title, 10, 213, c.getString(2131823299), 2131233192));
		list.add(new TravelServiceItemModel(title, 10, 54, c.getString(2131821220), 2131233152));
		list.add(new TravelServiceItemModel(title, 10, 230, c.getString(2131821968), 2131233164));
		list.add(new TravelServiceItemModel(title, 10, 223, c.getString(2131822267), 2131233668));
		list.add(new TravelServiceItemModel(title, 10, 224, c.getString(2131824544), 2131233222));
		list.add(new TravelServiceItemModel(title, 10, 227, c.getString(2131825410), 2131233994, "https://m.carrier.example/ac/c/invoke/authentication/studentIdentity@pg?lang=" + LocaleUtils.getRegion()));
		if (LocaleUtils.isChineseLocale()) {
			list.add(new TravelServiceItemModel(title, 10, 10000001, c.getString(2131825392), 2131233213));
		}
		list.add(new TravelServiceItemModel(title, 10, 10000011));
		list.add(new TravelServiceItemModel(title, 10, 10000012));
		list.add(new TravelServiceItemModel(title, 10, 10000013));

		if (isAll) {
			title = c.getString(2131822578);
			list.add(new TravelServiceTitleModel(title, 11));
			// Entries 303, 300 and the first 319 have URLs that match the paths handleServiceItem
			// opens through a WebViewModel. The other URL entries of this section open as titled
			// pages.
			list.add(new TravelServiceItemModel(title, 11, 303, c.getString(2131825886), 2131233230, "https://m.carrier.example/ac/c/invoke/yunshutiaojian@pg" + LocaleUtils.getCountry()));
			if (LocaleUtils.isChineseLocale()) {
				list.add(new TravelServiceItemModel(title, 11, 10000008));
			}
			list.add(new TravelServiceItemModel(title, 11, 300, c.getString(2131824584), 2131233143, "https://m.carrier.example/ac/c/invoke/xlxx@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 318, c.getString(2131825648), 2131233150, "https://m.carrier.example/ac/c/invoke/orderTips@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 320, c.getString(2131821110), 2131233147, "https://m.carrier.example/ac/c/invoke/boardingProcedure@pg" + LocaleUtils.getCountry()));
			if (LocaleUtils.isChineseLocale()) {
				list.add(new TravelServiceItemModel(title, 11, 317, c.getString(2131823571), 2131233189, "https://m.carrier.example/ac/c/invoke/yjya@pg" + LocaleUtils.getCountry()));
				list.add(new TravelServiceItemModel(title, 11, 316, c.getString(2131820575), 2131233235, "https://m.carrier.example/ac/c/invoke/unnormalflightserviceNew@pg" + LocaleUtils.getCountry()));
			}
			list.add(new TravelServiceItemModel(title, 11, 312, c.getString(2131824435), 2131233214, "https://m.carrier.example/ac/c/invoke/specialAssistance@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 319, c.getString(2131821947), 2131233163, "https://m.carrier.example/ac/c/invoke/emergencyexitRules@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 311, c.getString(2131822283), 2131233191, "https://m.carrier.example/ac/c/invoke/globalsales@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 313, c.getString(2131821789), 2131233159, "https://m.carrier.example/ac/c/invoke/bdgl/hotcityList@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 306, c.getString(2131823045), 2131233187, "https://m.carrier.example/ac/c/invoke/jxjsList@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 319, c.getString(2131826148), 2131233249, "https://m.carrier.example/ac/c/invoke/voltageplug@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 307, c.getString(2131820820), 2131233138, "https://m.carrier.example/ac/c/invoke/hzgy@pg" + LocaleUtils.getCountry()));
			list.add(new TravelServiceItemModel(title, 11, 310, c.getString(2131820977), 2131233141, "https://m.carrier.example/ac/c/invoke/hkhb@pg" + LocaleUtils.getCountry()));
		}
		// Positions are set before the common filter runs. After removals the remaining entries
		// keep their full-list indices, so the positions can have gaps.
		for (int i = 0; i < list.size(); i++) {
			((TravelServiceTitleModel) list.get(i)).setPosition(i);
		}
		// 常用服务
		if (excludeCommon) {
			// Reads the same preference and default as getCommonServices but skips its repair
			// steps, so the removed types match what was last saved.
			String str = PreferenceUtils2.getString("COMMON_SERVICE", "[208,14,96,56]");
			List<Integer> services = JsonUtils.parseArrayList(str, Integer.class);
			// The iterator's remove keeps the traversal valid while entries are dropped. Only
			// TravelServiceItemModel entries are checked, so a header remains even when every
			// entry under it is removed.
			for (Iterator<Object> iterator = list.iterator(); iterator.hasNext();) {
				Object item = iterator.next();
				if ((item instanceof TravelServiceItemModel) && services.contains(((TravelServiceItemModel) item).getType())) {
					iterator.remove();
				}
			}
		}
		return list;
	}

	/**
	 * Second-stage dispatch for the seven types grouped in handleServiceItem. Type 211 opens a
	 * screen, the other six open pages through H5Launcher, and a type outside the seven does
	 * nothing.
	 */
	private static void handleOtherService(TravelServiceItemModel item, AppCompatActivity activity) {
		if (item.getType() == 208) {
			H5Launcher.openSignedLink(activity);
		} else if (item.getType() == 211) {
			TicketPMwdActivity.start(activity);
		} else if (item.getType() == 28) {
			H5Launcher.openPickupCar(activity);
		} else if (item.getType() == 17) {
			H5Launcher.openAirportParking(activity);
		} else if (item.getType() == 19) {
			H5Launcher.openHotelBooking(activity);
		} else if (item.getType() == 16) {
			H5Launcher.openOverseasOnline(activity);
		} else {
			if (item.getType() == 49) {
				H5Launcher.openSaleBack(activity);
			}
		}
	}

	/**
	 * Reached from type 212 once AirRouter.launchWithSuccess calls back.
	 */
	private static void openServiceComment(AppCompatActivity activity) {
		ServiceCommentActivity.startServiceCommentPage(activity);
	}
}
