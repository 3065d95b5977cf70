/*
 * Stand-in for the DataEye SDK's online config: lookups answer from the config that OnlineConfig
 * holds, and update has no config server to ask, so it re-reads the stored config.
 */
package com.dataeye;

import com.dataeye.config.OnlineConfig;

import java.util.Map;

public class DCConfigParams {

    public static void update() {
        DCAgent.record("DCConfigParams.update");
        OnlineConfig.loadConfigParams();
    }

    public static String getParameterString(String key, String defaultValue) {
        Map params = OnlineConfig.configParams;
        if (params == null || !params.containsKey(key)) {
            return defaultValue;
        }
        return String.valueOf(params.get(key));
    }

    public static int getParameterInt(String key, int defaultValue) {
        String value = getParameterString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public static long getParameterLong(String key, long defaultValue) {
        String value = getParameterString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public static boolean getParameterBoolean(String key, boolean defaultValue) {
        String value = getParameterString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
