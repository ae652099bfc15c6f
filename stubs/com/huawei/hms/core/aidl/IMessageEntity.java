/*
 * Stand-in for the Huawei mobile services' IMessageEntity: the marker of a message object passed to the
 * services.
 */
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}
