package com.zalnolia.talrarix.common.widget.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search bar over the passenger list: a text field and the suggestions whose Chinese name,
 * English name or id card contain the typed text. It stays hidden until showSearch; tapping a
 * suggestion hands that passenger to the listener.
 */
public class MaterialSearchView extends FrameLayout {

    private final EditText etSearch;
    private final ListView lvSuggestions;
    private final ArrayAdapter<String> suggestionAdapter;
    private final List<KvSeatModel> suggestions = new ArrayList<>();
    private final List<KvSeatModel> shownSuggestions = new ArrayList<>();
    private OnQueryTextListener listener;
    private boolean searchOpen = false;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        etSearch = new EditText(context);
        etSearch.setSingleLine(true);
        lvSuggestions = new ListView(context);
        suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvSuggestions.setAdapter(suggestionAdapter);
        content.addView(etSearch, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(lvSuggestions, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onQueryChanged(s.toString());
            }
        });
        lvSuggestions.setOnItemClickListener((parent, view, position, id) -> onSuggestionClick(position));
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setSuggestions(List<KvSeatModel> models) {
        suggestions.clear();
        if (models != null) {
            suggestions.addAll(models);
        }
        filterSuggestions(etSearch.getText().toString());
    }

    /**
     * Shows the bar with an empty query and gives the field focus with the keyboard up.
     */
    public void showSearch(boolean animate) {
        searchOpen = true;
        etSearch.setText("");
        setVisibility(VISIBLE);
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        }
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etSearch, 0);
        }
    }

    public void closeSearch() {
        searchOpen = false;
        etSearch.setText("");
        etSearch.clearFocus();
        setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    private void onQueryChanged(String query) {
        filterSuggestions(query);
        if (listener != null) {
            listener.onQueryTextChange(query);
        }
    }

    /**
     * A blank query lists no suggestions.
     */
    private void filterSuggestions(String query) {
        shownSuggestions.clear();
        List<String> texts = new ArrayList<>();
        String key = query.trim().toLowerCase();
        if (!TextHelper.isBlankOrNull(key)) {
            for (KvSeatModel model : suggestions) {
                if (model.getCnName().toLowerCase().contains(key)
                        || model.getEnName().toLowerCase().contains(key)
                        || model.getIdCard().toLowerCase().contains(key)) {
                    shownSuggestions.add(model);
                    texts.add(model.getCnName() + " " + model.getEnName());
                }
            }
        }
        suggestionAdapter.clear();
        suggestionAdapter.addAll(texts);
        suggestionAdapter.notifyDataSetChanged();
        lvSuggestions.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The search closes only when the listener returns false, i.e. it did not handle it itself.
     */
    private void onSuggestionClick(int position) {
        KvSeatModel model = shownSuggestions.get(position);
        if (listener == null || !listener.onQueryTextSubmit(model)) {
            closeSearch();
        }
    }

    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(KvSeatModel model);

        boolean onQueryTextChange(String newText);
    }
}
