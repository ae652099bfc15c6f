package x20;

import android.annotation.TargetApi;

/**
 * Holds a private static c30.a_2 reference and returns it from a().
 */
@TargetApi(14)
public class a_2 {
    private static c30.a_2 a;

    public static c30.a_2 a() {
        return a;
    }
}
