package com.briviza.mobile.weiquan.actions;

import com.briviza.mobile.weiquan.bean.ChatModel;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.bean.MarketDetail;
import com.briviza.mobile.weiquan.bean.MarketItem;
import com.briviza.mobile.weiquan.bean.MarketModel;
import com.briviza.mobile.weiquan.bean.MarketType;
import com.briviza.mobile.weiquan.bean.QuanBean;
import com.briviza.mobile.weiquan.bean.QuanDetail;
import com.briviza.mobile.weiquan.bean.QuanImgItem;
import com.briviza.mobile.weiquan.bean.QuanItemDetail;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.QuanMaster;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.bean.QuanResult;
import com.briviza.mobile.weiquan.bean.QuanType;
import com.briviza.mobile.weiquan.bean.RemindData;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.SearchBean;
import com.briviza.mobile.weiquan.bean.UpdateBean;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.bean.UserQuanList;

import java.util.ArrayList;
import java.util.List;

public class ResponseParser {
    /**
     * Parses a response into a Result; msgType picks the shape of "data" and must be non-null
     * whenever "data" is present.
     */
    public static Result parseResult(String json, String msgType) {
        com.a.a.j mJGson = new com.a.a.j();
        com.a.a.x mJobj;
        com.a.a.u mJelement;
        Result res = new Result();
        // Null or empty input returns a Result with nothing set.
        if (json == null || json.length() == 0)
            return res;
        com.a.a.z jp = new com.a.a.z();
        mJelement = jp.a(json);
        mJobj = mJelement.l();
        // code, msg and is_end are copied only when the keys are present; absent keys leave the
        // Result fields untouched.
        if (mJobj.a("code"))
            res.setCode(readString(mJobj.b("code")));
        if (mJobj.a("msg"))
            res.setMessage(readString(mJobj.b("msg")));
        if (mJobj.a("is_end"))
            res.setFinished(readString(mJobj.b("is_end")));
        // The "quan" and "say" blocks share one QuanResult, so a reply with both yields one object
        // holding both lists.
        QuanResult result = null;
        if (mJobj.a("quan") && mJobj.b("quan").i()) {
            result = new QuanResult();
            com.a.a.x quanObj = mJobj.d("quan");
            result.setQuanTotal(readString(quanObj.b("total")));
            result.setQuan_end(readString(quanObj.b("is_end")));// 是否结束
            mJelement = quanObj.b("data");
            com.a.a.j mJGson2 = new com.a.a.j();
            List<QuanModel> quanList = mJGson2.a(mJelement,
                    new QuanModelListToken().b());// 圈子数据
            result.setQuanList(quanList);
            res.setData(result);
        }
        // Reuses the QuanResult from "quan" if there was one; setData here stores that same object
        // again.
        if (mJobj.a("say") && mJobj.b("say").i()) {
            if (result == null) {
                result = new QuanResult();
            }
            com.a.a.x sayObj = mJobj.d("say");
            result.setSayTotal(readString(sayObj.b("total")));
            result.setSay_end(readString(sayObj.b("is_end")));// 是否结束
            mJelement = sayObj.b("data");
            com.a.a.j mJGson2 = new com.a.a.j();
            List<QuanItemModel> sayList = mJGson2.a(mJelement,
                    new SayListToken().b());// 说说数据
            result.setSayList(sayList);
            res.setData(result);
        }
        // Handled after "quan" and "say", so a matching msgType overwrites any QuanResult already
        // stored as data. An unmatched msgType leaves data as it was.
        if (mJobj.a("data")) {
            mJelement = mJobj.b("data");
            if (msgType.equals("result_global")) {
                GlobalModel globalModel = mJGson.a(mJelement,
                        GlobalModel.class);
                res.setData(globalModel);
            } else if (msgType.equals("result_suggest")) {
                List<SearchBean> searchBeans = mJGson.a(mJelement,
                        new SearchListToken().b());
                res.setData(searchBeans);
            } else if (msgType.equals("check_upate")) {
                UpdateBean updateBean = mJGson.a(mJelement, UpdateBean.class);
                res.setData(updateBean);
            } else if (msgType.equals("update_photo")) {
                com.a.a.x jo = mJelement.l();
                String face = readString(jo.b("face"));
                res.setData(face);
            } else if (msgType.equals("serach_keys")) {
                List<String> titles = mJGson.a(mJelement,
                        new SearchKeysListToken().b());
                res.setData(titles);
            } else if (msgType.equals("result_login")) {
                User user = mJGson.a(mJelement, User.class);
                res.setData(user);
            } else if (msgType.equals("result_type")) {
                List beans = mJGson.a(mJelement,
                        new QuanTypeListToken().b());
                res.setData(beans);
            } else if (msgType.equals("result_list")) {
                List beans = mJGson.a(mJelement,
                        new QuanModelListToken().b());
                res.setData(beans);
            } else if (msgType.equals("result_detail")) {
                QuanDetail detail = parseQuanDetail(mJGson, mJelement);
                res.setData(detail);
            } else if (msgType.equals("result_items")) {
                List beans = mJGson.a(mJelement,
                        new SayListToken().b());
                res.setData(beans);
            } else if (msgType.equals("result_comments")) {
                List beans = mJGson.a(mJelement,
                        new ResultCommentsListToken().b());
                res.setData(beans);
            } else if (msgType.equals("result_users")) {
                UserQuanList usersHome = mJGson.a(mJelement,
                        UserQuanList.class);
                res.setData(usersHome);
            } else if (msgType.equals("result_message")) {
                List beans = mJGson.a(mJelement,
                        new ResultMessageListToken().b());
                res.setData(beans);
            } else if (msgType.equals("result_remind")) {
                List<RemindData> beans = mJGson.a(mJelement,
                        new RemindListToken().b());
                res.setData(beans);
            } else if (msgType.equals("recommend_quan")) {
                List<QuanBean> beans = mJGson.a(mJelement,
                        new QuanBeanListToken().b());
                res.setData(beans);
            } else if (msgType.equals("result_chat")) {
                List<ChatModel> beans = mJGson.a(mJelement,
                        new ChatListToken().b());
                res.setData(beans);
            } else if (msgType.equals("notice_count")) {
                com.a.a.x joo = mJelement.l();
                String msg_count = readString(joo.b("msg_count"));
                String letter_count = readString(joo.b("letter_count"));
                // Index 0 is msg_count and index 1 is letter_count; consumers read by position.
                String[] count = { msg_count, letter_count };
                res.setData(count);
            }
            else if (msgType.equals("market_index")) {
                MarketModel marketModel=mJGson.a(mJelement, MarketModel.class);
                res.setData(marketModel);
            }
            else if (msgType.equals("market_type")) {
                List<MarketType> types=mJGson.a(mJelement,
                        new MarketTypeListToken().b());
                res.setData(types);
            }
            else if (msgType.equals("market_imglist")) {
                List<MarketBean> beans=mJGson.a(mJelement, new MarketBeanListToken().b());
                res.setData(beans);
            }
            else if (msgType.equals("market_list")) {
                MarketItem marketItem=mJGson.a(mJelement, MarketItem.class);
                res.setData(marketItem);
            }
            else if (msgType.equals("market_detail")) {
                MarketDetail marketDetail=mJGson.a(mJelement, MarketDetail.class);
                res.setData(marketDetail);
            }
            else if (msgType.equals("result_comments_detail")) {
                QuanItemDetail detail = parseQuanItemDetail(mJGson,// 解析圈子详情数据
                        mJelement);
                res.setData(detail);
            } 
            else if (msgType.equals("index_more_data")) {
                QuanNewModel newModel=parseNewModel(mJGson, mJelement);
                res.setData(newModel);
            }
            else if (msgType.equals("quan_homepage")) {
                // Each array entry is parsed as its own QuanNewModel in array order.
                if (!mJelement.k()) {
                    com.a.a.s array=mJelement.m();
                    List<QuanNewModel> datas=new ArrayList<QuanNewModel>();
                    for (int i = 0; i < array.a(); i++) {
                        QuanNewModel newModel=parseNewModel(mJGson, array.a(i));
                        datas.add(newModel);
                    }
                    res.setData(datas);
                }
            }
        }
        return res;
    }
    /**
     * Deserializes the whole object first, then re-reads its "data" into the one list chosen by
     * type. An unknown type leaves every list unset.
     */
    private static QuanNewModel parseNewModel(
            com.a.a.j mJGson,
            com.a.a.u mJelement) {
        com.a.a.u mJelement2;
        com.a.a.x mJobj=mJelement.l();
        mJelement2=mJobj.b("data");
        QuanNewModel quanNewModel=mJGson.a(mJelement, QuanNewModel.class);
        if ("top_banner".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=mJGson.a(mJelement2, new TopBannerListToken().b());
            quanNewModel.setmTopBanners(items);
        }
        else if ("type_list".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=mJGson.a(mJelement2, new TypeListToken().b());
            quanNewModel.setmTypeLists(items);
        }
        else if ("today_hot".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=mJGson.a(mJelement2, new TodayHotListToken().b());
            quanNewModel.setmTodayHots(items);
        }
        else if ("vquan".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=mJGson.a(mJelement2, new VquanListToken().b());
            quanNewModel.setmVquans(items);
        }
        else if ("master".equals(quanNewModel.getType())) {
            List<QuanMaster> items=mJGson.a(mJelement2, new MasterListToken().b());
            quanNewModel.setmMaster(items);
        }
        else if ("new_say".equals(quanNewModel.getType())) {
            List<QuanItemModel> items=mJGson.a(mJelement2, new NewSayListToken().b());
            quanNewModel.setmNewSay(items);
        }
        else if ("music_score".equals(quanNewModel.getType())) {
            List<QuanItemModel> items=mJGson.a(mJelement2, new MusicScoreListToken().b());
            quanNewModel.setmMusicScore(items);
        }
        else if ("say_title".equals(quanNewModel.getType())) {
            List<QuanItemModel> items=mJGson.a(mJelement2, new SayTitleListToken().b());
            quanNewModel.setmSayTitle(items);
        }
        return quanNewModel;
    }

