/*
 * Stand-in for the DataEye SDK's item reports: each call is recorded through DCAgent.record.
 */
package com.dataeye;

public class DCItem {

    public static void buy(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType, String consumePoint) {
        DCAgent.record("DCItem.buy", itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint);
    }

    public static void buyInLevel(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType, String consumePoint, String levelId) {
        DCAgent.record("DCItem.buyInLevel", itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint, levelId);
    }

    public static void get(String itemId, String itemType, int itemCnt, String reason) {
        DCAgent.record("DCItem.get", itemId, itemType, itemCnt, reason);
    }

    public static void getInLevel(String itemId, String itemType, int itemCnt, String reason, String levelId) {
        DCAgent.record("DCItem.getInLevel", itemId, itemType, itemCnt, reason, levelId);
    }

    public static void consume(String itemId, String itemType, int itemCnt, String reason) {
        DCAgent.record("DCItem.consume", itemId, itemType, itemCnt, reason);
    }

    public static void consumeInLevel(String itemId, String itemType, int itemCnt, String reason, String levelId) {
        DCAgent.record("DCItem.consumeInLevel", itemId, itemType, itemCnt, reason, levelId);
    }
}
