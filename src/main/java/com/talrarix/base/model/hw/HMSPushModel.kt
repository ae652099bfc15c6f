/*
 * Wraps one Payload in a data class that implements IMessageEntity.
 */
package com.talrarix.base.model.hw

import com.huawei.hms.core.aidl.IMessageEntity

data class HMSPushModel(val payload: Payload) : IMessageEntity
