/*
 * Process-wide static store for the toolbox: the operator's permission model and the users picked
 * when issuing coupons. Every operator getter returns an empty string, never null, when the
 * operator or its field is missing. The oper* getters are plain aliases of the user getters. The
 * selected list is kept by reference, so later changes the caller makes to it show through
 * getSelectedUsers.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;
import com.zalnolia.talrarix.model.toolkit.TookitFunctionPermissionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具箱：当前操作员的权限信息，以及开券时选中的领券用户
 * 只保存在内存中
 */
public class CouponSelectionStore {

    private static TookitFunctionPermissionModel operator;

    private static ArrayList<ToolkitCouponUserModel> selectedUsers;

    /**
     * 进入工具箱时保存操作员；权限不足时为 null
     */
    public static void save(TookitFunctionPermissionModel model) {
        operator = model;
    }

    /**
     * Maps a null field to an empty string.
     */
    private static String valueOf(String field) {
        return field == null ? "" : field;
    }

    public static String getUserId() {
        return operator == null ? "" : valueOf(operator.id);
    }

    public static String getUserName() {
        return operator == null ? "" : valueOf(operator.nameCn);
    }

    /** 工号 */
    public static String getUserNumber() {
        return operator == null ? "" : valueOf(operator.employeeNo);
    }

    /** 公司名字 */
    public static String getUserDept() {
        return operator == null ? "" : valueOf(operator.marketUnitName);
    }

    /** 公司编码 */
    public static String getDeptNo() {
        return operator == null ? "" : valueOf(operator.marketUnitNo);
    }

    /**
     * Same value as getUserName; the next two getters likewise mirror getUserNumber and
     * getUserDept.
     */
    public static String getOperName() {
        return getUserName();
    }

    public static String getOperJobNo() {
        return getUserNumber();
    }

    public static String getOperDept() {
        return getUserDept();
    }

    public static void saveSelected(ArrayList<ToolkitCouponUserModel> users) {
        selectedUsers = users;
    }

    /**
     * Same assignment as saveSelected; both replace the stored list outright.
     */
    public static void setSelectedUsers(ArrayList<ToolkitCouponUserModel> users) {
        selectedUsers = users;
    }

    /**
     * Null if nothing has been saved yet.
     */
    public static ArrayList<ToolkitCouponUserModel> getSelectedUsers() {
        return selectedUsers;
    }

    /** 已选用户的会员卡号 */
    public static List<String> getSelectedVipCards() {
        // Never null: with no selection this is an empty list, otherwise one card per selected
        // user in list order, e.g. three users give three entries even if two share a card.
        List<String> cards = new ArrayList<>();
        if (selectedUsers != null) {
            for (ToolkitCouponUserModel user : selectedUsers) {
                cards.add(user.getVIP_CARD());
            }
        }
        return cards;
    }
}
