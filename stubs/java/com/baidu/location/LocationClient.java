// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): reports the device's last known
// position from Android's LocationManager (GPS, then network provider) to the listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private Context context;
	private LocationClientOption option = new LocationClientOption();
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started = false;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** @return 0 when a location is on its way, 1 when the client is not started */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location gps = option.openGps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		final BDLocation location;
		if (gps != null) {
			location = new BDLocation(gps.getLatitude(), gps.getLongitude(), BDLocation.TypeGpsLocation);
		} else if (network != null) {
			location = new BDLocation(network.getLatitude(), network.getLongitude(), BDLocation.TypeNetWorkLocation);
		} else {
			location = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, BDLocation.TypeNetWorkException);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
		return 0;
	}
}
