/*
 * Stand-in for the DataEye SDK's card game plug-in: each call is recorded through DCAgent.record.
 */
package com.dataeye.plugin;

import com.dataeye.DCAgent;

public class DCCardsGame {

    public static void play(String roomId, String roomType, String currencyType, long loseOrGain, long tax, long left) {
        DCAgent.record("DCCardsGame.play", roomId, roomType, currencyType, loseOrGain, tax, left);
    }

    public static void gain(String roomId, String roomType, String currencyType, long gain, long left) {
        DCAgent.record("DCCardsGame.gain", roomId, roomType, currencyType, gain, left);
    }

    public static void lost(String roomId, String roomType, String currencyType, long lost, long left) {
        DCAgent.record("DCCardsGame.lost", roomId, roomType, currencyType, lost, left);
    }
}
