/*
 * Declares an empty model class with no fields, methods or behaviour.
 */
package com.zalnolia.talrarix.model.ecard;

public class PrepaidOrderListModel {
}
