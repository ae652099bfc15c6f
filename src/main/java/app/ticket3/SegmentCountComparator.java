/*
 * Orders flights by number of segments, fewest first; ties between flights that have two or more
 * segments are broken by total time.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

import java.util.Comparator;

/**
 *  航段排序
 */

public class SegmentCountComparator implements Comparator<TicketFlightInfoModel> {

    @Override
    public int compare(TicketFlightInfoModel lhs, TicketFlightInfoModel rhs) {
        int lSize = lhs.flightSegmentList.size();
        int rSize = rhs.flightSegmentList.size();
        if (lSize == rSize) {
            // Equal counts of zero or one segment are ties, and total time is not looked at.
            if (rSize < 2) {
                return 0;
            }
            // 航段数相同且多于 1 段时, 按总时长判断
            long leftTime = Long.parseLong(StringUtils2.toDisplayNumber(lhs.totalTime));
            long rightTime = Long.parseLong(StringUtils2.toDisplayNumber(rhs.totalTime));
            if (leftTime > rightTime) {
                return 1;
            } else if (leftTime < rightTime) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // When the counts differ, the flight with more segments sorts later; for example, 1
            // segment against 2 gives -1.
            return lSize > rSize ? 1 : -1;
        }
    }
}
