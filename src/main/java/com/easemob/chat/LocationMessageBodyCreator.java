/*
 * Rebuilds LocationMessageBody objects from a Parcel for Android parceling. The raw-typed Creator
 * methods delegate to typed helpers, which call the Parcel constructor or allocate an empty array
 * of the requested size.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

class LocationMessageBodyCreator implements Parcelable.Creator {

	public LocationMessageBody readLocation(Parcel parcel){
		
		return new LocationMessageBody(parcel);
	}
	
	public LocationMessageBody[] createArray(int size) {

		return new LocationMessageBody[size];
	}
	@Override
	public Object createFromParcel(Parcel parcel) {
		
		return readLocation(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
