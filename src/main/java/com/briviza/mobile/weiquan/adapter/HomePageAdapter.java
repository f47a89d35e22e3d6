/*
 * Renders the home page as a list of sections, where each QuanNewModel's type string picks one of
 * eight view types in getItemViewType. createView inflates a layout for the type. createHolder
 * builds a holder and gives its nested GridView or ListView its own adapter and click handler,
 * once. bindView later casts back to that adapter, swaps in the section's items and header info,
 * and refreshes it. The view type number is the shared key, so the three methods must agree on it.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.MainTabsActivity;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.DensityUtil;
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.base.BaseViewHolder;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.QuanMaster;
import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.briviza.mobile.weiquan.bean.QuanNewModel;

public class HomePageAdapter extends MultiTypeAdapter<QuanNewModel, BaseViewHolder> {

	/**
	 * Kept to build the nested adapters, convert dip to pixels and launch screens from click
	 * handlers.
	 */
	Context context;

	public HomePageAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void bindView(BaseViewHolder itemHolder, int position, int viewType) {
		// The casts below rely on this holder having been built by createHolder for the same
		// viewType.
		QuanNewModel section = getItem(position);
		// Type 0, the banner, has no holder (createHolder returns null for it), so nothing is
		// bound.
		if (viewType == 1) {
			GridHolder gridHolder = (GridHolder) itemHolder;
			NewItemAdapter adapter = (NewItemAdapter) gridHolder.gridView
					.getAdapter();
			adapter.replaceItems(section.getmTypeLists());
			adapter.notifyDataSetChanged();
		} else if (viewType == 2 || viewType == 3) {
			ListHolder listHolder = (ListHolder) itemHolder;
			boolean threeColumn = (viewType == 3);
			QuanItemAdapter adapter = (QuanItemAdapter) listHolder.listView
					.getAdapter();
			// Column mode is set before the items because it drives the nested adapter's row count
			// and row layout; type 3 binds the vquan list and type 2 the today-hot list.
			adapter.setThreeColumn(threeColumn);
			adapter.setHeaderInfo(section.getTitle(),
					section.getModule_id(), section.isHasMore());
			adapter.replaceItems(threeColumn? section.getmVquans(): section.getmTodayHots());
			adapter.notifyDataSetChanged();
		} else if (viewType == 4) {
			ListHolder listHolder = (ListHolder) itemHolder;
			QuanMasterAdapter quanMasterAdapter = (QuanMasterAdapter) listHolder.listView
					.getAdapter();
			quanMasterAdapter.setHeader(section.getTitle(),
					section.getModule_id(), section.isHasMore());
			quanMasterAdapter.replaceItems(section.getmMaster());
			quanMasterAdapter.notifyDataSetChanged();
		} else if (viewType == 5 || viewType == 6) {
			ListHolder listHolder = (ListHolder) itemHolder;
			boolean newSay = (viewType == 5);

			SaySectionAdapter adapter = (SaySectionAdapter) listHolder.listView
					.getAdapter();
			// Type 5 (new say) turns on image mode and binds the new-say items; type 6 binds the
			// music-score items.
			adapter.setImageMode(newSay);
			adapter.setHeader(
					section.getTitle(), section.getModule_id(), section.isHasMore());
			adapter.replaceItems(newSay ? section.getmNewSay(): section.getmMusicScore());
			adapter.notifyDataSetChanged();
			
		} else if (viewType == 7){
			ListHolder listHolder = (ListHolder) itemHolder;
			SayListAdapter sayListAdapter = (SayListAdapter) listHolder.listView
					.getAdapter();
			// The say-title list always shows its header, with the section title.
			sayListAdapter.setHeader(true,section.getTitle());
			sayListAdapter.replaceItems(section.getmSayTitle());
			sayListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public View createView(LayoutInflater layoutInflater,
			ViewGroup group, int viewType) {
		// Types 2 to 7 all share this layout, which holds the nested ListView; only the banner and
		// the grid have layouts of their own.
		int resId = R.layout.weiquan_homepage_list_item_2;
		if (viewType == 0) {
			resId = R.layout.weiquan_homepage_header_layout;
		} else if (viewType == 1) {
			resId = R.layout.weiquan_homepage_list_item_1;
		}
		return layoutInflater.inflate(resId, group, false);
	}

	@Override
	public BaseViewHolder createHolder(View view, final int viewType) {
		// Type 0, and any value outside 1 to 7, leaves this null.
		BaseViewHolder itemHolder = null;
		if (viewType == 1) {
			GridHolder gridHolder = new GridHolder();
			gridHolder.gridView = (GridView) view
					.findViewById(R.id.weiquan_gridview);

			// 10 dip of top and bottom padding, turned into pixels for the device by
			// DensityUtil.dip2px.
			int padding = DensityUtil.dip2px(context, 10.0F);
			gridHolder.gridView.setPadding(0, padding, 0, padding);
			NewItemAdapter adapter = new NewItemAdapter(context);
			gridHolder.gridView.setAdapter(adapter);
			gridHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Grid taps open the tapped item's tag page only when the hosting context is
					// MainTabsActivity; in any other host the tap does nothing.
					QuanNewItem item = (QuanNewItem) parent
							.getItemAtPosition(position);
					if (context instanceof MainTabsActivity ) {
						((MainTabsActivity) context).openHomeTag(item
								.getId());
					}
				}
			});
			itemHolder = gridHolder;
		} else if (viewType == 2 || viewType == 3) {
			ListHolder listHolder = new ListHolder();
			listHolder.listView = (ListView) view
					.findViewById(R.id.weiquan_listview);
			// Rows of today-hot and vquan sections sit flush, with no divider between them.
			listHolder.listView.setDividerHeight(0);
			QuanItemAdapter adapter = new QuanItemAdapter(context);
			listHolder.listView.setAdapter(adapter);
			itemHolder = listHolder;
		} else if (viewType == 4) {
			ListHolder listHolder = new ListHolder();
			listHolder.listView = (ListView) view
					.findViewById(R.id.weiquan_listview);
			QuanMasterAdapter adapter = new QuanMasterAdapter(context);
			listHolder.listView.setAdapter(adapter);
			listHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// the adapter's title row takes position 0
					QuanMaster master = (QuanMaster) parent.getItemAtPosition(position - 1);
					AppUtils.openPersonal(context, master.getUser_id());
				}
			});
			itemHolder = listHolder;
		} else if (viewType == 5 || viewType == 6) {
			ListHolder listHolder = new ListHolder();
			listHolder.listView = (ListView) view
					.findViewById(R.id.weiquan_listview);
			SaySectionAdapter adapter = new SaySectionAdapter(context);
			listHolder.listView.setAdapter(adapter);
			listHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// viewType is fixed when the holder is built, so only new-say lists (type 5)
					// open a detail page; taps on music-score lists are ignored.
					if(viewType == 5){
						QuanItemModel quanItemModel = (QuanItemModel) parent
								.getItemAtPosition(position);
						AppUtils.openDetail(context, quanItemModel.getId(), false);
					}
				}
			});
			itemHolder = listHolder;
		} else if (viewType == 7){
			ListHolder listHolder = new ListHolder();
			listHolder.listView = (ListView) view
					.findViewById(R.id.weiquan_listview);
			SayListAdapter adapter = new SayListAdapter(context);
			listHolder.listView.setAdapter(adapter);
			listHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// No header offset is applied here, unlike the master list.
					QuanItemModel quanItemModel = (QuanItemModel) parent
							.getItemAtPosition(position);
					AppUtils.openDetail(context, quanItemModel.getId(), false);
				}
			});
			itemHolder = listHolder;
		}

		return itemHolder;
	}

	@Override
	public int getItemViewType(int position) {
		QuanNewModel section = getItem(position);
		// Any unrecognized or null type string falls through to 6 and is shown with the
		// music-score layout.
		return "top_banner".equals(section.getType()) ? 0
				: "type_list".equals(section.getType()) ? 1
						: "today_hot".equals(section.getType()) ? 2
								: "vquan".equals(section.getType()) ? 3
										: "master".equals(section.getType()) ? 4
												: "new_say".equals(section.getType()) ? 5
														: "music_score".equals(section.getType()) ? 6
																: "say_title".equals(section.getType()) ?7 
																		:6;
	}

	@Override
	public int getViewTypeCount() {
		// Covers view types 0 to 7 returned by getItemViewType.
		return 8;
	}

}
