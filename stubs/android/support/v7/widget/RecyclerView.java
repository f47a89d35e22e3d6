// Stand-in for the support library's RecyclerView: a scrolling row that creates, binds and shows a view for every
// adapter item (no recycling or animation)
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {
	private final LinearLayout row;
	private LayoutManager layout;
	private Adapter adapter;

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	/**
	 * Ignored in this stub, so nothing animates; the support RecyclerView uses the given animator.
	 */
	public void setItemAnimator(ItemAnimator animator) {
	}

	public void setLayoutManager(LayoutManager layout) {
		this.layout = layout;
		fill();
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.view = null;
		}
		this.adapter = adapter;
		adapter.view = this;
		fill();
	}

	@SuppressWarnings("unchecked")
	void fill() {
		row.removeAllViews();
		if (layout instanceof LinearLayoutManager) {
			row.setOrientation(((LinearLayoutManager) layout).orientation);
		}
		for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
			// Every item gets a fresh holder with view type 0; the support RecyclerView asks
			// getItemViewType and recycles holders.
			ViewHolder holder = adapter.onCreateViewHolder(row, 0);
			adapter.onBindViewHolder(holder, i);
			row.addView(holder.itemView);
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		RecyclerView view;

		public abstract int getItemCount();

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public final void notifyDataSetChanged() {
			if (view != null) {
				view.fill();
			}
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class LayoutManager {
	}

	public abstract static class ItemAnimator {
	}
}
