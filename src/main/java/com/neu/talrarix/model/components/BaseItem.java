/*
 * Immutable holder of a color and a size, built through a self-typed builder. Each Builder setter
 * stores its value and returns self(), so a subclass's builder keeps its own type across chained
 * calls. builder() hands out the private Builder2, and build() copies the builder's values into
 * final fields.
 */
package com.neu.talrarix.model.components;

/**
 * Base of every item;
 */
public class BaseItem {

    static public Builder<?> builder() {
        return new BaseItem.Builder2();
    }

    //颜色
    private final int color;
    //字体大小
    private final float size;

    protected BaseItem(Builder<?> builder) {
        color = builder.color;
        size = builder.size;
    }

    public int getColor() {
        return color;
    }

    public float getSize() {
        return size;
    }


    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }

    /**
     * T is the concrete builder type; the recursive bound lets color() and size() return it
     * without casts.
     */
    public static abstract class Builder<T extends Builder<T>> {
        private int color;
        private float size;

        public T color(int color) {
            this.color = color;
            return self();
        }

        public T size(float size) {
            this.size = size;
            return self();
        }


        /**
         * Subclass builders override this to return their own type; any value never set stays 0.
         */
        public BaseItem build() {
            return new BaseItem(this);
        }

        protected abstract T self();
    }

}
