package util;

import java.util.Map;

/**
 * Map 判断
 */
public class MapUtils {

    /**
     * true when the map is non-null and holds at least one entry
     */
    public static boolean hasEntries(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
