// Stands in for the chat SDK's location message body.
package com.easemob.chat;

import android.os.Parcel;

class LocationMessageBody {
	LocationMessageBody(Parcel in) {}
}
