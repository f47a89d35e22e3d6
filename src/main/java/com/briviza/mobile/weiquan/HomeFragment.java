/*
 * Builds the tag tab. onCreateView sets up the toolbar, the pager with its tab indicator and the
 * empty view, shows cached tags if there are any, then asks for fresh tags with a TagRequest whose
 * HomeTagCallback receives this fragment. The tags field marks whether a tag list has been shown.
 * selectTag may run before that; the tag it is given is then kept in pendingTagId and applied by
 * showTags once tags arrive.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.QuanPagerAdapter;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.QuanType;
import com.briviza.mobile.weiquan.request.TagRequest;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.TabPageIndicator;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

/**
 * The tag tab: one page of quans per tag, cached tags first. The pages live in the activity's fragment
 * manager, since this support library has no child fragment manager.
 */
public class HomeFragment extends BaseFragment {

	private List<QuanType> tags;
	private String pendingTagId;
	private QuanPagerAdapter pagerAdapter;
	private ViewPager pager;
	private TabPageIndicator indicator;
	private EmptyView emptyView;

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weiquan_home_layout, container, false);
		UIToolBar toolbar = (UIToolBar) view.findViewById(R.id.weiquan_toolbar);
		toolbar.hideBackButton();
		toolbar.setTitle(R.string.app_name);
		toolbar.showPostButton(android.R.drawable.ic_menu_search);
		toolbar.setOnPostClickListener(new HomeSearchClickListener(this));
		toolbar.showMoreButton(android.R.drawable.ic_popup_sync);
		View.OnClickListener refreshListener = new HomeRefreshClickListener(this);
		toolbar.setOnMoreClickListener(refreshListener);
		emptyView = (EmptyView) view.findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(refreshListener);
		emptyView.setOnEmptyClickListener(refreshListener);
		pager = (ViewPager) view.findViewById(R.id.weiquan_home_pager);
		pagerAdapter = new QuanPagerAdapter(getFragmentManager(), "1");
		pager.setAdapter(pagerAdapter);
		indicator = (TabPageIndicator) view.findViewById(R.id.weiquan_tab_indicator);
		indicator.setViewPager(pager);
		final List<QuanType> cached = (List<QuanType>) AppUtils.readObject("tag.data");
		if (cached != null) {
			// shown once the view is attached: here the tab pager is still inside its own transaction
			view.post(new Runnable() {
				@Override
				public void run() {
					// If tags have already come in through showTags, the older cached list is not
					// shown over them.
					if (tags == null) {
						showTags(cached);
					}
				}
			});
		}
		refresh();
		return view;
	}

	void refresh() {
		// The loading state covers only an empty pager, so cached tags stay visible while the
		// refresh runs.
		if (pagerAdapter.isTypesEmpty()) {
			emptyView.showLoading();
		}
		RequestManager.getInstance().getRequestQueue().add(new TagRequest(), new HomeTagCallback(this));
	}

	void onLoadFailed() {
		// An error is shown only when no tags are on screen; otherwise the cached tags remain.
		if (pagerAdapter.isTypesEmpty()) {
			emptyView.showError();
		}
	}

	void showTags(List<QuanType> tags) {
		this.tags = tags;
		pagerAdapter.setTypes(tags);
		pagerAdapter.notifyDataSetChanged();
		indicator.notifyDataSetChanged();
		if (pagerAdapter.isTypesEmpty()) {
			emptyView.showEmpty();
		} else {
			emptyView.showContent();
		}
		// Applies a tag that selectTag was asked for before any tags had arrived.
		if (pendingTagId != null) {
			selectTag(pendingTagId);
		}
	}

	/**
	 * Shows the tag's page; before the tags have come the tag is kept until they do.
	 */
	public void selectTag(String tagId) {
		pendingTagId = tagId;
		// The loop does not stop at a match, so with repeated ids the last one wins: ids [a, b, a]
		// and tagId a select page 2. With no match, pendingTagId keeps the id for the next
		// showTags.
		for (int i = 0; tags != null && i < tags.size(); i++) {
			if (tags.get(i).getId().equals(tagId)) {
				pager.setCurrentItem(i);
				pendingTagId = null;
			}
		}
	}
}
