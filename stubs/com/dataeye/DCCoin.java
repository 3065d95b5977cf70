/*
 * Stand-in for the DataEye SDK's coin reports: each call is recorded through DCAgent.record.
 */
package com.dataeye;

public class DCCoin {

    public static void setCoinNum(long coinNum, String coinType) {
        DCAgent.record("DCCoin.setCoinNum", coinNum, coinType);
    }

    public static void gain(String reason, String coinType, long gain, long left) {
        DCAgent.record("DCCoin.gain", reason, coinType, gain, left);
    }

    public static void gainInLevel(String reason, String coinType, long gain, long left, String levelId) {
        DCAgent.record("DCCoin.gainInLevel", reason, coinType, gain, left, levelId);
    }

    public static void lost(String reason, String coinType, long lost, long left) {
        DCAgent.record("DCCoin.lost", reason, coinType, lost, left);
    }

    public static void lostInLevel(String reason, String coinType, long lost, long left, String levelId) {
        DCAgent.record("DCCoin.lostInLevel", reason, coinType, lost, left, levelId);
    }
}
