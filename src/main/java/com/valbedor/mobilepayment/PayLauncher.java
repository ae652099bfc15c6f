/*
 * Contract for a payment method that reports its type and availability and handles URLs, intents
 * and results.
 */
package com.valbedor.mobilepayment;

import android.content.Intent;

public interface PayLauncher{

    int getType();

    boolean isAvailable();

    boolean handleUrl(String url);

    boolean handleIntent(Intent intent, PayResultListener listener);

    boolean handleResult(JsonUtils jsonUtils);

}
