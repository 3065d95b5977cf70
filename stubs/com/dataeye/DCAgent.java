/*
 * Stand-in for the DataEye SDK's agent. The reporting server is not here: every reporting call of
 * the stand-in SDK records its event through record, one log line under the tag DataEye.
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

import com.dataeye.config.DataEyeConfig;
import com.dataeye.config.OnlineConfig;
import com.dataeye.config.SharedPrefs;

import java.util.Arrays;

public class DCAgent {

    public static void record(String call, Object... args) {
        Log.i("DataEye", call + " " + Arrays.toString(args));
    }

    public static void setDebugMode(boolean debug) {
        DataEyeConfig.debug = debug;
        record("DCAgent.setDebugMode", debug);
    }

    public static void setReportMode(int mode) {
        record("DCAgent.setReportMode", mode);
    }

    public static void initConfig(Context context, String appId, String channel) {
        record("DCAgent.initConfig", appId, channel);
        SharedPrefs.setContext(context.getApplicationContext());
        OnlineConfig.loadConfigParams();
    }

    public static void setVersion(String version) {
        record("DCAgent.setVersion", version);
    }

    public static void reportError(String title, String error) {
        record("DCAgent.reportError", title, error);
    }
}
