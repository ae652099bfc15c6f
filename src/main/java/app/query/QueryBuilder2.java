/*
 * Fluent builder around one DatePickerConfig created in the field initializer, with the context
 * and callback set by the constructor. Each setter writes one config field and returns this so
 * calls can chain. build then stores the filter and the two display flags and passes that same
 * config to a new SearchRequest, and createResult passes it to a new SearchResult. Setters
 * therefore need to run before build or createResult if their values should be in the config those
 * constructors receive.
 */
package app.query;

import android.content.Context;

import app.callback2.DateViewCallback;
import app.callback2.SearchFilter;

import datepicker.DatePickerConfig;

import java.util.Calendar;

import search.SearchRequest;
import search.SearchResult;

public class QueryBuilder2 {

    private DatePickerConfig config = new DatePickerConfig(2);

    public QueryBuilder2(Context context, DateViewCallback callback) {
        config.context = context;
        config.callback = callback;
    }

    public SearchResult createResult() {
        return new SearchResult(this.config);
    }

    public SearchRequest build(boolean withQuickDays, boolean withBottomActions, SearchFilter searchFilter) {
        config.colorSet = searchFilter;
        config.withQuickDays = withQuickDays;
        config.withBottomActions = withBottomActions;

        return new SearchRequest(config);
    }

    public QueryBuilder2 setLoopEnabled(boolean loopEnabled) {
        config.cyclic = loopEnabled;
        return this;
    }

    public QueryBuilder2 setDialogStyle(boolean dialogStyle) {
        config.dialogStyle = dialogStyle;
        return this;
    }

    public QueryBuilder2 setStartDate(Calendar date) {
        config.currentDate = date;
        return this;
    }

    public QueryBuilder2 setDateRange(Calendar first, Calendar last) {
        config.startDate = first;
        config.endDate = last;
        return this;
    }

    public QueryBuilder2 setTitle(String title) {
        config.title = title;
        return this;
    }

    /**
     * The array itself is stored, not a copy, so later changes by the caller show up in
     * config.visibleFields.
     */
    public QueryBuilder2 setFlags(boolean[] flags) {
        config.visibleFields = flags;
        return this;
    }
}
