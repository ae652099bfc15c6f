/*
 * Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout, which no registry serves): how one
 * section of a VirtualLayoutManager list is laid out. Every section is stacked vertically here.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
