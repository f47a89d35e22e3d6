/*
 * Application object that sets the app up once per process start and then holds the logged-in
 * user, shared config, chat contacts and an observer hub for the rest of the code. onCreate
 * publishes the instance for getInstance, then runs initModules only in the main process. Other
 * processes of the app skip analytics, networking, crash handling and chat setup, and their fields
 * stay unset. Login state starts from the persisted user and changes through setUser and logout.
 */
package com.briviza.mobile.weiquan.app;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyLog;
import com.baidu.frontia.FrontiaApplication;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.chat.settings.ChatSettings;
import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.Observer;

public class AppContext extends FrontiaApplication {

	public static boolean isDebugMode;
	static AppContext instance;

	private GlobalModel globalModel;
	private User user;
	private AppObservable observable;
	private Map<String, com.briviza.mobile.weiquan.chat.bean.User> chatUsers;

	private int versionCode;
	private String versionName;
	
	public static AppContext getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Published before initModules so that setup code such as initChatSdk can already use the
		// instance.
		instance = this;

		// 只在主进程中初始化
		if (isCurrentProcess(getPackageName())) {
			initModules();
		}
	}

	/**
	 * Returns true only when a running-process entry matches both this process id and the given
	 * name; onCreate passes the package name, which is the main process name.
	 */
	private boolean isCurrentProcess(String processName) {
		int pid = android.os.Process.myPid();
		ActivityManager actMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : actMgr.getRunningAppProcesses()) {
			if (info.pid == pid && processName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * initAppConfig runs before the ApiUrls debug and test modes are read below, so those checks
	 * see the values it sets.
	 */
	private void initModules(){
		loadVersionInfo();
		initAnalytics();
		initAppConfig();
		observable = new AppObservable();
		user = HistoryUtils.loadUser(this);
		com.android.volley.toolbox.RequestManager.init(this);
		initFrontiaApplication(this);
		VolleyLog.DEBUG = ApiUrls.isDebugMode();
		ImageLoaderHelper.setDebugMode(ApiUrls.isDebugMode());
		// Taken from the app's debuggable flag, separate from the ApiUrls debug mode used on the
		// lines above.
		isDebugMode = AppUtils.isDebuggable(this);
		setupCrashHandler();
		if (ApiUrls.isTestMode()) {
			initChatSdk();
		}
	}
	
	private void initAnalytics(){
		String channel = AppUtils.getChannel(this);
		// An empty or missing channel is reported as a fixed default name.
		if(TextUtils.isEmpty(channel)){
			channel = "guanwang";
		}
		System.out.println("channel:"+channel);
		AnalyticsConfig.setChannel(channel);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
	}
	
	private void initAppConfig(){
		ApiUrls.setQuanId("1188");
		ApiUrls.setDebugMode(false);
		ApiUrls.setTestMode(false);
		Resources res = getResources();
		ApiUrls.qqAppId = res.getString(R.string.qq_appid);
		ApiUrls.qqSecret = res.getString(R.string.qq_secret);
		ApiUrls.weixinAppId = res.getString(R.string.weixin_appid);
		ApiUrls.weixinSecret = res.getString(R.string.weixin_secret);
	}

	private void setupCrashHandler(){
		// The handler is installed only outside debug mode, so debug runs keep the platform's
		// default crash behavior.
		if(!ApiUrls.isDebugMode()){
			Thread.UncaughtExceptionHandler handler = new CrashHandler(this);
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}
	
	private void loadVersionInfo(){
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initChatSdk(){
		EMChat.getInstance().init(instance);
		EMChat.getInstance().setDebugMode(true);
		Log.d("EMChat", "initialize EMChat SDK");
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setAcceptInvitationAlways(false);
		options.setUseRoster(true);
		// Notification, sound, vibration and speaker options follow the stored chat settings as
		// they are at startup.
		options.setNotificationEnable(ChatSettings.getInstance(instance).getMsgNotification());
		options.setNotifyBySound(ChatSettings.getInstance(instance).getMsgSound());
		options.setNotifyByVibrate(ChatSettings.getInstance(instance).getMsgVibrate());
		options.setUseSpeaker(ChatSettings.getInstance(instance).getMsgSpeaker());
		options.setOnNotificationClickListener(new ChatIntentProvider(this));
		EMChatManager.getInstance().addConnectionListener(new ConflictListener(this));
	}
	
	public void setChatUsers(Map<String, com.briviza.mobile.weiquan.chat.bean.User> chatUsers){
		this.chatUsers = chatUsers;
	}
	
	public void setUser(User user){
		this.user = user;
	}
	
	public void addObserver(Observer o){
		observable.addObserver(o);
	}
	
	public void notifyObservers(Object data){
		observable.notifyObservers(data);
	}
	
	public void clearObservers(){
		observable.deleteObservers();
	}
	
	/**
	 * Clears the persisted copy as well, so the next start also begins logged out.
	 */
	public void logout(){
		this.user = null;
		HistoryUtils.clearUser(this);
	}
	
	public void setGlobalModel(GlobalModel model){
		this.globalModel = model;
	}
	
	public GlobalModel getGlobalModel(){
		return globalModel;
	}
	
	public boolean isLoggedIn(){
		// A loaded user with an empty id still counts as logged out.
		return user != null && !TextUtils.isEmpty(user.getUser_id());
	}
	
	public User getLoginUser(){
		return user;
	}
	
	public String getLoginUserId(){
		// Returns an empty string rather than null when nobody is logged in.
		return user != null ? user.getUser_id() : "";
	}
	
	public int getVersionCode(){
		return versionCode;
	}
	
	public String getVersionName(){
		return versionName;
	}
	
}
