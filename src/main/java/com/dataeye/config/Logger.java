/*
 * Writes debug and error lines to the Android log under one shared tag.
 */
package com.dataeye.config;

import android.util.Log;

public class Logger
{
  private static final String TAG = "DCConfig";
  
  public static void log(String message)
  {
    Log.d(TAG, message);
  }
  
  public static void logError(String message, Throwable e)
  {
    Log.e(TAG, message, e);
  }
}
