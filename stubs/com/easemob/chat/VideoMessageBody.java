// Stands in for the chat SDK's video message body.
package com.easemob.chat;

import android.os.Parcel;

class VideoMessageBody {
	String remoteUrl, thumbnailUrl, secret, thumbnailSecret;

	VideoMessageBody(Parcel in) {}
}
