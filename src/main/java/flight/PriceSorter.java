/*
 * Comparator for rebooking flights by lowest price, parsed to doubles through
 * PriceFormatter.parseDoubleSafe.
 */
package flight;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;

import java.util.Comparator;

/**
 * 改期航班按最低价排序：toggle 后从低到高，再次 toggle 从高到低
 */
public class PriceSorter implements Comparator<FlightInfomationListBean> {

    /**
     * Starts false, so before the first toggle the order is highest price first.
     */
    private boolean toggled;

    @Override
    public int compare(FlightInfomationListBean lhs, FlightInfomationListBean rhs) {
        int result = Double.compare(PriceFormatter.parseDoubleSafe(lhs.getLowPrice()), PriceFormatter.parseDoubleSafe(rhs.getLowPrice()));
        return toggled ? result : -result;
    }

    public boolean isToggled() {
        return toggled;
    }

    public void toggle() {
        toggled = !toggled;
    }
}
