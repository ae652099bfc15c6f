/*
 * Orders airport groups by their sort field after toDisplayNumber conversion, comparing the
 * results as strings.
 */
package app.ticket.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupAirportModel;

import java.util.Comparator;

public class AirportSortComparator implements Comparator<GroupAirportModel> {

    @Override
    public int compare(GroupAirportModel o1, GroupAirportModel o2) {
        // String compareTo is lexicographic, so "10" sorts before "9".
        return StringUtils2.toDisplayNumber(o1.sort).compareTo(StringUtils2.toDisplayNumber(o2.sort));
    }
}
