/*
 * Writes the stack trace of any uncaught exception to a log file in the app cache, then ends the
 * process.
 */
package com.briviza.mobile.weiquan.app;

import com.briviza.mobile.weiquan.actions.AppUtils;

import java.io.File;

class CrashHandler implements Thread.UncaughtExceptionHandler{

	final AppContext context;
	
	CrashHandler(AppContext context){
		this.context = context;
	}
	
	@Override
	public void uncaughtException(Thread thread, final Throwable ex) {
		String info = AppUtils.stackTraceToString(ex);
		File logDir = AppUtils.getCacheSubDir(context, "log");
		File file = new File(logDir, "traces.txt");
		String filename = file.getAbsolutePath();
		// Appending keeps traces from earlier crashes; the process then exits with status -1
		// without passing the exception on.
		AppUtils.appendToFile(filename, info);
		System.exit(-1);
	}

}
