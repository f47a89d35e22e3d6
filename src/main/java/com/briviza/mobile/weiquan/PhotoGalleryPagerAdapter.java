/*
 * Supplies one ImageFragment per entry of the activity's imageUrls list to a ViewPager.
 * FragmentStatePagerAdapter creates pages on demand from getItem.
 */
package com.briviza.mobile.weiquan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PhotoGalleryPagerAdapter extends FragmentStatePagerAdapter {

    final PhotoGalleryActivity activity;

    public PhotoGalleryPagerAdapter(PhotoGalleryActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows the current size of imageUrls.
        return activity.imageUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each element is cast to String, so imageUrls must hold only strings.
        return ImageFragment.newInstance((String) activity.imageUrls.get(position));
    }

}
