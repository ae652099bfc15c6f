// Stand-in for the label proxy of the Android-PullToRefresh build that the app used, which its callers
// name d (a minified name): a(refreshing), b(pull), c(release) and d(last updated) set one label on the
// header (an even which: 0, 2) or on the footer (an odd which: 1, 3). The library is not served by Maven Central.
package com.handmark.pulltorefresh.library;

/** The object that PullToRefreshBase.getLoadingLayoutProxy() gives: sets the labels of the header and footer. */
public class d extends LoadingLayoutProxy {
    private final LoadingLayout header;
    private final LoadingLayout footer;

    d(LoadingLayout header, LoadingLayout footer) {
        this.header = header;
        this.footer = footer;
        addLayout(header);
        addLayout(footer);
    }

    private LoadingLayout row(int which) {
        return which % 2 == 0 ? header : footer;
    }

    /** Sets the refreshing label of the header or footer. */
    public void a(CharSequence label, int which) {
        LoadingLayout row = row(which);
        if (row != null) {
            row.setRefreshingLabel(label);
        }
    }

    /** Sets the pull label of the header or footer. */
    public void b(CharSequence label, int which) {
        LoadingLayout row = row(which);
        if (row != null) {
            row.setPullLabel(label);
        }
    }

    /** Sets the release label of the header or footer. */
    public void c(CharSequence label, int which) {
        LoadingLayout row = row(which);
        if (row != null) {
            row.setReleaseLabel(label);
        }
    }

    /** Sets the last-updated label of the header or footer. */
    public void d(CharSequence label, int which) {
        LoadingLayout row = row(which);
        if (row != null) {
            row.setLastUpdatedLabel(label);
        }
    }
}
