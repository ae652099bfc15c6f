/*
 * Static adult, child and infant checks that forward unchanged to PassengerTypeChecker, giving
 * this package its own entry point.
 */
package app.passenger;

import app.booking3.PassengerTypeChecker;

public class FlagChecks {
    public static boolean isAdult(String str) {
        return PassengerTypeChecker.isAdult(str);
    }

    public static boolean isChild(String str) {
        return PassengerTypeChecker.isChild(str);
    }

    public static boolean isInfant(String str) {
        return PassengerTypeChecker.isInfant(str);
    }
}
