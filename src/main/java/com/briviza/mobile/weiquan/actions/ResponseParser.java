/*
 * Turns a server JSON response string into a Result whose code, message and end flag come from
 * top-level keys and whose data is chosen by the caller's msgType. parseResult is the only public
 * entry: it builds one Gson per call and passes nested parts to parseQuanDetail,
 * parseQuanItemDetail and parseNewModel, which share readString for scalar fields. The package's
 * TypeToken subclasses supply the generic list types Gson needs to build typed lists such as
 * List<QuanType>. "quan" and "say" objects fill a shared QuanResult before the "data" branch runs.
 */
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

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no state between calls.
 */
public class ResponseParser {
    /**
     * Parses a response into a Result; msgType picks the shape of "data" and must be non-null
     * whenever "data" is present.
     */
    public static Result parseResult(String json, String msgType) {
        // A new Gson per call means no parser state is shared between calls.
        Gson gson = new Gson();
        JsonObject root;
        JsonElement element;
        // Returned even when nothing is parsed, so null or empty input gives a non-null Result
        // with unset fields.
        Result res = new Result();
        if (json == null || json.length() == 0)
            return res;
        // Malformed JSON makes JsonParser throw, and a root that is an array or primitive makes
        // getAsJsonObject throw; neither is caught here.
        element = JsonParser.parseString(json);
        root = element.getAsJsonObject();
        // Values go through readString, so a JSON number such as 200 is stored as the string "200"
        // and a JSON null as null.
        if (root.has("code"))
            res.setCode(readString(root.get("code")));
        if (root.has("msg"))
            res.setMessage(readString(root.get("msg")));
        if (root.has("is_end"))
            res.setFinished(readString(root.get("is_end")));
        QuanResult result = null;
        // The isJsonObject check skips a "quan" that is null, an array or a primitive; inside it,
        // "total" and "is_end" must be present because readString needs a non-null element.
        if (root.has("quan") && root.get("quan").isJsonObject()) {
            result = new QuanResult();
            JsonObject quanObj = root.getAsJsonObject("quan");
            result.setQuanTotal(readString(quanObj.get("total")));
            result.setQuan_end(readString(quanObj.get("is_end")));// 是否结束
            element = quanObj.get("data");
            // A missing "data" key gives a null element, for which Gson returns null, so the quan
            // list can be null.
            List<QuanModel> quanList = gson.fromJson(element,
                    new QuanModelListToken().getType());// 圈子数据
            result.setQuanList(quanList);
            res.setData(result);
        }
        if (root.has("say") && root.get("say").isJsonObject()) {
            // Reuses the QuanResult made for "quan", so a response with both keys carries both
            // lists and totals in one object.
            if (result == null) {
                result = new QuanResult();
            }
            JsonObject sayObj = root.getAsJsonObject("say");
            result.setSayTotal(readString(sayObj.get("total")));
            result.setSay_end(readString(sayObj.get("is_end")));// 是否结束
            element = sayObj.get("data");
            List<QuanItemModel> sayList = gson.fromJson(element,
                    new SayListToken().getType());// 说说数据
            result.setSayList(sayList);
            res.setData(result);
        }
        // Handled after "quan" and "say", so a matching msgType overwrites any QuanResult already
        // stored as data. An unmatched msgType leaves data as it was.
        if (root.has("data")) {
            // Each branch below pairs one msgType string with the Java type Gson builds from this
            // same element; the strings must match the caller's keys exactly.
            element = root.get("data");
            if (msgType.equals("result_global")) {
                GlobalModel globalModel = gson.fromJson(element,
                        GlobalModel.class);
                res.setData(globalModel);
            } else if (msgType.equals("result_suggest")) {
                List<SearchBean> searchBeans = gson.fromJson(element,
                        new SearchListToken().getType());
                res.setData(searchBeans);
            } else if (msgType.equals("check_upate")) {
                UpdateBean updateBean = gson.fromJson(element, UpdateBean.class);
                res.setData(updateBean);
            } else if (msgType.equals("update_photo")) {
                // Expects "data" to be an object holding "face"; only that string is kept as data.
                JsonObject obj = element.getAsJsonObject();
                String face = readString(obj.get("face"));
                res.setData(face);
            } else if (msgType.equals("serach_keys")) {
                List<String> titles = gson.fromJson(element,
                        new SearchKeysListToken().getType());
                res.setData(titles);
            } else if (msgType.equals("result_login")) {
                User user = gson.fromJson(element, User.class);
                res.setData(user);
            } else if (msgType.equals("result_type")) {
                // Raw List here; the elements are still QuanType objects because the token
                // supplies the element type.
                List beans = gson.fromJson(element,
                        new QuanTypeListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("result_list")) {
                List beans = gson.fromJson(element,
                        new QuanModelListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("result_detail")) {
                // Nested fields are copied by hand rather than by Gson mapping the element as a
                // whole.
                QuanDetail detail = parseQuanDetail(gson, element);
                res.setData(detail);
            } else if (msgType.equals("result_items")) {
                List beans = gson.fromJson(element,
                        new SayListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("result_comments")) {
                List beans = gson.fromJson(element,
                        new ResultCommentsListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("result_users")) {
                UserQuanList usersHome = gson.fromJson(element,
                        UserQuanList.class);
                res.setData(usersHome);
            } else if (msgType.equals("result_message")) {
                List beans = gson.fromJson(element,
                        new ResultMessageListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("result_remind")) {
                List<RemindData> beans = gson.fromJson(element,
                        new RemindListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("recommend_quan")) {
                List<QuanBean> beans = gson.fromJson(element,
                        new QuanBeanListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("result_chat")) {
                List<ChatModel> beans = gson.fromJson(element,
                        new ChatListToken().getType());
                res.setData(beans);
            } else if (msgType.equals("notice_count")) {
                JsonObject obj = element.getAsJsonObject();
                String msgCount = readString(obj.get("msg_count"));
                String letterCount = readString(obj.get("letter_count"));
                // Index 0 holds the message count and index 1 the letter count, e.g.
                // {"msg_count":3,"letter_count":0} gives {"3","0"}.
                String[] count = { msgCount, letterCount };
                res.setData(count);
            }
            else if (msgType.equals("market_index")) {
                MarketModel marketModel=gson.fromJson(element, MarketModel.class);
                res.setData(marketModel);
            }
            else if (msgType.equals("market_type")) {
                List<MarketType> types=gson.fromJson(element,
                        new MarketTypeListToken().getType());
                res.setData(types);
            }
            else if (msgType.equals("market_imglist")) {
                List<MarketBean> beans=gson.fromJson(element, new MarketBeanListToken().getType());
                res.setData(beans);
            }
            else if (msgType.equals("market_list")) {
                MarketItem marketItem=gson.fromJson(element, MarketItem.class);
                res.setData(marketItem);
            }
            else if (msgType.equals("market_detail")) {
                MarketDetail marketDetail=gson.fromJson(element, MarketDetail.class);
                res.setData(marketDetail);
            }
            else if (msgType.equals("result_comments_detail")) {
                QuanItemDetail detail = parseQuanItemDetail(gson,// 解析圈子详情数据
                        element);
                res.setData(detail);
            } 
            else if (msgType.equals("index_more_data")) {
                // A single section object whose filled list field depends on its "type".
                QuanNewModel newModel=parseNewModel(gson, element);
                res.setData(newModel);
            }
            else if (msgType.equals("quan_homepage")) {
                // A JSON null "data" leaves data unset instead of reaching getAsJsonArray; each
                // array element is one section parsed as for index_more_data and kept in array
                // order.
                if (!element.isJsonNull()) {
                    JsonArray array=element.getAsJsonArray();
                    List<QuanNewModel> datas=new ArrayList<QuanNewModel>();
                    for (int i = 0; i < array.size(); i++) {
                        QuanNewModel newModel=parseNewModel(gson, array.get(i));
                        datas.add(newModel);
                    }
                    res.setData(datas);
                }
            }
        }
        // Data holds the last value set: a matched msgType branch, else the QuanResult, else
        // nothing.
        return res;
    }
    /**
     * Decodes one section object in two passes: Gson first maps the whole element to read its
     * "type", then the "data" array is mapped again with the list token for that type and stored
     * in the matching field. For example, type "master" gives a List<QuanMaster> via setmMaster,
     * while "new_say", "music_score" and "say_title" each give a QuanItemModel list in its own
     * field. An unrecognised or null type leaves the list fields as the first pass left them. The
     * element must be a JSON object.
     */
    private static QuanNewModel parseNewModel(
            Gson gson,
            JsonElement element) {
        // Read up front so the raw array is at hand for the type-specific second pass.
        JsonElement data=element.getAsJsonObject().get("data");
        QuanNewModel quanNewModel=gson.fromJson(element, QuanNewModel.class);
        // Calling equals on the constant keeps a missing type from throwing.
        if ("top_banner".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=gson.fromJson(data, new TopBannerListToken().getType());
            quanNewModel.setmTopBanners(items);
        }
        else if ("type_list".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=gson.fromJson(data, new TypeListToken().getType());
            quanNewModel.setmTypeLists(items);
        }
        else if ("today_hot".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=gson.fromJson(data, new TodayHotListToken().getType());
            quanNewModel.setmTodayHots(items);
        }
        else if ("vquan".equals(quanNewModel.getType())) {
            List<QuanNewItem> items=gson.fromJson(data, new VquanListToken().getType());
            quanNewModel.setmVquans(items);
        }
        else if ("master".equals(quanNewModel.getType())) {
            List<QuanMaster> items=gson.fromJson(data, new MasterListToken().getType());
            quanNewModel.setmMaster(items);
        }
        else if ("new_say".equals(quanNewModel.getType())) {
            List<QuanItemModel> items=gson.fromJson(data, new NewSayListToken().getType());
            quanNewModel.setmNewSay(items);
        }
        else if ("music_score".equals(quanNewModel.getType())) {
            List<QuanItemModel> items=gson.fromJson(data, new MusicScoreListToken().getType());
            quanNewModel.setmMusicScore(items);
        }
        else if ("say_title".equals(quanNewModel.getType())) {
            List<QuanItemModel> items=gson.fromJson(data, new SayTitleListToken().getType());
            quanNewModel.setmSayTitle(items);
        }
        return quanNewModel;
    }

    /**
     * Maps a JSON null element to null rather than an empty string; the element itself must not
     * be null.
     */
    private static String readString(JsonElement element) {
        // getAsString also renders numbers and booleans as text, e.g. true becomes "true".
        if (!element.isJsonNull())
            return element.getAsString();
        return null;
    }

    /**
     * Builds a QuanDetail by hand: the two tag lists are mapped by Gson, then fields of the nested
     * "detail" object and its "author" object are copied one by one onto the flat QuanDetail. The
     * element must be an object holding "detail", and "detail" must hold "author", since a missing
     * key reaches getAsJsonObject or readString as null.
     */
    private static QuanDetail parseQuanDetail(Gson gson,
            JsonElement element) {
        JsonObject jsonObj = element.getAsJsonObject();
        QuanDetail detail = new QuanDetail();
        // nav_tags and tags share the QuanType element type but use separate tokens; a missing key
        // gives a null list.
        List<QuanType> navTags = gson.fromJson(jsonObj.get("nav_tags"), new NavTagsListToken()
                .getType());
        detail.setNav_tags(navTags);
        List<QuanType> tags = gson.fromJson(jsonObj.get("tags"), new QuanTypeListToken()
                .getType());
        detail.setTags(tags);
        JsonObject obj = jsonObj.get("detail").getAsJsonObject();
        detail.setName(readString(obj.get("name")));
        detail.setSay_list_type(readString(obj.get("say_list_type")));
        detail.setIntr(readString(obj.get("intr")));
        detail.setLogo(readString(obj.get("logo")));
        detail.setSay_count(readString(obj.get("say_count")));
        detail.setComment_count(readString(obj.get("comment_count")));
        detail.setIs_care(readString(obj.get("is_care")));
        detail.setOpen_say(readString(obj.get("open_say")));
        detail.setGroup_id(readString(obj.get("group_id")));
        // Author fields are flattened onto the detail itself; no separate author object is kept.
        JsonObject authorObj = obj.get("author").getAsJsonObject();
        detail.setUser_id(readString(authorObj.get("user_id")));
        detail.setNick_name(readString(authorObj.get("nick_name")));
        return detail;
    }

    /**
     * Lets Gson fill the declared fields first, then rebuilds the body from the "text" array into
     * ordered content items: type 1 for text, 2 for an image, 3 for a video. One array entry can
     * add more than one item, e.g. {"text":"hi","img":{...}} adds a type 1 item and then a type 2
     * item, both carrying the detail's title.
     */
    private static QuanItemDetail parseQuanItemDetail(Gson gson,
            JsonElement element) {
        QuanItemDetail detail = gson.fromJson(element, QuanItemDetail.class);
        JsonObject object = element.getAsJsonObject();
        // The check only covers an absent key; a present value must be an array.
        if (object.get("text") != null) {
            JsonArray array = object.getAsJsonArray("text");
            for (int i = 0; i < array.size(); i++) {
                // Each array entry must be a JSON object.
                JsonObject obj = array.get(i).getAsJsonObject();
                QuanImgItem item = new QuanImgItem();
                // The title is set before the kind is known, so every item carries it whatever its
                // type.
                item.setTitle(detail.getTitle());
                if (obj.has("text")) {
                    String str = readString(obj.get("text"));
                    // Only newlines, tabs and carriage returns are stripped for the test, so
                    // "\n\t" is skipped while a single space counts as text; the stored text keeps
                    // its original characters.
                    if (str != null && str.replaceAll("[\n\t\r]", "").length() > 0) {
                        item.setText(str);
                        item.setType(1);
                        detail.addContent(item);
                        // an image or video in the same entry gets an item of its own
                        item = new QuanImgItem();
                        item.setTitle(detail.getTitle());
                    }
                }
                if (obj.has("img")) {
                    // the "video" check below then looks inside the image object
                    obj = obj.getAsJsonObject("img");
                    // The size field is read from the upper-case key "S640X640".
                    item.setType(2);
                    item.setSource(readString(obj.get("source")));
                    item.setS640x640(readString(obj.get("S640X640")));
                    detail.addContent(item);
                }
                if (obj.has("video")) {
                    // The video thumbnail comes from the video object's own "img" string.
                    JsonObject videoObj = obj.getAsJsonObject("video");
                    item.setType(3);
                    item.setVideoImg(readString(videoObj.get("img")));
                    item.setV_url(readString(videoObj.get("v_url")));
                    detail.addContent(item);
                }
            }
        }

        // Returned even when "text" is absent, holding only what Gson mapped and no content items.
        return detail;
    }

}
