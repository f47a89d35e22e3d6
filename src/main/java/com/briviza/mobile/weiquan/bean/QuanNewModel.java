/*
 * Holds an id, title and type, eight lists of items, and two flags kept as strings. Each list
 * setter appends to its list instead of replacing it, creating the list on first use. Repeated
 * calls therefore accumulate items, and each getter returns null until its setter has run.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanNewModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private String module_id;
    private String title;
    private String type;
    private List<QuanMaster> mMaster;
    private List<QuanNewItem> mVquans;
    private List<QuanNewItem> mTypeLists;
    private List<QuanNewItem> mTodayHots;
    private List<QuanItemModel> mMusicScore;
    private List<QuanItemModel> mSayTitle;
    private List<QuanItemModel> mNewSay;
    private List<QuanNewItem> mTopBanners;
    /**
     * Both default to "2", so isHasMore and isLoadMore return false until a setter stores exactly
     * "1"; any other value, null included, also reads as false.
     */
    private String is_more = "2", index_more = "2";

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up here; null before the
     * first setmMaster.
     */
    public List<QuanMaster> getmMaster() {
        return mMaster;
    }

    /**
     * Appends instead of assigning: a call with 3 masters and then one with 2 leaves 5 in the
     * list. A null argument makes addAll throw NullPointerException after the empty list has been
     * created.
     */
    public void setmMaster(List<QuanMaster> mMaster) {
        if (this.mMaster == null) {
            this.mMaster = new ArrayList<>();
        }

        this.mMaster.addAll(mMaster);
    }

    public List<QuanNewItem> getmVquans() {
        return mVquans;
    }

    /**
     * Same append-on-set rule as setmMaster; nothing in this class clears a list.
     */
    public void setmVquans(List<QuanNewItem> mVquans) {
        if (this.mVquans == null) {
            this.mVquans = new ArrayList<>();
        }

        this.mVquans.addAll(mVquans);
    }

    public List<QuanNewItem> getmTypeLists() {
        return mTypeLists;
    }

    public void setmTypeLists(List<QuanNewItem> mTypeLists) {
        if (this.mTypeLists == null) {
            this.mTypeLists = new ArrayList<>();
        }

        this.mTypeLists.addAll(mTypeLists);
    }

    public List<QuanNewItem> getmTodayHots() {
        return mTodayHots;
    }

    public void setmTodayHots(List<QuanNewItem> mTodayHots) {
        if (this.mTodayHots == null) {
            this.mTodayHots = new ArrayList<>();
        }

        this.mTodayHots.addAll(mTodayHots);
    }

    public List<QuanItemModel> getmMusicScore() {
        return mMusicScore;
    }

    public void setmMusicScore(List<QuanItemModel> mMusicScore) {
        if (this.mMusicScore == null) {
            this.mMusicScore = new ArrayList<>();
        }

        this.mMusicScore.addAll(mMusicScore);
    }

    public List<QuanItemModel> getmSayTitle() {
        return mSayTitle;
    }

    public void setmSayTitle(List<QuanItemModel> mSayTitle) {
        if (this.mSayTitle == null) {
            this.mSayTitle = new ArrayList<>();
        }

        this.mSayTitle.addAll(mSayTitle);
    }

    public List<QuanItemModel> getmNewSay() {
        return mNewSay;
    }

    public void setmNewSay(List<QuanItemModel> mNewSay) {
        if (this.mNewSay == null) {
            this.mNewSay = new ArrayList<>();
        }

        this.mNewSay.addAll(mNewSay);
    }

    public List<QuanNewItem> getmTopBanners() {
        return mTopBanners;
    }

    /**
     * Appends like the other list setters, so passing the same list twice holds each banner twice.
     */
    public void setmTopBanners(List<QuanNewItem> mTopBanners) {

        if (this.mTopBanners == null) {
            this.mTopBanners = new ArrayList<>();
        }

        this.mTopBanners.addAll(mTopBanners);
    }

    public boolean isHasMore() {
        return "1".equals(is_more);
    }

    public boolean isLoadMore() {
        return "1".equals(index_more);
    }

    public void setIs_more(String is_more) {
        this.is_more = is_more;
    }

    public void setIndex_more(String index_more) {
        this.index_more = index_more;
    }

}
