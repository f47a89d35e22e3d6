/*
 * Single app-wide chat helper, created once through getInstance. It keeps a ChatDataStore and
 * listens for read-ack broadcasts. It logs into the chat service with a password derived from the
 * account, starts group-info loading on a worker thread and assigns index headers to contacts.
 */
package com.briviza.mobile.weiquan.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.chat.bean.User;

public class ChatManager {
    private static ChatManager instance;
    AppContext appContext;
    private com.briviza.mobile.weiquan.chat.db.ChatDataStore chatDataStore;
    private boolean initialized = false;
    /**
     * Created along with the manager and registered in its constructor, so it lives as long as the
     * single instance.
     */
    private BroadcastReceiver readReceiptReceiver = new HelperReadReceiptReceiver(this);

    private ChatManager(AppContext app) {
        this.appContext = app;
        this.chatDataStore = new com.briviza.mobile.weiquan.chat.db.ChatDataStore(app);
        // read receipts no open chat took
        app.registerReceiver(readReceiptReceiver, new IntentFilter(com.easemob.chat.EMChatManager.READ_ACK), Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The first call builds the instance from its app argument; later calls return that instance
     * and ignore their argument.
     */
    public static ChatManager getInstance(AppContext app) {
        if (instance == null) {
            instance = new ChatManager(app);
            com.briviza.mobile.weiquan.util.ImageLoaderHelper.info("ChatHelp",
                    "创建全局标签数据处理对象");
        }
        return instance;
    }

    // The chat password is derived from the account name
    private String derivePassword(String raw) {
        String result = "";
        // Null or empty input gives an empty password; otherwise the input is doubled and hashed,
        // so "abc" is hashed as "abcabc".
        if (!TextUtils.isEmpty(raw)) {
            result = com.briviza.mobile.weiquan.actions.HashUtil.md5(raw + raw);
        }
        return result;
    }

    public void loadGroupInfo(Activity activity, String groupId) {
        // A missing activity or group id is only logged; otherwise a LoadGroupInfoTask runs on a
        // new thread.
        if (activity == null || TextUtils.isEmpty(groupId)) {
            com.briviza.mobile.weiquan.util.ImageLoaderHelper.debug("ChatHelp", "~~~emGroupInfo==null");
        } else {
            new Thread(new LoadGroupInfoTask(this, groupId, activity)).start();
        }
    }

    public void login(String account) {
        String password = derivePassword(account);
        com.briviza.mobile.weiquan.util.ImageLoaderHelper.verbose("ChatHelp",
                "登录--- account ："
                + account);
        // The outcome arrives on a LoginCallback, which holds this manager.
        com.easemob.chat.EMChatManager.getInstance().login(account, password,
                new LoginCallback(this));
    }

    protected void assignHeader(String itemType, User user) {
        String displayName;
        if (!TextUtils.isEmpty(user.getNick())) {
            displayName = user.getNick();
        } else {
            displayName = user.getUsername();
        }
        // The new-friends entry gets an empty header, and names starting with a digit, such as
        // "3D", get "#". Other names take the upper-cased first letter of the pinyin token for
        // their first character.
        if (itemType.equals("item_new_friends")) {
            user.setHeader("");
        } else {
            char firstChar = displayName.charAt(0);
            if (Character.isDigit(firstChar)) {
                user.setHeader("#");
            } else {
                com.easemob.util.PinyinToken pinyinInfo = com.easemob.util.HanziToPinyin.getInstance()
                        .getTokens(displayName.substring(0, 1)).get(0);
                user.setHeader(pinyinInfo.target.substring(0, 1).toUpperCase());
                char lower = user.getHeader().toLowerCase().charAt(0);
                // A first letter outside a-z, compared in lower case, falls back to "#".
                if (lower < 'a' || lower > 'z') {
                    user.setHeader("#");
                }
            }
        }
    }
}
