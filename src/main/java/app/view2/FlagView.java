package app.view2;

import com.talrarix.base.common.layout.TextLayout;

/**
 * Shows lower-case input in capitals while isOverlay is true; the stored text stays as typed.
 * With isOverlay false the text shows as typed.
 */
public class FlagView extends TextLayout.UpperCaseTransformationMethod {

    private static final char[] NONE = new char[0];

    private final boolean isOverlay;

    public FlagView(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    @Override
    protected char[] getOriginal() {
        return isOverlay ? super.getOriginal() : NONE;
    }

    @Override
    protected char[] getReplacement() {
        return isOverlay ? super.getReplacement() : NONE;
    }
}
