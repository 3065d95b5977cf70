/*
 * Routes requests from a runtime bridge to the DataEye analytics SDK. Each nested class extends
 * RuntimeIface through RT_DataEye, holds the module string "DataEye" plus its own operation name,
 * and in doReq maps keys of a JSONObject request onto one static SDK call. initIface turns on SDK
 * debug mode, sets report mode 2, then builds a number of these handlers and calls init on each.
 * Only the config-parameter getters send data back, wrapping the SDK value as {"value": ...} and
 * passing it to doRes. Every key a handler reads must be present, because the org.json getters
 * throw JSONException and doReq passes it on uncaught.
 */
package com.zalribex.dataeye;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCConfigParams;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCCardsGame;
import com.dataeye.plugin.DCLevels;
import com.zalribex.Utils;
import com.zalribex.runtime.RuntimeIface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no instance fields, only the static tag. The handler classes below are non-static inner
 * classes, so each one can only be created through a DataEye instance, which initIface does with
 * plain new inside an instance method.
 */
public class DataEye {
    /**
     * ********************************************************************
     * 初始化
     * ********************************************************************
     */
    protected final static String TAG = "DataEye";

    /**
     * The two SDK settings are applied before any handler is constructed, so they are already in
     * place when init runs on the first handler. A later setReportMode request replaces mode 2
     * with the request's value. Each handler is a fresh object whose constructor has set module
     * and name before init is called on it.
     */
    public void initIface() {

        DCAgent.setDebugMode(true); // 是否调试状态
        DCAgent.setReportMode(2);     // 设置上报模式

        // initConfig is constructed first, and its doReq is the handler that hands the app id and
        // channel to the SDK. The account handlers follow, in the same grouping as the section
        // banners further down.
        new RT_initConfig().init();
        new RT_login().init();
        new RT_setReportMode().init();
        new RT_logout().init();
        new RT_setAccountType().init();
        new RT_setGender().init();
        new RT_setAge().init();
        new RT_setGameServer().init();
        new RT_setLevel().init();
        new RT_addTag().init();
        new RT_removeTag().init();

        // Level handlers form a begin, complete and fail group, all reading the same levelId key.
        new RT_beginLevel().init();
        new RT_completeLevel().init();
        new RT_failLevel().init();

        // Task handlers mirror the level group but are keyed by taskId, and only begin also reads
        // an int type.
        new RT_beginTask().init();
        new RT_completeTask().init();
        new RT_failTask().init();

        // Each item action is paired with an InLevel variant that reads every key of the plain
        // version plus one trailing levelId.
        new RT_buyItem().init();
        new RT_buyItemInLevel().init();
        new RT_getItem().init();
        new RT_getItemInLevel().init();
        new RT_consumeItem().init();
        new RT_consumeItemInLevel().init();

        // Coin handlers read amounts with getLong, so values above the int range are kept.
        new RT_setCoinNum().init();
        new RT_gainCoin().init();
        new RT_gainCoinInLevel().init();
        new RT_lostCoin().init();
        new RT_lostCoinInLevel().init();

        // Payment handlers read the amount with getDouble, so fractional prices survive.
        new RT_paymentSuccess().init();
        new RT_paymentSuccessInLevel().init();

        new RT_onEvent().init();


    }

    /**
     * ********************************************************************
     * 定义
     * ********************************************************************
     */
    public class RT_DataEye extends RuntimeIface {
        /**
         * Base for every handler here. It fixes module to "DataEye", so subclasses only assign
         * name; both fields are inherited from RuntimeIface, because they are assigned through
         * this without being declared in this class.
         */
        public RT_DataEye() {
            this.module = "DataEye";
        }
    }


    //初始化
    public class RT_initConfig extends RT_DataEye {
        /**
         * super() runs first, so module is already "DataEye" when name is assigned. Every handler
         * constructor below follows this same two-step pattern.
         */
        public RT_initConfig() {
            super();
            this.name = "initConfig";
        }

        /**
         * Passes the static Utils.ACTIVITY value together with the request's appId and channel
         * strings to DCAgent.initConfig. For example, {"appId":"a1","channel":"c1"} becomes
         * initConfig(Utils.ACTIVITY, "a1", "c1"). A missing key throws JSONException before the
         * SDK is reached.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAgent.initConfig(Utils.ACTIVITY,
                    jsonparam.getString("appId"),
                    jsonparam.getString("channel"));
        }

        /**
         * Hands the string unchanged to the inherited doCallback. Every handler below repeats this
         * same one-line forwarder.
         */
        public void callback(String str) {
            this.doCallback(str);
        }
    }

