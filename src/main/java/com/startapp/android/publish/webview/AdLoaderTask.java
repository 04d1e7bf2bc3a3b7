/*
 * Loads an ad off the main thread and settles it on the main thread. doInBackground goes through
 * executeCheck, which passes the subclass's fetchData output to validateResult, and onPostExecute
 * hands the outcome to handleResult. Subclasses supply the fetch and the check, and may extend
 * createRequest. A failed load marks the ad UN_INITIALIZED, copies errorMessage onto it and tells
 * the listener. A successful load only marks the ad READY, leaving the receipt report to
 * subclasses.
 */
package com.startapp.android.publish.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.AdState;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.AdRequest;
import com.startapp.android.publish.utils.Utils;

public abstract class AdLoaderTask extends AsyncTask<Void, Void, Boolean> {

    protected final Context context;
    protected final Ad ad;
    protected final AdPreferences adPreferences;
    protected final AdEventListener listener;
    protected AdPlacement adType;
    /**
     * Stays null unless a subclass sets it before handleResult runs, and it is copied onto the ad
     * only on failure.
     */
    protected String errorMessage = null;

    public AdLoaderTask(Context context, Ad ad, AdPreferences adPreferences, AdEventListener listener, AdPlacement adType) {
        this.context = context;
        this.ad = ad;
        this.adPreferences = adPreferences;
        this.listener = listener;
        this.adType = adType;

    }

    /**
     * True only when the named package is installed with a versionCode at or above
     * requiredVersion; a package that is not installed gives false instead of throwing.
     */
    protected static boolean hasMinVersion(Context context, String packageName, int requiredVersion) {

        boolean rc = false;
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);

            if (packageInfo.versionCode >= requiredVersion) {
                rc = true;
            }
        } catch (NameNotFoundException e) {
            rc = false;
        }

        return rc;
    }

    protected Boolean executeCheck(Void... params) {
        Object data = fetchData();
        return validateResult(data);
    }

    protected abstract Object fetchData();

    protected void handleResult(Boolean result) {
        super.onPostExecute(result);


        ad.setState(result ? AdState.READY : AdState.UN_INITIALIZED);

        if (!result) {
            // set error message
            ad.setErrorMessage(errorMessage);
            // failed to receive ad.
            if (listener != null) {
                listener.onFailedToReceiveAd(ad);
            }
        }
    }

    protected abstract boolean validateResult(Object result);

    /**
     * Subclasses call this first and then set their own counts and sizes on the returned request.
     */
    protected AdRequest createRequest() {
        AdRequest request = new AdRequest();
        request.fillApplicationDetails(context, adPreferences);
        request.fillAdPreferences(context, adPreferences, adType, Utils.getRequestParameters(context));
        return request;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return executeCheck(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }
}
