/*
 * View that shows a result, which may be null per its annotation.
 */
package app.order2;

import androidx.annotation.Nullable;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.Result;

public interface ResultView extends CommonView {
    void showResult(@Nullable Result result);
}
