/*
 * Turns layout resource ids and root-view tags into data-binding objects for 187 layouts, acting
 * as a DataBinderMapper that the androidx data-binding library calls. A layout id is first
 * translated through a static SparseIntArray into a local index from 1 to 187. A switch on that
 * index then checks that the root view's tag equals the one string expected for that layout and
 * constructs the matching binding class, throwing when the tag differs. The View[] overload serves
 * the 26 layouts whose bindings take an array of root views, getLayoutId goes from tag string back
 * to resource id, and convertBrIdToString maps binding variable ids to names. Ids the tables do
 * not know yield null or 0, and collectDependencies names two further mappers for the library to
 * consult.
 */
package com.talrarix.elder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.databinding.ActivityEAboutUsBindingImpl;
import com.talrarix.elder.databinding.ActivityEBasicInfoBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInBigSpaceApplyingBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInBigSpaceDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInBoardingPassBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInChangeSeatBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInChangeSeatOldBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInHistoryBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInListBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInPassengerListBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInQueryBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInSeatBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInSeatOldBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInSuccessListBindingImpl;
import com.talrarix.elder.databinding.ActivityECheckInVerifyBindingImpl;
import com.talrarix.elder.databinding.ActivityECommonInfoBindingImpl;
import com.talrarix.elder.databinding.ActivityECommonPassengerEditBindingImpl;
import com.talrarix.elder.databinding.ActivityECommoninfoContactsBindingImpl;
import com.talrarix.elder.databinding.ActivityECommoninfoContactsEditBindingImpl;
import com.talrarix.elder.databinding.ActivityECouponDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityECredentialEditBindingImpl;
import com.talrarix.elder.databinding.ActivityECredentialManagerBindingImpl;
import com.talrarix.elder.databinding.ActivityEFlightDynTrackBindingImpl;
import com.talrarix.elder.databinding.ActivityEObteRixBindingImpl;
import com.talrarix.elder.databinding.ActivityEHomeBindingImpl;
import com.talrarix.elder.databinding.ActivityEIdentityBindingImpl;
import com.talrarix.elder.databinding.ActivityEImageScaleBindingImpl;
import com.talrarix.elder.databinding.ActivityELayoutFlightDynAirportBindingImpl;
import com.talrarix.elder.databinding.ActivityELayoutObteRixDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityELayoutObteRixResultBindingImpl;
import com.talrarix.elder.databinding.ActivityEMemberInfoBindingImpl;
import com.talrarix.elder.databinding.ActivityEMessageCenterBindingImpl;
import com.talrarix.elder.databinding.ActivityEMessageCenterNoticeDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityEBriroZaRuleBindingImpl;
import com.talrarix.elder.databinding.ActivityEOnlineServiceBindingImpl;
import com.talrarix.elder.databinding.ActivityEOperationSuccessBindingImpl;
import com.talrarix.elder.databinding.ActivityERefundRecordDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityERefundRecordInsuranceDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityERefundRecordListBindingImpl;
import com.talrarix.elder.databinding.ActivityETicketOrderDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityETicketOrderListBindingImpl;
import com.talrarix.elder.databinding.ActivityEPelravelBindingImpl;
import com.talrarix.elder.databinding.ActivityETicketflightBindingImpl;
import com.talrarix.elder.databinding.ActivityETicketqryBindingImpl;
import com.talrarix.elder.databinding.ActivityETodPassengerListBindingImpl;
import com.talrarix.elder.databinding.ActivityETravelAddBindingImpl;
import com.talrarix.elder.databinding.ActivityETravelDetailsBindingImpl;
import com.talrarix.elder.databinding.ActivityETravelHistoryBindingImpl;
import com.talrarix.elder.databinding.ActivityETravelMessageBindingImpl;
import com.talrarix.elder.databinding.ActivityEValidPhoneBindingImpl;
import com.talrarix.elder.databinding.ActivityEchinaBankupdateBindingImpl;
import com.talrarix.elder.databinding.ActivityEoppChinaAddBindingImpl;
import com.talrarix.elder.databinding.ActivityEoppOverAddBindingImpl;
import com.talrarix.elder.databinding.ActivityEpayBankconfirmBindingImpl;
import com.talrarix.elder.databinding.ActivityEpayBanksBindingImpl;
import com.talrarix.elder.databinding.ActivityEpayChinabankBindingImpl;
import com.talrarix.elder.databinding.ActivityEpaySuccessBindingImpl;
import com.talrarix.elder.databinding.ActivityEticketFlightTipBindingImpl;
import com.talrarix.elder.databinding.ActivityEticketPassengerBindingImpl;
import com.talrarix.elder.databinding.ActivityEticketTripdetailBindingImpl;
import com.talrarix.elder.databinding.ActivityEticketbookConfirmBindingImpl;
import com.talrarix.elder.databinding.ActivityEusAddBindingImpl;
import com.talrarix.elder.databinding.ActivityEusAddressBindingImpl;
import com.talrarix.elder.databinding.ActivityEwebviewBindingImpl;
import com.talrarix.elder.databinding.DialogEExtrapkgBindingImpl;
import com.talrarix.elder.databinding.DialogEHelperBindingImpl;
import com.talrarix.elder.databinding.DialogEOppcardBindingImpl;
import com.talrarix.elder.databinding.DialogEOppnameBindingImpl;
import com.talrarix.elder.databinding.DialogEPasswordBindingImpl;
import com.talrarix.elder.databinding.DialogEPhoneareaBindingImpl;
import com.talrarix.elder.databinding.DialogERecyclerviewBindingImpl;
import com.talrarix.elder.databinding.DialogESaveToPhotoBindingImpl;
import com.talrarix.elder.databinding.DialogEfingerPrintBindingImpl;
import com.talrarix.elder.databinding.DialogElistConfirmBindingImpl;
import com.talrarix.elder.databinding.DialogElockCheckBindingImpl;
import com.talrarix.elder.databinding.DialogEmileageCabinBindingImpl;
import com.talrarix.elder.databinding.DialogEnoticeAlertBindingImpl;
import com.talrarix.elder.databinding.DialogEpayBankBindingImpl;
import com.talrarix.elder.databinding.DialogEpayTripBindingImpl;
import com.talrarix.elder.databinding.DialogEphoneValidBindingImpl;
import com.talrarix.elder.databinding.DialogEpkgFreeBindingImpl;
import com.talrarix.elder.databinding.DialogEsearchOppBindingImpl;
import com.talrarix.elder.databinding.DialogEticketMileageMoneyBindingImpl;
import com.talrarix.elder.databinding.DialogEticketbookBenefitBindingImpl;
import com.talrarix.elder.databinding.DialogEticketbookCouponBindingImpl;
import com.talrarix.elder.databinding.DialogEticketbookCouponcodeBindingImpl;
import com.talrarix.elder.databinding.DialogEticketfeeDetailBindingImpl;
import com.talrarix.elder.databinding.DialogEtravelTipBindingImpl;
import com.talrarix.elder.databinding.FragmentEAirportBindingImpl;
import com.talrarix.elder.databinding.FragmentECalendarBindingImpl;
import com.talrarix.elder.databinding.FragmentECheckInBoardingPassBindingImpl;
import com.talrarix.elder.databinding.FragmentECheckInBoardingPassSimpleBindingImpl;
import com.talrarix.elder.databinding.FragmentEContactsBindingImpl;
import com.talrarix.elder.databinding.FragmentEObteRixSearchBindingImpl;
import com.talrarix.elder.databinding.FragmentEHomeBindingImpl;
import com.talrarix.elder.databinding.FragmentEMessageCenterBindingImpl;
import com.talrarix.elder.databinding.FragmentEMineBindingImpl;
import com.talrarix.elder.databinding.FragmentEOnlineserviceBindingImpl;
import com.talrarix.elder.databinding.FragmentEPassengerBindingImpl;
import com.talrarix.elder.databinding.FragmentETravelBindingImpl;
import com.talrarix.elder.databinding.FragmentEflightTipBindingImpl;
import com.talrarix.elder.databinding.FragmentErangeCalendarBindingImpl;
import com.talrarix.elder.databinding.FragmentEtravelTipBindingImpl;
import com.talrarix.elder.databinding.HeaderAirportHotBindingImpl;
import com.talrarix.elder.databinding.HeaderEticketCabinBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInChooseSegmentBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInHistoryBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInHistoryHeaderBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInHistoryPersonBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInListBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInListFlightBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInListHeaderBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInPassengerListTicketBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInSuccessListBindingImpl;
import com.talrarix.elder.databinding.ItemECheckInSuccessListPersonBindingImpl;
import com.talrarix.elder.databinding.ItemEFlgDynDetailsFlightBindingImpl;
import com.talrarix.elder.databinding.ItemEFlgDynDetailsFlightMapBindingImpl;
import com.talrarix.elder.databinding.ItemEFlgDynDetailsModelBindingImpl;
import com.talrarix.elder.databinding.ItemEFlgDynDetailsModelInsetBindingImpl;
import com.talrarix.elder.databinding.ItemEFlgDynOtherFlightInfoBindingImpl;
import com.talrarix.elder.databinding.ItemEFlgDynOtherFlightInfoStartendBindingImpl;
import com.talrarix.elder.databinding.ItemEFlightDynMallItemBindingImpl;
import com.talrarix.elder.databinding.ItemEObteRixResultBindingImpl;
import com.talrarix.elder.databinding.ItemEObteRixSearchHistoryBindingImpl;
import com.talrarix.elder.databinding.ItemEFlightModelSeat0BindingImpl;
import com.talrarix.elder.databinding.ItemEFlightModelSeat1BindingImpl;
import com.talrarix.elder.databinding.ItemEHomeTravelBindingImpl;
import com.talrarix.elder.databinding.ItemEHomeTravelFooterBindingImpl;
import com.talrarix.elder.databinding.ItemEMessageCenterBindingImpl;
import com.talrarix.elder.databinding.ItemEBriroZaRuleBindingImpl;
import com.talrarix.elder.databinding.ItemEOrderDetailsPassengerBindingImpl;
import com.talrarix.elder.databinding.ItemEOrderDetailsTicket2BindingImpl;
import com.talrarix.elder.databinding.ItemEOrderListBindingImpl;
import com.talrarix.elder.databinding.ItemEOrderListTagsBindingImpl;
import com.talrarix.elder.databinding.ItemEOrderListTicketBindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordDetailsPassengerBindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordDetailsTicket1BindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordDetailsTicket2BindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsPassengerBindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsTicket1BindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsTicket2BindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordListInsuranceBindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordListTicketBindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordListTicketFlightBindingImpl;
import com.talrarix.elder.databinding.ItemERefundRecordListTypeBindingImpl;
import com.talrarix.elder.databinding.ItemESeatHintBindingImpl;
import com.talrarix.elder.databinding.ItemETravelHistoryBindingImpl;
import com.talrarix.elder.databinding.ItemETravelHistoryFooterBindingImpl;
import com.talrarix.elder.databinding.ItemETravelMessageBindingImpl;
import com.talrarix.elder.databinding.ItemETravelProgramTagBindingImpl;
import com.talrarix.elder.databinding.LayoutEBankcardBindingImpl;
import com.talrarix.elder.databinding.LayoutEBottomFlightBindingImpl;
import com.talrarix.elder.databinding.LayoutECheckInPassengerListBindingImpl;
import com.talrarix.elder.databinding.LayoutEEmptyBindingImpl;
import com.talrarix.elder.databinding.LayoutEEndCityBindingImpl;
import com.talrarix.elder.databinding.LayoutEFlightDynDetailsHeaderBindingImpl;
import com.talrarix.elder.databinding.LayoutEFlightNumEditBindingImpl;
import com.talrarix.elder.databinding.LayoutEFooterFlightStatusTrackingBindingImpl;
import com.talrarix.elder.databinding.LayoutEGoDateBindingImpl;
import com.talrarix.elder.databinding.LayoutENetworkProgramBindingImpl;
import com.talrarix.elder.databinding.LayoutEOppNameBindingImpl;
import com.talrarix.elder.databinding.LayoutESafeDateBindingImpl;
import com.talrarix.elder.databinding.LayoutESearchViewBindingImpl;
import com.talrarix.elder.databinding.LayoutEStartCityViewBindingImpl;
import com.talrarix.elder.databinding.LayoutEToolbarBindingImpl;
import com.talrarix.elder.databinding.LayoutETravelFlightTransitBindingImpl;
import com.talrarix.elder.databinding.LayoutETravelPlaneBindingImpl;
import com.talrarix.elder.databinding.LayoutEValidcodeBindingImpl;
import com.talrarix.elder.databinding.LayoutEbottomPayconfirmBindingImpl;
import com.talrarix.elder.databinding.LayoutEcheckboxAgreeBindingImpl;
import com.talrarix.elder.databinding.LayoutEconnectPersonBindingImpl;
import com.talrarix.elder.databinding.LayoutEcouponCodeBindingImpl;
import com.talrarix.elder.databinding.LayoutEedittextClickBindingImpl;
import com.talrarix.elder.databinding.LayoutEedittextNormalBindingImpl;
import com.talrarix.elder.databinding.LayoutEedittextPhoneBindingImpl;
import com.talrarix.elder.databinding.LayoutEedittextSimpleBindingImpl;
import com.talrarix.elder.databinding.LayoutEpassengerSearchBindingImpl;
import com.talrarix.elder.databinding.LayoutEpayTimedescBindingImpl;
import com.talrarix.elder.databinding.LayoutEqrycityEndBindingImpl;
import com.talrarix.elder.databinding.LayoutEqrycityStartBindingImpl;
import com.talrarix.elder.databinding.LayoutEqrydateBackBindingImpl;
import com.talrarix.elder.databinding.LayoutEqrydateGoBindingImpl;
import com.talrarix.elder.databinding.LayoutEticketCouponBindingImpl;
import com.talrarix.elder.databinding.LayoutEticketPassengerBindingImpl;
import com.talrarix.elder.databinding.LayoutEticketbookBottomBindingImpl;
import com.talrarix.elder.databinding.LayoutEusAddressBindingImpl;
import com.talrarix.elder.databinding.LayoutTicketEcityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled by static initializers, and in the shown code the tables are
 * written only there, so every instance reads the same tables. The tables must stay in step: each
 * local index needs a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the first getDataBinder switch
 * and a tag entry in InnerLayoutIdLookup, plus a case in the View[] overload if its binding takes
 * a view array. If a put is left out, the layout silently yields null; if its case is left out,
 * the layout also falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder treats 0 as "not one of these layouts"; giving a layout index 0 would make
   * it unreachable.
   */
  private static final int LAYOUT_ACTIVITYEABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYEBASICINFO = 2;

  private static final int LAYOUT_ACTIVITYECHECKINBIGSPACEAPPLYING = 3;

  private static final int LAYOUT_ACTIVITYECHECKINBIGSPACEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYECHECKINBOARDINGPASS = 5;

  private static final int LAYOUT_ACTIVITYECHECKINCHANGESEAT = 6;

  private static final int LAYOUT_ACTIVITYECHECKINCHANGESEATOLD = 7;

  private static final int LAYOUT_ACTIVITYECHECKINHISTORY = 8;

  private static final int LAYOUT_ACTIVITYECHECKINLIST = 9;

  private static final int LAYOUT_ACTIVITYECHECKINPASSENGERLIST = 10;

  private static final int LAYOUT_ACTIVITYECHECKINQUERY = 11;

  private static final int LAYOUT_ACTIVITYECHECKINSEAT = 12;

  private static final int LAYOUT_ACTIVITYECHECKINSEATOLD = 13;

  private static final int LAYOUT_ACTIVITYECHECKINSUCCESSLIST = 14;

  private static final int LAYOUT_ACTIVITYECHECKINVERIFY = 15;

  private static final int LAYOUT_ACTIVITYECOMMONINFO = 16;

  private static final int LAYOUT_ACTIVITYECOMMONPASSENGEREDIT = 17;

  private static final int LAYOUT_ACTIVITYECOMMONINFOCONTACTS = 18;

  private static final int LAYOUT_ACTIVITYECOMMONINFOCONTACTSEDIT = 19;

  private static final int LAYOUT_ACTIVITYECOUPONDETAILS = 20;

  private static final int LAYOUT_ACTIVITYECREDENTIALEDIT = 21;

  private static final int LAYOUT_ACTIVITYECREDENTIALMANAGER = 22;

  private static final int LAYOUT_ACTIVITYEFLIGHTDYNTRACK = 23;

  /**
   * Index 24 is keyed by R.layout.activity_e_flight_dynamics, and its case builds
   * ActivityEObteRixBindingImpl, so here the binding class name does not follow the layout name.
   */
  private static final int LAYOUT_ACTIVITYEFLIGHTDYNAMICS = 24;

  private static final int LAYOUT_ACTIVITYEHOME = 25;

  private static final int LAYOUT_ACTIVITYEIDENTITY = 26;

  private static final int LAYOUT_ACTIVITYEIMAGESCALE = 27;

  private static final int LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAIRPORT = 28;

  /**
   * Index 29, paired with R.layout.activity_e_layout_flight_dynamics_details; its case builds
   * ActivityELayoutObteRixDetailsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAMICSDETAILS = 29;

  /**
   * Index 30, paired with R.layout.activity_e_layout_flight_dynamics_result; its case builds
   * ActivityELayoutObteRixResultBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAMICSRESULT = 30;

  private static final int LAYOUT_ACTIVITYEMEMBERINFO = 31;

  private static final int LAYOUT_ACTIVITYEMESSAGECENTER = 32;

  private static final int LAYOUT_ACTIVITYEMESSAGECENTERNOTICEDETAILS = 33;

  /**
   * Index 34 is keyed by R.layout.activity_e_mileage_ticket_rule, and its case builds
   * ActivityEBriroZaRuleBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYEMILEAGETICKETRULE = 34;

  private static final int LAYOUT_ACTIVITYEONLINESERVICE = 35;

  private static final int LAYOUT_ACTIVITYEOPERATIONSUCCESS = 36;

  private static final int LAYOUT_ACTIVITYEREFUNDRECORDDETAILS = 37;

  private static final int LAYOUT_ACTIVITYEREFUNDRECORDINSURANCEDETAILS = 38;

  private static final int LAYOUT_ACTIVITYEREFUNDRECORDLIST = 39;

  private static final int LAYOUT_ACTIVITYETICKETORDERDETAILS = 40;

  private static final int LAYOUT_ACTIVITYETICKETORDERLIST = 41;

  /**
   * Index 42 is keyed in the static block by R.layout.activity_e_pelravel, and its case expects
   * the tag layout/activity_e_pelravel_0 and builds ActivityEPelravelBindingImpl; the constant's
   * name does not match that layout, and the pairing in the static block is what decides dispatch.
   */
  private static final int LAYOUT_ACTIVITYETICKETCABIN = 42;

  private static final int LAYOUT_ACTIVITYETICKETFLIGHT = 43;

  private static final int LAYOUT_ACTIVITYETICKETQRY = 44;

  private static final int LAYOUT_ACTIVITYETODPASSENGERLIST = 45;

  private static final int LAYOUT_ACTIVITYETRAVELADD = 46;

  private static final int LAYOUT_ACTIVITYETRAVELDETAILS = 47;

  private static final int LAYOUT_ACTIVITYETRAVELHISTORY = 48;

  private static final int LAYOUT_ACTIVITYETRAVELMESSAGE = 49;

  private static final int LAYOUT_ACTIVITYEVALIDPHONE = 50;

  private static final int LAYOUT_ACTIVITYECHINABANKUPDATE = 51;

  private static final int LAYOUT_ACTIVITYEOPPCHINAADD = 52;

  private static final int LAYOUT_ACTIVITYEOPPOVERADD = 53;

  private static final int LAYOUT_ACTIVITYEPAYBANKCONFIRM = 54;

  private static final int LAYOUT_ACTIVITYEPAYBANKS = 55;

  private static final int LAYOUT_ACTIVITYEPAYCHINABANK = 56;

  private static final int LAYOUT_ACTIVITYEPAYSUCCESS = 57;

  private static final int LAYOUT_ACTIVITYETICKETFLIGHTTIP = 58;

  private static final int LAYOUT_ACTIVITYETICKETPASSENGER = 59;

  private static final int LAYOUT_ACTIVITYETICKETTRIPDETAIL = 60;

  private static final int LAYOUT_ACTIVITYETICKETBOOKCONFIRM = 61;

  private static final int LAYOUT_ACTIVITYEUSADD = 62;

  private static final int LAYOUT_ACTIVITYEUSADDRESS = 63;

  private static final int LAYOUT_ACTIVITYEWEBVIEW = 64;

  /**
   * Dialog layouts take indices 65 to 88, directly after the 64 activity layouts; the numbering is
   * contiguous, so a new entry takes the next free number.
   */
  private static final int LAYOUT_DIALOGEEXTRAPKG = 65;

  private static final int LAYOUT_DIALOGEHELPER = 66;

  private static final int LAYOUT_DIALOGEOPPCARD = 67;

  private static final int LAYOUT_DIALOGEOPPNAME = 68;

  private static final int LAYOUT_DIALOGEPASSWORD = 69;

  private static final int LAYOUT_DIALOGEPHONEAREA = 70;

  private static final int LAYOUT_DIALOGERECYCLERVIEW = 71;

  private static final int LAYOUT_DIALOGESAVETOPHOTO = 72;

  private static final int LAYOUT_DIALOGEFINGERPRINT = 73;

  private static final int LAYOUT_DIALOGELISTCONFIRM = 74;

  private static final int LAYOUT_DIALOGELOCKCHECK = 75;

  private static final int LAYOUT_DIALOGEMILEAGECABIN = 76;

  private static final int LAYOUT_DIALOGENOTICEALERT = 77;

  private static final int LAYOUT_DIALOGEPAYBANK = 78;

  private static final int LAYOUT_DIALOGEPAYTRIP = 79;

  private static final int LAYOUT_DIALOGEPHONEVALID = 80;

  private static final int LAYOUT_DIALOGEPKGFREE = 81;

  private static final int LAYOUT_DIALOGESEARCHOPP = 82;

  private static final int LAYOUT_DIALOGETICKETMILEAGEMONEY = 83;

  private static final int LAYOUT_DIALOGETICKETBOOKBENEFIT = 84;

  private static final int LAYOUT_DIALOGETICKETBOOKCOUPON = 85;

  private static final int LAYOUT_DIALOGETICKETBOOKCOUPONCODE = 86;

  private static final int LAYOUT_DIALOGETICKETFEEDETAIL = 87;

  private static final int LAYOUT_DIALOGETRAVELTIP = 88;

  /**
   * Fragment layouts occupy indices 89 to 103.
   */
  private static final int LAYOUT_FRAGMENTEAIRPORT = 89;

  private static final int LAYOUT_FRAGMENTECALENDAR = 90;

  private static final int LAYOUT_FRAGMENTECHECKINBOARDINGPASS = 91;

  private static final int LAYOUT_FRAGMENTECHECKINBOARDINGPASSSIMPLE = 92;

  private static final int LAYOUT_FRAGMENTECONTACTS = 93;

  /**
   * Index 94, paired with R.layout.fragment_e_flight_dynamics_search; its case builds
   * FragmentEObteRixSearchBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTEFLIGHTDYNAMICSSEARCH = 94;

  private static final int LAYOUT_FRAGMENTEHOME = 95;

  private static final int LAYOUT_FRAGMENTEMESSAGECENTER = 96;

  private static final int LAYOUT_FRAGMENTEMINE = 97;

  private static final int LAYOUT_FRAGMENTEONLINESERVICE = 98;

  private static final int LAYOUT_FRAGMENTEPASSENGER = 99;

  private static final int LAYOUT_FRAGMENTETRAVEL = 100;

  private static final int LAYOUT_FRAGMENTEFLIGHTTIP = 101;

  private static final int LAYOUT_FRAGMENTERANGECALENDAR = 102;

  private static final int LAYOUT_FRAGMENTETRAVELTIP = 103;

  /**
   * Header layouts take indices 104 and 105; item layouts then run from 106 to 150.
   */
  private static final int LAYOUT_HEADERAIRPORTHOT = 104;

  private static final int LAYOUT_HEADERETICKETCABIN = 105;

  private static final int LAYOUT_ITEMECHECKINCHOOSESEGMENT = 106;

  private static final int LAYOUT_ITEMECHECKINHISTORY = 107;

  private static final int LAYOUT_ITEMECHECKINHISTORYHEADER = 108;

  private static final int LAYOUT_ITEMECHECKINHISTORYPERSON = 109;

  private static final int LAYOUT_ITEMECHECKINLIST = 110;

  private static final int LAYOUT_ITEMECHECKINLISTFLIGHT = 111;

  private static final int LAYOUT_ITEMECHECKINLISTHEADER = 112;

  private static final int LAYOUT_ITEMECHECKINPASSENGERLISTTICKET = 113;

  private static final int LAYOUT_ITEMECHECKINSUCCESSLIST = 114;

  private static final int LAYOUT_ITEMECHECKINSUCCESSLISTPERSON = 115;

  /**
   * Index 116; this binding is built from a view array, so both getDataBinder overloads have a
   * case for it.
   */
  private static final int LAYOUT_ITEMEFLGDYNDETAILSFLIGHT = 116;

  /**
   * Index 117; also served by the View[] overload, with the single-view path wrapping its view in
   * a one-element array.
   */
  private static final int LAYOUT_ITEMEFLGDYNDETAILSFLIGHTMAP = 117;

  /**
   * Index 118; also served by the View[] overload, unlike the neighbouring index 119, whose
   * binding takes a plain view.
   */
  private static final int LAYOUT_ITEMEFLGDYNDETAILSMODEL = 118;

  private static final int LAYOUT_ITEMEFLGDYNDETAILSMODELINSET = 119;

  private static final int LAYOUT_ITEMEFLGDYNOTHERFLIGHTINFO = 120;

  private static final int LAYOUT_ITEMEFLGDYNOTHERFLIGHTINFOSTARTEND = 121;

  private static final int LAYOUT_ITEMEFLIGHTDYNMALLITEM = 122;

  /**
   * Index 123, paired with R.layout.item_e_flight_dynamics_result; its case builds
   * ItemEObteRixResultBindingImpl.
   */
  private static final int LAYOUT_ITEMEFLIGHTDYNAMICSRESULT = 123;

  /**
   * Index 124, paired with R.layout.item_e_flight_dynamics_search_history; its case builds
   * ItemEObteRixSearchHistoryBindingImpl.
   */
  private static final int LAYOUT_ITEMEFLIGHTDYNAMICSSEARCHHISTORY = 124;

  private static final int LAYOUT_ITEMEFLIGHTMODELSEAT0 = 125;

  private static final int LAYOUT_ITEMEFLIGHTMODELSEAT1 = 126;

  private static final int LAYOUT_ITEMEHOMETRAVEL = 127;

  private static final int LAYOUT_ITEMEHOMETRAVELFOOTER = 128;

  private static final int LAYOUT_ITEMEMESSAGECENTER = 129;

  /**
   * Index 130, paired with R.layout.item_e_mileage_ticket_rule; its case builds
   * ItemEBriroZaRuleBindingImpl.
   */
  private static final int LAYOUT_ITEMEMILEAGETICKETRULE = 130;

  private static final int LAYOUT_ITEMEORDERDETAILSPASSENGER = 131;

  private static final int LAYOUT_ITEMEORDERDETAILSTICKET2 = 132;

  private static final int LAYOUT_ITEMEORDERLIST = 133;

  private static final int LAYOUT_ITEMEORDERLISTTAGS = 134;

  private static final int LAYOUT_ITEMEORDERLISTTICKET = 135;

  private static final int LAYOUT_ITEMEREFUNDRECORDDETAILSPASSENGER = 136;

  private static final int LAYOUT_ITEMEREFUNDRECORDDETAILSTICKET1 = 137;

  private static final int LAYOUT_ITEMEREFUNDRECORDDETAILSTICKET2 = 138;

  private static final int LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSPASSENGER = 139;

  private static final int LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSTICKET1 = 140;

  private static final int LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSTICKET2 = 141;

  private static final int LAYOUT_ITEMEREFUNDRECORDLISTINSURANCE = 142;

  private static final int LAYOUT_ITEMEREFUNDRECORDLISTTICKET = 143;

  private static final int LAYOUT_ITEMEREFUNDRECORDLISTTICKETFLIGHT = 144;

  private static final int LAYOUT_ITEMEREFUNDRECORDLISTTYPE = 145;

  private static final int LAYOUT_ITEMESEATHINT = 146;

  private static final int LAYOUT_ITEMETRAVELHISTORY = 147;

  private static final int LAYOUT_ITEMETRAVELHISTORYFOOTER = 148;

  private static final int LAYOUT_ITEMETRAVELMESSAGE = 149;

  private static final int LAYOUT_ITEMETRAVELPROGRAMTAG = 150;

  /**
   * Layouts prefixed layout_ take indices 151 to 187; this first one is also one of the 26 layouts
   * the View[] overload handles.
   */
  private static final int LAYOUT_LAYOUTEBANKCARD = 151;

  private static final int LAYOUT_LAYOUTEBOTTOMFLIGHT = 152;

  private static final int LAYOUT_LAYOUTECHECKINPASSENGERLIST = 153;

  private static final int LAYOUT_LAYOUTEEMPTY = 154;

  /**
   * Index 155; handled by both overloads, since its binding takes a view array.
   */
  private static final int LAYOUT_LAYOUTEENDCITY = 155;

  private static final int LAYOUT_LAYOUTEFLIGHTDYNDETAILSHEADER = 156;

  /**
   * Index 157; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTEFLIGHTNUMEDIT = 157;

  private static final int LAYOUT_LAYOUTEFOOTERFLIGHTSTATUSTRACKING = 158;

  /**
   * Index 159; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTEGODATE = 159;

  /**
   * Index 160; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTENETWORKPROGRAM = 160;

  private static final int LAYOUT_LAYOUTEOPPNAME = 161;

  /**
   * Index 162; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTESAFEDATE = 162;

  private static final int LAYOUT_LAYOUTESEARCHVIEW = 163;

  /**
   * Index 164; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTESTARTCITYVIEW = 164;

  private static final int LAYOUT_LAYOUTETOOLBAR = 165;

  private static final int LAYOUT_LAYOUTETRAVELFLIGHTTRANSIT = 166;

  private static final int LAYOUT_LAYOUTETRAVELPLANE = 167;

  /**
   * Index 168; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTEVALIDCODE = 168;

  private static final int LAYOUT_LAYOUTEBOTTOMPAYCONFIRM = 169;

  /**
   * Index 170; from here to index 176 every layout is built from a view array and appears in both
   * switches.
   */
  private static final int LAYOUT_LAYOUTECHECKBOXAGREE = 170;

  private static final int LAYOUT_LAYOUTECONNECTPERSON = 171;

  private static final int LAYOUT_LAYOUTECOUPONCODE = 172;

  private static final int LAYOUT_LAYOUTEEDITTEXTCLICK = 173;

  private static final int LAYOUT_LAYOUTEEDITTEXTNORMAL = 174;

  private static final int LAYOUT_LAYOUTEEDITTEXTPHONE = 175;

  private static final int LAYOUT_LAYOUTEEDITTEXTSIMPLE = 176;

  private static final int LAYOUT_LAYOUTEPASSENGERSEARCH = 177;

  /**
   * Index 178; the array-built run resumes here and continues through index 184, while 177 and 185
   * take a plain view.
   */
  private static final int LAYOUT_LAYOUTEPAYTIMEDESC = 178;

  private static final int LAYOUT_LAYOUTEQRYCITYEND = 179;

  private static final int LAYOUT_LAYOUTEQRYCITYSTART = 180;

  private static final int LAYOUT_LAYOUTEQRYDATEBACK = 181;

  private static final int LAYOUT_LAYOUTEQRYDATEGO = 182;

  private static final int LAYOUT_LAYOUTETICKETCOUPON = 183;

  private static final int LAYOUT_LAYOUTETICKETPASSENGER = 184;

  private static final int LAYOUT_LAYOUTETICKETBOOKBOTTOM = 185;

  /**
   * Index 186; handled by both overloads.
   */
  private static final int LAYOUT_LAYOUTEUSADDRESS = 186;

  /**
   * The highest index, 187, equals the count of layouts and matches the initial capacity given to
   * both the SparseIntArray and the HashMap below.
   */
  private static final int LAYOUT_LAYOUTTICKETECITY = 187;

  // Resource layout id -> local layout index used by the switches below
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(187);

  static {
    // Each put pairs a resource id with its local index; the order of puts does not matter because
    // SparseIntArray keeps its keys sorted and finds them by binary search. The 187 puts match the
    // capacity passed above, so the arrays need not grow. If two R.layout ids were ever equal, the
    // later put would overwrite the earlier, and the first layout would no longer reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_about_us, LAYOUT_ACTIVITYEABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_basic_info, LAYOUT_ACTIVITYEBASICINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_big_space_applying, LAYOUT_ACTIVITYECHECKINBIGSPACEAPPLYING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_big_space_details, LAYOUT_ACTIVITYECHECKINBIGSPACEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_boarding_pass, LAYOUT_ACTIVITYECHECKINBOARDINGPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_change_seat, LAYOUT_ACTIVITYECHECKINCHANGESEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_change_seat_old, LAYOUT_ACTIVITYECHECKINCHANGESEATOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_history, LAYOUT_ACTIVITYECHECKINHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_list, LAYOUT_ACTIVITYECHECKINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_passenger_list, LAYOUT_ACTIVITYECHECKINPASSENGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_query, LAYOUT_ACTIVITYECHECKINQUERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_seat, LAYOUT_ACTIVITYECHECKINSEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_seat_old, LAYOUT_ACTIVITYECHECKINSEATOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_success_list, LAYOUT_ACTIVITYECHECKINSUCCESSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_check_in_verify, LAYOUT_ACTIVITYECHECKINVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_common_info, LAYOUT_ACTIVITYECOMMONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_common_passenger_edit, LAYOUT_ACTIVITYECOMMONPASSENGEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_commoninfo_contacts, LAYOUT_ACTIVITYECOMMONINFOCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_commoninfo_contacts_edit, LAYOUT_ACTIVITYECOMMONINFOCONTACTSEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_coupon_details, LAYOUT_ACTIVITYECOUPONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_credential_edit, LAYOUT_ACTIVITYECREDENTIALEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_credential_manager, LAYOUT_ACTIVITYECREDENTIALMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_flight_dyn_track, LAYOUT_ACTIVITYEFLIGHTDYNTRACK);
        // The layout named for flight dynamics is paired with index 24, whose case builds the
        // ObteRix activity binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_flight_dynamics, LAYOUT_ACTIVITYEFLIGHTDYNAMICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_home, LAYOUT_ACTIVITYEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_identity, LAYOUT_ACTIVITYEIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_image_scale, LAYOUT_ACTIVITYEIMAGESCALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_layout_flight_dyn_airport, LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAIRPORT);
        // The details and result layouts on this line and the next lead to the ObteRix details and
        // result bindings through indices 29 and 30.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_layout_flight_dynamics_details, LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAMICSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_layout_flight_dynamics_result, LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAMICSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_member_info, LAYOUT_ACTIVITYEMEMBERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_message_center, LAYOUT_ACTIVITYEMESSAGECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_message_center_notice_details, LAYOUT_ACTIVITYEMESSAGECENTERNOTICEDETAILS);
        // The mileage ticket rule layout reaches index 34 and, through it,
        // ActivityEBriroZaRuleBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_mileage_ticket_rule, LAYOUT_ACTIVITYEMILEAGETICKETRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_online_service, LAYOUT_ACTIVITYEONLINESERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_operation_success, LAYOUT_ACTIVITYEOPERATIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_refund_record_details, LAYOUT_ACTIVITYEREFUNDRECORDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_refund_record_insurance_details, LAYOUT_ACTIVITYEREFUNDRECORDINSURANCEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_refund_record_list, LAYOUT_ACTIVITYEREFUNDRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_ticket_order_details, LAYOUT_ACTIVITYETICKETORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_ticket_order_list, LAYOUT_ACTIVITYETICKETORDERLIST);
        // activity_e_pelravel is paired with the constant named for a ticket cabin, index 42;
        // getDataBinder dispatches on that number alone.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_pelravel, LAYOUT_ACTIVITYETICKETCABIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_ticketflight, LAYOUT_ACTIVITYETICKETFLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_ticketqry, LAYOUT_ACTIVITYETICKETQRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_tod_passenger_list, LAYOUT_ACTIVITYETODPASSENGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_travel_add, LAYOUT_ACTIVITYETRAVELADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_travel_details, LAYOUT_ACTIVITYETRAVELDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_travel_history, LAYOUT_ACTIVITYETRAVELHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_travel_message, LAYOUT_ACTIVITYETRAVELMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_valid_phone, LAYOUT_ACTIVITYEVALIDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_echina_bankupdate, LAYOUT_ACTIVITYECHINABANKUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eopp_china_add, LAYOUT_ACTIVITYEOPPCHINAADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eopp_over_add, LAYOUT_ACTIVITYEOPPOVERADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epay_bankconfirm, LAYOUT_ACTIVITYEPAYBANKCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epay_banks, LAYOUT_ACTIVITYEPAYBANKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epay_chinabank, LAYOUT_ACTIVITYEPAYCHINABANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epay_success, LAYOUT_ACTIVITYEPAYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eticket_flight_tip, LAYOUT_ACTIVITYETICKETFLIGHTTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eticket_passenger, LAYOUT_ACTIVITYETICKETPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eticket_tripdetail, LAYOUT_ACTIVITYETICKETTRIPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eticketbook_confirm, LAYOUT_ACTIVITYETICKETBOOKCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eus_add, LAYOUT_ACTIVITYEUSADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eus_address, LAYOUT_ACTIVITYEUSADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ewebview, LAYOUT_ACTIVITYEWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_extrapkg, LAYOUT_DIALOGEEXTRAPKG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_helper, LAYOUT_DIALOGEHELPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_oppcard, LAYOUT_DIALOGEOPPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_oppname, LAYOUT_DIALOGEOPPNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_password, LAYOUT_DIALOGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_phonearea, LAYOUT_DIALOGEPHONEAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_recyclerview, LAYOUT_DIALOGERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_e_save_to_photo, LAYOUT_DIALOGESAVETOPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_efinger_print, LAYOUT_DIALOGEFINGERPRINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elist_confirm, LAYOUT_DIALOGELISTCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elock_check, LAYOUT_DIALOGELOCKCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emileage_cabin, LAYOUT_DIALOGEMILEAGECABIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enotice_alert, LAYOUT_DIALOGENOTICEALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_epay_bank, LAYOUT_DIALOGEPAYBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_epay_trip, LAYOUT_DIALOGEPAYTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ephone_valid, LAYOUT_DIALOGEPHONEVALID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_epkg_free, LAYOUT_DIALOGEPKGFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_esearch_opp, LAYOUT_DIALOGESEARCHOPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eticket_mileage_money, LAYOUT_DIALOGETICKETMILEAGEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eticketbook_benefit, LAYOUT_DIALOGETICKETBOOKBENEFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eticketbook_coupon, LAYOUT_DIALOGETICKETBOOKCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eticketbook_couponcode, LAYOUT_DIALOGETICKETBOOKCOUPONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eticketfee_detail, LAYOUT_DIALOGETICKETFEEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_etravel_tip, LAYOUT_DIALOGETRAVELTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_airport, LAYOUT_FRAGMENTEAIRPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_calendar, LAYOUT_FRAGMENTECALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_check_in_boarding_pass, LAYOUT_FRAGMENTECHECKINBOARDINGPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_check_in_boarding_pass_simple, LAYOUT_FRAGMENTECHECKINBOARDINGPASSSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_contacts, LAYOUT_FRAGMENTECONTACTS);
        // The flight dynamics search fragment reaches index 94 and
        // FragmentEObteRixSearchBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_flight_dynamics_search, LAYOUT_FRAGMENTEFLIGHTDYNAMICSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_home, LAYOUT_FRAGMENTEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_message_center, LAYOUT_FRAGMENTEMESSAGECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_mine, LAYOUT_FRAGMENTEMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_onlineservice, LAYOUT_FRAGMENTEONLINESERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_passenger, LAYOUT_FRAGMENTEPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_travel, LAYOUT_FRAGMENTETRAVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eflight_tip, LAYOUT_FRAGMENTEFLIGHTTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_erange_calendar, LAYOUT_FRAGMENTERANGECALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_etravel_tip, LAYOUT_FRAGMENTETRAVELTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_airport_hot, LAYOUT_HEADERAIRPORTHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_eticket_cabin, LAYOUT_HEADERETICKETCABIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_choose_segment, LAYOUT_ITEMECHECKINCHOOSESEGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_history, LAYOUT_ITEMECHECKINHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_history_header, LAYOUT_ITEMECHECKINHISTORYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_history_person, LAYOUT_ITEMECHECKINHISTORYPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_list, LAYOUT_ITEMECHECKINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_list_flight, LAYOUT_ITEMECHECKINLISTFLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_list_header, LAYOUT_ITEMECHECKINLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_passenger_list_ticket, LAYOUT_ITEMECHECKINPASSENGERLISTTICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_success_list, LAYOUT_ITEMECHECKINSUCCESSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_check_in_success_list_person, LAYOUT_ITEMECHECKINSUCCESSLISTPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flg_dyn_details_flight, LAYOUT_ITEMEFLGDYNDETAILSFLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flg_dyn_details_flight_map, LAYOUT_ITEMEFLGDYNDETAILSFLIGHTMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flg_dyn_details_model, LAYOUT_ITEMEFLGDYNDETAILSMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flg_dyn_details_model_inset, LAYOUT_ITEMEFLGDYNDETAILSMODELINSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flg_dyn_other_flight_info, LAYOUT_ITEMEFLGDYNOTHERFLIGHTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flg_dyn_other_flight_info_startend, LAYOUT_ITEMEFLGDYNOTHERFLIGHTINFOSTARTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flight_dyn_mall_item, LAYOUT_ITEMEFLIGHTDYNMALLITEM);
        // The result and search-history item layouts on this line and the next map to 123 and 124,
        // the ObteRix item bindings.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flight_dynamics_result, LAYOUT_ITEMEFLIGHTDYNAMICSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flight_dynamics_search_history, LAYOUT_ITEMEFLIGHTDYNAMICSSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flight_model_seat0, LAYOUT_ITEMEFLIGHTMODELSEAT0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_flight_model_seat1, LAYOUT_ITEMEFLIGHTMODELSEAT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_home_travel, LAYOUT_ITEMEHOMETRAVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_home_travel_footer, LAYOUT_ITEMEHOMETRAVELFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_message_center, LAYOUT_ITEMEMESSAGECENTER);
        // The mileage ticket rule item layout maps to 130 and ItemEBriroZaRuleBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_mileage_ticket_rule, LAYOUT_ITEMEMILEAGETICKETRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_order_details_passenger, LAYOUT_ITEMEORDERDETAILSPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_order_details_ticket_2, LAYOUT_ITEMEORDERDETAILSTICKET2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_order_list, LAYOUT_ITEMEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_order_list_tags, LAYOUT_ITEMEORDERLISTTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_order_list_ticket, LAYOUT_ITEMEORDERLISTTICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_details_passenger, LAYOUT_ITEMEREFUNDRECORDDETAILSPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_details_ticket_1, LAYOUT_ITEMEREFUNDRECORDDETAILSTICKET1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_details_ticket_2, LAYOUT_ITEMEREFUNDRECORDDETAILSTICKET2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_insurance_details_passenger, LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_insurance_details_ticket_1, LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSTICKET1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_insurance_details_ticket_2, LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSTICKET2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_list_insurance, LAYOUT_ITEMEREFUNDRECORDLISTINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_list_ticket, LAYOUT_ITEMEREFUNDRECORDLISTTICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_list_ticket_flight, LAYOUT_ITEMEREFUNDRECORDLISTTICKETFLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_refund_record_list_type, LAYOUT_ITEMEREFUNDRECORDLISTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_seat_hint, LAYOUT_ITEMESEATHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_travel_history, LAYOUT_ITEMETRAVELHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_travel_history_footer, LAYOUT_ITEMETRAVELHISTORYFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_travel_message, LAYOUT_ITEMETRAVELMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_e_travel_program_tag, LAYOUT_ITEMETRAVELPROGRAMTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_bankcard, LAYOUT_LAYOUTEBANKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_bottom_flight, LAYOUT_LAYOUTEBOTTOMFLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_check_in_passenger_list, LAYOUT_LAYOUTECHECKINPASSENGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_empty, LAYOUT_LAYOUTEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_end_city, LAYOUT_LAYOUTEENDCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_flight_dyn_details_header, LAYOUT_LAYOUTEFLIGHTDYNDETAILSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_flight_num_edit, LAYOUT_LAYOUTEFLIGHTNUMEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_footer_flight_status_tracking, LAYOUT_LAYOUTEFOOTERFLIGHTSTATUSTRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_go_date, LAYOUT_LAYOUTEGODATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_network_program, LAYOUT_LAYOUTENETWORKPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_opp_name, LAYOUT_LAYOUTEOPPNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_safe_date, LAYOUT_LAYOUTESAFEDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_search_view, LAYOUT_LAYOUTESEARCHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_start_city_view, LAYOUT_LAYOUTESTARTCITYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_toolbar, LAYOUT_LAYOUTETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_travel_flight_transit, LAYOUT_LAYOUTETRAVELFLIGHTTRANSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_travel_plane, LAYOUT_LAYOUTETRAVELPLANE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_e_validcode, LAYOUT_LAYOUTEVALIDCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ebottom_payconfirm, LAYOUT_LAYOUTEBOTTOMPAYCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_echeckbox_agree, LAYOUT_LAYOUTECHECKBOXAGREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_econnect_person, LAYOUT_LAYOUTECONNECTPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ecoupon_code, LAYOUT_LAYOUTECOUPONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eedittext_click, LAYOUT_LAYOUTEEDITTEXTCLICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eedittext_normal, LAYOUT_LAYOUTEEDITTEXTNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eedittext_phone, LAYOUT_LAYOUTEEDITTEXTPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eedittext_simple, LAYOUT_LAYOUTEEDITTEXTSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_epassenger_search, LAYOUT_LAYOUTEPASSENGERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_epay_timedesc, LAYOUT_LAYOUTEPAYTIMEDESC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eqrycity_end, LAYOUT_LAYOUTEQRYCITYEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eqrycity_start, LAYOUT_LAYOUTEQRYCITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eqrydate_back, LAYOUT_LAYOUTEQRYDATEBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eqrydate_go, LAYOUT_LAYOUTEQRYDATEGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eticket_coupon, LAYOUT_LAYOUTETICKETCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eticket_passenger, LAYOUT_LAYOUTETICKETPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eticketbook_bottom, LAYOUT_LAYOUTETICKETBOOKBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eus_address, LAYOUT_LAYOUTEUSADDRESS);
        // Last of the 187 puts; a layout added after it needs a new constant 188, a put here, a
        // case in getDataBinder and a tag in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_ecity, LAYOUT_LAYOUTTICKETECITY);
  }

  /**
   * Both mappers are created fresh on every call, so a caller may keep or change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. It holds the base-adapter mapper and the
    // com.talrarix.base mapper, in that order, and the initial size of 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrarix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view: the resource id is mapped to a local index, the root's
   * tag is checked against the single accepted string for that layout, and the matching binding
   * class is constructed. Its result is non-null only for the 187 listed layouts; a wrong tag on a
   * listed layout throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this table does not hold, such as a layout from another module, comes back as 0, which
    // no local index uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id skips the tag check and falls to the final return null; in the library's
    // merged mapper a null result means the next registered mapper, including those from
    // collectDependencies, is asked.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this table, so foreign layouts
      // never need a tag here.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag is treated as a hard error, not a null result, so it
      // is never mistaken for a layout from another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 1 to 187 has a case, so for a listed id the switch either returns a
      // binding or throws. Only the tag ending in _0 is accepted for each layout; for example, a
      // root tagged layout/activity_e_home_1 under R.layout.activity_e_home reaches index 25 and
      // throws.
      switch(localizedLayoutId) {
        // R.layout.activity_e_about_us reaches here as index 1, the first of the 64 activity
        // cases.
        case  LAYOUT_ACTIVITYEABOUTUS: {
          if ("layout/activity_e_about_us_0".equals(tag)) {
            return new ActivityEAboutUsBindingImpl(component, view);
          }
          // The message appends the tag through string concatenation, so a non-String tag appears
          // as its toString form.
          throw new IllegalArgumentException("The tag for activity_e_about_us is invalid. Received: " + tag);
        }
        // Index 2; the tag must be exactly layout/activity_e_basic_info_0, compared with
        // String.equals on the literal so a tag of another type simply fails the match.
        case  LAYOUT_ACTIVITYEBASICINFO: {
          if ("layout/activity_e_basic_info_0".equals(tag)) {
            return new ActivityEBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_basic_info is invalid. Received: " + tag);
        }
        // Index 3, the first of the check-in activity layouts, which run through index 15.
        case  LAYOUT_ACTIVITYECHECKINBIGSPACEAPPLYING: {
          if ("layout/activity_e_check_in_big_space_applying_0".equals(tag)) {
            return new ActivityECheckInBigSpaceApplyingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_big_space_applying is invalid. Received: " + tag);
        }
        // Index 4; the same tag rule holds, and only the exact _0 string yields the binding.
        case  LAYOUT_ACTIVITYECHECKINBIGSPACEDETAILS: {
          if ("layout/activity_e_check_in_big_space_details_0".equals(tag)) {
            return new ActivityECheckInBigSpaceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_big_space_details is invalid. Received: " + tag);
        }
        // Index 5; the activity boarding pass layout, distinct from the fragment one at index 91,
        // which has its own tag and class.
        case  LAYOUT_ACTIVITYECHECKINBOARDINGPASS: {
          if ("layout/activity_e_check_in_boarding_pass_0".equals(tag)) {
            return new ActivityECheckInBoardingPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_boarding_pass is invalid. Received: " + tag);
        }
        // Index 6; the change seat layout and its old variant at index 7 are separate layouts with
        // separate tags.
        case  LAYOUT_ACTIVITYECHECKINCHANGESEAT: {
          if ("layout/activity_e_check_in_change_seat_0".equals(tag)) {
            return new ActivityECheckInChangeSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_change_seat is invalid. Received: " + tag);
        }
        // Index 7; expects a tag ending in _old_0, so the index 6 tag would throw here.
        case  LAYOUT_ACTIVITYECHECKINCHANGESEATOLD: {
          if ("layout/activity_e_check_in_change_seat_old_0".equals(tag)) {
            return new ActivityECheckInChangeSeatOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_change_seat_old is invalid. Received: " + tag);
        }
        // Index 8, the check-in history activity; the item layouts for history rows have their own
        // indices from 107.
        case  LAYOUT_ACTIVITYECHECKINHISTORY: {
          if ("layout/activity_e_check_in_history_0".equals(tag)) {
            return new ActivityECheckInHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_history is invalid. Received: " + tag);
        }
        // Index 9; the activity list layout, not the item list layout at index 110.
        case  LAYOUT_ACTIVITYECHECKINLIST: {
          if ("layout/activity_e_check_in_list_0".equals(tag)) {
            return new ActivityECheckInListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_list is invalid. Received: " + tag);
        }
        // Index 10; the activity passenger list, distinct from the layout at 153 and the item
        // ticket row at 113.
        case  LAYOUT_ACTIVITYECHECKINPASSENGERLIST: {
          if ("layout/activity_e_check_in_passenger_list_0".equals(tag)) {
            return new ActivityECheckInPassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_passenger_list is invalid. Received: " + tag);
        }
        // Index 11, check-in query.
        case  LAYOUT_ACTIVITYECHECKINQUERY: {
          if ("layout/activity_e_check_in_query_0".equals(tag)) {
            return new ActivityECheckInQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_query is invalid. Received: " + tag);
        }
        // Index 12; the seat layout, paired with an old variant at index 13.
        case  LAYOUT_ACTIVITYECHECKINSEAT: {
          if ("layout/activity_e_check_in_seat_0".equals(tag)) {
            return new ActivityECheckInSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_seat is invalid. Received: " + tag);
        }
        // Index 13; expects the seat_old tag.
        case  LAYOUT_ACTIVITYECHECKINSEATOLD: {
          if ("layout/activity_e_check_in_seat_old_0".equals(tag)) {
            return new ActivityECheckInSeatOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_seat_old is invalid. Received: " + tag);
        }
        // Index 14; the success list activity, with item rows at 114 and 115.
        case  LAYOUT_ACTIVITYECHECKINSUCCESSLIST: {
          if ("layout/activity_e_check_in_success_list_0".equals(tag)) {
            return new ActivityECheckInSuccessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_success_list is invalid. Received: " + tag);
        }
        // Index 15, the last check-in activity layout.
        case  LAYOUT_ACTIVITYECHECKINVERIFY: {
          if ("layout/activity_e_check_in_verify_0".equals(tag)) {
            return new ActivityECheckInVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_check_in_verify is invalid. Received: " + tag);
        }
        // Index 16; the common info layouts on this and the next three cases use distinct tags
        // such as common_info and commoninfo_contacts.
        case  LAYOUT_ACTIVITYECOMMONINFO: {
          if ("layout/activity_e_common_info_0".equals(tag)) {
            return new ActivityECommonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_common_info is invalid. Received: " + tag);
        }
        // Index 17; constructs ActivityECommonPassengerEditBindingImpl from the single root view.
        case  LAYOUT_ACTIVITYECOMMONPASSENGEREDIT: {
          if ("layout/activity_e_common_passenger_edit_0".equals(tag)) {
            return new ActivityECommonPassengerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_common_passenger_edit is invalid. Received: " + tag);
        }
        // Index 18; the tag spells commoninfo as one word, unlike index 16.
        case  LAYOUT_ACTIVITYECOMMONINFOCONTACTS: {
          if ("layout/activity_e_commoninfo_contacts_0".equals(tag)) {
            return new ActivityECommoninfoContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_commoninfo_contacts is invalid. Received: " + tag);
        }
        // Index 19; expects commoninfo_contacts_edit_0.
        case  LAYOUT_ACTIVITYECOMMONINFOCONTACTSEDIT: {
          if ("layout/activity_e_commoninfo_contacts_edit_0".equals(tag)) {
            return new ActivityECommoninfoContactsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_commoninfo_contacts_edit is invalid. Received: " + tag);
        }
        // Index 20, coupon details.
        case  LAYOUT_ACTIVITYECOUPONDETAILS: {
          if ("layout/activity_e_coupon_details_0".equals(tag)) {
            return new ActivityECouponDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_coupon_details is invalid. Received: " + tag);
        }
        // Index 21; the credential edit layout.
        case  LAYOUT_ACTIVITYECREDENTIALEDIT: {
          if ("layout/activity_e_credential_edit_0".equals(tag)) {
            return new ActivityECredentialEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_credential_edit is invalid. Received: " + tag);
        }
        // Index 22; the credential manager layout.
        case  LAYOUT_ACTIVITYECREDENTIALMANAGER: {
          if ("layout/activity_e_credential_manager_0".equals(tag)) {
            return new ActivityECredentialManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_credential_manager is invalid. Received: " + tag);
        }
        // Index 23; the flight dyn track layout, which keeps a binding class named after the
        // layout.
        case  LAYOUT_ACTIVITYEFLIGHTDYNTRACK: {
          if ("layout/activity_e_flight_dyn_track_0".equals(tag)) {
            return new ActivityEFlightDynTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_flight_dyn_track is invalid. Received: " + tag);
        }
        // Index 24; the tag follows the layout name, flight_dynamics, while the class built is
        // ActivityEObteRixBindingImpl.
        case  LAYOUT_ACTIVITYEFLIGHTDYNAMICS: {
          if ("layout/activity_e_flight_dynamics_0".equals(tag)) {
            return new ActivityEObteRixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_flight_dynamics is invalid. Received: " + tag);
        }
        // Index 25, reached from R.layout.activity_e_home; the home fragment has its own index,
        // 95.
        case  LAYOUT_ACTIVITYEHOME: {
          if ("layout/activity_e_home_0".equals(tag)) {
            return new ActivityEHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_home is invalid. Received: " + tag);
        }
        // Index 26, identity.
        case  LAYOUT_ACTIVITYEIDENTITY: {
          if ("layout/activity_e_identity_0".equals(tag)) {
            return new ActivityEIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_identity is invalid. Received: " + tag);
        }
        // Index 27, image scale.
        case  LAYOUT_ACTIVITYEIMAGESCALE: {
          if ("layout/activity_e_image_scale_0".equals(tag)) {
            return new ActivityEImageScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_image_scale is invalid. Received: " + tag);
        }
        // Index 28; the airport layout for flight dyn keeps a matching class name.
        case  LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAIRPORT: {
          if ("layout/activity_e_layout_flight_dyn_airport_0".equals(tag)) {
            return new ActivityELayoutFlightDynAirportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_layout_flight_dyn_airport is invalid. Received: " + tag);
        }
        // Index 29; tag from the layout name, class ActivityELayoutObteRixDetailsBindingImpl.
        case  LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAMICSDETAILS: {
          if ("layout/activity_e_layout_flight_dynamics_details_0".equals(tag)) {
            return new ActivityELayoutObteRixDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_layout_flight_dynamics_details is invalid. Received: " + tag);
        }
        // Index 30; tag from the layout name, class ActivityELayoutObteRixResultBindingImpl.
        case  LAYOUT_ACTIVITYELAYOUTFLIGHTDYNAMICSRESULT: {
          if ("layout/activity_e_layout_flight_dynamics_result_0".equals(tag)) {
            return new ActivityELayoutObteRixResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_layout_flight_dynamics_result is invalid. Received: " + tag);
        }
        // Index 31, member info.
        case  LAYOUT_ACTIVITYEMEMBERINFO: {
          if ("layout/activity_e_member_info_0".equals(tag)) {
            return new ActivityEMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_member_info is invalid. Received: " + tag);
        }
        // Index 32; the message center activity, separate from the fragment at 96 and the item at
        // 129.
        case  LAYOUT_ACTIVITYEMESSAGECENTER: {
          if ("layout/activity_e_message_center_0".equals(tag)) {
            return new ActivityEMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_message_center is invalid. Received: " + tag);
        }
        // Index 33; notice details under message center.
        case  LAYOUT_ACTIVITYEMESSAGECENTERNOTICEDETAILS: {
          if ("layout/activity_e_message_center_notice_details_0".equals(tag)) {
            return new ActivityEMessageCenterNoticeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_message_center_notice_details is invalid. Received: " + tag);
        }
        // Index 34; tag mileage_ticket_rule, class ActivityEBriroZaRuleBindingImpl.
        case  LAYOUT_ACTIVITYEMILEAGETICKETRULE: {
          if ("layout/activity_e_mileage_ticket_rule_0".equals(tag)) {
            return new ActivityEBriroZaRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_mileage_ticket_rule is invalid. Received: " + tag);
        }
        // Index 35; online service activity, with a fragment counterpart at 98.
        case  LAYOUT_ACTIVITYEONLINESERVICE: {
          if ("layout/activity_e_online_service_0".equals(tag)) {
            return new ActivityEOnlineServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_online_service is invalid. Received: " + tag);
        }
        // Index 36, operation success.
        case  LAYOUT_ACTIVITYEOPERATIONSUCCESS: {
          if ("layout/activity_e_operation_success_0".equals(tag)) {
            return new ActivityEOperationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_operation_success is invalid. Received: " + tag);
        }
        // Index 37; refund record details, with item rows from 136.
        case  LAYOUT_ACTIVITYEREFUNDRECORDDETAILS: {
          if ("layout/activity_e_refund_record_details_0".equals(tag)) {
            return new ActivityERefundRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_refund_record_details is invalid. Received: " + tag);
        }
        // Index 38; the insurance variant of refund record details.
        case  LAYOUT_ACTIVITYEREFUNDRECORDINSURANCEDETAILS: {
          if ("layout/activity_e_refund_record_insurance_details_0".equals(tag)) {
            return new ActivityERefundRecordInsuranceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_refund_record_insurance_details is invalid. Received: " + tag);
        }
        // Index 39; refund record list, with item rows from 142.
        case  LAYOUT_ACTIVITYEREFUNDRECORDLIST: {
          if ("layout/activity_e_refund_record_list_0".equals(tag)) {
            return new ActivityERefundRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_refund_record_list is invalid. Received: " + tag);
        }
        // Index 40, ticket order details.
        case  LAYOUT_ACTIVITYETICKETORDERDETAILS: {
          if ("layout/activity_e_ticket_order_details_0".equals(tag)) {
            return new ActivityETicketOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_ticket_order_details is invalid. Received: " + tag);
        }
        // Index 41; ticket order list, whose rows use indices 133 to 135.
        case  LAYOUT_ACTIVITYETICKETORDERLIST: {
          if ("layout/activity_e_ticket_order_list_0".equals(tag)) {
            return new ActivityETicketOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_ticket_order_list is invalid. Received: " + tag);
        }
        // Index 42; the constant named for a ticket cabin selects this case, which accepts only
        // the activity_e_pelravel tag.
        case  LAYOUT_ACTIVITYETICKETCABIN: {
          if ("layout/activity_e_pelravel_0".equals(tag)) {
            return new ActivityEPelravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_pelravel is invalid. Received: " + tag);
        }
        // Index 43, ticketflight, spelled as one word in both tag and class.
        case  LAYOUT_ACTIVITYETICKETFLIGHT: {
          if ("layout/activity_e_ticketflight_0".equals(tag)) {
            return new ActivityETicketflightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_ticketflight is invalid. Received: " + tag);
        }
        // Index 44, ticketqry.
        case  LAYOUT_ACTIVITYETICKETQRY: {
          if ("layout/activity_e_ticketqry_0".equals(tag)) {
            return new ActivityETicketqryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_ticketqry is invalid. Received: " + tag);
        }
        // Index 45, tod passenger list.
        case  LAYOUT_ACTIVITYETODPASSENGERLIST: {
          if ("layout/activity_e_tod_passenger_list_0".equals(tag)) {
            return new ActivityETodPassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_tod_passenger_list is invalid. Received: " + tag);
        }
        // Index 46; the travel add layout opens the travel activities, which run through 49.
        case  LAYOUT_ACTIVITYETRAVELADD: {
          if ("layout/activity_e_travel_add_0".equals(tag)) {
            return new ActivityETravelAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_travel_add is invalid. Received: " + tag);
        }
        // Index 47, travel details.
        case  LAYOUT_ACTIVITYETRAVELDETAILS: {
          if ("layout/activity_e_travel_details_0".equals(tag)) {
            return new ActivityETravelDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_travel_details is invalid. Received: " + tag);
        }
        // Index 48; travel history, with item rows at 147 and 148.
        case  LAYOUT_ACTIVITYETRAVELHISTORY: {
          if ("layout/activity_e_travel_history_0".equals(tag)) {
            return new ActivityETravelHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_travel_history is invalid. Received: " + tag);
        }
        // Index 49; travel message, with item rows at 149.
        case  LAYOUT_ACTIVITYETRAVELMESSAGE: {
          if ("layout/activity_e_travel_message_0".equals(tag)) {
            return new ActivityETravelMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_travel_message is invalid. Received: " + tag);
        }
        // Index 50, valid phone.
        case  LAYOUT_ACTIVITYEVALIDPHONE: {
          if ("layout/activity_e_valid_phone_0".equals(tag)) {
            return new ActivityEValidPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_valid_phone is invalid. Received: " + tag);
        }
        // Index 51; here the e prefix is joined to the next word, activity_echina_bankupdate, in
        // both tag and class.
        case  LAYOUT_ACTIVITYECHINABANKUPDATE: {
          if ("layout/activity_echina_bankupdate_0".equals(tag)) {
            return new ActivityEchinaBankupdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_echina_bankupdate is invalid. Received: " + tag);
        }
        // Index 52; eopp china add.
        case  LAYOUT_ACTIVITYEOPPCHINAADD: {
          if ("layout/activity_eopp_china_add_0".equals(tag)) {
            return new ActivityEoppChinaAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eopp_china_add is invalid. Received: " + tag);
        }
        // Index 53; eopp over add.
        case  LAYOUT_ACTIVITYEOPPOVERADD: {
          if ("layout/activity_eopp_over_add_0".equals(tag)) {
            return new ActivityEoppOverAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eopp_over_add is invalid. Received: " + tag);
        }
        // Index 54; the epay layouts run from here through 57.
        case  LAYOUT_ACTIVITYEPAYBANKCONFIRM: {
          if ("layout/activity_epay_bankconfirm_0".equals(tag)) {
            return new ActivityEpayBankconfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epay_bankconfirm is invalid. Received: " + tag);
        }
        // Index 55, epay banks.
        case  LAYOUT_ACTIVITYEPAYBANKS: {
          if ("layout/activity_epay_banks_0".equals(tag)) {
            return new ActivityEpayBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epay_banks is invalid. Received: " + tag);
        }
        // Index 56, epay chinabank.
        case  LAYOUT_ACTIVITYEPAYCHINABANK: {
          if ("layout/activity_epay_chinabank_0".equals(tag)) {
            return new ActivityEpayChinabankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epay_chinabank is invalid. Received: " + tag);
        }
        // Index 57, epay success.
        case  LAYOUT_ACTIVITYEPAYSUCCESS: {
          if ("layout/activity_epay_success_0".equals(tag)) {
            return new ActivityEpaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epay_success is invalid. Received: " + tag);
        }
        // Index 58; the eticket activities run from here through 61.
        case  LAYOUT_ACTIVITYETICKETFLIGHTTIP: {
          if ("layout/activity_eticket_flight_tip_0".equals(tag)) {
            return new ActivityEticketFlightTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eticket_flight_tip is invalid. Received: " + tag);
        }
        // Index 59, eticket passenger; the layout with a similar name at 184 is a different entry
        // and is built from a view array.
        case  LAYOUT_ACTIVITYETICKETPASSENGER: {
          if ("layout/activity_eticket_passenger_0".equals(tag)) {
            return new ActivityEticketPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eticket_passenger is invalid. Received: " + tag);
        }
        // Index 60, eticket tripdetail.
        case  LAYOUT_ACTIVITYETICKETTRIPDETAIL: {
          if ("layout/activity_eticket_tripdetail_0".equals(tag)) {
            return new ActivityEticketTripdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eticket_tripdetail is invalid. Received: " + tag);
        }
        // Index 61, eticketbook confirm.
        case  LAYOUT_ACTIVITYETICKETBOOKCONFIRM: {
          if ("layout/activity_eticketbook_confirm_0".equals(tag)) {
            return new ActivityEticketbookConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eticketbook_confirm is invalid. Received: " + tag);
        }
        // Index 62, eus add.
        case  LAYOUT_ACTIVITYEUSADD: {
          if ("layout/activity_eus_add_0".equals(tag)) {
            return new ActivityEusAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eus_add is invalid. Received: " + tag);
        }
        // Index 63; eus address activity, distinct from layout_eus_address at 186.
        case  LAYOUT_ACTIVITYEUSADDRESS: {
          if ("layout/activity_eus_address_0".equals(tag)) {
            return new ActivityEusAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eus_address is invalid. Received: " + tag);
        }
        // Index 64, the last activity layout.
        case  LAYOUT_ACTIVITYEWEBVIEW: {
          if ("layout/activity_ewebview_0".equals(tag)) {
            return new ActivityEwebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ewebview is invalid. Received: " + tag);
        }
        // Index 65, the first dialog layout.
        case  LAYOUT_DIALOGEEXTRAPKG: {
          if ("layout/dialog_e_extrapkg_0".equals(tag)) {
            return new DialogEExtrapkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_extrapkg is invalid. Received: " + tag);
        }
        // Index 66, dialog helper.
        case  LAYOUT_DIALOGEHELPER: {
          if ("layout/dialog_e_helper_0".equals(tag)) {
            return new DialogEHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_helper is invalid. Received: " + tag);
        }
        // Index 67, dialog oppcard.
        case  LAYOUT_DIALOGEOPPCARD: {
          if ("layout/dialog_e_oppcard_0".equals(tag)) {
            return new DialogEOppcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_oppcard is invalid. Received: " + tag);
        }
        // Index 68; dialog oppname, distinct from layout_e_opp_name at 161.
        case  LAYOUT_DIALOGEOPPNAME: {
          if ("layout/dialog_e_oppname_0".equals(tag)) {
            return new DialogEOppnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_oppname is invalid. Received: " + tag);
        }
        // Index 69, dialog password.
        case  LAYOUT_DIALOGEPASSWORD: {
          if ("layout/dialog_e_password_0".equals(tag)) {
            return new DialogEPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_password is invalid. Received: " + tag);
        }
        // Index 70, dialog phonearea.
        case  LAYOUT_DIALOGEPHONEAREA: {
          if ("layout/dialog_e_phonearea_0".equals(tag)) {
            return new DialogEPhoneareaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_phonearea is invalid. Received: " + tag);
        }
        // Index 71, dialog recyclerview.
        case  LAYOUT_DIALOGERECYCLERVIEW: {
          if ("layout/dialog_e_recyclerview_0".equals(tag)) {
            return new DialogERecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_recyclerview is invalid. Received: " + tag);
        }
        // Index 72, dialog save to photo.
        case  LAYOUT_DIALOGESAVETOPHOTO: {
          if ("layout/dialog_e_save_to_photo_0".equals(tag)) {
            return new DialogESaveToPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_e_save_to_photo is invalid. Received: " + tag);
        }
        // Index 73; the tag reads dialog_efinger_print_0, with the e joined to the next word.
        case  LAYOUT_DIALOGEFINGERPRINT: {
          if ("layout/dialog_efinger_print_0".equals(tag)) {
            return new DialogEfingerPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_efinger_print is invalid. Received: " + tag);
        }
        // Index 74, dialog elist confirm.
        case  LAYOUT_DIALOGELISTCONFIRM: {
          if ("layout/dialog_elist_confirm_0".equals(tag)) {
            return new DialogElistConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elist_confirm is invalid. Received: " + tag);
        }
        // Index 75, dialog elock check.
        case  LAYOUT_DIALOGELOCKCHECK: {
          if ("layout/dialog_elock_check_0".equals(tag)) {
            return new DialogElockCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elock_check is invalid. Received: " + tag);
        }
        // Index 76, dialog emileage cabin.
        case  LAYOUT_DIALOGEMILEAGECABIN: {
          if ("layout/dialog_emileage_cabin_0".equals(tag)) {
            return new DialogEmileageCabinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emileage_cabin is invalid. Received: " + tag);
        }
        // Index 77, dialog enotice alert.
        case  LAYOUT_DIALOGENOTICEALERT: {
          if ("layout/dialog_enotice_alert_0".equals(tag)) {
            return new DialogEnoticeAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enotice_alert is invalid. Received: " + tag);
        }
        // Index 78, dialog epay bank.
        case  LAYOUT_DIALOGEPAYBANK: {
          if ("layout/dialog_epay_bank_0".equals(tag)) {
            return new DialogEpayBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_epay_bank is invalid. Received: " + tag);
        }
        // Index 79, dialog epay trip.
        case  LAYOUT_DIALOGEPAYTRIP: {
          if ("layout/dialog_epay_trip_0".equals(tag)) {
            return new DialogEpayTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_epay_trip is invalid. Received: " + tag);
        }
        // Index 80, dialog ephone valid.
        case  LAYOUT_DIALOGEPHONEVALID: {
          if ("layout/dialog_ephone_valid_0".equals(tag)) {
            return new DialogEphoneValidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ephone_valid is invalid. Received: " + tag);
        }
        // Index 81, dialog epkg free.
        case  LAYOUT_DIALOGEPKGFREE: {
          if ("layout/dialog_epkg_free_0".equals(tag)) {
            return new DialogEpkgFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_epkg_free is invalid. Received: " + tag);
        }
        // Index 82, dialog esearch opp.
        case  LAYOUT_DIALOGESEARCHOPP: {
          if ("layout/dialog_esearch_opp_0".equals(tag)) {
            return new DialogEsearchOppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_esearch_opp is invalid. Received: " + tag);
        }
        // Index 83, dialog eticket mileage money.
        case  LAYOUT_DIALOGETICKETMILEAGEMONEY: {
          if ("layout/dialog_eticket_mileage_money_0".equals(tag)) {
            return new DialogEticketMileageMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eticket_mileage_money is invalid. Received: " + tag);
        }
        // Index 84; the eticketbook dialogs run from here through 86.
        case  LAYOUT_DIALOGETICKETBOOKBENEFIT: {
          if ("layout/dialog_eticketbook_benefit_0".equals(tag)) {
            return new DialogEticketbookBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eticketbook_benefit is invalid. Received: " + tag);
        }
        // Index 85; coupon, a different tag from couponcode at 86.
        case  LAYOUT_DIALOGETICKETBOOKCOUPON: {
          if ("layout/dialog_eticketbook_coupon_0".equals(tag)) {
            return new DialogEticketbookCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eticketbook_coupon is invalid. Received: " + tag);
        }
        // Index 86; couponcode as one word.
        case  LAYOUT_DIALOGETICKETBOOKCOUPONCODE: {
          if ("layout/dialog_eticketbook_couponcode_0".equals(tag)) {
            return new DialogEticketbookCouponcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eticketbook_couponcode is invalid. Received: " + tag);
        }
        // Index 87, dialog eticketfee detail.
        case  LAYOUT_DIALOGETICKETFEEDETAIL: {
          if ("layout/dialog_eticketfee_detail_0".equals(tag)) {
            return new DialogEticketfeeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eticketfee_detail is invalid. Received: " + tag);
        }
        // Index 88, the last dialog layout.
        case  LAYOUT_DIALOGETRAVELTIP: {
          if ("layout/dialog_etravel_tip_0".equals(tag)) {
            return new DialogEtravelTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_etravel_tip is invalid. Received: " + tag);
        }
        // Index 89, the first fragment layout.
        case  LAYOUT_FRAGMENTEAIRPORT: {
          if ("layout/fragment_e_airport_0".equals(tag)) {
            return new FragmentEAirportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_airport is invalid. Received: " + tag);
        }
        // Index 90; single-date calendar fragment, with a range variant at 102.
        case  LAYOUT_FRAGMENTECALENDAR: {
          if ("layout/fragment_e_calendar_0".equals(tag)) {
            return new FragmentECalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_calendar is invalid. Received: " + tag);
        }
        // Index 91; boarding pass fragment, distinct from the activity at 5.
        case  LAYOUT_FRAGMENTECHECKINBOARDINGPASS: {
          if ("layout/fragment_e_check_in_boarding_pass_0".equals(tag)) {
            return new FragmentECheckInBoardingPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_check_in_boarding_pass is invalid. Received: " + tag);
        }
        // Index 92; the simple boarding pass fragment, whose tag adds _simple before _0.
        case  LAYOUT_FRAGMENTECHECKINBOARDINGPASSSIMPLE: {
          if ("layout/fragment_e_check_in_boarding_pass_simple_0".equals(tag)) {
            return new FragmentECheckInBoardingPassSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_check_in_boarding_pass_simple is invalid. Received: " + tag);
        }
        // Index 93, contacts fragment.
        case  LAYOUT_FRAGMENTECONTACTS: {
          if ("layout/fragment_e_contacts_0".equals(tag)) {
            return new FragmentEContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_contacts is invalid. Received: " + tag);
        }
        // Index 94; tag from flight_dynamics_search, class FragmentEObteRixSearchBindingImpl.
        case  LAYOUT_FRAGMENTEFLIGHTDYNAMICSSEARCH: {
          if ("layout/fragment_e_flight_dynamics_search_0".equals(tag)) {
            return new FragmentEObteRixSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_flight_dynamics_search is invalid. Received: " + tag);
        }
        // Index 95; home fragment, separate from the home activity at 25.
        case  LAYOUT_FRAGMENTEHOME: {
          if ("layout/fragment_e_home_0".equals(tag)) {
            return new FragmentEHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_home is invalid. Received: " + tag);
        }
        // Index 96, message center fragment.
        case  LAYOUT_FRAGMENTEMESSAGECENTER: {
          if ("layout/fragment_e_message_center_0".equals(tag)) {
            return new FragmentEMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_message_center is invalid. Received: " + tag);
        }
        // Index 97, mine fragment.
        case  LAYOUT_FRAGMENTEMINE: {
          if ("layout/fragment_e_mine_0".equals(tag)) {
            return new FragmentEMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_mine is invalid. Received: " + tag);
        }
        // Index 98; tag onlineservice as one word, unlike the activity at 35.
        case  LAYOUT_FRAGMENTEONLINESERVICE: {
          if ("layout/fragment_e_onlineservice_0".equals(tag)) {
            return new FragmentEOnlineserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_onlineservice is invalid. Received: " + tag);
        }
        // Index 99, passenger fragment.
        case  LAYOUT_FRAGMENTEPASSENGER: {
          if ("layout/fragment_e_passenger_0".equals(tag)) {
            return new FragmentEPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_passenger is invalid. Received: " + tag);
        }
        // Index 100, travel fragment.
        case  LAYOUT_FRAGMENTETRAVEL: {
          if ("layout/fragment_e_travel_0".equals(tag)) {
            return new FragmentETravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_travel is invalid. Received: " + tag);
        }
        // Index 101, eflight tip fragment.
        case  LAYOUT_FRAGMENTEFLIGHTTIP: {
          if ("layout/fragment_eflight_tip_0".equals(tag)) {
            return new FragmentEflightTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eflight_tip is invalid. Received: " + tag);
        }
        // Index 102, erange calendar fragment.
        case  LAYOUT_FRAGMENTERANGECALENDAR: {
          if ("layout/fragment_erange_calendar_0".equals(tag)) {
            return new FragmentErangeCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_erange_calendar is invalid. Received: " + tag);
        }
        // Index 103, the last fragment layout.
        case  LAYOUT_FRAGMENTETRAVELTIP: {
          if ("layout/fragment_etravel_tip_0".equals(tag)) {
            return new FragmentEtravelTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_etravel_tip is invalid. Received: " + tag);
        }
        // Index 104; header layouts have no e in the middle of this first tag,
        // header_airport_hot_0.
        case  LAYOUT_HEADERAIRPORTHOT: {
          if ("layout/header_airport_hot_0".equals(tag)) {
            return new HeaderAirportHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_airport_hot is invalid. Received: " + tag);
        }
        // Index 105, eticket cabin header.
        case  LAYOUT_HEADERETICKETCABIN: {
          if ("layout/header_eticket_cabin_0".equals(tag)) {
            return new HeaderEticketCabinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_eticket_cabin is invalid. Received: " + tag);
        }
        // Index 106, the first item layout.
        case  LAYOUT_ITEMECHECKINCHOOSESEGMENT: {
          if ("layout/item_e_check_in_choose_segment_0".equals(tag)) {
            return new ItemECheckInChooseSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_choose_segment is invalid. Received: " + tag);
        }
        // Index 107; the check-in history items run from here through 109.
        case  LAYOUT_ITEMECHECKINHISTORY: {
          if ("layout/item_e_check_in_history_0".equals(tag)) {
            return new ItemECheckInHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_history is invalid. Received: " + tag);
        }
        // Index 108, history header row.
        case  LAYOUT_ITEMECHECKINHISTORYHEADER: {
          if ("layout/item_e_check_in_history_header_0".equals(tag)) {
            return new ItemECheckInHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_history_header is invalid. Received: " + tag);
        }
        // Index 109, history person row.
        case  LAYOUT_ITEMECHECKINHISTORYPERSON: {
          if ("layout/item_e_check_in_history_person_0".equals(tag)) {
            return new ItemECheckInHistoryPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_history_person is invalid. Received: " + tag);
        }
        // Index 110; the check-in list items run from here through 112.
        case  LAYOUT_ITEMECHECKINLIST: {
          if ("layout/item_e_check_in_list_0".equals(tag)) {
            return new ItemECheckInListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_list is invalid. Received: " + tag);
        }
        // Index 111, list flight row.
        case  LAYOUT_ITEMECHECKINLISTFLIGHT: {
          if ("layout/item_e_check_in_list_flight_0".equals(tag)) {
            return new ItemECheckInListFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_list_flight is invalid. Received: " + tag);
        }
        // Index 112, list header row.
        case  LAYOUT_ITEMECHECKINLISTHEADER: {
          if ("layout/item_e_check_in_list_header_0".equals(tag)) {
            return new ItemECheckInListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_list_header is invalid. Received: " + tag);
        }
        // Index 113, passenger list ticket row.
        case  LAYOUT_ITEMECHECKINPASSENGERLISTTICKET: {
          if ("layout/item_e_check_in_passenger_list_ticket_0".equals(tag)) {
            return new ItemECheckInPassengerListTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_passenger_list_ticket is invalid. Received: " + tag);
        }
        // Index 114; success list row, with a person row at 115.
        case  LAYOUT_ITEMECHECKINSUCCESSLIST: {
          if ("layout/item_e_check_in_success_list_0".equals(tag)) {
            return new ItemECheckInSuccessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_success_list is invalid. Received: " + tag);
        }
        // Index 115, success list person row.
        case  LAYOUT_ITEMECHECKINSUCCESSLISTPERSON: {
          if ("layout/item_e_check_in_success_list_person_0".equals(tag)) {
            return new ItemECheckInSuccessListPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_check_in_success_list_person is invalid. Received: " + tag);
        }
        // Index 116; the single root view is wrapped in a one-element array because this binding's
        // constructor takes View[], the same constructor the View[] overload calls.
        case  LAYOUT_ITEMEFLGDYNDETAILSFLIGHT: {
          if ("layout/item_e_flg_dyn_details_flight_0".equals(tag)) {
            return new ItemEFlgDynDetailsFlightBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_flight is invalid. Received: " + tag);
        }
        // Index 117; also wrapped in a one-element array for the View[] constructor.
        case  LAYOUT_ITEMEFLGDYNDETAILSFLIGHTMAP: {
          if ("layout/item_e_flg_dyn_details_flight_map_0".equals(tag)) {
            return new ItemEFlgDynDetailsFlightMapBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_flight_map is invalid. Received: " + tag);
        }
        // Index 118; wrapped in a one-element array like the two cases before it.
        case  LAYOUT_ITEMEFLGDYNDETAILSMODEL: {
          if ("layout/item_e_flg_dyn_details_model_0".equals(tag)) {
            return new ItemEFlgDynDetailsModelBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_model is invalid. Received: " + tag);
        }
        // Index 119; unlike its model neighbour at 118, this inset binding takes the plain view.
        case  LAYOUT_ITEMEFLGDYNDETAILSMODELINSET: {
          if ("layout/item_e_flg_dyn_details_model_inset_0".equals(tag)) {
            return new ItemEFlgDynDetailsModelInsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_model_inset is invalid. Received: " + tag);
        }
        // Index 120, other flight info row.
        case  LAYOUT_ITEMEFLGDYNOTHERFLIGHTINFO: {
          if ("layout/item_e_flg_dyn_other_flight_info_0".equals(tag)) {
            return new ItemEFlgDynOtherFlightInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_other_flight_info is invalid. Received: " + tag);
        }
        // Index 121; the startend variant of other flight info.
        case  LAYOUT_ITEMEFLGDYNOTHERFLIGHTINFOSTARTEND: {
          if ("layout/item_e_flg_dyn_other_flight_info_startend_0".equals(tag)) {
            return new ItemEFlgDynOtherFlightInfoStartendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_other_flight_info_startend is invalid. Received: " + tag);
        }
        // Index 122, flight dyn mall item.
        case  LAYOUT_ITEMEFLIGHTDYNMALLITEM: {
          if ("layout/item_e_flight_dyn_mall_item_0".equals(tag)) {
            return new ItemEFlightDynMallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flight_dyn_mall_item is invalid. Received: " + tag);
        }
        // Index 123; tag from flight_dynamics_result, class ItemEObteRixResultBindingImpl.
        case  LAYOUT_ITEMEFLIGHTDYNAMICSRESULT: {
          if ("layout/item_e_flight_dynamics_result_0".equals(tag)) {
            return new ItemEObteRixResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flight_dynamics_result is invalid. Received: " + tag);
        }
        // Index 124; tag from flight_dynamics_search_history, class
        // ItemEObteRixSearchHistoryBindingImpl.
        case  LAYOUT_ITEMEFLIGHTDYNAMICSSEARCHHISTORY: {
          if ("layout/item_e_flight_dynamics_search_history_0".equals(tag)) {
            return new ItemEObteRixSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flight_dynamics_search_history is invalid. Received: " + tag);
        }
        // Index 125; seat0, whose tag ends seat0_0 since the _0 suffix follows the layout name's
        // own digit.
        case  LAYOUT_ITEMEFLIGHTMODELSEAT0: {
          if ("layout/item_e_flight_model_seat0_0".equals(tag)) {
            return new ItemEFlightModelSeat0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flight_model_seat0 is invalid. Received: " + tag);
        }
        // Index 126; seat1, tag seat1_0.
        case  LAYOUT_ITEMEFLIGHTMODELSEAT1: {
          if ("layout/item_e_flight_model_seat1_0".equals(tag)) {
            return new ItemEFlightModelSeat1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_flight_model_seat1 is invalid. Received: " + tag);
        }
        // Index 127; home travel row, with a footer at 128.
        case  LAYOUT_ITEMEHOMETRAVEL: {
          if ("layout/item_e_home_travel_0".equals(tag)) {
            return new ItemEHomeTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_home_travel is invalid. Received: " + tag);
        }
        // Index 128, home travel footer.
        case  LAYOUT_ITEMEHOMETRAVELFOOTER: {
          if ("layout/item_e_home_travel_footer_0".equals(tag)) {
            return new ItemEHomeTravelFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_home_travel_footer is invalid. Received: " + tag);
        }
        // Index 129, message center row.
        case  LAYOUT_ITEMEMESSAGECENTER: {
          if ("layout/item_e_message_center_0".equals(tag)) {
            return new ItemEMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_message_center is invalid. Received: " + tag);
        }
        // Index 130; tag mileage_ticket_rule, class ItemEBriroZaRuleBindingImpl.
        case  LAYOUT_ITEMEMILEAGETICKETRULE: {
          if ("layout/item_e_mileage_ticket_rule_0".equals(tag)) {
            return new ItemEBriroZaRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_mileage_ticket_rule is invalid. Received: " + tag);
        }
        // Index 131, order details passenger row.
        case  LAYOUT_ITEMEORDERDETAILSPASSENGER: {
          if ("layout/item_e_order_details_passenger_0".equals(tag)) {
            return new ItemEOrderDetailsPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_order_details_passenger is invalid. Received: " + tag);
        }
        // Index 132; the tag is ticket_2_0, layout name digit then the _0 suffix.
        case  LAYOUT_ITEMEORDERDETAILSTICKET2: {
          if ("layout/item_e_order_details_ticket_2_0".equals(tag)) {
            return new ItemEOrderDetailsTicket2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_order_details_ticket_2 is invalid. Received: " + tag);
        }
        // Index 133; order list row, with tags and ticket rows at 134 and 135.
        case  LAYOUT_ITEMEORDERLIST: {
          if ("layout/item_e_order_list_0".equals(tag)) {
            return new ItemEOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_order_list is invalid. Received: " + tag);
        }
        // Index 134, order list tags.
        case  LAYOUT_ITEMEORDERLISTTAGS: {
          if ("layout/item_e_order_list_tags_0".equals(tag)) {
            return new ItemEOrderListTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_order_list_tags is invalid. Received: " + tag);
        }
        // Index 135, order list ticket row.
        case  LAYOUT_ITEMEORDERLISTTICKET: {
          if ("layout/item_e_order_list_ticket_0".equals(tag)) {
            return new ItemEOrderListTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_order_list_ticket is invalid. Received: " + tag);
        }
        // Index 136; the refund record detail rows run from here through 141.
        case  LAYOUT_ITEMEREFUNDRECORDDETAILSPASSENGER: {
          if ("layout/item_e_refund_record_details_passenger_0".equals(tag)) {
            return new ItemERefundRecordDetailsPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_details_passenger is invalid. Received: " + tag);
        }
        // Index 137; tag ends ticket_1_0.
        case  LAYOUT_ITEMEREFUNDRECORDDETAILSTICKET1: {
          if ("layout/item_e_refund_record_details_ticket_1_0".equals(tag)) {
            return new ItemERefundRecordDetailsTicket1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_details_ticket_1 is invalid. Received: " + tag);
        }
        // Index 138; tag ends ticket_2_0.
        case  LAYOUT_ITEMEREFUNDRECORDDETAILSTICKET2: {
          if ("layout/item_e_refund_record_details_ticket_2_0".equals(tag)) {
            return new ItemERefundRecordDetailsTicket2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_details_ticket_2 is invalid. Received: " + tag);
        }
        // Index 139; insurance details passenger row.
        case  LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSPASSENGER: {
          if ("layout/item_e_refund_record_insurance_details_passenger_0".equals(tag)) {
            return new ItemERefundRecordInsuranceDetailsPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_insurance_details_passenger is invalid. Received: " + tag);
        }
        // Index 140, insurance ticket 1.
        case  LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSTICKET1: {
          if ("layout/item_e_refund_record_insurance_details_ticket_1_0".equals(tag)) {
            return new ItemERefundRecordInsuranceDetailsTicket1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_insurance_details_ticket_1 is invalid. Received: " + tag);
        }
        // Index 141, insurance ticket 2.
        case  LAYOUT_ITEMEREFUNDRECORDINSURANCEDETAILSTICKET2: {
          if ("layout/item_e_refund_record_insurance_details_ticket_2_0".equals(tag)) {
            return new ItemERefundRecordInsuranceDetailsTicket2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_insurance_details_ticket_2 is invalid. Received: " + tag);
        }
        // Index 142; the refund record list rows run from here through 145.
        case  LAYOUT_ITEMEREFUNDRECORDLISTINSURANCE: {
          if ("layout/item_e_refund_record_list_insurance_0".equals(tag)) {
            return new ItemERefundRecordListInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_list_insurance is invalid. Received: " + tag);
        }
        // Index 143, list ticket row.
        case  LAYOUT_ITEMEREFUNDRECORDLISTTICKET: {
          if ("layout/item_e_refund_record_list_ticket_0".equals(tag)) {
            return new ItemERefundRecordListTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_list_ticket is invalid. Received: " + tag);
        }
        // Index 144, list ticket flight row.
        case  LAYOUT_ITEMEREFUNDRECORDLISTTICKETFLIGHT: {
          if ("layout/item_e_refund_record_list_ticket_flight_0".equals(tag)) {
            return new ItemERefundRecordListTicketFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_list_ticket_flight is invalid. Received: " + tag);
        }
        // Index 145, list type row.
        case  LAYOUT_ITEMEREFUNDRECORDLISTTYPE: {
          if ("layout/item_e_refund_record_list_type_0".equals(tag)) {
            return new ItemERefundRecordListTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_refund_record_list_type is invalid. Received: " + tag);
        }
        // Index 146, seat hint row.
        case  LAYOUT_ITEMESEATHINT: {
          if ("layout/item_e_seat_hint_0".equals(tag)) {
            return new ItemESeatHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_seat_hint is invalid. Received: " + tag);
        }
        // Index 147, travel history row.
        case  LAYOUT_ITEMETRAVELHISTORY: {
          if ("layout/item_e_travel_history_0".equals(tag)) {
            return new ItemETravelHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_travel_history is invalid. Received: " + tag);
        }
        // Index 148, travel history footer.
        case  LAYOUT_ITEMETRAVELHISTORYFOOTER: {
          if ("layout/item_e_travel_history_footer_0".equals(tag)) {
            return new ItemETravelHistoryFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_travel_history_footer is invalid. Received: " + tag);
        }
        // Index 149, travel message row.
        case  LAYOUT_ITEMETRAVELMESSAGE: {
          if ("layout/item_e_travel_message_0".equals(tag)) {
            return new ItemETravelMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_travel_message is invalid. Received: " + tag);
        }
        // Index 150, the last item layout.
        case  LAYOUT_ITEMETRAVELPROGRAMTAG: {
          if ("layout/item_e_travel_program_tag_0".equals(tag)) {
            return new ItemETravelProgramTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_e_travel_program_tag is invalid. Received: " + tag);
        }
        // Index 151; the first layout_ entry, wrapped in a one-element array for its View[]
        // constructor.
        case  LAYOUT_LAYOUTEBANKCARD: {
          if ("layout/layout_e_bankcard_0".equals(tag)) {
            return new LayoutEBankcardBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_bankcard is invalid. Received: " + tag);
        }
        // Index 152; this binding takes the plain view.
        case  LAYOUT_LAYOUTEBOTTOMFLIGHT: {
          if ("layout/layout_e_bottom_flight_0".equals(tag)) {
            return new LayoutEBottomFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_bottom_flight is invalid. Received: " + tag);
        }
        // Index 153; check-in passenger list layout, plain view.
        case  LAYOUT_LAYOUTECHECKINPASSENGERLIST: {
          if ("layout/layout_e_check_in_passenger_list_0".equals(tag)) {
            return new LayoutECheckInPassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_check_in_passenger_list is invalid. Received: " + tag);
        }
        // Index 154, empty layout.
        case  LAYOUT_LAYOUTEEMPTY: {
          if ("layout/layout_e_empty_0".equals(tag)) {
            return new LayoutEEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_empty is invalid. Received: " + tag);
        }
        // Index 155; wrapped in a one-element array.
        case  LAYOUT_LAYOUTEENDCITY: {
          if ("layout/layout_e_end_city_0".equals(tag)) {
            return new LayoutEEndCityBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_end_city is invalid. Received: " + tag);
        }
        // Index 156; flight dyn details header, plain view.
        case  LAYOUT_LAYOUTEFLIGHTDYNDETAILSHEADER: {
          if ("layout/layout_e_flight_dyn_details_header_0".equals(tag)) {
            return new LayoutEFlightDynDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_flight_dyn_details_header is invalid. Received: " + tag);
        }
        // Index 157; wrapped in a one-element array.
        case  LAYOUT_LAYOUTEFLIGHTNUMEDIT: {
          if ("layout/layout_e_flight_num_edit_0".equals(tag)) {
            return new LayoutEFlightNumEditBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_flight_num_edit is invalid. Received: " + tag);
        }
        // Index 158; footer for flight status tracking, plain view.
        case  LAYOUT_LAYOUTEFOOTERFLIGHTSTATUSTRACKING: {
          if ("layout/layout_e_footer_flight_status_tracking_0".equals(tag)) {
            return new LayoutEFooterFlightStatusTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_footer_flight_status_tracking is invalid. Received: " + tag);
        }
        // Index 159; wrapped in a one-element array.
        case  LAYOUT_LAYOUTEGODATE: {
          if ("layout/layout_e_go_date_0".equals(tag)) {
            return new LayoutEGoDateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_go_date is invalid. Received: " + tag);
        }
        // Index 160; wrapped in a one-element array.
        case  LAYOUT_LAYOUTENETWORKPROGRAM: {
          if ("layout/layout_e_network_program_0".equals(tag)) {
            return new LayoutENetworkProgramBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_network_program is invalid. Received: " + tag);
        }
        // Index 161; opp name layout, plain view.
        case  LAYOUT_LAYOUTEOPPNAME: {
          if ("layout/layout_e_opp_name_0".equals(tag)) {
            return new LayoutEOppNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_opp_name is invalid. Received: " + tag);
        }
        // Index 162; wrapped in a one-element array.
        case  LAYOUT_LAYOUTESAFEDATE: {
          if ("layout/layout_e_safe_date_0".equals(tag)) {
            return new LayoutESafeDateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_safe_date is invalid. Received: " + tag);
        }
        // Index 163; search view, plain view.
        case  LAYOUT_LAYOUTESEARCHVIEW: {
          if ("layout/layout_e_search_view_0".equals(tag)) {
            return new LayoutESearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_search_view is invalid. Received: " + tag);
        }
        // Index 164; wrapped in a one-element array.
        case  LAYOUT_LAYOUTESTARTCITYVIEW: {
          if ("layout/layout_e_start_city_view_0".equals(tag)) {
            return new LayoutEStartCityViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_start_city_view is invalid. Received: " + tag);
        }
        // Index 165; toolbar, plain view.
        case  LAYOUT_LAYOUTETOOLBAR: {
          if ("layout/layout_e_toolbar_0".equals(tag)) {
            return new LayoutEToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_toolbar is invalid. Received: " + tag);
        }
        // Index 166; travel flight transit, plain view.
        case  LAYOUT_LAYOUTETRAVELFLIGHTTRANSIT: {
          if ("layout/layout_e_travel_flight_transit_0".equals(tag)) {
            return new LayoutETravelFlightTransitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_travel_flight_transit is invalid. Received: " + tag);
        }
        // Index 167; travel plane, plain view.
        case  LAYOUT_LAYOUTETRAVELPLANE: {
          if ("layout/layout_e_travel_plane_0".equals(tag)) {
            return new LayoutETravelPlaneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_e_travel_plane is invalid. Received: " + tag);
        }
        // Index 168; wrapped in a one-element array.
        case  LAYOUT_LAYOUTEVALIDCODE: {
          if ("layout/layout_e_validcode_0".equals(tag)) {
            return new LayoutEValidcodeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_e_validcode is invalid. Received: " + tag);
        }
        // Index 169; tag layout_ebottom_payconfirm_0, plain view.
        case  LAYOUT_LAYOUTEBOTTOMPAYCONFIRM: {
          if ("layout/layout_ebottom_payconfirm_0".equals(tag)) {
            return new LayoutEbottomPayconfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ebottom_payconfirm is invalid. Received: " + tag);
        }
        // Index 170; array-built, as are the cases through 176.
        case  LAYOUT_LAYOUTECHECKBOXAGREE: {
          if ("layout/layout_echeckbox_agree_0".equals(tag)) {
            return new LayoutEcheckboxAgreeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_echeckbox_agree is invalid. Received: " + tag);
        }
        // Index 171; wrapped in a one-element array.
        case  LAYOUT_LAYOUTECONNECTPERSON: {
          if ("layout/layout_econnect_person_0".equals(tag)) {
            return new LayoutEconnectPersonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_econnect_person is invalid. Received: " + tag);
        }
        // Index 172; wrapped in a one-element array.
        case  LAYOUT_LAYOUTECOUPONCODE: {
          if ("layout/layout_ecoupon_code_0".equals(tag)) {
            return new LayoutEcouponCodeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_ecoupon_code is invalid. Received: " + tag);
        }
        // Index 173; the first of four eedittext variants, each with its own tag and array
        // constructor.
        case  LAYOUT_LAYOUTEEDITTEXTCLICK: {
          if ("layout/layout_eedittext_click_0".equals(tag)) {
            return new LayoutEedittextClickBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_click is invalid. Received: " + tag);
        }
        // Index 174, eedittext normal.
        case  LAYOUT_LAYOUTEEDITTEXTNORMAL: {
          if ("layout/layout_eedittext_normal_0".equals(tag)) {
            return new LayoutEedittextNormalBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_normal is invalid. Received: " + tag);
        }
        // Index 175, eedittext phone.
        case  LAYOUT_LAYOUTEEDITTEXTPHONE: {
          if ("layout/layout_eedittext_phone_0".equals(tag)) {
            return new LayoutEedittextPhoneBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_phone is invalid. Received: " + tag);
        }
        // Index 176, eedittext simple.
        case  LAYOUT_LAYOUTEEDITTEXTSIMPLE: {
          if ("layout/layout_eedittext_simple_0".equals(tag)) {
            return new LayoutEedittextSimpleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_simple is invalid. Received: " + tag);
        }
        // Index 177; passenger search takes the plain view, breaking the array-built run.
        case  LAYOUT_LAYOUTEPASSENGERSEARCH: {
          if ("layout/layout_epassenger_search_0".equals(tag)) {
            return new LayoutEpassengerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_epassenger_search is invalid. Received: " + tag);
        }
        // Index 178; wrapped in a one-element array.
        case  LAYOUT_LAYOUTEPAYTIMEDESC: {
          if ("layout/layout_epay_timedesc_0".equals(tag)) {
            return new LayoutEpayTimedescBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_epay_timedesc is invalid. Received: " + tag);
        }
        // Index 179; qrycity end, array-built.
        case  LAYOUT_LAYOUTEQRYCITYEND: {
          if ("layout/layout_eqrycity_end_0".equals(tag)) {
            return new LayoutEqrycityEndBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eqrycity_end is invalid. Received: " + tag);
        }
        // Index 180; qrycity start, array-built.
        case  LAYOUT_LAYOUTEQRYCITYSTART: {
          if ("layout/layout_eqrycity_start_0".equals(tag)) {
            return new LayoutEqrycityStartBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eqrycity_start is invalid. Received: " + tag);
        }
        // Index 181; qrydate back, array-built.
        case  LAYOUT_LAYOUTEQRYDATEBACK: {
          if ("layout/layout_eqrydate_back_0".equals(tag)) {
            return new LayoutEqrydateBackBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eqrydate_back is invalid. Received: " + tag);
        }
        // Index 182; qrydate go, array-built.
        case  LAYOUT_LAYOUTEQRYDATEGO: {
          if ("layout/layout_eqrydate_go_0".equals(tag)) {
            return new LayoutEqrydateGoBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eqrydate_go is invalid. Received: " + tag);
        }
        // Index 183; eticket coupon, array-built.
        case  LAYOUT_LAYOUTETICKETCOUPON: {
          if ("layout/layout_eticket_coupon_0".equals(tag)) {
            return new LayoutEticketCouponBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eticket_coupon is invalid. Received: " + tag);
        }
        // Index 184; eticket passenger, array-built.
        case  LAYOUT_LAYOUTETICKETPASSENGER: {
          if ("layout/layout_eticket_passenger_0".equals(tag)) {
            return new LayoutEticketPassengerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eticket_passenger is invalid. Received: " + tag);
        }
        // Index 185; eticketbook bottom, plain view.
        case  LAYOUT_LAYOUTETICKETBOOKBOTTOM: {
          if ("layout/layout_eticketbook_bottom_0".equals(tag)) {
            return new LayoutEticketbookBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_eticketbook_bottom is invalid. Received: " + tag);
        }
        // Index 186; eus address, array-built.
        case  LAYOUT_LAYOUTEUSADDRESS: {
          if ("layout/layout_eus_address_0".equals(tag)) {
            return new LayoutEusAddressBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_eus_address is invalid. Received: " + tag);
        }
        // Index 187, the last case; ticket ecity takes the plain view.
        case  LAYOUT_LAYOUTTICKETECITY: {
          if ("layout/layout_ticket_ecity_0".equals(tag)) {
            return new LayoutTicketEcityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticket_ecity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every listed index returns or throws above.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: for example, the tag "layout/activity_e_home_0"
   * returns R.layout.activity_e_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before touching the map.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup, whose static initializer builds the 187-entry map
    // then, not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0, for example a tag with a suffix other than _0; a found value is
    // auto-unboxed to its resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding from several root views for the 26 layouts whose binding constructors take
   * View[]. Only the first view's tag is checked, and the whole array is handed to the
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-index table as the single-view overload; 0 again means the layout is not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later views in the array are not checked here.
      final Object tag = views[0].getTag();
      // A listed layout with an untagged first view throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the 26 array-built layouts have cases, in an order unlike their indices; any other
      // listed index matches no case and falls through to null, e.g. R.layout.activity_e_home
      // gives index 25 and then null.
      switch(localizedLayoutId) {
        // Index 151; the same tag as the single-view path, but the caller's array goes to the
        // constructor unwrapped.
        case  LAYOUT_LAYOUTEBANKCARD: {
          if ("layout/layout_e_bankcard_0".equals(tag)) {
            return new LayoutEBankcardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_bankcard is invalid. Received: " + tag);
        }
        // Index 155, end city, with the caller's array passed through.
        case  LAYOUT_LAYOUTEENDCITY: {
          if ("layout/layout_e_end_city_0".equals(tag)) {
            return new LayoutEEndCityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_end_city is invalid. Received: " + tag);
        }
        // Index 157, flight num edit.
        case  LAYOUT_LAYOUTEFLIGHTNUMEDIT: {
          if ("layout/layout_e_flight_num_edit_0".equals(tag)) {
            return new LayoutEFlightNumEditBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_flight_num_edit is invalid. Received: " + tag);
        }
        // Index 162, safe date.
        case  LAYOUT_LAYOUTESAFEDATE: {
          if ("layout/layout_e_safe_date_0".equals(tag)) {
            return new LayoutESafeDateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_safe_date is invalid. Received: " + tag);
        }
        // Index 164, start city view.
        case  LAYOUT_LAYOUTESTARTCITYVIEW: {
          if ("layout/layout_e_start_city_view_0".equals(tag)) {
            return new LayoutEStartCityViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_start_city_view is invalid. Received: " + tag);
        }
        // Index 168, validcode.
        case  LAYOUT_LAYOUTEVALIDCODE: {
          if ("layout/layout_e_validcode_0".equals(tag)) {
            return new LayoutEValidcodeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_validcode is invalid. Received: " + tag);
        }
        // Index 186, eus address; listed here ahead of indices 159 and 160.
        case  LAYOUT_LAYOUTEUSADDRESS: {
          if ("layout/layout_eus_address_0".equals(tag)) {
            return new LayoutEusAddressBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eus_address is invalid. Received: " + tag);
        }
        // Index 159, go date.
        case  LAYOUT_LAYOUTEGODATE: {
          if ("layout/layout_e_go_date_0".equals(tag)) {
            return new LayoutEGoDateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_go_date is invalid. Received: " + tag);
        }
        // Index 160, network program.
        case  LAYOUT_LAYOUTENETWORKPROGRAM: {
          if ("layout/layout_e_network_program_0".equals(tag)) {
            return new LayoutENetworkProgramBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_e_network_program is invalid. Received: " + tag);
        }
        // Index 116; the three item layouts in this switch sit between the layout_ cases.
        case  LAYOUT_ITEMEFLGDYNDETAILSFLIGHT: {
          if ("layout/item_e_flg_dyn_details_flight_0".equals(tag)) {
            return new ItemEFlgDynDetailsFlightBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_flight is invalid. Received: " + tag);
        }
        // Index 117, flight map row.
        case  LAYOUT_ITEMEFLGDYNDETAILSFLIGHTMAP: {
          if ("layout/item_e_flg_dyn_details_flight_map_0".equals(tag)) {
            return new ItemEFlgDynDetailsFlightMapBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_flight_map is invalid. Received: " + tag);
        }
        // Index 118; the inset variant at 119 has no case here and would return null.
        case  LAYOUT_ITEMEFLGDYNDETAILSMODEL: {
          if ("layout/item_e_flg_dyn_details_model_0".equals(tag)) {
            return new ItemEFlgDynDetailsModelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_e_flg_dyn_details_model is invalid. Received: " + tag);
        }
        // Index 170, echeckbox agree.
        case  LAYOUT_LAYOUTECHECKBOXAGREE: {
          if ("layout/layout_echeckbox_agree_0".equals(tag)) {
            return new LayoutEcheckboxAgreeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_echeckbox_agree is invalid. Received: " + tag);
        }
        // Index 171, econnect person.
        case  LAYOUT_LAYOUTECONNECTPERSON: {
          if ("layout/layout_econnect_person_0".equals(tag)) {
            return new LayoutEconnectPersonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_econnect_person is invalid. Received: " + tag);
        }
        // Index 172, ecoupon code.
        case  LAYOUT_LAYOUTECOUPONCODE: {
          if ("layout/layout_ecoupon_code_0".equals(tag)) {
            return new LayoutEcouponCodeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_ecoupon_code is invalid. Received: " + tag);
        }
        // Index 173, eedittext click.
        case  LAYOUT_LAYOUTEEDITTEXTCLICK: {
          if ("layout/layout_eedittext_click_0".equals(tag)) {
            return new LayoutEedittextClickBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_click is invalid. Received: " + tag);
        }
        // Index 174, eedittext normal.
        case  LAYOUT_LAYOUTEEDITTEXTNORMAL: {
          if ("layout/layout_eedittext_normal_0".equals(tag)) {
            return new LayoutEedittextNormalBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_normal is invalid. Received: " + tag);
        }
        // Index 175, eedittext phone.
        case  LAYOUT_LAYOUTEEDITTEXTPHONE: {
          if ("layout/layout_eedittext_phone_0".equals(tag)) {
            return new LayoutEedittextPhoneBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_phone is invalid. Received: " + tag);
        }
        // Index 176, eedittext simple.
        case  LAYOUT_LAYOUTEEDITTEXTSIMPLE: {
          if ("layout/layout_eedittext_simple_0".equals(tag)) {
            return new LayoutEedittextSimpleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eedittext_simple is invalid. Received: " + tag);
        }
        // Index 178, epay timedesc.
        case  LAYOUT_LAYOUTEPAYTIMEDESC: {
          if ("layout/layout_epay_timedesc_0".equals(tag)) {
            return new LayoutEpayTimedescBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_epay_timedesc is invalid. Received: " + tag);
        }
        // Index 179, qrycity end.
        case  LAYOUT_LAYOUTEQRYCITYEND: {
          if ("layout/layout_eqrycity_end_0".equals(tag)) {
            return new LayoutEqrycityEndBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eqrycity_end is invalid. Received: " + tag);
        }
        // Index 180, qrycity start.
        case  LAYOUT_LAYOUTEQRYCITYSTART: {
          if ("layout/layout_eqrycity_start_0".equals(tag)) {
            return new LayoutEqrycityStartBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eqrycity_start is invalid. Received: " + tag);
        }
        // Index 181, qrydate back.
        case  LAYOUT_LAYOUTEQRYDATEBACK: {
          if ("layout/layout_eqrydate_back_0".equals(tag)) {
            return new LayoutEqrydateBackBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eqrydate_back is invalid. Received: " + tag);
        }
        // Index 182, qrydate go.
        case  LAYOUT_LAYOUTEQRYDATEGO: {
          if ("layout/layout_eqrydate_go_0".equals(tag)) {
            return new LayoutEqrydateGoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eqrydate_go is invalid. Received: " + tag);
        }
        // Index 183, eticket coupon.
        case  LAYOUT_LAYOUTETICKETCOUPON: {
          if ("layout/layout_eticket_coupon_0".equals(tag)) {
            return new LayoutEticketCouponBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eticket_coupon is invalid. Received: " + tag);
        }
        // Index 184, eticket passenger, the last array-built case.
        case  LAYOUT_LAYOUTETICKETPASSENGER: {
          if ("layout/layout_eticket_passenger_0".equals(tag)) {
            return new LayoutEticketPassengerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_eticket_passenger is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unlisted ids and for listed layouts whose bindings take a plain view.
    return null;
  }

  /**
   * This holder class is loaded on the first convertBrIdToString call, which then builds its
   * table. Ids 0 to 30 are the binding variable ids; after "_all" at 0, the names are in
   * alphabetical order, and the capacity of 31 matches the 31 puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is the library's _all entry, which stands for every bindable property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "boardingPassModel");
      sKeys.put(2, "checkInDetailsModel");
      sKeys.put(3, "checkInHistoryModel");
      sKeys.put(4, "checkInPersonModel");
      sKeys.put(5, "checkInTravelListModel");
      sKeys.put(6, "countModel");
      sKeys.put(7, "flightModel");
      sKeys.put(8, "headerUrl");
      sKeys.put(9, "messageBean");
      sKeys.put(10, "mileageRulesModel");
      sKeys.put(11, "model");
      // Id 12; generic names such as name, tag and title share the id space with the model
      // variables.
      sKeys.put(12, "name");
      sKeys.put(13, "orderListModel");
      sKeys.put(14, "passengerModel");
      sKeys.put(15, "placeDrawableId");
      sKeys.put(16, "programModel");
      sKeys.put(17, "refundRecordListModel");
      sKeys.put(18, "seatHintModel");
      sKeys.put(19, "showEmpty");
      sKeys.put(20, "statusModel");
      sKeys.put(21, "tag");
      sKeys.put(22, "ticketModel");
      sKeys.put(23, "title");
      sKeys.put(24, "toolbarModel");
      sKeys.put(25, "travelDetailsModel");
      sKeys.put(26, "travelHistoryModel");
      sKeys.put(27, "travelMessageModel");
      sKeys.put(28, "travelModel");
      sKeys.put(29, "travelName");
      // The last and highest id, 30; any larger id is absent.
      sKeys.put(30, "travelPlaneModel");
    }
  }

  /**
   * SparseArray.get yields null for an absent key, so any id outside 0 to 30 returns null; for
   * example, id 11 returns "model" and id 31 returns null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * This holder class is loaded on the first getLayoutId call. HashMap rounds the requested 187 up
   * to a 256-slot table with a resize threshold of 192 at the default 0.75 load factor, so the 187
   * puts fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(187);

    static {
      // Keys use the same layout/<name>_0 strings the getDataBinder switches compare, and values
      // are the same R.layout ids the SparseIntArray is keyed by. A tag passed through getLayoutId
      // and then back into getDataBinder therefore reaches the case that accepts it.
      sKeys.put("layout/activity_e_about_us_0", com.talrarix.elder.R.layout.activity_e_about_us);
      sKeys.put("layout/activity_e_basic_info_0", com.talrarix.elder.R.layout.activity_e_basic_info);
      sKeys.put("layout/activity_e_check_in_big_space_applying_0", com.talrarix.elder.R.layout.activity_e_check_in_big_space_applying);
      sKeys.put("layout/activity_e_check_in_big_space_details_0", com.talrarix.elder.R.layout.activity_e_check_in_big_space_details);
      sKeys.put("layout/activity_e_check_in_boarding_pass_0", com.talrarix.elder.R.layout.activity_e_check_in_boarding_pass);
      sKeys.put("layout/activity_e_check_in_change_seat_0", com.talrarix.elder.R.layout.activity_e_check_in_change_seat);
      sKeys.put("layout/activity_e_check_in_change_seat_old_0", com.talrarix.elder.R.layout.activity_e_check_in_change_seat_old);
      sKeys.put("layout/activity_e_check_in_history_0", com.talrarix.elder.R.layout.activity_e_check_in_history);
      sKeys.put("layout/activity_e_check_in_list_0", com.talrarix.elder.R.layout.activity_e_check_in_list);
      sKeys.put("layout/activity_e_check_in_passenger_list_0", com.talrarix.elder.R.layout.activity_e_check_in_passenger_list);
      sKeys.put("layout/activity_e_check_in_query_0", com.talrarix.elder.R.layout.activity_e_check_in_query);
      sKeys.put("layout/activity_e_check_in_seat_0", com.talrarix.elder.R.layout.activity_e_check_in_seat);
      sKeys.put("layout/activity_e_check_in_seat_old_0", com.talrarix.elder.R.layout.activity_e_check_in_seat_old);
      sKeys.put("layout/activity_e_check_in_success_list_0", com.talrarix.elder.R.layout.activity_e_check_in_success_list);
      sKeys.put("layout/activity_e_check_in_verify_0", com.talrarix.elder.R.layout.activity_e_check_in_verify);
      sKeys.put("layout/activity_e_common_info_0", com.talrarix.elder.R.layout.activity_e_common_info);
      sKeys.put("layout/activity_e_common_passenger_edit_0", com.talrarix.elder.R.layout.activity_e_common_passenger_edit);
      sKeys.put("layout/activity_e_commoninfo_contacts_0", com.talrarix.elder.R.layout.activity_e_commoninfo_contacts);
      sKeys.put("layout/activity_e_commoninfo_contacts_edit_0", com.talrarix.elder.R.layout.activity_e_commoninfo_contacts_edit);
      sKeys.put("layout/activity_e_coupon_details_0", com.talrarix.elder.R.layout.activity_e_coupon_details);
      sKeys.put("layout/activity_e_credential_edit_0", com.talrarix.elder.R.layout.activity_e_credential_edit);
      sKeys.put("layout/activity_e_credential_manager_0", com.talrarix.elder.R.layout.activity_e_credential_manager);
      sKeys.put("layout/activity_e_flight_dyn_track_0", com.talrarix.elder.R.layout.activity_e_flight_dyn_track);
      // The flight dynamics tag resolves to its own layout id, which getDataBinder then sends to
      // index 24 and the ObteRix binding.
      sKeys.put("layout/activity_e_flight_dynamics_0", com.talrarix.elder.R.layout.activity_e_flight_dynamics);
      sKeys.put("layout/activity_e_home_0", com.talrarix.elder.R.layout.activity_e_home);
      sKeys.put("layout/activity_e_identity_0", com.talrarix.elder.R.layout.activity_e_identity);
      sKeys.put("layout/activity_e_image_scale_0", com.talrarix.elder.R.layout.activity_e_image_scale);
      sKeys.put("layout/activity_e_layout_flight_dyn_airport_0", com.talrarix.elder.R.layout.activity_e_layout_flight_dyn_airport);
      sKeys.put("layout/activity_e_layout_flight_dynamics_details_0", com.talrarix.elder.R.layout.activity_e_layout_flight_dynamics_details);
      sKeys.put("layout/activity_e_layout_flight_dynamics_result_0", com.talrarix.elder.R.layout.activity_e_layout_flight_dynamics_result);
      sKeys.put("layout/activity_e_member_info_0", com.talrarix.elder.R.layout.activity_e_member_info);
      sKeys.put("layout/activity_e_message_center_0", com.talrarix.elder.R.layout.activity_e_message_center);
      sKeys.put("layout/activity_e_message_center_notice_details_0", com.talrarix.elder.R.layout.activity_e_message_center_notice_details);
      sKeys.put("layout/activity_e_mileage_ticket_rule_0", com.talrarix.elder.R.layout.activity_e_mileage_ticket_rule);
      sKeys.put("layout/activity_e_online_service_0", com.talrarix.elder.R.layout.activity_e_online_service);
      sKeys.put("layout/activity_e_operation_success_0", com.talrarix.elder.R.layout.activity_e_operation_success);
      sKeys.put("layout/activity_e_refund_record_details_0", com.talrarix.elder.R.layout.activity_e_refund_record_details);
      sKeys.put("layout/activity_e_refund_record_insurance_details_0", com.talrarix.elder.R.layout.activity_e_refund_record_insurance_details);
      sKeys.put("layout/activity_e_refund_record_list_0", com.talrarix.elder.R.layout.activity_e_refund_record_list);
      sKeys.put("layout/activity_e_ticket_order_details_0", com.talrarix.elder.R.layout.activity_e_ticket_order_details);
      sKeys.put("layout/activity_e_ticket_order_list_0", com.talrarix.elder.R.layout.activity_e_ticket_order_list);
      // The pelravel tag resolves to R.layout.activity_e_pelravel, which leads to index 42.
      sKeys.put("layout/activity_e_pelravel_0", com.talrarix.elder.R.layout.activity_e_pelravel);
      sKeys.put("layout/activity_e_ticketflight_0", com.talrarix.elder.R.layout.activity_e_ticketflight);
      sKeys.put("layout/activity_e_ticketqry_0", com.talrarix.elder.R.layout.activity_e_ticketqry);
      sKeys.put("layout/activity_e_tod_passenger_list_0", com.talrarix.elder.R.layout.activity_e_tod_passenger_list);
      sKeys.put("layout/activity_e_travel_add_0", com.talrarix.elder.R.layout.activity_e_travel_add);
      sKeys.put("layout/activity_e_travel_details_0", com.talrarix.elder.R.layout.activity_e_travel_details);
      sKeys.put("layout/activity_e_travel_history_0", com.talrarix.elder.R.layout.activity_e_travel_history);
      sKeys.put("layout/activity_e_travel_message_0", com.talrarix.elder.R.layout.activity_e_travel_message);
      sKeys.put("layout/activity_e_valid_phone_0", com.talrarix.elder.R.layout.activity_e_valid_phone);
      sKeys.put("layout/activity_echina_bankupdate_0", com.talrarix.elder.R.layout.activity_echina_bankupdate);
      sKeys.put("layout/activity_eopp_china_add_0", com.talrarix.elder.R.layout.activity_eopp_china_add);
      sKeys.put("layout/activity_eopp_over_add_0", com.talrarix.elder.R.layout.activity_eopp_over_add);
      sKeys.put("layout/activity_epay_bankconfirm_0", com.talrarix.elder.R.layout.activity_epay_bankconfirm);
      sKeys.put("layout/activity_epay_banks_0", com.talrarix.elder.R.layout.activity_epay_banks);
      sKeys.put("layout/activity_epay_chinabank_0", com.talrarix.elder.R.layout.activity_epay_chinabank);
      sKeys.put("layout/activity_epay_success_0", com.talrarix.elder.R.layout.activity_epay_success);
      sKeys.put("layout/activity_eticket_flight_tip_0", com.talrarix.elder.R.layout.activity_eticket_flight_tip);
      sKeys.put("layout/activity_eticket_passenger_0", com.talrarix.elder.R.layout.activity_eticket_passenger);
      sKeys.put("layout/activity_eticket_tripdetail_0", com.talrarix.elder.R.layout.activity_eticket_tripdetail);
      sKeys.put("layout/activity_eticketbook_confirm_0", com.talrarix.elder.R.layout.activity_eticketbook_confirm);
      sKeys.put("layout/activity_eus_add_0", com.talrarix.elder.R.layout.activity_eus_add);
      sKeys.put("layout/activity_eus_address_0", com.talrarix.elder.R.layout.activity_eus_address);
      sKeys.put("layout/activity_ewebview_0", com.talrarix.elder.R.layout.activity_ewebview);
      sKeys.put("layout/dialog_e_extrapkg_0", com.talrarix.elder.R.layout.dialog_e_extrapkg);
      sKeys.put("layout/dialog_e_helper_0", com.talrarix.elder.R.layout.dialog_e_helper);
      sKeys.put("layout/dialog_e_oppcard_0", com.talrarix.elder.R.layout.dialog_e_oppcard);
      sKeys.put("layout/dialog_e_oppname_0", com.talrarix.elder.R.layout.dialog_e_oppname);
      sKeys.put("layout/dialog_e_password_0", com.talrarix.elder.R.layout.dialog_e_password);
      sKeys.put("layout/dialog_e_phonearea_0", com.talrarix.elder.R.layout.dialog_e_phonearea);
      sKeys.put("layout/dialog_e_recyclerview_0", com.talrarix.elder.R.layout.dialog_e_recyclerview);
      sKeys.put("layout/dialog_e_save_to_photo_0", com.talrarix.elder.R.layout.dialog_e_save_to_photo);
      sKeys.put("layout/dialog_efinger_print_0", com.talrarix.elder.R.layout.dialog_efinger_print);
      sKeys.put("layout/dialog_elist_confirm_0", com.talrarix.elder.R.layout.dialog_elist_confirm);
      sKeys.put("layout/dialog_elock_check_0", com.talrarix.elder.R.layout.dialog_elock_check);
      sKeys.put("layout/dialog_emileage_cabin_0", com.talrarix.elder.R.layout.dialog_emileage_cabin);
      sKeys.put("layout/dialog_enotice_alert_0", com.talrarix.elder.R.layout.dialog_enotice_alert);
      sKeys.put("layout/dialog_epay_bank_0", com.talrarix.elder.R.layout.dialog_epay_bank);
      sKeys.put("layout/dialog_epay_trip_0", com.talrarix.elder.R.layout.dialog_epay_trip);
      sKeys.put("layout/dialog_ephone_valid_0", com.talrarix.elder.R.layout.dialog_ephone_valid);
      sKeys.put("layout/dialog_epkg_free_0", com.talrarix.elder.R.layout.dialog_epkg_free);
      sKeys.put("layout/dialog_esearch_opp_0", com.talrarix.elder.R.layout.dialog_esearch_opp);
      sKeys.put("layout/dialog_eticket_mileage_money_0", com.talrarix.elder.R.layout.dialog_eticket_mileage_money);
      sKeys.put("layout/dialog_eticketbook_benefit_0", com.talrarix.elder.R.layout.dialog_eticketbook_benefit);
      sKeys.put("layout/dialog_eticketbook_coupon_0", com.talrarix.elder.R.layout.dialog_eticketbook_coupon);
      sKeys.put("layout/dialog_eticketbook_couponcode_0", com.talrarix.elder.R.layout.dialog_eticketbook_couponcode);
      sKeys.put("layout/dialog_eticketfee_detail_0", com.talrarix.elder.R.layout.dialog_eticketfee_detail);
      sKeys.put("layout/dialog_etravel_tip_0", com.talrarix.elder.R.layout.dialog_etravel_tip);
      sKeys.put("layout/fragment_e_airport_0", com.talrarix.elder.R.layout.fragment_e_airport);
      sKeys.put("layout/fragment_e_calendar_0", com.talrarix.elder.R.layout.fragment_e_calendar);
      sKeys.put("layout/fragment_e_check_in_boarding_pass_0", com.talrarix.elder.R.layout.fragment_e_check_in_boarding_pass);
      sKeys.put("layout/fragment_e_check_in_boarding_pass_simple_0", com.talrarix.elder.R.layout.fragment_e_check_in_boarding_pass_simple);
      sKeys.put("layout/fragment_e_contacts_0", com.talrarix.elder.R.layout.fragment_e_contacts);
      sKeys.put("layout/fragment_e_flight_dynamics_search_0", com.talrarix.elder.R.layout.fragment_e_flight_dynamics_search);
      sKeys.put("layout/fragment_e_home_0", com.talrarix.elder.R.layout.fragment_e_home);
      sKeys.put("layout/fragment_e_message_center_0", com.talrarix.elder.R.layout.fragment_e_message_center);
      sKeys.put("layout/fragment_e_mine_0", com.talrarix.elder.R.layout.fragment_e_mine);
      sKeys.put("layout/fragment_e_onlineservice_0", com.talrarix.elder.R.layout.fragment_e_onlineservice);
      sKeys.put("layout/fragment_e_passenger_0", com.talrarix.elder.R.layout.fragment_e_passenger);
      sKeys.put("layout/fragment_e_travel_0", com.talrarix.elder.R.layout.fragment_e_travel);
      sKeys.put("layout/fragment_eflight_tip_0", com.talrarix.elder.R.layout.fragment_eflight_tip);
      sKeys.put("layout/fragment_erange_calendar_0", com.talrarix.elder.R.layout.fragment_erange_calendar);
      sKeys.put("layout/fragment_etravel_tip_0", com.talrarix.elder.R.layout.fragment_etravel_tip);
      sKeys.put("layout/header_airport_hot_0", com.talrarix.elder.R.layout.header_airport_hot);
      sKeys.put("layout/header_eticket_cabin_0", com.talrarix.elder.R.layout.header_eticket_cabin);
      sKeys.put("layout/item_e_check_in_choose_segment_0", com.talrarix.elder.R.layout.item_e_check_in_choose_segment);
      sKeys.put("layout/item_e_check_in_history_0", com.talrarix.elder.R.layout.item_e_check_in_history);
      sKeys.put("layout/item_e_check_in_history_header_0", com.talrarix.elder.R.layout.item_e_check_in_history_header);
      sKeys.put("layout/item_e_check_in_history_person_0", com.talrarix.elder.R.layout.item_e_check_in_history_person);
      sKeys.put("layout/item_e_check_in_list_0", com.talrarix.elder.R.layout.item_e_check_in_list);
      sKeys.put("layout/item_e_check_in_list_flight_0", com.talrarix.elder.R.layout.item_e_check_in_list_flight);
      sKeys.put("layout/item_e_check_in_list_header_0", com.talrarix.elder.R.layout.item_e_check_in_list_header);
      sKeys.put("layout/item_e_check_in_passenger_list_ticket_0", com.talrarix.elder.R.layout.item_e_check_in_passenger_list_ticket);
      sKeys.put("layout/item_e_check_in_success_list_0", com.talrarix.elder.R.layout.item_e_check_in_success_list);
      sKeys.put("layout/item_e_check_in_success_list_person_0", com.talrarix.elder.R.layout.item_e_check_in_success_list_person);
      sKeys.put("layout/item_e_flg_dyn_details_flight_0", com.talrarix.elder.R.layout.item_e_flg_dyn_details_flight);
      sKeys.put("layout/item_e_flg_dyn_details_flight_map_0", com.talrarix.elder.R.layout.item_e_flg_dyn_details_flight_map);
      sKeys.put("layout/item_e_flg_dyn_details_model_0", com.talrarix.elder.R.layout.item_e_flg_dyn_details_model);
      sKeys.put("layout/item_e_flg_dyn_details_model_inset_0", com.talrarix.elder.R.layout.item_e_flg_dyn_details_model_inset);
      sKeys.put("layout/item_e_flg_dyn_other_flight_info_0", com.talrarix.elder.R.layout.item_e_flg_dyn_other_flight_info);
      sKeys.put("layout/item_e_flg_dyn_other_flight_info_startend_0", com.talrarix.elder.R.layout.item_e_flg_dyn_other_flight_info_startend);
      sKeys.put("layout/item_e_flight_dyn_mall_item_0", com.talrarix.elder.R.layout.item_e_flight_dyn_mall_item);
      sKeys.put("layout/item_e_flight_dynamics_result_0", com.talrarix.elder.R.layout.item_e_flight_dynamics_result);
      sKeys.put("layout/item_e_flight_dynamics_search_history_0", com.talrarix.elder.R.layout.item_e_flight_dynamics_search_history);
      sKeys.put("layout/item_e_flight_model_seat0_0", com.talrarix.elder.R.layout.item_e_flight_model_seat0);
      sKeys.put("layout/item_e_flight_model_seat1_0", com.talrarix.elder.R.layout.item_e_flight_model_seat1);
      sKeys.put("layout/item_e_home_travel_0", com.talrarix.elder.R.layout.item_e_home_travel);
      sKeys.put("layout/item_e_home_travel_footer_0", com.talrarix.elder.R.layout.item_e_home_travel_footer);
      sKeys.put("layout/item_e_message_center_0", com.talrarix.elder.R.layout.item_e_message_center);
      sKeys.put("layout/item_e_mileage_ticket_rule_0", com.talrarix.elder.R.layout.item_e_mileage_ticket_rule);
      sKeys.put("layout/item_e_order_details_passenger_0", com.talrarix.elder.R.layout.item_e_order_details_passenger);
      sKeys.put("layout/item_e_order_details_ticket_2_0", com.talrarix.elder.R.layout.item_e_order_details_ticket_2);
      sKeys.put("layout/item_e_order_list_0", com.talrarix.elder.R.layout.item_e_order_list);
      sKeys.put("layout/item_e_order_list_tags_0", com.talrarix.elder.R.layout.item_e_order_list_tags);
      sKeys.put("layout/item_e_order_list_ticket_0", com.talrarix.elder.R.layout.item_e_order_list_ticket);
      sKeys.put("layout/item_e_refund_record_details_passenger_0", com.talrarix.elder.R.layout.item_e_refund_record_details_passenger);
      sKeys.put("layout/item_e_refund_record_details_ticket_1_0", com.talrarix.elder.R.layout.item_e_refund_record_details_ticket_1);
      sKeys.put("layout/item_e_refund_record_details_ticket_2_0", com.talrarix.elder.R.layout.item_e_refund_record_details_ticket_2);
      sKeys.put("layout/item_e_refund_record_insurance_details_passenger_0", com.talrarix.elder.R.layout.item_e_refund_record_insurance_details_passenger);
      sKeys.put("layout/item_e_refund_record_insurance_details_ticket_1_0", com.talrarix.elder.R.layout.item_e_refund_record_insurance_details_ticket_1);
      sKeys.put("layout/item_e_refund_record_insurance_details_ticket_2_0", com.talrarix.elder.R.layout.item_e_refund_record_insurance_details_ticket_2);
      sKeys.put("layout/item_e_refund_record_list_insurance_0", com.talrarix.elder.R.layout.item_e_refund_record_list_insurance);
      sKeys.put("layout/item_e_refund_record_list_ticket_0", com.talrarix.elder.R.layout.item_e_refund_record_list_ticket);
      sKeys.put("layout/item_e_refund_record_list_ticket_flight_0", com.talrarix.elder.R.layout.item_e_refund_record_list_ticket_flight);
      sKeys.put("layout/item_e_refund_record_list_type_0", com.talrarix.elder.R.layout.item_e_refund_record_list_type);
      sKeys.put("layout/item_e_seat_hint_0", com.talrarix.elder.R.layout.item_e_seat_hint);
      sKeys.put("layout/item_e_travel_history_0", com.talrarix.elder.R.layout.item_e_travel_history);
      sKeys.put("layout/item_e_travel_history_footer_0", com.talrarix.elder.R.layout.item_e_travel_history_footer);
      sKeys.put("layout/item_e_travel_message_0", com.talrarix.elder.R.layout.item_e_travel_message);
      sKeys.put("layout/item_e_travel_program_tag_0", com.talrarix.elder.R.layout.item_e_travel_program_tag);
      sKeys.put("layout/layout_e_bankcard_0", com.talrarix.elder.R.layout.layout_e_bankcard);
      sKeys.put("layout/layout_e_bottom_flight_0", com.talrarix.elder.R.layout.layout_e_bottom_flight);
      sKeys.put("layout/layout_e_check_in_passenger_list_0", com.talrarix.elder.R.layout.layout_e_check_in_passenger_list);
      sKeys.put("layout/layout_e_empty_0", com.talrarix.elder.R.layout.layout_e_empty);
      sKeys.put("layout/layout_e_end_city_0", com.talrarix.elder.R.layout.layout_e_end_city);
      sKeys.put("layout/layout_e_flight_dyn_details_header_0", com.talrarix.elder.R.layout.layout_e_flight_dyn_details_header);
      sKeys.put("layout/layout_e_flight_num_edit_0", com.talrarix.elder.R.layout.layout_e_flight_num_edit);
      sKeys.put("layout/layout_e_footer_flight_status_tracking_0", com.talrarix.elder.R.layout.layout_e_footer_flight_status_tracking);
      sKeys.put("layout/layout_e_go_date_0", com.talrarix.elder.R.layout.layout_e_go_date);
      sKeys.put("layout/layout_e_network_program_0", com.talrarix.elder.R.layout.layout_e_network_program);
      sKeys.put("layout/layout_e_opp_name_0", com.talrarix.elder.R.layout.layout_e_opp_name);
      sKeys.put("layout/layout_e_safe_date_0", com.talrarix.elder.R.layout.layout_e_safe_date);
      sKeys.put("layout/layout_e_search_view_0", com.talrarix.elder.R.layout.layout_e_search_view);
      sKeys.put("layout/layout_e_start_city_view_0", com.talrarix.elder.R.layout.layout_e_start_city_view);
      sKeys.put("layout/layout_e_toolbar_0", com.talrarix.elder.R.layout.layout_e_toolbar);
      sKeys.put("layout/layout_e_travel_flight_transit_0", com.talrarix.elder.R.layout.layout_e_travel_flight_transit);
      sKeys.put("layout/layout_e_travel_plane_0", com.talrarix.elder.R.layout.layout_e_travel_plane);
      sKeys.put("layout/layout_e_validcode_0", com.talrarix.elder.R.layout.layout_e_validcode);
      sKeys.put("layout/layout_ebottom_payconfirm_0", com.talrarix.elder.R.layout.layout_ebottom_payconfirm);
      sKeys.put("layout/layout_echeckbox_agree_0", com.talrarix.elder.R.layout.layout_echeckbox_agree);
      sKeys.put("layout/layout_econnect_person_0", com.talrarix.elder.R.layout.layout_econnect_person);
      sKeys.put("layout/layout_ecoupon_code_0", com.talrarix.elder.R.layout.layout_ecoupon_code);
      sKeys.put("layout/layout_eedittext_click_0", com.talrarix.elder.R.layout.layout_eedittext_click);
      sKeys.put("layout/layout_eedittext_normal_0", com.talrarix.elder.R.layout.layout_eedittext_normal);
      sKeys.put("layout/layout_eedittext_phone_0", com.talrarix.elder.R.layout.layout_eedittext_phone);
      sKeys.put("layout/layout_eedittext_simple_0", com.talrarix.elder.R.layout.layout_eedittext_simple);
      sKeys.put("layout/layout_epassenger_search_0", com.talrarix.elder.R.layout.layout_epassenger_search);
      sKeys.put("layout/layout_epay_timedesc_0", com.talrarix.elder.R.layout.layout_epay_timedesc);
      sKeys.put("layout/layout_eqrycity_end_0", com.talrarix.elder.R.layout.layout_eqrycity_end);
      sKeys.put("layout/layout_eqrycity_start_0", com.talrarix.elder.R.layout.layout_eqrycity_start);
      sKeys.put("layout/layout_eqrydate_back_0", com.talrarix.elder.R.layout.layout_eqrydate_back);
      sKeys.put("layout/layout_eqrydate_go_0", com.talrarix.elder.R.layout.layout_eqrydate_go);
      sKeys.put("layout/layout_eticket_coupon_0", com.talrarix.elder.R.layout.layout_eticket_coupon);
      sKeys.put("layout/layout_eticket_passenger_0", com.talrarix.elder.R.layout.layout_eticket_passenger);
      sKeys.put("layout/layout_eticketbook_bottom_0", com.talrarix.elder.R.layout.layout_eticketbook_bottom);
      sKeys.put("layout/layout_eus_address_0", com.talrarix.elder.R.layout.layout_eus_address);
      // The last of the 187 entries; a duplicate key put later would replace an earlier value, so
      // each tag string must stay unique.
      sKeys.put("layout/layout_ticket_ecity_0", com.talrarix.elder.R.layout.layout_ticket_ecity);
    }
  }
}
