/*
 * Stand-in for the push SDK's (Getui) GTNotificationMessage: a notification the push service showed.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
