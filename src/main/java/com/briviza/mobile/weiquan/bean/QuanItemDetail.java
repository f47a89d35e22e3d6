/*
 * Serializable detail of one post. It holds author and group ids, title, time, counts, share and
 * link URLs, and lists of tags, liking users, comments and content items. Counts and the like flag
 * stay as raw strings. content has no setter and grows only through addContent, while the tag,
 * like and comment lists can be replaced whole.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanItemDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id; // 说说id
	private String title; // 标题
	private String user_id; // 说说用户id
	private String user_face; // 说说用户头像
	private String nick_name; // 说说用户昵称
	private String quan_id; // 所属圈子
	private String add_time; // 发布时间
	private String like_count; // 赞数量
	private String comment_count; // 评论数量
	private String share_url; // 分享
	private String check_status;
	private String link_url; // 关联外链接
	/**
	 * Kept as a raw string, with no decoding, unlike the boolean flags in QuanDetail.
	 */
	private String is_like;
	private List<QuanType> tags = new ArrayList<QuanType>();
	private List<User> like = new ArrayList<User>();
	private List<UserBean> comment = new ArrayList<UserBean>();

	/**
	 * Starts empty and is never reassigned in this class, so addContent always has a list to
	 * append to and getContent never returns null.
	 */
	private List<QuanImgItem> content = new ArrayList<QuanImgItem>();

	/**
	 * Appends in call order and keeps duplicates.
	 */
	public void addContent(QuanImgItem item) {
		this.content.add(item);
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getCheck_status() {
		return check_status;
	}

	public List<UserBean> getComment() {
		return comment;
	}

	public String getComment_count() {
		return comment_count;
	}

	public List<QuanImgItem> getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getIs_like() {
		return is_like;
	}

	public List<User> getLike() {
		return like;
	}

	public String getLike_count() {
		return like_count;
	}

	public String getLink_url() {
		return link_url;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getQuan_id() {
		return quan_id;
	}

	public String getShare_url() {
		return share_url;
	}

	public List<QuanType> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public String getUser_face() {
		return user_face;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setCheck_status(String check_status) {
		this.check_status = check_status;
	}

	/**
	 * Passing null here makes getComment return null, although the list starts empty.
	 */
	public void setComment(List<UserBean> comment) {
		this.comment = comment;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_like(String is_like) {
		this.is_like = is_like;
	}

	/**
	 * Passing null here makes getLike return null, although the list starts empty.
	 */
	public void setLike(List<User> like) {
		this.like = like;
	}

	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setQuan_id(String quan_id) {
		this.quan_id = quan_id;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	/**
	 * Passing null here makes getTags return null, although the list starts empty.
	 */
	public void setTags(List<QuanType> tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser_face(String user_face) {
		this.user_face = user_face;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
