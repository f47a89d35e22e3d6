package com.easemob.chat;

import android.os.Parcel;

// Stands in for the chat SDK's voice message body.
class VoiceMessageBody {
	VoiceMessageBody(Parcel in) {}
}
