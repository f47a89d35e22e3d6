/*
 * Adds nothing to ViewPager.OnPageChangeListener and only gives it a local name.
 */
package com.briviza.mobile.weiquan.widget;

import android.support.v4.view.ViewPager;

public interface PageScrollListener extends ViewPager.OnPageChangeListener {
}
