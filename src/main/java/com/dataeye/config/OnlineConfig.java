/*
 * Keeps downloaded online configuration in shared preferences and exposes it as a static parameter
 * map. applyConfig stores the response tag and the serialized response as Base64, then calls
 * loadConfigParams. loadConfigParams decodes that same preference back through ConfigReader into
 * configParams and then signals ConfigSync. getETag reads back the stored tag, and notifyListener
 * queues listener notification on MainThread's handler.
 */
package com.dataeye.config;

import android.text.TextUtils;
import android.util.Base64;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.model.ConfigResponse;
import com.dataeye.codec.ConfigReader;

import java.util.Map;

public class OnlineConfig
{
  static ConfigCallback callback;
  /**
   * Stays null until a stored config decodes successfully; a decode that throws leaves whatever
   * map was there before.
   */
  public static Map configParams;
  
  public static String getETag()
  {
    // Returns an empty string when no tag has been stored yet.
    return SharedPrefs.getString("DC_ETAG", "");
  }
  
  public static void applyConfig(ConfigResponse response)
  {
    SharedPrefs.putString("DC_ETAG", response.tag);
    Logger.log("OnlineConfig update success, new tag = " + response.tag);
    // Must be written before loadConfigParams runs, because that method reads this key back rather
    // than using the response object directly.
    SharedPrefs.putString("DC_CONFIGPARAMS", Base64.encodeToString(response.toBytes(), Base64.DEFAULT));
    loadConfigParams();
  }
  
  public static void setCallback(ConfigCallback configCallback)
  {
    callback = configCallback;
  }
  
  public static void notifyListener(boolean updated, ConfigParamsUpdateListener listener)
  {
    // The task is queued on MainThread's handler rather than run inline.
    MainThread.getHandler().post(new ConfigNotifyTask(updated, listener));
    if (DataEyeConfig.debug) {
      Tracker.track("DCConfigParams_update");
    }
  }
  
  // Restores the cached Base64 config and parses it into configParams.
  public static void loadConfigParams()
  {
    try
    {
      String encoded = SharedPrefs.getString("DC_CONFIGPARAMS", "");
      if (!TextUtils.isEmpty(encoded))
      {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        ConfigReader reader = new ConfigReader(bytes);
        ConfigResponse response = new ConfigResponse();
        response.read(reader);
        configParams = response.params;
        Logger.log("====:" + configParams.toString());
      }
      // Runs even when nothing is cached, so ConfigSync is signalled on an empty store too; an
      // exception above skips this call.
      ConfigSync.onConfigParamsLoaded();
    }
    catch (Throwable e)
    {
      Logger.logError("DCconfigParams init error , reason:" + e.getMessage(), e);
    }
  }
}
