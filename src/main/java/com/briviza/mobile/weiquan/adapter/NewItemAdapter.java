/*
 * Shows QuanNewItem entries as rows of a single layout, each with a name and a square image loaded
 * from the item's image address. createHolder finds the two views, sets a placeholder and fixes
 * the image to 42 dp on each side; bindView fills the name and starts the image load for a
 * position.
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
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.briviza.mobile.weiquan.actions.DensityUtil;

public class NewItemAdapter extends MultiTypeAdapter<QuanNewItem, NewItemViewHolder> {
	private Context context;
	public NewItemAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// viewType is ignored, so every row uses the same layout; false leaves attaching the view
		// to the list.
		return inflater.inflate(
				R.layout.weiquan_homepage_list_item_1_view, parent, false);
	}

	@Override
	public void bindView(NewItemViewHolder holder, int position, int viewType) {
		// Every position maps straight to an item, since this adapter adds no title or footer
		// rows.
		final QuanNewItem item = getItem(position);
		holder.text.setText(item.getName());
		String image = item.getImg();
		// With no image, the placeholder that createHolder set may still be replaced by a
		// recycled one.
		if (!TextUtils.isEmpty(image)) {
			// Picasso shows the placeholder until the download finishes, then replaces it in the
			// same view.
			Picasso
					.with(context).load(image).placeholder(R.drawable.index_item_bg)
					.into(holder.image);
		}
		
	}

	@Override
	public NewItemViewHolder createHolder(View view, int viewType) {
		NewItemViewHolder holder = new NewItemViewHolder();
		holder.text = (TextView)view.findViewById(R.id.item_text);
		holder.image = (ImageView)view.findViewById(R.id.item_image);
		// Set once when the holder is made; bindView replaces it only when an image address
		// exists.
		holder.image.setImageResource(R.drawable.index_item_bg);
		// The dp value is converted for the screen and cast to int, so any fraction of a pixel is
		// dropped.
		int imageSize = (int) DensityUtil.dpToPx(context, 42.0F);
		// Width and height are written into the existing layout params, giving a square image
		// whatever size the layout declares.
		holder.image.getLayoutParams().width = imageSize;
		holder.image.getLayoutParams().height = imageSize;
		return holder;
	}

}
