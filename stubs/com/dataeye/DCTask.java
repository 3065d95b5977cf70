/*
 * Stand-in for the DataEye SDK's task reports: each call is recorded through DCAgent.record.
 */
package com.dataeye;

public class DCTask {

    public static void begin(String taskId, int type) {
        DCAgent.record("DCTask.begin", taskId, type);
    }

    public static void complete(String taskId) {
        DCAgent.record("DCTask.complete", taskId);
    }

    public static void fail(String taskId, String reason) {
        DCAgent.record("DCTask.fail", taskId, reason);
    }
}
