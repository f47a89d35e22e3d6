// Stand-in for Umeng analytics' config: no analytics service here, so the channel is not reported anywhere
package com.umeng.analytics;

public class AnalyticsConfig {
	public static void setChannel(String channel) {
	}
}
