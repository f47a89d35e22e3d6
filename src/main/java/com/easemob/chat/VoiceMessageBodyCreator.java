/*
 * Rebuilds VoiceMessageBody objects from a Parcel: createFromParcel and newArray delegate to typed
 * helpers, which call VoiceMessageBody's Parcel constructor or allocate an array of the requested
 * size.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

class VoiceMessageBodyCreator implements Parcelable.Creator {
    public VoiceMessageBody createVoiceMessageBody(Parcel source) {
        return new VoiceMessageBody(source);
    }

    public VoiceMessageBody[] newVoiceMessageBodyArray(int size) {
        return new VoiceMessageBody[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createVoiceMessageBody(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newVoiceMessageBodyArray(size);
    }
}
