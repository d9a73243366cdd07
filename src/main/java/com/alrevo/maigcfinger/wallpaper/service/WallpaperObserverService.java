/*
 * Keeps a WallpaperChangeReceiver registered for the system's wallpaper-changed broadcast for as
 * long as this started service lives. Start commands may arrive many times, but the registered
 * flag lets only the first one register. onDestroy unregisters only if a registration happened.
 */
package com.alrevo.maigcfinger.wallpaper.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import lib.magic.app.wallpaper.render.WallpaperChangeReceiver;

import com.tencent.mars.xlog.Log;

public class WallpaperObserverService extends Service {
    public WallpaperObserverService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    public BroadcastReceiver wallpaperChangeReceiver = new WallpaperChangeReceiver();
    public boolean registered = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent,flags,startId);
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Only the first start registers. START_STICKY lets the system recreate the service after
        // it is killed.
        filter.setPriority(1000);
        if (!registered) {
            registerReceiver(wallpaperChangeReceiver,filter);
            registered = true;
        }
        Log.i("WallpaperObserverService", "registe.");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if(registered){
            unregisterReceiver(wallpaperChangeReceiver);
        }
        registered = false;
        super.onDestroy();
        Log.i("WallpaperObserverService", "onDestroy.");
    }
}