    /**
     * Maps a k()-flagged element to null rather than an empty string; the element itself must not
     * be null.
     */
    private static String readString(com.a.a.u element) {
        String tem = "";
        if (!element.k())
            tem = element.c();
        else
            tem = null;
        return tem;
    }

    /**
     * Expects nav_tags, tags, detail and detail.author all present; author fields are flattened
     * onto the detail.
     */
    private static QuanDetail parseQuanDetail(com.a.a.j mJGson,
            com.a.a.u mJelement) {
        com.a.a.x jsonObj = mJelement.l();
        QuanDetail detail = new QuanDetail();
        com.a.a.u element = jsonObj.b("nav_tags");
        List<QuanType> navTags = mJGson.a(element, new NavTagsListToken()
                .b());
        detail.setNav_tags(navTags);
        com.a.a.u mJelement2 = jsonObj.b("tags");
        List<QuanType> tags = mJGson.a(mJelement2, new QuanTypeListToken()
                .b());
        detail.setTags(tags);
        com.a.a.u mJelement3 = jsonObj.b("detail");
        com.a.a.x obj = mJelement3.l();
        detail.setName(readString(obj.b("name")));
        detail.setSay_list_type(readString(obj.b("say_list_type")));
        detail.setIntr(readString(obj.b("intr")));
        detail.setLogo(readString(obj.b("logo")));
        detail.setSay_count(readString(obj.b("say_count")));
        detail.setComment_count(readString(obj.b("comment_count")));
        detail.setIs_care(readString(obj.b("is_care")));
        detail.setOpen_say(readString(obj.b("open_say")));
        detail.setGroup_id(readString(obj.b("group_id")));
        com.a.a.u mJelement4 = obj.b("author");
        com.a.a.x authorObj = mJelement4.l();
        detail.setUser_id(readString(authorObj.b("user_id")));
        detail.setNick_name(readString(authorObj.b("nick_name")));
        return detail;
    }

