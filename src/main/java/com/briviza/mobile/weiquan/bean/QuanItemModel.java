/*
 * Serializable summary of a post. It holds ids, author, group name, text, time, counts, share
 * link, image URLs and tags, none with a default value. toString returns only the tag texts joined
 * by a full-width comma, not the model's fields. MarketDetail extends this class.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.List;

public class QuanItemModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id; // 说说id
	private String title; // 说说标题
	private String text; // 说说文字内容
	private String user_id; // 用户id
	private String nick_name; // 用户昵称
	private String quan_id; // 圈子id
	private String quan_name;// 圈子名称
	private String add_time; // 发布时间
	private String like_count; // 赞数量
	private String comment_count; // 评论数量
	private String share_url; // 分享链接
	private String is_like;
	private String face_img; // 发布者头像
	/**
	 * Null until set, unlike the pre-filled lists in the detail classes.
	 */
	private List<String> img;// 说说图片
	/**
	 * Null until set. toString treats null the same as an empty list.
	 */
	private List<QuanType> tag;

	public String getAdd_time() {
		return add_time;
	}

	public String getComment_count() {
		return comment_count;
	}

	public String getFace_img() {
		return face_img;
	}

	public String getId() {
		return id;
	}

	public List<String> getImg() {
		return img;
	}

	public String getIs_like() {
		return is_like;
	}

	public String getLike_count() {
		return like_count;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getQuan_id() {
		return quan_id;
	}

	public String getQuan_name() {
		return quan_name;
	}

	public String getShare_url() {
		return share_url;
	}

	public List<QuanType> getTag() {
		return tag;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setFace_img(String face_img) {
		this.face_img = face_img;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(List<String> img) {
		this.img = img;
	}

	public void setIs_like(String is_like) {
		this.is_like = is_like;
	}

	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setQuan_id(String quan_id) {
		this.quan_id = quan_id;
	}

	public void setQuan_name(String quan_name) {
		this.quan_name = quan_name;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setTag(List<QuanType> tag) {
		this.tag = tag;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	@Override
	public String toString() {
		// Stays "" when the tag list is null or empty.
		String tags = "";
		if (tag != null && tag.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (QuanType t : tag) {
				// A tag whose text is null is appended as "null".
				builder.append(t.getText() + "，");
			}
			// The separator is one character, so deleting the last character removes exactly the
			// trailing separator. Example: tags A, B, C build "A，B，C，", which becomes "A，B，C". The
			// list is non-empty here, so there is always a character to delete.
			builder.deleteCharAt(builder.length() - 1);
			tags = builder.toString();
		}
		return tags;
	}
}
