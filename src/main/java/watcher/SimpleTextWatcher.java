/*
 * Gives the two unneeded TextWatcher callbacks empty bodies, so subclasses implement only
 * afterTextChanged, which stays abstract here.
 */
package watcher;

import android.text.TextWatcher;

/**
 * 只关心 afterTextChanged 的 TextWatcher，另外两个回调不做处理
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