    /**
     * *****************************************************************
     * 数据上报：<br>
     * 1. 账户
     * *****************************************************************
     */

    public class RT_login extends RT_DataEye {
        /**
         * Account handlers map one to one onto DCAccount static calls.
         */
        public RT_login() {
            super();
            this.name = "login";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Chooses between two DCAccount.login overloads by whether the gameServer key exists.
         * {"accountId":"u7","gameServer":"s2"} calls login("u7","s2"), while {"accountId":"u7"}
         * calls login("u7"). accountId is read first, so a request without it fails before either
         * overload runs.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            String accountId = jsonparam.getString("accountId");
            // has only tests that the key exists, so any value stored under gameServer takes the
            // two-argument branch.
            if (jsonparam.has("gameServer")) {
                String gameServer = jsonparam.getString("gameServer");
                DCAccount.login(accountId, gameServer);
            } else {
                DCAccount.login(accountId);
            }
        }
    }

    public class RT_setReportMode extends RT_DataEye {
        public RT_setReportMode() {
            super();
            this.name = "setReportMode";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Reads mode as an int and passes it to DCAgent.setReportMode, replacing the mode 2 that
         * initIface set. getInt also accepts a numeric string, so "1" works the same as 1.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAgent.setReportMode(jsonparam.getInt("mode"));
        }
    }

    public class RT_setVersion extends RT_DataEye {
        public RT_setVersion() {
            super();
            this.name = "setVersion";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Passes the version string unchanged to DCAgent.setVersion; a non-string JSON value is
         * converted by getString rather than rejected.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAgent.setVersion(jsonparam.getString("version"));
        }
    }

    public class RT_reportError extends RT_DataEye {
        public RT_reportError() {
            super();
            this.name = "reportError";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Java evaluates arguments left to right, so title is read before error. When title is
         * missing, the call fails before error is looked at.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAgent.reportError(jsonparam.getString("title"), jsonparam.getString("error"));
        }
    }


    public class RT_logout extends RT_DataEye {
        public RT_logout() {
            super();
            this.name = "logout";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Reads nothing from the request and, unlike the other handlers, declares no
         * JSONException. Any request object, even an empty one, reaches DCAccount.logout.
         */
        @Override
        public void doReq(JSONObject jsonparam) {
            DCAccount.logout();
        }
    }

    public class RT_setAccountType extends RT_DataEye {
        public RT_setAccountType() {
            super();
            this.name = "setAccountType";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Account type travels as an int code, so the request must hold a number or a numeric
         * string under accountType.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAccount.setAccountType(jsonparam.getInt("accountType"));
        }
    }

    public class RT_setGender extends RT_DataEye {
        public RT_setGender() {
            super();
            this.name = "setGender";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Gender is forwarded as an int code exactly as given; no range check happens here.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAccount.setGender(jsonparam.getInt("gender"));
        }
    }

    public class RT_setAge extends RT_DataEye {
        public RT_setAge() {
            super();
            this.name = "setAge";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * getInt drops any fraction of a JSON number, so an age of 25.9 is reported as 25.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAccount.setAge(jsonparam.getInt("age"));
        }
    }

    public class RT_setGameServer extends RT_DataEye {
        public RT_setGameServer() {
            super();
            this.name = "setGameServer";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Sets the game server on its own, apart from login. The same value can also arrive
         * through login's optional gameServer key.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAccount.setGameServer(jsonparam.getString("gameServer"));
        }
    }

    public class RT_setLevel extends RT_DataEye {
        public RT_setLevel() {
            super();
            this.name = "setLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Sets the account's level as an int. This is separate from the string levelId used by the
         * level and InLevel handlers below.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCAccount.setLevel(jsonparam.getInt("level"));
        }
    }

    public class RT_addTag extends RT_DataEye {
        public RT_addTag() {
            super();
            this.name = "addTag";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Both tag and subTag are required. A request with only a tag throws before
            // DCAccount.addTag is called.
            DCAccount.addTag(jsonparam.getString("tag"), jsonparam.getString("subTag"));
        }
    }

    public class RT_removeTag extends RT_DataEye {
        public RT_removeTag() {
            super();
            this.name = "removeTag";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Reads the same two keys as addTag, so a tag pair used in an add request can be sent
            // unchanged to remove it.
            DCAccount.removeTag(jsonparam.getString("tag"), jsonparam.getString("subTag"));
        }
    }

