/*
 * Looks up string resources by hashed key. Each key's UTF-8 bytes are hashed with SHA-256,
 * hex-encoded by AppConfig.toHexString and prefixed with agc_, and the result is resolved as a
 * string resource in the given package. Any failure to hash, find or load the resource returns the
 * caller's default.
 */
package app.resource;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class ResourceStringResolver implements StringResolver {
    private final Context context;
    private final String packageName;

    ResourceStringResolver(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    private static String buildResourceName(String key) {
        try {
            return "agc_" + AppConfig.toHexString(sha256(key.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            // The empty name is caught by getStringOrDefault, which then returns the default.
            return "";
        }
    }

    private static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    @Override
    public String getStringOrDefault(String key, String defaultValue) {
        String resourceName = buildResourceName(key);
        if (TextUtils.isEmpty(resourceName)) {
            return defaultValue;
        }
        int id = context.getResources().getIdentifier(resourceName, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name in packageName.
        if (id == 0) {
            return defaultValue;
        }
        try {
            return context.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
