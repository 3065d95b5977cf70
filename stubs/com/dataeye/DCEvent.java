/*
 * Stand-in for the DataEye SDK's custom events: each call is recorded through DCAgent.record.
 */
package com.dataeye;

public class DCEvent {

    public static void onEvent(String eventId) {
        DCAgent.record("DCEvent.onEvent", eventId);
    }
}