    /**
     * *****************************************************************
     * 数据事件上报<br>
     * 1. 关卡战役
     * *****************************************************************
     */

    public class RT_beginLevel extends RT_DataEye {
        public RT_beginLevel() {
            super();
            this.name = "beginLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Passes the levelId string to DCLevels.begin. completeLevel and failLevel read the
            // same key name.
            DCLevels.begin(jsonparam.getString("levelId"));
        }
    }

    public class RT_completeLevel extends RT_DataEye {
        public RT_completeLevel() {
            super();
            this.name = "completeLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Takes only levelId; any extra keys in the request are ignored.
            DCLevels.complete(jsonparam.getString("levelId"));
        }
    }

    public class RT_failLevel extends RT_DataEye {
        public RT_failLevel() {
            super();
            this.name = "failLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Adds a required reason string after levelId, so a fail request without a reason
            // throws before anything is reported.
            DCLevels.fail(jsonparam.getString("levelId"), jsonparam.getString("reason"));
        }
    }

    /**
     * *****************************************************************
     * 数据事件上报<br>
     * 2. 任务
     * *****************************************************************
     */
    public class RT_beginTask extends RT_DataEye {
        public RT_beginTask() {
            super();
            this.name = "beginTask";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // The type is read as an int alongside taskId; complete and fail requests do not read
            // it.
            DCTask.begin(jsonparam.getString("taskId"), jsonparam.getInt("type"));
        }
    }

    public class RT_completeTask extends RT_DataEye {
        public RT_completeTask() {
            super();
            this.name = "completeTask";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Sends only the taskId to DCTask.complete.
            DCTask.complete(jsonparam.getString("taskId"));
        }
    }

    public class RT_failTask extends RT_DataEye {
        public RT_failTask() {
            super();
            this.name = "failTask";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Like failLevel, it needs a reason string after the id.
            DCTask.fail(jsonparam.getString("taskId"), jsonparam.getString("reason"));
        }
    }

    /**
     * *****************************************************************
     * 数据上报<br>
     * 3. 道具
     * *****************************************************************
     */
    public class RT_buyItem extends RT_DataEye {
        public RT_buyItem() {
            super();
            this.name = "buyItem";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Reads six keys in the SDK's argument order. itemCnt and vituralCurrency are ints, and
         * the request key must be spelled vituralCurrency exactly. For example,
         * {"itemId":"sword","itemType":"weapon","itemCnt":1,"vituralCurrency":100,"currencyType":"gold","consumePoint":"shop"}
         * becomes DCItem.buy("sword","weapon",1,100,"gold","shop").
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCItem.buy(jsonparam.getString("itemId"),
                    jsonparam.getString("itemType"),
                    jsonparam.getInt("itemCnt"),
                    jsonparam.getInt("vituralCurrency"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getString("consumePoint"));
        }
    }

    public class RT_buyItemInLevel extends RT_DataEye {
        public RT_buyItemInLevel() {
            super();
            this.name = "buyItemInLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        /**
         * Same six keys as buyItem plus levelId as the last argument, so adding levelId to a
         * buyItem request is enough to use this handler.
         */
        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            DCItem.buyInLevel(jsonparam.getString("itemId"),
                    jsonparam.getString("itemType"),
                    jsonparam.getInt("itemCnt"),
                    jsonparam.getInt("vituralCurrency"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getString("consumePoint"),
                    jsonparam.getString("levelId"));
        }
    }

    public class RT_getItem extends RT_DataEye {
        public RT_getItem() {
            super();
            this.name = "getItem";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Reads four keys: itemId, itemType, an int itemCnt and a reason string.
            DCItem.get(jsonparam.getString("itemId"),
                    jsonparam.getString("itemType"),
                    jsonparam.getInt("itemCnt"),
                    jsonparam.getString("reason"));
        }
    }

    public class RT_getItemInLevel extends RT_DataEye {
        public RT_getItemInLevel() {
            super();
            this.name = "getItemInLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same keys as getItem with levelId appended.
            DCItem.getInLevel(jsonparam.getString("itemId"),
                    jsonparam.getString("itemType"),
                    jsonparam.getInt("itemCnt"),
                    jsonparam.getString("reason"),
                    jsonparam.getString("levelId"));
        }
    }

    public class RT_consumeItem extends RT_DataEye {
        public RT_consumeItem() {
            super();
            this.name = "consumeItem";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same key layout as getItem, but it calls DCItem.consume.
            DCItem.consume(jsonparam.getString("itemId"),
                    jsonparam.getString("itemType"),
                    jsonparam.getInt("itemCnt"),
                    jsonparam.getString("reason"));
        }
    }

