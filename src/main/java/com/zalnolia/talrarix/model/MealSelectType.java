/*
 * Common queries that the meal models implement, each supplying its own selection state, name,
 * type and register number.
 */
package com.zalnolia.talrarix.model;

import androidx.annotation.Nullable;

public interface MealSelectType {

    boolean hasRegisterNumber();

    boolean isSelected();

    String getFoodName();

    String getRegisterNumber();

    @Nullable
    String getTypeCode();

    String getTypeName();
}
