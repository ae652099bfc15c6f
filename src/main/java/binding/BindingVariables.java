/*
 * Integer ids by which data-binding code refers to layout variables. The value 0 is reserved for
 * _all, the id that signals that every variable changed, and the rest run from 1 to 30 in
 * alphabetical order of name.
 */
package binding;

/**
 * 数据绑定变量 id：_all 为 0，其余按变量名排序依次编号
 */
public class BindingVariables {
    public static final int _all = 0;

    /**
     * The ids follow alphabetical order, so adding a name before any of them renumbers every later
     * id; for example, a new name after model would move name from 12 to 13.
     */
    public static final int boardingPassModel = 1;
    public static final int checkInDetailsModel = 2;
    public static final int checkInHistoryModel = 3;
    public static final int checkInPersonModel = 4;
    public static final int checkInTravelListModel = 5;
    public static final int countModel = 6;
    public static final int flightModel = 7;
    public static final int headerUrl = 8;
    public static final int messageBean = 9;
    public static final int mileageRulesModel = 10;
    public static final int model = 11;
    public static final int name = 12;
    public static final int orderListModel = 13;
    public static final int passengerModel = 14;
    public static final int placeDrawableId = 15;
    public static final int programModel = 16;
    public static final int refundRecordListModel = 17;
    public static final int seatHintModel = 18;
    public static final int showEmpty = 19;
    public static final int statusModel = 20;
    public static final int tag = 21;
    public static final int ticketModel = 22;
    public static final int title = 23;
    public static final int toolbarModel = 24;
    public static final int travelDetailsModel = 25;
    public static final int travelHistoryModel = 26;
    public static final int travelMessageModel = 27;
    public static final int travelModel = 28;
    public static final int travelName = 29;
    public static final int travelPlaneModel = 30;

    /** 同一变量的另一写法 */
    public static final int CHECK_IN_PERSON_MODEL = checkInPersonModel;
    /**
     * This alias and the one above hold the same values as their camelCase originals, 5 and 4.
     */
    public static final int CHECK_IN_TRAVEL_LIST_MODEL = checkInTravelListModel;
    public static final int all = _all;
    /**
     * toolbar equals 0, the same id as _all, not toolbarModel's 24.
     */
    public static final int toolbar = _all;
}
