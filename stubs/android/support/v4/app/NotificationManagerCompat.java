// Stand-in for the old support library's NotificationManagerCompat: the same as androidx's, which does the work.
package android.support.v4.app;

import android.content.Context;

public class NotificationManagerCompat extends androidx.core.app.NotificationManagerCompat {

    private NotificationManagerCompat(Context context) {
        super(context);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }
}
