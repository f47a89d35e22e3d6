// Stands in for the chat SDK's voice message body.
package com.easemob.chat;

import android.os.Parcel;

class VoiceMessageBody {
	VoiceMessageBody(Parcel in) {}
}
