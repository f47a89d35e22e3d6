/*
 * Receives location fixes from the Baidu location SDK and logs the type code and a
 * "latitude,longitude" string for each non-null fix. It saves that string through
 * HistoryUtils.saveLocation only when the type code is 61 or 161, so other codes are logged but
 * not saved.
 */
package com.briviza.mobile.weiquan;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.briviza.mobile.weiquan.actions.HistoryUtils;

public class MainLocationListener implements BDLocationListener {

    final MainTabsActivity activity;

    public MainLocationListener(MainTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Receive Location
        if (location != null) {
            String loc = location.getLatitude() + "," + location.getLongitude();
            ImageLoaderHelper.debug("baidu loaction", location.getLocType() + "--" + loc);

            int locType = location.getLocType();
            if (locType == 61 || locType == 161) {
                HistoryUtils.saveLocation(activity, loc);
            }
        }
    }

}
