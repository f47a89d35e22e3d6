package com.easemob.chat;

import android.os.Parcel;

// Stands in for the chat SDK's location message body.
class LocationMessageBody {
	LocationMessageBody(Parcel in) {}
}
