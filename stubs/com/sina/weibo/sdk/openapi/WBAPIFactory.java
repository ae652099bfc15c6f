// Stand-in for the Weibo SDK's WBAPIFactory. Share services are not rebuilt here: the client it makes finds no
// Weibo app, and a share ends at once with an error the caller reports.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    private static final int ERROR_NOT_INSTALLED = -1;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;

            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
                this.authInfo = authInfo;
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                if (activity instanceof WbShareCallback) {
                    ((WbShareCallback) activity).onError(notInstalled());
                }
            }

            @Override
            public void doResultIntent(Intent intent, WbShareCallback callback) {
                if (intent == null) {
                    callback.onCancel();
                } else {
                    callback.onError(notInstalled());
                }
            }
        };
    }

    private static UiError notInstalled() {
        return new UiError(ERROR_NOT_INSTALLED, "Weibo is not installed", null);
    }
}
