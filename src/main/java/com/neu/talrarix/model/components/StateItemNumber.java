/*
 * Adds an int number to BaseItem's color and size through the same chained builder. builder()
 * returns the private Builder2, and build() runs the superclass constructor, which copies color
 * and size, before the number is copied.
 */
package com.neu.talrarix.model.components;

/**
 * Number state Item;
 */

public class StateItemNumber extends BaseItem {
    static public StateItemNumber.Builder<?> builder() {
        return new StateItemNumber.Builder2();
    }
    /**
     * Not final, unlike the base fields, but no setter exists; it is 0 when number() is never
     * called.
     */
    private int number;

    protected StateItemNumber(StateItemNumber.Builder<?> builder) {
        super(builder);
        number =  builder.number;
    }

    public int getNumber() {
        return number;
    }

    private static class Builder2 extends Builder<StateItemNumber.Builder2> {
        @Override
        protected StateItemNumber.Builder2 self() {
            return this;
        }
    }

    /**
     * The unqualified bound resolves to this nested Builder, not BaseItem's.
     */
    public static abstract class Builder<T extends Builder<T>> extends BaseItem.Builder<T> {
        private int number;

        public T number(int number) {
            this.number = number;
            return self();
        }

        @Override
        public StateItemNumber build() {
            return new StateItemNumber(this);
        }
    }

}
