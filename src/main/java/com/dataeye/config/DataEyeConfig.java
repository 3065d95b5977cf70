/*
 * Holds one global debug switch, off by default and settable from anywhere.
 */
package com.dataeye.config;

public class DataEyeConfig
{
  public static boolean debug = false;
}
