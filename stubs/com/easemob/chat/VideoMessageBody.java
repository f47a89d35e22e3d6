package com.easemob.chat;

import android.os.Parcel;

// Stands in for the chat SDK's video message body.
class VideoMessageBody {
	String remoteUrl, thumbnailUrl, secret, thumbnailSecret;

	VideoMessageBody(Parcel in) {}
}
