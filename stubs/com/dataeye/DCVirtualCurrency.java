/*
 * Stand-in for the DataEye SDK's payment reports: each call is recorded through DCAgent.record.
 */
package com.dataeye;

public class DCVirtualCurrency {

    public static void paymentSuccess(String orderId, String iapId, double currencyAmount, String currencyType, String paymentType) {
        DCAgent.record("DCVirtualCurrency.paymentSuccess", orderId, iapId, currencyAmount, currencyType, paymentType);
    }

    public static void paymentSuccessInLevel(String orderId, String iapId, double currencyAmount, String currencyType, String paymentType, String levelId) {
        DCAgent.record("DCVirtualCurrency.paymentSuccessInLevel", orderId, iapId, currencyAmount, currencyType, paymentType, levelId);
    }
}
