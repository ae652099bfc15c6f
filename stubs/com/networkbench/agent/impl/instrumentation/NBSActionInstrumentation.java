/*
 * Stand-in for the APM agent's NBSActionInstrumentation. The calls bracket user actions (clicks, item
 * clicks, page changes, keys) for tracing; they record nothing and change nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {

    public static void onClickEventEnter(Object view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onLongClickEventEnter(Object view, Object listener) {
    }

    public static void onLongClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }

    public static void onItemSelectedEnter(View view, int position, Object listener) {
    }

    public static void onItemSelectedExit() {
    }

    public static void onPageSelectedEnter(int position, Object listener) {
    }

    public static void onPageSelectedExit() {
    }

    public static void onKeyDownAction(int keyCode, String name) {
    }
}
