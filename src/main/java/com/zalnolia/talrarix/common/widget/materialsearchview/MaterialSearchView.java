/*
 * Builds its whole view tree in code: a dimmed frame holding a white column, with the query field
 * above a list. Every text change re-filters the suggestion models into the shown list and copies
 * their names into the adapter, so list positions and indices into shown stay aligned. A list tap,
 * or a search action with exactly one match, goes through submit, which closes the overlay unless
 * the listener claims the choice. searchOpen guards closeSearch against running twice.
 */
package com.zalnolia.talrarix.common.widget.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search over the passenger list, laid over the screen: a query field and, under it, the
 * passengers whose shown, Chinese or English name, ID card or VIP card contains the query. Tapping
 * one (or the search key with exactly one left) submits it to the listener and closes the search.
 * Hidden until showSearch.
 */
public class MaterialSearchView extends FrameLayout {

    private final EditText queryView;
    private final ListView suggestionView;
    private final ArrayAdapter<String> suggestionAdapter;
    /**
     * All passengers given through setSuggestions; the filter reads its candidates from here.
     */
    private final List<KvSeatModel> suggestions = new ArrayList<>();
    /**
     * The matches for the current query, in the same order as the adapter's rows, so a row
     * position indexes straight into this list.
     */
    private final List<KvSeatModel> shown = new ArrayList<>();
    private OnQueryTextListener listener;
    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // A clickable content column consumes its own taps, so only taps on the dimmed frame
        // around it reach the close listener.
        content.setClickable(true);
        queryView = new EditText(context);
        queryView.setSingleLine(true);
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int padding = DensityUtils.dp2px(context, 12);
        queryView.setPadding(padding, padding, padding, padding);
        content.addView(queryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        suggestionView = new ListView(context);
        suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        suggestionView.setAdapter(suggestionAdapter);
        content.addView(suggestionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0x66000000);
        setVisibility(GONE);

        queryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // Runs before the listener so that, inside onQueryTextChange, the shown list
                // already matches the new text.
                filter(query);
                if (listener != null) listener.onQueryTextChange(query);
            }
        });
        queryView.setOnEditorActionListener((v, actionId, event) -> {
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            // With zero or several matches the search key is consumed and does nothing else; only
            // a single match is submitted.
            if (search && shown.size() == 1) {
                submit(shown.get(0));
            }
            return search;
        });
        suggestionView.setOnItemClickListener((parent, view, position, id) -> submit(shown.get(position)));
        // a tap on the dimmed part closes the search
        setOnClickListener(v -> closeSearch());
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setSuggestions(List<KvSeatModel> models) {
        suggestions.clear();
        if (models != null) suggestions.addAll(models);
        // Re-filtering keeps the visible list in step with the new models under the query already
        // typed.
        filter(queryView.getText().toString());
    }

    /**
     * Opens the search with an empty query and the keyboard up; animate fades it in.
     */
    public void showSearch(boolean animate) {
        // Clearing the text runs the watcher, which empties the list and reports an empty query to
        // the listener.
        queryView.setText("");
        setVisibility(VISIBLE);
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        }
        searchOpen = true;
        queryView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(queryView, InputMethodManager.SHOW_IMPLICIT);
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void closeSearch() {
        // Returns early when already closed, so a second call leaves focus and the keyboard alone.
        if (!searchOpen) return;
        searchOpen = false;
        queryView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(queryView.getWindowToken(), 0);
        setVisibility(GONE);
    }

    private void submit(KvSeatModel model) {
        // With no listener, handled is false and the search closes.
        boolean handled = listener != null && listener.onQueryTextSubmit(model);
        if (!handled) closeSearch();
    }

    /**
     * An empty query lists nothing.
     */
    private void filter(String query) {
        shown.clear();
        List<String> texts = new ArrayList<>();
        // Both the query and the fields are lower-cased with the root locale, and the query is
        // trimmed. For example, " AB " matches a card number "xab9".
        String key = query.trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            for (KvSeatModel model : suggestions) {
                if (matches(model, key)) {
                    shown.add(model);
                    // The row shows the shown name, or the Chinese name when the shown name is
                    // blank, even when another field made the match.
                    texts.add(TextHelper.isBlankOrNull(model.getShowName()) ? model.getCnName() : model.getShowName());
                }
            }
        }
        suggestionAdapter.clear();
        suggestionAdapter.addAll(texts);
        suggestionAdapter.notifyDataSetChanged();
    }

    private static boolean matches(KvSeatModel model, String key) {
        // Null fields are skipped, and the first field that contains the key decides the match.
        for (String text : new String[]{model.getShowName(), model.getCnName(), model.getEnName(), model.getIdCard(), model.getVipCard()}) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) return true;
        }
        return false;
    }

    /**
     * onQueryTextSubmit hears the chosen passenger; returning true keeps the search open.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(KvSeatModel model);

        /**
         * Called after every filter, including the empty one from showSearch; its return value is
         * not read.
         */
        boolean onQueryTextChange(String newText);
    }
}
