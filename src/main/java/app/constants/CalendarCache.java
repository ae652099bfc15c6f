package app.constants;

import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;

/**
 * Shared cache for ticket calendar data (kill and group free).
 */
public class CalendarCache {
    /** Cached kill calendar model. */
    public static AldaTraCalendarModel killCalendar;
    
    /** Cached group free calendar model. */
    public static GroupFreeCalendarModel freeCalendar;

    /** Cached group low-price calendar model. */
    public static GroupCalendarModel groupCalendarModel;
    
    /**
     * Both strings start empty rather than null and, being static, persist for the whole process.
     */
    public static String lastToken = "";
    
    public static String lastKeyword = "";
    
}