    public class RT_consumeItemInLevel extends RT_DataEye {
        public RT_consumeItemInLevel() {
            super();
            this.name = "consumeItemInLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same keys as consumeItem plus levelId.
            DCItem.consumeInLevel(jsonparam.getString("itemId"),
                    jsonparam.getString("itemType"),
                    jsonparam.getInt("itemCnt"),
                    jsonparam.getString("reason"),
                    jsonparam.getString("levelId"));
        }
    }


    /**
     * *****************************************************************
     * 数据上报<br>
     * 5. 虚拟币系统
     * *****************************************************************
     */
    public class RT_setCoinNum extends RT_DataEye {
        public RT_setCoinNum() {
            super();
            this.name = "setCoinNum";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // coinNum is read as a long and passed ahead of coinType, so a count such as
            // 5000000000, which overflows an int, still reaches DCCoin.setCoinNum intact.
            DCCoin.setCoinNum(jsonparam.getLong("coinNum"),
                    jsonparam.getString("coinType"));
        }
    }

    public class RT_gainCoin extends RT_DataEye {
        public RT_gainCoin() {
            super();
            this.name = "gainCoin";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Argument order is reason, coinType, gain, left, with both amounts read as longs.
            // {"reason":"quest","coinType":"gold","gain":50,"left":150} becomes
            // DCCoin.gain("quest","gold",50,150). No check here ties left to gain.
            DCCoin.gain(jsonparam.getString("reason"),
                    jsonparam.getString("coinType"),
                    jsonparam.getLong("gain"),
                    jsonparam.getLong("left"));
        }
    }

    public class RT_gainCoinInLevel extends RT_DataEye {
        public RT_gainCoinInLevel() {
            super();
            this.name = "gainCoinInLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same keys as gainCoin plus a trailing levelId.
            DCCoin.gainInLevel(jsonparam.getString("reason"),
                    jsonparam.getString("coinType"),
                    jsonparam.getLong("gain"),
                    jsonparam.getLong("left"),
                    jsonparam.getString("levelId"));
        }
    }

    public class RT_lostCoin extends RT_DataEye {
        public RT_lostCoin() {
            super();
            this.name = "lostCoin";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same shape as gainCoin, but the amount key is "lost" instead of "gain"; sending
            // "gain" here throws JSONException.
            DCCoin.lost(jsonparam.getString("reason"),
                    jsonparam.getString("coinType"),
                    jsonparam.getLong("lost"),
                    jsonparam.getLong("left"));
        }
    }

    public class RT_lostCoinInLevel extends RT_DataEye {
        public RT_lostCoinInLevel() {
            super();
            this.name = "lostCoinInLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same keys as lostCoin plus levelId.
            DCCoin.lostInLevel(jsonparam.getString("reason"),
                    jsonparam.getString("coinType"),
                    jsonparam.getLong("lost"),
                    jsonparam.getLong("left"),
                    jsonparam.getString("levelId"));
        }
    }

    /**
     * *****************************************************************
     * 数据上报<br>
     * 6. 虚拟货币系统
     * *****************************************************************
     */
    public class RT_paymentSuccess extends RT_DataEye {
        public RT_paymentSuccess() {
            super();
            this.name = "paymentSuccess";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Reads orderId and iapId, then a double currencyAmount, then the currencyType and
            // paymentType strings. {"currencyAmount":6.99} therefore keeps its fraction, unlike
            // the int and long reads used elsewhere.
            DCVirtualCurrency.paymentSuccess(jsonparam.getString("orderId"),
                    jsonparam.getString("iapId"),
                    jsonparam.getDouble("currencyAmount"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getString("paymentType"));
        }
    }

    public class RT_paymentSuccessInLevel extends RT_DataEye {
        public RT_paymentSuccessInLevel() {
            super();
            this.name = "paymentSuccessInLevel";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Identical to paymentSuccess with levelId added as the last argument.
            DCVirtualCurrency.paymentSuccessInLevel(jsonparam.getString("orderId"),
                    jsonparam.getString("iapId"),
                    jsonparam.getDouble("currencyAmount"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getString("paymentType"),
                    jsonparam.getString("levelId"));
        }
    }

    /**
     * *****************************************************************
     * 数据上报<br>
     * 7. 自定义事件
     * *****************************************************************
     */

