// Stand-in for androidx.core's NotificationCompat: its Builder hands each setting on to the framework's
// Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

    public static final int DEFAULT_SOUND = Notification.DEFAULT_SOUND;
    public static final int DEFAULT_VIBRATE = Notification.DEFAULT_VIBRATE;
    public static final int DEFAULT_LIGHTS = Notification.DEFAULT_LIGHTS;

    public static class Builder {

        private final Notification.Builder builder;

        @Deprecated
        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentInfo(CharSequence info) {
            builder.setContentInfo(info);
            return this;
        }

        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setSmallIcon(int icon, int level) {
            builder.setSmallIcon(icon, level);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        /**
         * Only BigTextStyle is taken, and a null style throws NullPointerException here, whereas
         * androidx's setStyle accepts any Style and treats null as clearing it.
         */
        public Builder setStyle(BigTextStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setChannelId(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    public static class BigTextStyle {

        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
