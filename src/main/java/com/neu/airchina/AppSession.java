package com.neu.airchina;

import com.zalnolia.talrarix.MyApp;

/**
 * Whether the app's Application has been created in this process. Pages restored by the system
 * after the process was killed check it before comparing process ids.
 */
public class AppSession {

    public static boolean isInitialized() {
        return MyApp.getInstance() != null;
    }
}
