/*
 * Stand-in for the DataEye SDK's level plug-in: each call is recorded through DCAgent.record.
 */
package com.dataeye.plugin;

import com.dataeye.DCAgent;

public class DCLevels {

    public static void begin(String levelId) {
        DCAgent.record("DCLevels.begin", levelId);
    }

    public static void complete(String levelId) {
        DCAgent.record("DCLevels.complete", levelId);
    }

    public static void fail(String levelId, String reason) {
        DCAgent.record("DCLevels.fail", levelId, reason);
    }
}
