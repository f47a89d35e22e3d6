/*
 * Rebuilds VideoMessageBody objects from a Parcel: createFromParcel and newArray delegate to typed
 * helpers, which call VideoMessageBody's Parcel constructor or allocate an array of the requested
 * size.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

class VideoMessageBodyCreator implements Parcelable.Creator {
    public VideoMessageBody createVideoMessageBody(Parcel source) {
        return new VideoMessageBody(source);
    }

    public VideoMessageBody[] newVideoMessageBodyArray(int size) {
        return new VideoMessageBody[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createVideoMessageBody(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newVideoMessageBodyArray(size);
    }
}
