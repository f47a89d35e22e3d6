/*
 * Drives a feed list of QuanItemModel posts with an optional title header at position 0 and an
 * optional load-more footer as the last row. getItemViewType maps each position to one of five
 * types: 4 for the header, 3 for the footer, and 2, 1 or 0 for data rows, chosen by listStyle.
 * getView inflates and wires a view and its holder only when no recycled view is given, then binds
 * by type, reading the model through getModelAt, which removes the header offset. Buttons carry
 * their row's model as a tag, and the listeners read that tag plus this adapter's context,
 * searchWord, shareHelper and itemClickListener.
 */
package com.briviza.mobile.weiquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.DateUtil;
import com.briviza.mobile.weiquan.widget.DynamicImageView;
import com.umeng.sharesdk.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class SayListAdapter extends BaseAdapter {
    private List<QuanItemModel> items;
    private LayoutInflater inflater;
    /**
     * Package-visible so the click listeners can start activities; it must be an Activity, since
     * the constructor casts it for ShareHelper.
     */
    Context context;

    /**
     * When true, getCount adds one row and position 0 becomes the title header.
     */
    private boolean headerEnabled;
    private String headerTitle;
    /**
     * When true, getCount adds one row at the end as the footer; footerVisible only shows or hides
     * its text.
     */
    private boolean loadMoreEnabled;
    private boolean footerVisible;
    /**
     * One Drawable is shared as the left compound drawable of every comment counter and is sized
     * once in the constructor.
     */
    private Drawable commentIcon;
    // 1、2、3
    private String listStyle = "1";

    /**
     * Receives love and comment taps from logged-in users; it must be set before such a tap, as
     * those listeners call it directly.
     */
    View.OnClickListener itemClickListener;
    /**
     * Passed to highlightText for detail-row titles and sent by the footer to the search screen;
     * null until setSearchWord is called.
     */
    String searchWord;
    ShareHelper shareHelper;

    public SayListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = new ArrayList<QuanItemModel>();

        // share
        shareHelper = new ShareHelper((Activity) context);
        // Registers QQ Zone and WeChat, with the app ids and secrets from ApiUrls, on the one
        // helper that every share button uses.
        shareHelper.addQQZonePlatform(ApiUrls.qqAppId, ApiUrls.qqSecret);
        shareHelper.addWXPlatform(ApiUrls.weixinAppId, ApiUrls.weixinSecret);

        commentIcon = context.getResources().getDrawable(R.drawable.ic_comment);
        // setCompoundDrawables uses these bounds as given, so the icon draws at half its minimum
        // size: a 48 by 48 drawable gets bounds 0, 0, 24, 24.
        commentIcon.setBounds(0, 0, commentIcon.getMinimumWidth() / 2, commentIcon.getMinimumHeight() / 2);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setSearchWord(String word) {
        searchWord = word;
    }

    /**
     * None of the setters calls notifyDataSetChanged; new values take effect when rows are next
     * bound.
     */
    public void setHeader(boolean enabled, String title) {
        headerEnabled = enabled;
        headerTitle = title;
    }

    public void setLoadMoreFlags(boolean enabled, boolean footerVisible) {
        this.loadMoreEnabled = enabled;
        this.footerVisible = footerVisible;
    }

    /**
     * "2" selects the thread layout, type 2, "3" the photo layout, type 1, and any other value,
     * null included, the detail layout, type 0.
     */
    public void setListStyle(String style) {
        listStyle = style;
    }

    public void clear() {
        this.items.clear();
    }

    /**
     * A null list is ignored and the current items stay as they are.
     */
    public void addItems(List<QuanItemModel> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * A null list leaves the adapter empty, since clear runs first.
     */
    public void replaceItems(List<QuanItemModel> items) {
        clear();
        if(items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        // Example: 10 items with header and load-more give 12 rows; row 0 is the header, row 11
        // the footer, and rows 1 to 10 are items 0 to 9.
        return items.size() + (loadMoreEnabled ? 1 : 0) + (headerEnabled ? 1 : 0);
    }

    public QuanItemModel getModelAt(int position) {
        // Header and footer rows have no model, so null is returned for them.
        int type = getItemViewType(position);
        if (type == 3 || type == 4) {
            return null;
        }
        // header
        position = headerEnabled ? position - 1 : position;
        // Example: with a header, position 3 reads items.get(2); without one, items.get(3).
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getModelAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // three list styles plus footer and header
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so with no items, a header and load-more the count is 2: row
        // 0 is the header and row 1 the footer.
        if (headerEnabled && position == 0) {
            return 4;
        } else if (loadMoreEnabled && position == getCount() - 1) {
            return 3;
        }

        // All data rows share one type, since listStyle applies to the whole adapter.
        if ("2".equals(listStyle)) {
            return 2;
        } else if ("3".equals(listStyle)) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header and footer rows report disabled, so ListView skips item clicks and selection on
        // them; the footer text still reacts through its own listener.
        int type = getItemViewType(position);
        if (type == 3 || type == 4) {
            return false;
        }
        return super.isEnabled(position);
    }

    @Override
    public boolean isEmpty() {
        // Ignores header and footer rows, so this is true with no items even when getCount is 1 or
        // 2.
        return items.isEmpty();
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ThreadItemHolder threadHolder = null;
        DetailItemHolder detailHolder = null;
        PhotoItemHolder photoHolder = null;
        FooterHolder footerHolder = null;
        TitleHolder titleHolder = null;

        // This type decides both which layout is inflated and which holder is cast and bound;
        // ListView hands back only views of this type as convertView.
        int viewType = getItemViewType(position);

        // Listeners are attached only here, once per new view; they read the row's model from the
        // tag set during binding, so they follow the view through reuse.
        if (convertView == null) {
            if (viewType == 0) {
                detailHolder = new DetailItemHolder();
                convertView = inflater.inflate(R.layout.weiquan_list_item_1, parent, false);
                detailHolder.avatar = (ImageView) convertView.findViewById(R.id.detail_avatar);
                detailHolder.titleText = (TextView) convertView.findViewById(R.id.detail_title);
                detailHolder.authorText = (TextView) convertView.findViewById(R.id.detail_author);
                detailHolder.numberText = (TextView) convertView.findViewById(R.id.detail_number);
                detailHolder.numberText.setCompoundDrawables(commentIcon, null, null, null);
                detailHolder.timeText = (TextView) convertView.findViewById(R.id.detail_time);
                detailHolder.image = (ImageView) convertView.findViewById(R.id.detail_item_image);
                bindAvatarListener(detailHolder.avatar);
                convertView.setTag(detailHolder);

            } else if (viewType == 1) {
                photoHolder = new PhotoItemHolder();
                convertView = inflater.inflate(R.layout.weiquan_list_item_2, parent, false);
                photoHolder.photo = (ImageView) convertView.findViewById(R.id.photoImg);
                photoHolder.titleText = (TextView) convertView.findViewById(R.id.textTitle);
                photoHolder.avatar = (ImageView) convertView.findViewById(R.id.avatarImg);
                photoHolder.authorText = (TextView) convertView.findViewById(R.id.textAuthor);
                photoHolder.timeText = (TextView) convertView.findViewById(R.id.textTime);
                photoHolder.numberText = (TextView) convertView.findViewById(R.id.textNumber);
                photoHolder.numberText.setCompoundDrawables(commentIcon, null, null, null);
                bindAvatarListener(photoHolder.avatar);
                convertView.setTag(photoHolder);

            } else if (viewType == 2) {
                threadHolder = new ThreadItemHolder();
                convertView = inflater.inflate(R.layout.weiquan_list_item_3, parent, false);
                threadHolder.avatar = (ImageView) convertView.findViewById(R.id.avatarImg);
                threadHolder.authorText = (TextView) convertView.findViewById(R.id.textAuthor);
                threadHolder.timeText = (TextView) convertView.findViewById(R.id.textTime);
                threadHolder.tagText = (TextView) convertView.findViewById(R.id.textTag);
                threadHolder.contentText = (TextView) convertView.findViewById(R.id.textContent);
                threadHolder.photoImage = (DynamicImageView) convertView.findViewById(R.id.photoImg);
                threadHolder.loveButton = (TextView) convertView.findViewById(R.id.loveBtn);
                threadHolder.commentButton = (TextView) convertView.findViewById(R.id.commentBtn);
                threadHolder.commentButton.setCompoundDrawables(commentIcon, null, null, null);
                threadHolder.shareButton = (ImageView) convertView.findViewById(R.id.shareBtn);
                bindLoveListener(threadHolder.loveButton);
                bindShareListener(threadHolder.shareButton);
                bindAvatarListener(threadHolder.avatar);
                bindCommentListener(threadHolder.commentButton);
                convertView.setTag(threadHolder);

            } else if (viewType == 3) {
                footerHolder = new FooterHolder();
                convertView = inflater.inflate(R.layout.weiquan_list_item_footer_view, parent, false);
                footerHolder.divider = convertView.findViewById(R.id.item_divide);
                footerHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
                bindSearchListener(footerHolder.text);
                convertView.setTag(footerHolder);

            } else if (viewType == 4) {
                titleHolder = new TitleHolder();
                convertView = inflater.inflate(R.layout.weiquan_homepage_list_item_title_view, parent, false);
                titleHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(titleHolder);
            }
        } else {
            if (viewType == 0) {
                detailHolder = (DetailItemHolder) convertView.getTag();
            } else if (viewType == 1) {
                photoHolder = (PhotoItemHolder) convertView.getTag();
            } else if (viewType == 2) {
                threadHolder = (ThreadItemHolder)convertView.getTag();
            } else if (viewType == 3) {
                footerHolder = (FooterHolder)convertView.getTag();
            } else if (viewType == 4) {
                titleHolder = (TitleHolder)convertView.getTag();
            }
        }

        // Null for header and footer rows; only the data branches below read it.
        QuanItemModel model = getModelAt(position);

        if (viewType == 0) {
            detailHolder.avatar.setTag(model);
            detailHolder.titleText.setText(AppUtils.highlightText(context, model.getTitle(), searchWord));
            detailHolder.authorText.setText(model.getNick_name());
            detailHolder.numberText.setText(model.getComment_count());
            List<String> imgs = model.getImg();
            // The detail image only switches visibility according to whether the post has images;
            // no picture is loaded into it here.
            boolean showImage = imgs != null && imgs.size() > 0;
            detailHolder.image.setVisibility(showImage ? View.VISIBLE : View.GONE);
            setTimeText(detailHolder.timeText, model.getAdd_time());
            loadAvatar(detailHolder.avatar, model.getFace_img());

        } else if (viewType == 1) {
            photoHolder.avatar.setTag(model);
            photoHolder.titleText.setText(model.getTitle());
            photoHolder.authorText.setText(model.getNick_name());
            photoHolder.numberText.setText(model.getComment_count());
            setTimeText(photoHolder.timeText, model.getAdd_time());
            loadAvatar(photoHolder.avatar, model.getFace_img());

            // With no images the photo view shows the placeholder (a null url cancels its earlier
            // load).
            if (model.getImg() != null && model.getImg().size() > 0) {
                loadImage(photoHolder.photo, model.getImg().get(0));
            } else {
                loadImage(photoHolder.photo, null);
            }
        } else if (viewType == 2) {
            // Avatar, share, love and comment views all get the model as their tag for their
            // listeners.
            threadHolder.avatar.setTag(model);
            threadHolder.authorText.setText(model.getNick_name());
            threadHolder.shareButton.setTag(model);
            threadHolder.loveButton.setTag(model);
            threadHolder.loveButton.setText(model.getLike_count());

            // Liked only when getIs_like equals "1"; any other value, or null, leaves the button
            // unselected.
            boolean liked = "1".equals(model.getIs_like());
            threadHolder.loveButton.setSelected(liked);
            threadHolder.commentButton.setTag(model);
            threadHolder.commentButton.setText(model.getComment_count());
            threadHolder.contentText.setText(model.getTitle());

            // The keyword is the model's string form, its tag texts, so the tags after the label
            // are highlighted.
            String tag = "标签：" + model.toString();
            threadHolder.tagText.setText(AppUtils.highlightText(context, tag, model.toString()));
            setTimeText(threadHolder.timeText, model.getAdd_time());
            loadAvatar(threadHolder.avatar, model.getFace_img());
            // The whole image list, which may be null, is passed to DynamicImageView.
            threadHolder.photoImage.setImages(model.getImg());

        } else if (viewType == 3) {
            // The divider is hidden on every bind and the text follows footerVisible; the row
            // itself stays, since it is counted whenever loadMoreEnabled is set.
            footerHolder.divider.setVisibility(View.GONE);
            footerHolder.text.setVisibility(footerVisible ? View.VISIBLE : View.GONE);

        } else if (viewType == 4) {
            titleHolder.text.setText(headerTitle);
        }

        return convertView;
	}

    private void loadAvatar(ImageView imageView, String imageUrl) {
        // Avatars show the default avatar as placeholder, and the context tag groups these
        // requests for pausing or cancelling.
        Picasso.with(context).load(imageUrl).fit().tag(context).placeholder(R.drawable.ic_default_avatar).into(imageView);
    }

    private void loadImage(ImageView imageView, String imageUrl) {
        // Post photos skip the memory cache and the fade-in and show the weiquan placeholder until
        // loaded; a null url only shows that placeholder.
        Picasso.with(context).load(imageUrl).fit().tag(context).skipMemoryCache().noFade().placeholder(R.drawable.weiquan_placeholder_drawable).into(imageView);
    }

    private void setTimeText(TextView textView, String input) {
        textView.setText(DateUtil.formatTime(input));
    }

    /**
     * Each bind helper gives its view a new listener that holds this adapter, so the listener
     * reads the adapter's current fields at tap time.
     */
    private void bindLoveListener(View loveButton) {
        loveButton.setOnClickListener(new LoveClickListener(this));
    }

    private void bindShareListener(View shareButton) {
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    private void bindAvatarListener(ImageView avatar) {
        avatar.setOnClickListener(new AvatarClickListener(this));
    }

    /**
     * Attached to the footer text, so tapping it opens the search screen with the current
     * searchWord.
     */
    private void bindSearchListener(View searchButton) {
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    private void bindCommentListener(View commentButton) {
        commentButton.setOnClickListener(new CommentClickListener(this));
    }
}