    private static QuanItemDetail parseQuanItemDetail(com.a.a.j mJGson,
            com.a.a.u element) {
        // Deserializes the whole detail first, then builds the content list from the "text" array
        // in order.
        QuanItemDetail detail = mJGson.a(element, QuanItemDetail.class);
        com.a.a.x object = element.l();
        if (object.b("text") != null) {
            com.a.a.s array = object.c("text");
            for (int i = 0; i < array.a(); i++) {
                com.a.a.u t = array.a(i);
                com.a.a.x obj = t.l();
                QuanImgItem item = new QuanImgItem();
                // Every content item carries the parent detail's title.
                item.setTitle(detail.getTitle());
                if (obj.a("text")) {
                    String str = readString(obj.b("text"));
                    // Text made only of newlines, tabs or carriage returns is dropped, e.g. "\n\t"
                    // strips to length 0 and is skipped.
                    if (str != null && str.replaceAll("[\n\t\r]", "").length() > 0) {
                        item.setText(str);
                        item.setType(1);
                        detail.addContent(item);
                        // an image or video in the same entry gets an item of its own
                        item = new QuanImgItem();
                        item.setTitle(detail.getTitle());
                    }
                }
                if (obj.a("img")) {
                    // the "video" check below then looks inside the image object
                    obj = obj.d("img");
                    item.setType(2);
                    item.setSource(readString(obj.b("source")));
                    item.setS640x640(readString(obj.b("S640X640")));
                    detail.addContent(item);
                }
                // When "img" was present, obj now points at the image object, so "video" is looked
                // up inside it.
                if (obj.a("video")) {
                    com.a.a.x videoObj = obj.d("video");
                    item.setType(3);
                    item.setVideoImg(readString(videoObj.b("img")));
                    item.setV_url(readString(videoObj.b("v_url")));
                    detail.addContent(item);
                }
            }
        }

        return detail;
    }

}
