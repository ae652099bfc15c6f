/*
 * Static checks that an int status equals exactly 1, 2 or 3.
 */
package app.passenger;

public class NumericStatus {
    public static boolean isStatus2(int i) {
        return i == 2;
    }

    public static boolean isStatus1(int i) {
        return i == 1;
    }

    public static boolean isStatus3(int i) {
        return i == 3;
    }
}
