/*
 * Adds a text value to BaseItem's color and size using the same self-typed builder. Because its
 * Builder extends BaseItem.Builder, color, size and text can be chained in any order. build() then
 * returns a StateItemDescription, and its constructor calls super first to copy color and size.
 */
package com.neu.talrarix.model.components;

/**
 * 描述类型的Item
 */

public class StateItemDescription extends BaseItem {

    static public StateItemDescription.Builder<?> builder() {
        return new StateItemDescription.Builder2();
    }

    /**
     * Null unless text() was called before build().
     */
    private final String text;

    protected StateItemDescription(StateItemDescription.Builder<?> builder) {
        super(builder);
        text = builder.text;
    }

    public String getText() {
        return text;
    }

    private static class Builder2 extends Builder<StateItemDescription.Builder2> {
        @Override
        protected StateItemDescription.Builder2 self() {
            return this;
        }
    }

    /**
     * This nested Builder hides BaseItem's, so the superclass builder has to be named in full.
     */
    public static abstract class Builder<T extends StateItemDescription.Builder<T>> extends BaseItem.Builder<T> {

        private String text;

        public T text(String text) {
            this.text = text;
            return self();
        }

        /**
         * Covariant override, so build() yields the subtype without a cast.
         */
        @Override
        public StateItemDescription build() {
            return new StateItemDescription(this);
        }
    }

}
