/*
 * Contract with two calls: load returns a LoaderItem list from a Context, and clear takes the same
 * Context.
 */
package app.loader;

import android.content.Context;

import java.util.List;

public interface ItemLoader {

    List<LoaderItem> load(Context context);

    void clear(Context context);
}
