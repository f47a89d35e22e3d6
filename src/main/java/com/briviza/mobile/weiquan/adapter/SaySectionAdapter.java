/*
 * Lists QuanItemModel posts under a title row that is position 0 whenever there is at least one
 * post; position p shows post p-1. setImageMode chooses between an image layout, which
 * bindQuanItem fills with title, quan name, time, comment count and images, and a text layout,
 * which clearItem only blanks. createView, createHolder and bindView all read the mode, and
 * bindView casts the holder by it, so the mode has to be set before rows are first created.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.actions.DateUtil;

import java.util.List;

public class SaySectionAdapter extends
		MultiTypeAdapter<QuanItemModel, QuanBaseViewHolder> {
	private Context context;
	/**
	 * Read at create time and again at bind time; both must see the same value for bindView's
	 * casts to hold.
	 */
	private boolean useImageLayout;
	private String title;
	private String moduleId;
	private boolean showMore;

	public SaySectionAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent, int type) {
		View view = null;
		// Type 0 is the title; other rows take their layout from the current mode.
		if (type == 0) {
			view = inflater.inflate(
					R.layout.weiquan_homepage_list_item_title_view, parent,
					false);
		} else {
			if (useImageLayout) {
				view = inflater.inflate(
						R.layout.weiquan_homepage_list_item_5_view, parent,
						false);
			} else {
				view = inflater.inflate(
						R.layout.weiquan_homepage_list_item_6_view, parent,
						false);
			}
		}
		return view;
	}
	public QuanItemModel getItemModel(int position){
		// Shifts by one for the title: position 1 gives post 0 and position 0 gives null.
		// super.getItem is needed because this class's getItem calls back into this method.
		return getItemViewType(position) == 0 ? null:super.getItem(position-1);
	}
	@Override
	public void bindView(QuanBaseViewHolder holder, int position, int type) {
		if (type == 0) {
			int visibility = showMore ? View.VISIBLE : View.GONE;
			((ItemTitleViewHolder)holder).title.setText(title);
			((ItemTitleViewHolder)holder).more.setVisibility(visibility);
		} else {
			// Never null here, since type 1 positions start at 1.
			QuanItemModel item = getItemModel(position);
			if (useImageLayout) {
				bindQuanItem(holder, item);
			} else {
				// In text mode the row's texts are set to empty, not filled from item.
				clearItem(holder, item);
			}
		}
	}
	/**
	 * Title and 'more' visibility are read on the next bind of position 0.
	 */
	public void setHeader(String title,String moduleId,boolean showMore){
		this.title = title;
		this.moduleId = moduleId;
		this.showMore = showMore;
	}
	/**
	 * An empty or null path loads nothing: the view's earlier load is cancelled and the placeholder
	 * shown.
	 */
	private void loadImage(String imagePath, ImageView imageView) {
		// fit sizes the image to the view's measured bounds.
		Picasso.with(context).load(TextUtils.isEmpty(imagePath) ? null : imagePath).fit()
				.placeholder(R.drawable.weiquan_placeholder_drawable).into(imageView);

	}

	private void clearItem(QuanBaseViewHolder holder, QuanItemModel listItem) {
		((ItemTextViewHolder)holder).text.setText("");
		((ItemTextViewHolder)holder).name.setText("");
		((ItemTextViewHolder)holder).time.setText("");
		
	}

	private void bindQuanItem(QuanBaseViewHolder holder,
			QuanItemModel listItem) {
		((ItemImagesViewHolder)holder).text.setText(listItem.getTitle());
		((ItemImagesViewHolder)holder).name.setText(listItem.getQuan_name());
		((ItemImagesViewHolder)holder).time.setText(DateUtil.formatTime(listItem
				.getAdd_time()));
		((ItemImagesViewHolder)holder).number
				.setText(context.getResources().getString(
						R.string.detail_comment_number,
						listItem.getComment_count()));
		// Each branch below sets the visibility of both the large image and the image group, so a
		// recycled row keeps neither from its earlier post.
		List<String> images = listItem.getImg();
		// a single image uses the large view, several use the image row
		if (images != null && !images.isEmpty()) {
			// Example: one image goes to the large view; three or more fill image1 to image3, and
			// any beyond the third are not shown.
			if (images.size() == 1) {
				loadImage(images.get(0), ((ItemImagesViewHolder)holder).image);
				((ItemImagesViewHolder)holder).itemLayout.setVisibility(View.GONE);
				((ItemImagesViewHolder)holder).image.setVisibility(View.VISIBLE);
			} else {
				if (images.size() > 0) {
					loadImage(images.get(0), ((ItemImagesViewHolder)holder).image1);
				}
				if (images.size() > 1) {
					loadImage(images.get(1), ((ItemImagesViewHolder)holder).image2);
				}
				// With two images the third slot shows the placeholder.
				loadImage(images.size() > 2 ? images.get(2) : null, ((ItemImagesViewHolder)holder).image3);
				((ItemImagesViewHolder)holder).image.setVisibility(View.GONE);
				((ItemImagesViewHolder)holder).itemLayout.setVisibility(View.VISIBLE);
			}
		} else {
			((ItemImagesViewHolder)holder).image.setVisibility(View.GONE);
			((ItemImagesViewHolder)holder).itemLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Only rows created or bound after the call follow the new mode.
	 */
	public void setImageMode(boolean useImage) {
		this.useImageLayout = useImage;
	}

	@Override
	public QuanBaseViewHolder createHolder(View view, int type) {
		QuanBaseViewHolder holder;
		if (type == 0) {
			ItemTitleViewHolder titleViewHolder = new ItemTitleViewHolder();
			
			titleViewHolder.title = (TextView)view.findViewById(android.R.id.text1);
			titleViewHolder.more = (TextView)view.findViewById(R.id.item_more);
			titleViewHolder.more.setOnClickListener(new SectionMoreClickListener(this));
			holder=titleViewHolder;
		} else {
			// The holder kind follows the mode at creation and matches the layout createView
			// inflated under the same mode.
			if (this.useImageLayout) {
				ItemImagesViewHolder viewHolder = new ItemImagesViewHolder();
				
				viewHolder.itemLayout = view.findViewById(R.id.item_layout);
				viewHolder.image = (ImageView)view.findViewById(R.id.item_image);
				viewHolder.image1 = (ImageView)view.findViewById(R.id.item_image1);
				viewHolder.image2 = (ImageView)view.findViewById(R.id.item_image2);
				viewHolder.image3= (ImageView)view.findViewById(R.id.item_image3);
				viewHolder.text= (TextView)view.findViewById(R.id.item_text);
				viewHolder.name= (TextView)view.findViewById(R.id.item_name);
				viewHolder.time= (TextView)view.findViewById(R.id.item_time);
				viewHolder.number= (TextView)view.findViewById(R.id.item_number);
				holder=viewHolder;
			} else {
				ItemTextViewHolder viewHolder = new ItemTextViewHolder();
				viewHolder.text= (TextView)view.findViewById(R.id.item_text);
				viewHolder.name= (TextView)view.findViewById(R.id.item_name);
				viewHolder.time= (TextView)view.findViewById(R.id.item_time);
				holder=viewHolder;
			}
		}
		return holder;
	}

	@Override
	public int getCount() {
		int count = super.getCount();
		// Example: 3 posts give 4 rows; no posts give no rows rather than a lone title.
		return count > 0 ? (count + 1)
				: 0;
	}

	@Override
	public QuanItemModel getItem(int position) {
		// Routes getItem through the title offset, so the title position returns null.
		return getItemModel(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the title; no flag hides it.
		return position == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		// The title row is not clickable as a list item; only its 'more' view has a listener.
		return getItemViewType(position) != 0
				&& super.isEnabled(position);
	}
}
