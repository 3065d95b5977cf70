/*
 * Stand-in for the DataEye SDK's account reports: each call is recorded through DCAgent.record.
 */
package com.dataeye;

public class DCAccount {

    public static void login(String accountId) {
        DCAgent.record("DCAccount.login", accountId);
    }

    public static void login(String accountId, String gameServer) {
        DCAgent.record("DCAccount.login", accountId, gameServer);
    }

    public static void logout() {
        DCAgent.record("DCAccount.logout");
    }

    public static void setAccountType(int accountType) {
        DCAgent.record("DCAccount.setAccountType", accountType);
    }

    public static void setGender(int gender) {
        DCAgent.record("DCAccount.setGender", gender);
    }

    public static void setAge(int age) {
        DCAgent.record("DCAccount.setAge", age);
    }

    public static void setGameServer(String gameServer) {
        DCAgent.record("DCAccount.setGameServer", gameServer);
    }

    public static void setLevel(int level) {
        DCAgent.record("DCAccount.setLevel", level);
    }

    public static void addTag(String tag, String subTag) {
        DCAgent.record("DCAccount.addTag", tag, subTag);
    }

    public static void removeTag(String tag, String subTag) {
        DCAgent.record("DCAccount.removeTag", tag, subTag);
    }
}
