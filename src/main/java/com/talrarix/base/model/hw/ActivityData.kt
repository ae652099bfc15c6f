/*
 * Groups capsule, external and notification data into one immutable value.
 */
package com.talrarix.base.model.hw

data class ActivityData(
    val capsuleData: CapsuleData,
    val externalData: ExternalData,
    val notificationData: NotificationData
)
