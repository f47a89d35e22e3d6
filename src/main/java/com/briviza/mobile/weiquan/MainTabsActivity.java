/*
 * Runs the main screen, a tab bar and a ViewPager kept in step. Picking a tab moves the pager
 * through onItemChanged, and a swipe checks the matching tab through onPageSelected. onCreate
 * builds the tabs from the configured quan id and installs the cached GlobalModel in AppContext
 * before queuing a fresh TabsRequest. It then registers as an AppContext observer, starts location
 * and push, and handles any push extras from the launch intent. Login, logout and update notices
 * refresh the mine tab, which setupTabs always puts last.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.android.volley.toolbox.RequestManager;
import com.android.volley.toolbox.TaskQueue;
import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.adapter.ClassFragmentPagerAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.briviza.mobile.weiquan.request.TabsRequest;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.DensityUtil;
import com.briviza.mobile.weiquan.widget.ItemChangedListener;
import com.briviza.mobile.weiquan.widget.UITabWidget;

import java.util.Observable;
import java.util.Observer;

public class MainTabsActivity extends BaseActivity implements OnPageChangeListener, ItemChangedListener,
		Observer {
	private UITabWidget tabWidget;
	private ViewPager pager;
	private ClassFragmentPagerAdapter tabAdapter;
	private TaskQueue requestQueue;
	private LocationClient locationClient;
	private MainLocationListener locationListener;

	/**
	 * Reads "push_type", which defaults to 0. Type 1 selects a tag in the home tab, 2 opens the
	 * detail for "sayId" and 3 opens the quan list for "quanId". Null extras, 0 and any other
	 * value do nothing.
	 */
	private void handlePushIntent(Bundle extras) {
		if (extras != null) {
			int type = extras.getInt("push_type", 0);
			if (type == 1) {
				// Declared final so the anonymous Runnable below can read it.
				final String tagId = extras.getString("tagId");
				// posted: on a cold start the tab fragments do not exist yet
				pager.post(new Runnable() {
					@Override
					public void run() {
						openHomeTag(tagId);
					}
				});
			} else if (type == 2) {
				String sayId = extras.getString("sayId");
				AppUtils.openDetail(this, sayId, false);
			} else if (type == 3) {
				String quanId = extras.getString("quanId");
				AppUtils.openQuanList(this, quanId);
			}
		}
	}

	/**
	 * Each tab id brings an icon, a title and a fragment class. The fragment is appended to the
	 * adapter and the tab is added to the widget at index, so adapter position and widget index
	 * line up. "sns", "music" and "video" all use HomeFragment.
	 */
	private void addTab(String tabId, int index) {
		int iconId = 0;
		int titleId = 0;
		if (tabId.equals("index")) {
			iconId = R.drawable.btn_index_selector;
			titleId = R.string.weiquan_tab_index_text;
			tabAdapter.addTab(IndexFragment.class);
		} else if (tabId.equals("sns")) {
			iconId = R.drawable.btn_sns_selector;
			titleId = R.string.weiquan_tab_sns_text;
			tabAdapter.addTab(HomeFragment.class);
		} else if (tabId.equals("music")) {
			iconId = R.drawable.btn_music_selector;
			titleId = R.string.weiquan_tab_music_text;
			tabAdapter.addTab(HomeFragment.class);
		} else if (tabId.equals("video")) {
			iconId = R.drawable.btn_video_selector;
			titleId = R.string.weiquan_tab_video_text;
			tabAdapter.addTab(HomeFragment.class);
		} else if (tabId.equals("sale")) {
			iconId = R.drawable.btn_sale_selector;
			titleId = R.string.weiquan_tab_sale_text;
			tabAdapter.addTab(MarketFragment.class);
		} else if (tabId.equals("mine")) {
			iconId = R.drawable.btn_mine_selector;
			titleId = R.string.weiquan_tab_mine_text;
			tabAdapter.addTab(MineFragment.class);
		}

		tabWidget.addTab(iconId, titleId, index);
	}

	/**
	 * "index" is always position 0 and "mine" is always last. For example, quan id 556 gives
	 * index, video, sale and mine at positions 0 to 3. One of the eight listed ids gives index,
	 * sns and mine. Any other id gives only index and mine.
	 */
	private void setupTabs() {
		int index = 0;
		addTab("index", index++);

		// the middle tabs depend on the configured quan id
		int quanId = Integer.valueOf(ApiUrls.getQuanId());

		if (quanId == 555 || quanId == 774 || quanId == 561
				|| quanId == 918 || quanId == 975 || quanId == 558
				|| quanId == 1117 || quanId == 1188) {
			addTab("sns", index++);
		} else if (quanId == 556) {
			addTab("video", index++);
			addTab("sale", index++);
		}

		addTab("mine", index++);
		// The adapter is notified once, after every tab has been added.
		tabAdapter.notifyDataSetChanged();
	}

	private void startPush() {
		String apiKey = getString(R.string.baidu_push_key);
		PushManager.startWork(this.getApplicationContext(), 0, apiKey);
	}

	private void startLocation() {
		// The client and listener are kept in fields so onDestroy can stop the client and
		// unregister the listener.
		locationClient = new LocationClient(this);

		locationListener = new MainLocationListener(this);
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		// High-accuracy mode, "bd09ll" coordinates, GPS on and address lookup requested.
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true); // The result contains the device
											// direction, unit degree
		locationClient.setLocOption(option);
		locationClient.start();
	}

	public void refreshMineTab() {
		// The last adapter position is always the mine tab, so the cast matches what setupTabs
		// builds. getFragment may return null, and then nothing is refreshed.
		int position = tabAdapter.getCount() - 1;
		MineFragment fragment = (MineFragment) tabAdapter.getFragment(position);
		if (fragment != null) {
			fragment.refresh();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_main_tabs_layout);
		tabWidget = (UITabWidget) findViewById(R.id.weiquan_maintab_view);
		tabWidget.setOnItemChangedListener(this);
		pager = (ViewPager) findViewById(R.id.weiquan_pager);
		pager.setOnPageChangeListener(this);
		tabAdapter = new ClassFragmentPagerAdapter(this, pager);
		setupTabs();

		// The cached model from "root.data" is installed before the TabsRequest is queued, so
		// AppContext holds it while the request runs.
		GlobalModel globalModel = (GlobalModel) AppUtils.readObject("root.data");
		AppContext.getInstance().setGlobalModel(globalModel);
		requestQueue = RequestManager.getInstance().getRequestQueue();
		requestQueue.add(new TabsRequest(), new GlobalDataListener(this));
		// Paired with clearObservers in onDestroy.
		AppContext.getInstance().addObserver(this);
		tabWidget.setTabChecked(0, true);
		startLocation();
		startPush();
		// A push that starts the app brings its extras in the launch intent; onNewIntent reads
		// those of a push that arrives while the app runs.
		handlePushIntent(getIntent().getExtras());
		// The smaller screen dimension is passed on as the image size for ImageLoaderHelper.
		int minSize = DensityUtil.getMinScreenSize(this);
		ImageLoaderHelper.setImageSize(minSize);
	}

	@Override
	protected void onDestroy() {
		// The client is stopped before its listener is unregistered, and the field is then
		// cleared.
		locationClient.stop();
		locationClient.unRegisterLocationListener(locationListener);
		locationClient = null;
		AppContext.getInstance().clearObservers();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handlePushIntent(intent.getExtras());
	}

	@Override
	public void onItemChanged(int index) {
		// The false argument turns off the smooth scroll; onPageSelected then checks the same tab
		// again.
		pager.setCurrentItem(index, false);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		// Keeps the tab bar in step when the page changes by swiping.
		tabWidget.setTabChecked(index, true);
	}

	public void openHomeTag(String tagId) {
		// Position 1 holds a HomeFragment only when a middle tab was added; without one it is the
		// mine tab, and the pager goes back to the tab it showed.
		int current = pager.getCurrentItem();
		// Traces: with quan id 556, position 1 is the video HomeFragment and the tag is selected.
		// With an unlisted id, position 1 is MineFragment and the pager returns to current. If
		// getFragment returns null, the pager stays on position 1.
		pager.setCurrentItem(1, false);
		Fragment fragment = tabAdapter.getFragment(1);
		if (fragment instanceof HomeFragment) {
			((HomeFragment) fragment).selectTag(tagId);
		} else if (fragment != null) {
			pager.setCurrentItem(current, false);
		}
	}

	@Override
	public void update(Observable observable, Object arg) {
		// "login", "logout" and "update" all refresh the mine tab; a null argument or any other
		// action is ignored.
		if (arg != null) {
			String action = arg.toString();
			if (action.equals("login")) {
				refreshMineTab();
			} else if (action.equals("logout")) {
				refreshMineTab();
			} else if (action.equals("update")) {
				refreshMineTab();
			}
		}
	}
}
