/*
 * Stand-in for the push SDK's (Getui) GTCmdMessage: the result of a command sent to the push service.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
