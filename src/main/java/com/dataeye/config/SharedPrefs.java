/*
 * Reads and writes string values in the private DC_CONFIG preferences file, through an application
 * context stored once up front.
 */
package com.dataeye.config;

import android.content.Context;
import android.content.SharedPreferences;

// The stored online config, in the app's SharedPreferences.
public class SharedPrefs
{
  private static Context context;
  
  public static void setContext(Context appContext)
  {
    context = appContext;
  }
  
  /**
   * Uses the static context, so setContext must run before any get or put.
   */
  private static SharedPreferences prefs()
  {
    return context.getSharedPreferences("DC_CONFIG", Context.MODE_PRIVATE);
  }
  
  public static String getString(String key, String defaultValue)
  {
    return prefs().getString(key, defaultValue);
  }
  
  public static void putString(String key, String value)
  {
    // commit writes synchronously, so the value is stored when putString returns.
    prefs().edit().putString(key, value).commit();
  }
}
