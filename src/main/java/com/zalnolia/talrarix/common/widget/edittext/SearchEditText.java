/*
 * An EditTextField that pushes every text change into a PublishSubject and hands only the value
 * left standing after a 500 ms pause to the OnSearchTextChangeListener. init registers the view as
 * its own TextWatcher. It builds the debounced subscription only when MyApp.getInstance() is
 * non-null; without it, edits are ignored.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zalnolia.talrarix.MyApp;

import java.util.concurrent.TimeUnit;

/**
 * 搜索输入框：输入停止500毫秒后在主线程回调当前文字
 */
public class SearchEditText extends EditTextField implements TextWatcher {

    private PublishSubject<String> searchSubject;
    private OnSearchTextChangeListener onSearchTextChangeListener;

    public interface OnSearchTextChangeListener {
        void onSearchText(String text);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void setupSearchSubject() {
        searchSubject = PublishSubject.create();
        // debounce emits on RxJava's computation scheduler, hence observeOn to reach the main
        // thread. Typing "a", "ab" and "abc" less than 500 ms apart delivers only "abc", 500 ms
        // after the last key.
        searchSubject.debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifySearchText);
    }

    private void init() {
        addTextChangedListener(this);
        if (MyApp.getInstance() != null) {
            setupSearchSubject();
        }
    }

    /**
     * The listener is read at delivery time, so a listener set after typing still gets the pending
     * value.
     */
    private void notifySearchText(String searchText) throws Exception {
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.onSearchText(searchText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (searchSubject != null) {
            searchSubject.onNext(editable.toString());
        }
    }

    public void setContentText(String text) {
        // Removing the watcher around setText keeps programmatic text out of the subject, so it
        // triggers no search.
        removeTextChangedListener(this);
        setText(text);
        addTextChangedListener(this);
    }

    public void setOnSearchTextChangeListeners(OnSearchTextChangeListener l) {
        this.onSearchTextChangeListener = l;
    }
}
