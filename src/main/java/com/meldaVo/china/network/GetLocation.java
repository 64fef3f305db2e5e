package com.meldaVo.china.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.meldaVo.china.navigation.scan.model.ScanModel;

/**
 * Keeps the device's last known location in the app's preferences.
 */
public class GetLocation {
    Activity activity;

    public GetLocation(Activity activity) {
        this.activity = activity;
    }

    /**
     * With a location permission granted, keeps the last known GPS location, else the network
     * one. Without a permission or a known location nothing is kept.
     */
    @SuppressLint("MissingPermission")
    public void callLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            activity.getSharedPreferences(ScanModel.PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("latitude", String.valueOf(location.getLatitude()))
                    .putString("longitude", String.valueOf(location.getLongitude()))
                    .apply();
        }
    }
}
