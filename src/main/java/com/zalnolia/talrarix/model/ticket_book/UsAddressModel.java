/*
 * Inherits everything from UsAddressBaseModel and declares no members of its own.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.talrarix.base.model.common.UsAddressBaseModel;

public class UsAddressModel extends UsAddressBaseModel {
}
