/*
 * Handles the result of a file upload for a video message and finishes sending that message.
 * Progress is copied into the message and forwarded to the optional caller callback. On success,
 * the server response is parsed for the uploaded file's uuid and share secret, and the thumbnail
 * is uploaded through the sender. The video body then gets both URLs and secrets, and the message
 * is sent. Upload errors, empty uuids and exceptions all mark the message FAIL, save that status
 * through the sender, and report progress 100 and error code -2 to the callback.
 */
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.cloud.CloudFileManager;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.util.LogUtil;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

class ThumbnailUploadCallback implements CloudOperationCallback
{
    private final String localFilePath;
    final MessageSender sender;
    private final String remoteFilePath;
    private final EMMessage message;
    private final com.easemob.LoadCallback callback;
    private final VideoMessageBody videoBody;
    
    ThumbnailUploadCallback(final MessageSender sender, final String remoteFilePath, final String localFilePath, final EMMessage message, final com.easemob.LoadCallback callback, final VideoMessageBody videoBody)
    {
        this.sender = sender;
        this.remoteFilePath = remoteFilePath;
        this.localFilePath = localFilePath;
        this.message = message;
        this.callback = callback;
        this.videoBody = videoBody;
    }
    
    @Override
    public void onProgress(final int progress)
    {
        // The message keeps its progress even when no callback was given; the callback gets null
        // as its second argument.
        message.progress = progress;
        if (callback != null) {
            callback.onProgress(progress, null);
        }
    }
    
    // The video file is uploaded: upload the thumbnail next, then send the message
    @Override
    public void onSuccess(final String respData)
    {
        // The values start empty, so a response that fails to parse leaves uuid empty and ends in
        // the failure branch below instead of a send. Without "share-secret", secret stays empty.
        String uuid = "";
        String secret = "";
        try
        {
            final JSONObject jsonObject = new JSONObject(respData);
            // Only the first element of "entities" is read, and it must hold a "uuid" string.
            final JSONObject fileJson = jsonObject.getJSONArray("entities").getJSONObject(0);
            uuid = fileJson.getString("uuid");
            if (fileJson.has("share-secret")) {
                secret = fileJson.getString("share-secret");
            }
        }
        catch (final Exception e)
        {
            // The parse error is only logged and execution goes on, so the thumbnail is still
            // uploaded before the uuid check.
            LogUtil.error("sender", "json parse exception remotefilePath:" + remoteFilePath);
        }
        try
        {
            LogUtil.debug("sender", "start to upload encrypted thumbnail");
            // The returned map is read for its "uuid" and "secret" keys; an exception from the
            // upload goes to the outer catch.
            final Map thumbUuidAndSecret = sender.uploadEncryptedThumbnail(new File(localFilePath), message);
            final String thumbUuid = (String) thumbUuidAndSecret.get("uuid");
            final String thumbSecret = (String) thumbUuidAndSecret.get("secret");
            final String thumbUrl = CloudFileManager.getFileUrlPrefix() + thumbUuid;
            LogUtil.debug("sender", "thumbail uploaded to:" + thumbUrl);
            // A missing video uuid aborts without sending; the message is marked FAIL and progress
            // forced to 100 before the error is reported.
            if (TextUtils.isEmpty(uuid))
            {
                message.status = MessageStatus.FAIL;
                sender.updateMessageStatus(message);
                if (callback != null)
                {
                    callback.onProgress(100, null);
                    callback.onError(-2, "upload file fail");
                }
                return;
            }
            // An empty thumbnail uuid fails the same way as an empty video uuid, but by falling
            // through the if/else instead of returning.
            if (TextUtils.isEmpty(thumbUuid))
            {
                message.status = MessageStatus.FAIL;
                sender.updateMessageStatus(message);
                if (callback != null)
                {
                    callback.onProgress(100, null);
                    callback.onError(-2, "upload file fail");
                }
            }
            else
            {
                // A "#" is escaped as "%23" so it is not read as a URL fragment; for example, uuid
                // "a#b" yields the prefix followed by "a%23b".
                final String downloadUrl = (CloudFileManager.getFileUrlPrefix() + uuid).replaceAll("#", "%23");
                String thumbDownloadUrl = thumbUrl.replaceAll("#", "%23");
                videoBody.remoteUrl = downloadUrl;
                thumbDownloadUrl = (thumbDownloadUrl != null && thumbDownloadUrl.length() > 0) ? thumbDownloadUrl : downloadUrl;
                videoBody.thumbnailUrl = thumbDownloadUrl;
                videoBody.secret = secret;
                videoBody.thumbnailSecret = thumbSecret;
                // Sending happens only after all four body fields are set, so the sent message
                // carries both URLs and both secrets.
                sender.sendMessage(message);
                LogUtil.debug("sender", "sent msg sucessfully:" + message.toString());
            }
        }
        catch (final Exception e)
        {
            // Any exception from the thumbnail upload or the send ends here; the exception's
            // message becomes the error text.
            e.printStackTrace();
            message.status = MessageStatus.FAIL;
            sender.updateMessageStatus(message);
            if (callback != null)
            {
                callback.onProgress(100, null);
                callback.onError(-2, e.getMessage());
            }
        }
    }
    
    @Override
    public void onError(final String errorMsg)
    {
        // An upload failure takes the same path as the failures above, passing the upload's error
        // text through.
        LogUtil.debug("sender", "upload error:" + errorMsg);
        message.status = MessageStatus.FAIL;
        sender.updateMessageStatus(message);
        if (callback != null)
        {
            callback.onProgress(100, null);
            callback.onError(-2, errorMsg);
        }
    }
}