    public class RT_onEvent extends RT_DataEye {
        public RT_onEvent() {
            super();
            this.name = "onEvent";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Only eventId is forwarded to DCEvent.onEvent; any other keys in the request are
            // ignored.
            DCEvent.onEvent(jsonparam.getString("eventId"));
        }
    }

    /**
     * *****************************************************************
     * 数据上报<br>
     * 8. 棋牌类游戏扩展
     * *****************************************************************
     */
    public class RT_playCards extends RT_DataEye {
        public RT_playCards() {
            super();
            this.name = "playCards";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Three strings (roomId, roomType, currencyType) followed by three longs (loseOrGain,
            // tax, left).
            // {"roomId":"r1","roomType":"vip","currencyType":"chip","loseOrGain":-30,"tax":2,"left":68}
            // becomes DCCardsGame.play("r1","vip","chip",-30,2,68).
            DCCardsGame.play(jsonparam.getString("roomId"),
                    jsonparam.getString("roomType"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getLong("loseOrGain"),
                    jsonparam.getLong("tax"),
                    jsonparam.getLong("left"));
        }
    }

    public class RT_gainCards extends RT_DataEye {
        public RT_gainCards() {
            super();
            this.name = "gainCards";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same three room strings as playCards, then gain and left as longs with no tax.
            DCCardsGame.gain(jsonparam.getString("roomId"),
                    jsonparam.getString("roomType"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getLong("gain"),
                    jsonparam.getLong("left"));
        }
    }

    public class RT_lostCards extends RT_DataEye {
        public RT_lostCards() {
            super();
            this.name = "lostCards";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Mirrors gainCards but reads the amount from "lost".
            DCCardsGame.lost(jsonparam.getString("roomId"),
                    jsonparam.getString("roomType"),
                    jsonparam.getString("currencyType"),
                    jsonparam.getLong("lost"),
                    jsonparam.getLong("left"));
        }
    }
    /**
     * *****************************************************************
     * 数据上报<br>
     * 9. 参数配置
     * *****************************************************************
     */

    public class RT_updateCfgParams extends RT_DataEye {
        public RT_updateCfgParams() {
            super();
            this.name = "updateCfgParams";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Ignores the request entirely and calls DCConfigParams.update; no value is sent back
            // through doRes.
            DCConfigParams.update();
        }
    }

    public class RT_getCfgParamsStr extends RT_DataEye {
        public RT_getCfgParamsStr() {
            super();
            this.name = "getCfgParamsStr";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Forwards key and defaultValue as the two arguments of getParameterString, then wraps
            // the returned string. A request {"key":"motd","defaultValue":"hi"} produces a
            // response object {"value": <returned string>} passed to doRes.
            String value = DCConfigParams.getParameterString(jsonparam.getString("key"),
                    jsonparam.getString("defaultValue"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            doRes(jsonObject);
        }
    }

    public class RT_getCfgParamsInt extends RT_DataEye {
        public RT_getCfgParamsInt() {
            super();
            this.name = "getCfgParamsInt";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Reads defaultValue with getInt before the lookup, so a non-numeric default throws
            // before DCConfigParams is queried. The int result is wrapped as {"value": n}.
            int value = DCConfigParams.getParameterInt(jsonparam.getString("key"),
                    jsonparam.getInt("defaultValue"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            doRes(jsonObject);
        }
    }

    public class RT_getCfgParamsLong extends RT_DataEye {
        public RT_getCfgParamsLong() {
            super();
            this.name = "getCfgParamsLong";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // Same flow as the int getter, but it reads and returns a long, so defaults beyond the
            // int range are accepted.
            long value = DCConfigParams.getParameterLong(jsonparam.getString("key"),
                    jsonparam.getLong("defaultValue"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            doRes(jsonObject);
        }
    }

    public class RT_getCfgParamsBoolean extends RT_DataEye {
        public RT_getCfgParamsBoolean() {
            super();
            this.name = "getCfgParamsBoolean";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
            // getBoolean accepts a JSON boolean or the strings "true" and "false" in any letter
            // case. The returned boolean is wrapped under "value" just like the other getters.
            boolean value = DCConfigParams.getParameterBoolean(jsonparam.getString("key"),
                    jsonparam.getBoolean("defaultValue"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            doRes(jsonObject);
        }
    }

    public class RT_setCfgParamsUpdateListener extends RT_DataEye {
        public RT_setCfgParamsUpdateListener() {
            super();
            this.name = "setCfgParamsUpdateListener";
        }

        public void callback(String str) {
            this.doCallback(str);
        }

        @Override
        public void doReq(JSONObject jsonparam) throws JSONException {
        }
    }

}
