package binding;

/**
 * 数据绑定变量 id：_all 为 0，其余按变量名排序依次编号
 */
public class BindingVariables {
    public static final int _all = 0;

    public static final int boardingPassModel = 1;
    public static final int checkInDetailsModel = 2;
    public static final int checkInHistoryModel = 3;
    public static final int checkInPersonModel = 4;
    public static final int checkInTravelListModel = 5;
    public static final int flightModel = 6;
    public static final int headerUrl = 7;
    public static final int mileageRulesModel = 8;
    public static final int model = 9;
    public static final int orderListModel = 10;
    public static final int passengerModel = 11;
    public static final int placeDrawableId = 12;
    public static final int programModel = 13;
    public static final int refundRecordListModel = 14;
    public static final int showEmpty = 15;
    public static final int statusModel = 16;
    public static final int tag = 17;
    public static final int ticketModel = 18;
    public static final int toolbarModel = 19;
    public static final int travelDetailsModel = 20;
    public static final int travelHistoryModel = 21;
    public static final int travelMessageModel = 22;
    public static final int travelModel = 23;
    public static final int travelName = 24;
    public static final int travelPlaneModel = 25;

    /** 同一变量的另一写法 */
    public static final int CHECK_IN_PERSON_MODEL = checkInPersonModel;
    public static final int CHECK_IN_TRAVEL_LIST_MODEL = checkInTravelListModel;
    public static final int all = _all;
    public static final int toolbar = _all;
}
