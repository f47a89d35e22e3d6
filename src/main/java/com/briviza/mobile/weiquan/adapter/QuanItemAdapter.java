/*
 * Lays out a section's items in rows of two or three cells, with an optional title row first.
 * getCount turns the item count into a row count, and getItemViewType marks position 0 as the
 * title row when it is shown. bindView maps a row back to the index of its first item, and a row
 * binder then fills each cell. Each cell's container carries its item as a tag, which the shared
 * click listener reads back. setThreeColumn must be called before binding, because the column mode
 * picks the row count, the layout and the holder type.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.IndexMoreActivity;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.RateDialog;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.base.BaseViewHolder;
import com.briviza.mobile.weiquan.bean.QuanNewItem;

public class QuanItemAdapter extends MultiTypeAdapter<QuanNewItem, BaseViewHolder> {

	/**
	 * Chooses three-cell rows of names or two-cell rows of text; it is read again at click time,
	 * not only when holders are built.
	 */
	boolean threeColumn;
	Context context;
	/**
	 * When true, position 0 is the title row and every item row is shifted down by one.
	 */
	private boolean showHeader = true;
	/**
	 * Cells per row, kept at 2 or 3 by setThreeColumn; getCount divides by it, and bindView
	 * multiplies by it to turn a row into an item index.
	 */
	private int columns = 2;
	private boolean hasMore;
	private String title;
	String moduleId;

	public QuanItemAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void bindView(BaseViewHolder viewHolder, final int position,
			int viewType) {

		if (viewType == 0) {
			// The more link is removed (GONE) when the section has no further page.
			int visibility = hasMore ? View.VISIBLE : View.GONE;

			((HeaderHolder) viewHolder).titleView.setText(title);
			((HeaderHolder) viewHolder).moreView.setVisibility(visibility);

		} else {
			// Example with the title row and two columns: list position 3 is row 2, so its first
			// item index is 4.
			int realPos = showHeader ? position - 1 : position;
			int firstIndex = realPos * columns;

			// Only the first item of the row is fetched here; the row binders fetch the rest by
			// offset from firstIndex.
			QuanNewItem quanNewItem = getItem(firstIndex);

			if (!threeColumn) {
				bindTwoItemRow(viewHolder, quanNewItem, firstIndex);
			} else {
				bindThreeItemRow(viewHolder, quanNewItem, firstIndex);
			}

		}

	}

	@Override
	public View createView(LayoutInflater layoutInflater,
			ViewGroup group, int viewType) {

		View view;
		if (viewType == 0) {
			view = layoutInflater.inflate(
					R.layout.weiquan_homepage_list_item_title_view, group, false);
		} else {
			// The row layout follows the current column mode; a view inflated in one mode only
			// fits the holder type built for that same mode.
			if (threeColumn) {
				view = layoutInflater.inflate(
						R.layout.weiquan_homepage_list_item_3_view, group, false);
			} else {
				view = layoutInflater.inflate(
						R.layout.weiquan_homepage_list_item_2_view, group, false);
			}
		}

		return view;

	}

	@Override
	public BaseViewHolder createHolder(View view, int viewType) {
		if (viewType == 0) {
			HeaderHolder headerHolder = new HeaderHolder();
			headerHolder.titleView = (TextView) view
					.findViewById(android.R.id.text1);
			headerHolder.moreView = (TextView) view
					.findViewById(R.id.item_more);
			
			// moduleId is read at click time, so it reflects the last setHeaderInfo call.
			headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, IndexMoreActivity.class);
					intent.putExtra("module_id", moduleId);
					context.startActivity(intent);
				}
			});
			return headerHolder;
		}

		BaseViewHolder itemHolder;
		if (!threeColumn) {

			TwoItemHolder twoItemHolder = new TwoItemHolder();
			twoItemHolder.layout1 = view.findViewById(R.id.item_layout1);
			
			twoItemHolder.layout2 = view.findViewById(R.id.item_layout2);
			twoItemHolder.text1 = (TextView) view.findViewById(R.id.item_text1);
			twoItemHolder.text2 = (TextView) view.findViewById(R.id.item_text2);
			twoItemHolder.image1 = (ImageView) view
					.findViewById(R.id.item_image1);
			twoItemHolder.image2 = (ImageView) view
					.findViewById(R.id.item_image2);
			// Every cell gets the same listener; the item it opens comes from the tag set during
			// binding.
			bindItemClick(twoItemHolder.layout1);
			bindItemClick(twoItemHolder.layout2);
			itemHolder = twoItemHolder;
		} else {

			ThreeItemHolder threeItemHolder = new ThreeItemHolder();
			threeItemHolder.layout1 = view.findViewById(R.id.item_layout1);
			threeItemHolder.layout2 = view.findViewById(R.id.item_layout2);
			threeItemHolder.layout3 = view.findViewById(R.id.item_layout3);
			threeItemHolder.text1 = (TextView) view.findViewById(R.id.item_text1);
			threeItemHolder.text2 = (TextView) view.findViewById(R.id.item_text2);
			threeItemHolder.text3 = (TextView) view.findViewById(R.id.item_text3);
			threeItemHolder.image1 = (ImageView) view
					.findViewById(R.id.item_image1);
			threeItemHolder.image2 = (ImageView) view
					.findViewById(R.id.item_image2);
			threeItemHolder.image3 = (ImageView) view
					.findViewById(R.id.item_image3);
			bindItemClick(threeItemHolder.layout1);
			bindItemClick(threeItemHolder.layout2);
			bindItemClick(threeItemHolder.layout3);
			itemHolder = threeItemHolder;
		}
		return itemHolder;
	}

	public void setThreeColumn(boolean threeColumn) {
		this.threeColumn = threeColumn;
		this.columns = threeColumn ? 3 : 2;
	}

	public void setHeaderInfo(String title, String moduleId, boolean hasMore) {
		this.title = title;
		this.moduleId = moduleId;
		this.hasMore = hasMore;
	}

	@Override
	public int getCount() {
		// Rounds up to whole rows: 5 items in 2 columns give 5 / 2 + 1 = 3 rows, and the title row
		// makes 4. An empty list returns 0, with no title row either.
		int count = super.getCount();
		if (count == 0) {
			return 0;
		}
		if (count % columns == 0) {
			count /= columns;
		} else {
			count = count / columns + 1;
		}
		if (showHeader) {
			count++;
		}
		return count;
	}

	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}

	@Override
	public int getItemViewType(int position) {
		if (showHeader && position == 0) {
			return 0;
		}
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		// The title row is disabled so the ListView does not treat it as a selectable entry.
		int type = getItemViewType(position);
		if (type == 0) {
			return false;
		}
		return super.isEnabled(position);
	}

	private void bindItemClick(View layout) {
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Locked items show the rating dialog instead. Three-column cells open the item's
				// quan list by id, and two-column cells hand the whole item to AppUtils.openItem.
				if (threeColumn) {
					final QuanNewItem quanNewItem = (QuanNewItem) v.getTag();
					if (isScoreLocked(quanNewItem)) {
						RateDialog.showRateDialog(context);
					} else {
						AppUtils.openQuanList(context, quanNewItem.getId());
					}
				} else {
					final QuanNewItem quanNewItem = (QuanNewItem) v.getTag();
					if (isScoreLocked(quanNewItem)) {
						RateDialog.showRateDialog(context);
					} else {
						AppUtils.openItem(context, quanNewItem);
					}
				}
			}
		});
	}

	private void bindTwoItemRow(BaseViewHolder itemHolder, QuanNewItem quanNewItem,
			int position) {
		TwoItemHolder twoItemHolder = (TwoItemHolder) itemHolder;
		twoItemHolder.text1.setText(quanNewItem.getText());

		twoItemHolder.layout1.setTag(quanNewItem);
		loadImage(quanNewItem.getImg(), twoItemHolder.image1);

		// getItemCount is compared with item indexes here, not rows. With 5 items the last row
		// starts at index 4, and 5 > 5 fails, so the second cell is hidden. INVISIBLE keeps the
		// cell's space, so the lone item keeps its width.
		if (this.getItemCount() > position + 1) {
			QuanNewItem next = getItem(position + 1);
			twoItemHolder.layout2.setTag(next);
			twoItemHolder.layout2.setVisibility(View.VISIBLE);
			twoItemHolder.text2.setText(next.getText());
			loadImage(next.getImg(), twoItemHolder.image2);
		} else {
			twoItemHolder.layout2.setVisibility(View.INVISIBLE);
		}
	}

	private void loadImage(String url, ImageView imageView) {
		// Null or empty URLs skip loading; otherwise Picasso shows the placeholder drawable until
		// the image arrives.
		if (!TextUtils.isEmpty(url)) {
			com.squareup.picasso.Picasso.with(context).load(url)
					.placeholder(R.drawable.weiquan_placeholder_drawable).into(imageView);
		}
	}

	private void bindThreeItemRow(BaseViewHolder viewHolder, QuanNewItem quanNewItem,
			int position) {
		ThreeItemHolder itemHolder = (ThreeItemHolder) viewHolder;
		itemHolder.layout1.setTag(quanNewItem);
		// Three-column cells show the item's name, while two-column cells show its text.
		itemHolder.text1.setText(quanNewItem.getName());
		loadImage(quanNewItem.getImg(), itemHolder.image1);

		if (this.getItemCount() > position + 1) {
			QuanNewItem next = getItem(position + 1);
			itemHolder.text2.setText(next.getName());
			loadImage(next.getImg(), itemHolder.image2);
			itemHolder.layout2.setTag(next);
			itemHolder.layout2.setVisibility(View.VISIBLE);
		} else {
			itemHolder.layout2.setVisibility(View.INVISIBLE);
		}
		// The third cell needs index position + 2: with 4 items, the row starting at index 3 shows
		// only its first cell.
		if (this.getItemCount() > position + 2) {
			QuanNewItem next = getItem(position + 2);
			itemHolder.text3.setText(next.getName());
			loadImage(next.getImg(), itemHolder.image3);
			itemHolder.layout3.setTag(next);
			itemHolder.layout3.setVisibility(View.VISIBLE);
		} else {
			itemHolder.layout3.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Combines the item's need-score flag, whether score is unlocked in history, and AppContext's
	 * debug flag; a true result makes the click show the rating dialog.
	 */
	private boolean isScoreLocked(QuanNewItem quanNewItem){
		// 需要积分解锁
				if (quanNewItem.isNeedScore()
						&& !HistoryUtils.isScoreUnlocked(context)) {
					AppContext appContext = AppContext.getInstance();
					if (appContext.isDebugMode) {
						return true;
					}else {
						return false;
					}
				}
				return false;
	}

}
