/*
 * Builds lists of OrderTypeModel entries, each a label paired with a string key, for choosing
 * which orders to show. buildOrderTypes starts with one or three fixed entries picked by
 * isDddSerVisible. It then appends a fixed run of status entries whose labels come from
 * OrderStatusHelper.getServiceText and whose keys are numeric codes as strings.
 * buildBasicOrderTypes returns three fixed entries. Each call builds and returns a new ArrayList,
 * and the class keeps no state between calls.
 */
package app.text;

import android.content.Context;

import com.zalnolia.talrarix.model.OrderTypeModel;

import order.status.OrderStatusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Order Type Factory</b>
 */
public class OrderTypeFactory {

    /**
     * Build all order type
     */
    public static List<OrderTypeModel> buildOrderTypes(Context context, boolean isDddSerVisible) {
        // A new list is made on every call, and the order of the add calls below is the order the
        // caller gets, so the fixed entries always come before the status entries.
        List<OrderTypeModel> orderTypes = new ArrayList<>();
        // With isDddSerVisible true, three entries keyed ALL, TICKET and SERVICE open the list.
        // Otherwise a single entry keyed SERVICE opens it, and that entry uses the same string
        // resource as the ALL entry of the true branch.
        if (isDddSerVisible) {
            // 如果有增值服务 显示 全部 机票 服务
            orderTypes.add(new OrderTypeModel(context.getString(2131820867), "ALL"));
            orderTypes.add(new OrderTypeModel(context.getString(2131825699), "TICKET"));
            orderTypes.add(new OrderTypeModel(context.getString(2131820877), "SERVICE"));
        } else {
            // 如果无增值服务
            orderTypes.add(new OrderTypeModel(context.getString(2131820867), "SERVICE"));
        }

        // Each status entry is keyed by its numeric code as a string. Its label comes from
        // OrderStatusHelper.getServiceText with the same code in the true mode.
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 3, true), String.valueOf(3)));
        // The codes are not in ascending order (3, 4, 23, 14, 6, ...), so a new status entry must
        // be placed where it should appear in the returned list, not by its numeric value.
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 4, true), String.valueOf(4)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 23, true), String.valueOf(23)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 14, true), String.valueOf(14)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 6, true), String.valueOf(6)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 524, true), String.valueOf(524)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 15, true), String.valueOf(15)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 8, true), String.valueOf(8)));

        // The blank lines between groups have no effect; every status entry is appended
        // unconditionally whatever isDddSerVisible is.
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 7, true), String.valueOf(7)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 21, true), String.valueOf(21)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 20, true), String.valueOf(20)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 19, true), String.valueOf(19)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 16, true), String.valueOf(16)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 17, true), String.valueOf(17)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 28, true), String.valueOf(28)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 49, true), String.valueOf(49)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 36, true), String.valueOf(36)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 37, true), String.valueOf(37)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 38, true), String.valueOf(38)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 39, true), String.valueOf(39)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 40, true), String.valueOf(40)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 41, true), String.valueOf(41)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 42, true), String.valueOf(42)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 51, true), String.valueOf(51)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 323334, true), String.valueOf(44)));

        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 47, true), String.valueOf(47)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 50, true), String.valueOf(50)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 53, true), String.valueOf(53)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 54, true), String.valueOf(54)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 56, true), String.valueOf(56)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 59, true), String.valueOf(59)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 58, true), String.valueOf(58)));

        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 62, true), String.valueOf(62)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 63, true), String.valueOf(63)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 60, true), String.valueOf(60)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, 64, true), String.valueOf(64)));
        // There are 36 status entries, so the list holds 3 + 36 = 39 entries when isDddSerVisible
        // is true and 1 + 36 = 37 when it is false.
        return orderTypes;
    }


    /**
     * Build some order type
     */
    public static List<OrderTypeModel> buildBasicOrderTypes(Context context, boolean isDddSerVisible) {
        // Returns three entries in a fixed order, keyed ALL, 0D and 0E, each label resolved
        // through the given context at call time.
        List<OrderTypeModel> orderTypes = new ArrayList<>();

        // This ALL label comes from a different string resource than the ALL entry built by
        // buildOrderTypes.
        orderTypes.add(new OrderTypeModel(context.getString(2131820860), "ALL"));
        orderTypes.add(new OrderTypeModel(context.getString(2131820710), "0D"));
        orderTypes.add(new OrderTypeModel(context.getString(2131820713), "0E"));

        return orderTypes;
    }
}
