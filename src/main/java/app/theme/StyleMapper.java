/*
 * Returns one of two fixed values for trip type 80, chosen by active, and -1 for every other type.
 */
package app.theme;

public class StyleMapper {
    public static int styleFor(int tripType, boolean active) {
        if (tripType != 80) return -1;
        return active ? 2130772022 : 2130772023;
    }
}
