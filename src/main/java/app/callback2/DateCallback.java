/*
 * Callback that receives a single Date value.
 */
package app.callback2;

import java.util.Date;

public interface DateCallback {
    void accept(Date date);
}
