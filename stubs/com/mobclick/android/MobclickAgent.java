/*
 * Stand-in for the analytics service's agent (outside code that no registry serves): the app
 * reports its resume and pause here, and nothing is sent.
 */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
