/*
 * Lists a post's content rows followed by one header row that shows its likers and comment count.
 * Positions 0 to items.size()-1 are content items of type 2, drawn as text, an image or a video
 * cover, and the last position is the header of type 1. getView inflates a holder per type, keeps
 * it in the view's tag and then binds the row. Image and video rows get a DetailItemClickListener
 * that reads imagePositions and imageUrls, and each content holder's DetailImageCallback resizes
 * its image once Picasso delivers it.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.QuanImgItem;
import com.briviza.mobile.weiquan.bean.User;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseAdapter {

    Context context;

    /**
     * Created on the first header bind and then kept, so every later header reuses the same
     * adapter.
     */
    private LikerListAdapter likeAdapter;

    /**
     * setLikeUsers copies into this list instead of keeping the caller's list.
     */
    private List<User> likeUsers;
    private List<QuanImgItem> items;
    /**
     * Zero or less makes the header show its empty-comment text instead of the count.
     */
    private int commentCount;

    /**
     * imagePositions maps an image row's position to its place in the gallery: the number of
     * images before it.
     */
    SparseIntArray imagePositions;
    /**
     * Passed to the gallery as its image list; it must be an ArrayList, because the click listener
     * casts it to one.
     */
    List<String> imageUrls;


    public DetailAdapter(Context context) {
        this.context = context;
        likeUsers = new ArrayList<User>();

        imagePositions = new SparseIntArray();
    }

    /**
     * Formats a string resource with one argument, such as the comment or like count.
     */
    private String getString(int id, Object param) {
        return context.getResources().getString(id, param);
    }

    private void setItemClick(View v, int position) {
        v.setOnClickListener(new DetailItemClickListener(this, position));
    }

    private void bindLikeGrid(GridView likeGrid, List<User> users) {
        // Only the first bind creates the grid adapter; later binds reuse it, give it to a newly
        // inflated grid and notify it of changes.
        if (likeAdapter == null) {
            likeAdapter = new LikerListAdapter(context);
            likeAdapter.setItems(users);

            likeGrid.setAdapter(likeAdapter);
        } else {
            likeAdapter.setItems(users);
            // A newly inflated header grid holds its own placeholder adapter, so it is swapped for
            // the shared one.
            if (likeGrid.getAdapter() != likeAdapter) {
                likeGrid.setAdapter(likeAdapter);
            }
            likeAdapter.notifyDataSetChanged();
        }
    }

    private void bindHeader(DetailHeaderHolder holder) {
        boolean hasComment = commentCount > 0;

        holder.commentEmpty.setVisibility(hasComment ? View.GONE : View.VISIBLE);
        holder.commentLabel.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        holder.commentNumber.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        if (hasComment) {
            holder.commentNumber.setText(getString(R.string.detail_comment_count, commentCount));
        }
    }

    /**
     * Loads into the holder's DetailImageCallback rather than the ImageView, so the callback can
     * size the view before it shows the bitmap. It skips the memory cache and uses RGB_565, which
     * takes 2 bytes per pixel against 4 for ARGB_8888.
     */
    private void loadImage(String url, DetailContentHolder holder) {
        com.squareup.picasso.Picasso.with(context)
                .load(url)
                .skipMemoryCache()
                .config(Bitmap.Config.RGB_565)
                .noFade()
                .into(holder.loader);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void addLikeUser(User user) {
        // A null user is ignored; duplicates are not checked.
        if (user != null)
            likeUsers.add(user);
    }

    public void setLikeUsers(List<User> users) {
        likeUsers.clear();
        likeUsers.addAll(users);
    }

    /**
     * Returns null for the header position, so getItem gives null for the last row.
     */
    public QuanImgItem getImgItem(int position) {
        QuanImgItem item = null;
        int type = getItemViewType(position);
        // 2: 内容项
        if (type == 2) {
            item = items.get(position);
        }
        return item;
    }

    public void removeLikeUser(User user) {
        if (user == null) {
            return;
        }
        // Removes only the first liker whose user id matches; an absent user leaves the list
        // unchanged.
        int pos = -1;
        for (int i = 0; i < likeUsers.size(); i++) {
            if (user.getUser_id().equals(likeUsers.get(i).getUser_id())) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            likeUsers.remove(pos);
        }
    }

    public void setImageUrls(List<String> imageUrls) {
        // Resetting the map keeps image places in step with the new URL list.
        this.imagePositions.clear();
        this.imageUrls = imageUrls;
    }

    public void setItems(List<QuanImgItem> items) {
        // Leaves imagePositions as it is; only setImageUrls clears it.
        this.items = items;
    }

    @Override
    public int getCount() {
        // One extra row for the header: three items give a count of 4, with positions 0 to 2 as
        // content and 3 as the header.
        return items != null ? 1 + items.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        return getImgItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 最后一项为点赞/评论头部(1)，其余为内容项(2)
    @Override
    public int getItemViewType(int position) {
        return position == getCount() - 1 ? 1 : 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View retView = convertView;
        DetailHeaderHolder headerHolder = null;
        DetailContentHolder contentHolder = null;
        int itemViewType = getItemViewType(position);
        // A null convertView means a new row, so the layout for its type is inflated and its
        // holder kept in the view tag. Otherwise the tagged holder is reused, and because ListView
        // recycles views by type, the cast matches.
        if (retView == null) {
            if (itemViewType == 1) {
                headerHolder = new DetailHeaderHolder(this);
                retView = LayoutInflater.from(context).inflate(R.layout.weiquan_detail_header_like_layout, parent, false);
                // 点赞数
                headerHolder.likeNumber = (TextView) retView.findViewById(R.id.detail_like_number);
                // 评论标题
                headerHolder.commentLabel = (TextView) retView.findViewById(R.id.detail_comment_label);
                // 评论数量
                headerHolder.commentNumber = (TextView) retView.findViewById(R.id.detail_comment_number);
                // 评论为空
                headerHolder.commentEmpty = (TextView) retView.findViewById(R.id.details_header_comment_empty);
                // 点过赞的用户列表
                headerHolder.likeGrid = (GridView) retView.findViewById(R.id.details_like_gridview);
                // This adapter is replaced by likeAdapter in bindLikeGrid.
                headerHolder.likeGrid.setAdapter(new LikerListAdapter(context));

                retView.setTag(headerHolder);
            } else if (itemViewType == 2) {
                contentHolder = new DetailContentHolder(this);
                retView = LayoutInflater.from(context).inflate(R.layout.weiquan_details_content_item, parent, false);
                // 容器
                contentHolder.layout = retView.findViewById(R.id.details_content_layout);
                // 文本内容
                contentHolder.text = (TextView) retView.findViewById(R.id.details_content_text);
                // 播放按钮
                contentHolder.playIcon = (ImageView) retView.findViewById(R.id.details_content_play);
                // 封面图片
                contentHolder.image = (ImageView) retView.findViewById(R.id.details_content_img);

                retView.setTag(contentHolder);
            }
        } else {
            if (itemViewType == 1) {
                headerHolder = (DetailHeaderHolder) retView.getTag();
            } else if (itemViewType == 2) {
                contentHolder = (DetailContentHolder) retView.getTag();
            }
        }

        if (itemViewType == 1) {
            bindHeader(headerHolder);
            // Likers are rebound on every header getView, so changes to likeUsers appear when the
            // list redraws.
            bindLikeGrid(headerHolder.likeGrid, likeUsers);
            headerHolder.likeNumber.setText(getString(R.string.detail_like_number_text, likeUsers.size()));
        } else if (itemViewType == 2) {
            // A type outside 1 to 3 leaves a recycled row's views as they were.
            QuanImgItem item = getImgItem(position);
            // 1: 文本
            if (item.getType() == 1) {
                contentHolder.text.setText(item.getText());
                contentHolder.text.setVisibility(View.VISIBLE);
                // Hides the media container so that a recycled image row shows only the text.
                contentHolder.layout.setVisibility(View.GONE);
            // 2: 图片
            } else if (item.getType() == 2) {
                String url = item.getS640x640();
                // Falls back to getSource when getS640x640 is null or empty.
                if (TextUtils.isEmpty(url)) {
                    url = item.getSource();
                }
                // 加载图片
                loadImage(url, contentHolder);

                contentHolder.text.setVisibility(View.GONE);
                contentHolder.playIcon.setVisibility(View.GONE);

                contentHolder.layout.setVisibility(View.VISIBLE);
                contentHolder.layout.setTag(item);

                // 记录该图片在图集中的序号：它之前的图片数
                if (imagePositions.get(position, -1) == -1) {
                    int index = 0;
                    for (int i = 0; i < position; i++) {
                        if (items.get(i).getType() == 2) {
                            index++;
                        }
                    }
                    imagePositions.put(position, index);
                }

                // 设置点击监听器
                setItemClick(contentHolder.layout, position);
            // 3: 视频
            } else if (item.getType() == 3) {
                // 加载封面图片
                loadImage(item.getVideoImg(), contentHolder);

                contentHolder.text.setVisibility(View.GONE);
                contentHolder.playIcon.setVisibility(View.VISIBLE);

                contentHolder.layout.setVisibility(View.VISIBLE);
                contentHolder.layout.setTag(item);

                // 设置点击监听
                setItemClick(contentHolder.layout, position);
            }
        }
        return retView;
    }

    @Override
    public int getViewTypeCount() {
        // Three types are declared so that types 1 and 2 fall in the 0 to count-1 range the list
        // requires; type 0 is never returned.
        return 3;
    }

}
