/*
 * Empty final subclass of the library's simple load-more view that adds no behavior of its own.
 */
package app.base2;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public final class BaseStub extends SimpleLoadMoreView {
}
