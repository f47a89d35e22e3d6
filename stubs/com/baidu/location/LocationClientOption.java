// Stand-in for Baidu location SDK's client options; only the GPS switch changes what the stand-in client does
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	boolean openGps;

	public void setLocationMode(LocationMode mode) {
	}

	/**
	 * Ignored here, unlike Baidu's SDK, which converts each fix to this coordinate type.
	 */
	public void setCoorType(String coorType) {
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setIsNeedAddress(boolean needAddress) {
	}

	public void setNeedDeviceDirect(boolean needDirect) {
	}
}
