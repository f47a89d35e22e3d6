package com.briviza.mobile.weiquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.briviza.mobile.weiquan.DetailFragment;
import com.briviza.mobile.weiquan.PlanetFragment;
import com.briviza.mobile.weiquan.bean.QuanType;

import java.util.List;

/**
 * Pager with one fragment per QuanType. Mode "1" builds planet pages, any other mode builds say
 * list pages.
 */
public class QuanPagerAdapter extends FragmentPagerAdapter {

	private List<QuanType> types;
	private String moduleId;
	private String subModuleId;
	/**
	 * The constructor always overwrites this default, so a null mode takes the say list branch.
	 */
	private String mode = "1";

	public QuanPagerAdapter(FragmentManager fm, String mode) {
		super(fm);
		this.mode = mode;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public void setTypes(List<QuanType> types) {
		this.types = types;
	}

	public boolean isTypesEmpty() {
		return types == null || types.isEmpty();
	}

	public void setSubModuleId(String subModuleId) {
		this.subModuleId = subModuleId;
	}

	@Override
	public int getCount() {
		return types != null ? types.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		if ("1".equals(mode)) {
			// getItem and getPageTitle assume types is set. A count of 0 keeps them from being
			// called when it is null.
			return PlanetFragment.newInstance(types.get(position).getId());
		}
		// The module ids are read when a fragment is created, so they should be set before the
		// pager first fills.
		return DetailFragment.newInstance(moduleId, subModuleId, types.get(position)
				.getId());
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return types.get(position).getText();
	}

}
