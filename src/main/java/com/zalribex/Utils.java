/*
 * Holds static helpers that read the app and device through the Activity stored in ACTIVITY, which
 * Main and initBase set. Several helpers throw NullPointerException if called before that.
 * getPackageInfo instead returns null, and getTag falls back to "game". getAppInfo bundles the
 * package name, version name, version code and a hashed device fingerprint into a JSON object.
 * getNetStatus maps the active connection to a small integer code.
 */
package com.zalribex;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalribex.jczyt.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils
{
  public static Activity ACTIVITY = null;
  public static EgretGameEngine ENGINE = null;
  /**
   * Caches the resolved project name; stays null until getTag runs with an activity present.
   */
  public static String _TAG = null;
  
  public static JSONObject getAppInfo()
    throws JSONException
  {
    JSONObject info = new JSONObject();
    info.put("packageName", getPackageName());
    info.put("versionName", getAppVersionName());
    info.put("versionCode", getAppVersionCode());
    info.put("deviceId", getDeviceId());
    return info;
  }
  
  public static int getAppVersionCode()
  {
    PackageInfo packageInfo = getPackageInfo();
    if (packageInfo == null) {
      // 0 stands in when package info could not be read.
      return 0;
    }
    return packageInfo.versionCode;
  }
  
  public static String getAppVersionName()
  {
    PackageInfo packageInfo = getPackageInfo();
    if (packageInfo == null) {
      // Returns null when package info is missing, but an empty string when only the version name
      // is null or empty.
      return null;
    }
    String versionName = packageInfo.versionName;
    if ((versionName != null) && (versionName.length() > 0)) {
      return versionName;
    }
    return "";
  }
  
  // Builds an MD5 fingerprint from telephony, build, android id, wifi and bluetooth identifiers.
  public static String getDeviceId()
  {
    Context context = ACTIVITY;
    String imei = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    // Each build field contributes one digit, its length mod 10, after a "35" prefix; a BRAND of
    // "google" adds the digit 6.
    StringBuilder buildInfo = new StringBuilder("35").append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10).append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10).append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10).append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10).append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10).append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10).append(Build.USER.length() % 10);
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    String macAddress = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    String bluetoothAddress = bluetoothAdapter == null ? null : bluetoothAdapter.getAddress();
    // Missing identifiers are concatenated as the text "null" rather than skipped.
    String combined = imei + buildInfo.toString() + androidId + macAddress + bluetoothAddress;
    MessageDigest digest;
    try
    {
      digest = MessageDigest.getInstance("MD5");
    }
    catch (NoSuchAlgorithmException e)
    {
      e.printStackTrace();
      Log.e(getTag(), e.getMessage());
      return null;
    }
    digest.update(combined.getBytes(), 0, combined.length());
    byte[] hash = digest.digest();
    String hex = new String();
    for (int i = 0; i < hash.length; i++)
    {
      // Masking gives 0..255, so negative bytes print correctly. Values up to 15 get a leading 0,
      // so 10 becomes "0a", and the uppercased result is 32 characters long.
      int value = 0xFF & hash[i];
      if (value <= 15) {
        hex = hex + "0";
      }
      hex = hex + Integer.toHexString(value);
    }
    return hex.toUpperCase();
  }
  
  public static int getNetStatus(Context context)
  {
    NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // Returns 0 when offline, 1 for wifi, 2 for mobile and 3 for any other connected type.
    if ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected()))
    {
      int type = networkInfo.getType();
      switch (type)
      {
      case ConnectivityManager.TYPE_MOBILE: 
        return 2;
      case ConnectivityManager.TYPE_WIFI: 
        return 1;
      default: 
        return 3;
      }
    }
    return 0;
  }
  
  public static PackageInfo getPackageInfo()
  {
    try
    {
      // Any exception, including one caused by a null ACTIVITY, becomes a null return.
      return ACTIVITY.getPackageManager().getPackageInfo(ACTIVITY.getPackageName(), 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  public static String getPackageName()
  {
    try
    {
      // Only NameNotFoundException is caught here; other failures propagate to the caller.
      return ACTIVITY.getPackageManager().getApplicationInfo(ACTIVITY.getPackageName(), PackageManager.GET_META_DATA).packageName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  public static String getTag()
  {
    if (_TAG != null) {
      return _TAG;
    }
    if (ACTIVITY == null) {
      return "game";
    }
    // Read once and cached. A null ACTIVITY returns "game" without caching, so a later call can
    // still pick up the real name.
    _TAG = ACTIVITY.getString(R.string.proj_name);
    return _TAG;
  }
  
  public static void initBase(Activity activity, EgretGameEngine engine)
  {
    ACTIVITY = activity;
    ENGINE = engine;
  }
}
