// Stand-in for Baidu Frontia's application base class; the cloud services it set up are not used here
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {
	public static void initFrontiaApplication(Context context) {
	}
}
