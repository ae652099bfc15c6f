/*
 * Empty subclass that makes the base chart LineSet available under this package's name without
 * changing it.
 */
package com.zalnolia.talrarix.model.chart;

public class LineSet extends com.talrarix.base.model.chart.LineSet {
}
