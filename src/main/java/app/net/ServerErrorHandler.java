/*
 * Always lets the JSON pass, calling onServerError with msg when code is not "00000000".
 * Exceptions from the check or the handler are swallowed.
 */
package app.net;

import org.json.JSONObject;

import io.reactivex.functions.Predicate;
public abstract class ServerErrorHandler<T> implements Predicate<JSONObject> {

    @Override
    public boolean test(JSONObject jsonObject) throws Exception {
        try {
            final String code = jsonObject.optString("code");
            if (!"00000000".equals(code)) {
                onServerError(jsonObject.optString("msg"));
            }
        } catch (Throwable ignored) {

        }

        return true;
    }

    public abstract void onServerError(String errorMsg);
}
