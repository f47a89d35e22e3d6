// Stand-in for Baidu's LocationClient, on Android's LocationManager: start() reports the last known fix, or asks
// for one update, when location permission is granted (type 61 from GPS, 161 from the network); stop() removes it
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private LocationClientOption option = new LocationClientOption();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
		if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			return;
		}
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = new ArrayList<>();
		if (fine && option.openGps) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		providers.add(LocationManager.NETWORK_PROVIDER);
		for (String provider : providers) {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null) {
				onLocationChanged(last);
				return;
			}
		}
		for (String provider : providers) {
			if (manager.isProviderEnabled(provider)) {
				manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
				return;
			}
		}
	}

	public void stop() {
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}

	private boolean granted(String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Reports Android's WGS-84 coordinates unchanged, whatever coordinate type the option
		// names, whereas Baidu's SDK converts them to the requested type; any provider other than
		// GPS is given type 161.
		BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(),
				LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161);
		for (BDLocationListener listener : new ArrayList<>(listeners)) {
			listener.onReceiveLocation(fix);
		}
	}
}
