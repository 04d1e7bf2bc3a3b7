/*
 * Starts UpdateService when the device finishes booting, and gives activities the same start
 * logic. startUpdateService asks the ActivityManager for the running services. It starts the
 * service only when none of them has UpdateService's class name, so repeated calls issue no
 * further start.
 */
package com.quasania.myworldcup2014;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class Startup extends BroadcastReceiver {
    public static void startUpdateService(Context context) {
        if (!isServiceRunning(context, UpdateService.class.getName())) {
            context.startService(new Intent(context, UpdateService.class));
        }        
    }
    
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running service, so no cap can hide a running
        // UpdateService.
        final List<RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (RunningServiceInfo runningServiceInfo : services) {
            if (serviceClassName.equals(runningServiceInfo.service.getClassName())){
                return true;
            }
        }
        return false;
    }
 
    public final String bootAction = "android.intent.action.BOOT_COMPLETED";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot-completed action starts the service; other broadcasts are ignored.
        if (intent.getAction().equals(bootAction)) {
        	startUpdateService(context);
        }       
    }
}
