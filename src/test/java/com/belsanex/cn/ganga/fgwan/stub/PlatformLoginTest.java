/*
 * Drives the adapter's login, logout, account switch and server login check through the game's
 * native-interface calls, then reads the replies Java sent back to JavaScript. GameTest gives each
 * test a fresh Main with the login flag cleared and the log emptied, so replies() holds only what
 * that test caused. Replies have the form "name json", and lastReply parses the newest one.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.belsanex.cn.ganga.fgwan.config.SQwanConfig;
import com.sqwan.msdk.SQwanCore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zalribex.GameTest;
import com.zalribex.sdk.yj.LoginHelperYJ;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlatformLoginTest extends GameTest {

    /**
     * Takes the newest reply, checks that it starts with the name plus a space, and parses the
     * remainder as JSON. With no replies, get(-1) throws.
     */
    private static JSONObject lastReply(String name) throws Exception {
        List<String> replies = replies();
        String last = replies.get(replies.size() - 1);
        assertTrue(last, last.startsWith(name + " "));
        return new JSONObject(last.substring(name.length() + 1));
    }

    @Test
    public void loginEndsInLoginSucWithTheUser() throws Exception {
        // call idles the main looper afterwards, so the login reply is already in the log when it
        // returns.
        call("login_toJava", "");
        JSONObject user = lastReply("loginSuc_toJs");
        assertEquals("P0001", user.getString("appId"));
        assertEquals("37wan", user.getString("channelId"));
        assertEquals(16, user.getString("userId").length());
        assertTrue(user.getString("token").endsWith("_V106"));
        assertTrue(LoginHelperYJ.instance().isLogin());
    }

    @Test
    public void aRefusedTokenFailsAndAFailedInitStillLogsIn() throws Exception {
        call("login_toJava", "");
        // Passes a success bundle with an empty token straight to the result listener, without the
        // SDK, and the adapter must report it as a failure.
        Bundle empty = new Bundle();
        empty.putString("pid", "1");
        empty.putString("gid", "1001");
        empty.putString("token", "");
        new LoginResultListener(SQwanManager.getInstance(main.get())).onSuccess(empty);
        assertEquals("failed", lastReply("loginFailed_toJs").getString("reason"));

        // An empty appKey makes init2 fail. The finally puts the default key back because
        // SQwanConfig is a process-wide singleton that later tests also read.
        SQwanConfig.getInstance().appKey = "";
        try {
            SQwanManager.getInstance(main.get()).init2();
        } finally {
            SQwanConfig.getInstance().appKey = "placeholder-app-key";
        }
        // Even after the failed init, login still ends in loginSuc, and idling lets the
        // init-failure toast be shown.
        call("login_toJava", "");
        idle();
        assertTrue(ShadowToast.showedToast("37玩SDK初始化失败!"));
        lastReply("loginSuc_toJs");
    }

    @Test
    public void aFailedTokenRequestFailsTheLoginAndTheSwitch() throws Exception {
        SQwanManager manager = SQwanManager.getInstance(main.get());
        // Simulates a failed token request on both the login and the switch-account path. Each
        // must send exactly one loginFailed reply, hence the count of two.
        new LoginVerifyListener(new LoginResultListener(manager)).response(false, null, "timeout");
        assertEquals("failed", lastReply("loginFailed_toJs").getString("reason"));
        new TokenVerifyListener(new SwitchAccountListener(manager)).response(false, null, "timeout");
        assertEquals(2, replies().size());
        assertEquals("failed", lastReply("loginFailed_toJs").getString("reason"));
    }

    @Test
    public void switchingAccountLogsInTheNewUser() throws Exception {
        call("login_toJava", "");
        String first = lastReply("loginSuc_toJs").getString("userId");
        // The switch must add exactly one reply, the second in all, carrying a user id different
        // from the first login's.
        SQwanCore.getInstance().switchAccount();
        assertEquals(2, replies().size());
        assertNotEquals(first, lastReply("loginSuc_toJs").getString("userId"));
    }

    /**
     * Starts a server login check, then polls every 20 ms up to 500 times (about ten seconds) for
     * the newest reply to take the expected name, because that reply can arrive after call
     * returns.
     */
    private void loginCheck(String expected) throws Exception {
        call("loginCheck_toJava", "");
        for (int i = 0; i < 500 && !replies().get(replies().size() - 1).startsWith(expected); i++) {
            Thread.sleep(20);
        }
        assertTrue(replies().toString(), replies().get(replies().size() - 1).startsWith(expected + " "));
    }

    @Test
    public void loginCheckAsksTheGameServer() throws Exception {
        call("login_toJava", "");
        // One-element arrays let the anonymous handler read the answer the test changes later and
        // record the query it received.
        final String[] answer = {"SUCCESS"};
        final String[] query = new String[1];
        // Port 0 lets the system choose a free loopback port, and the test reads that port back to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/check", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                query[0] = exchange.getRequestURI().getQuery();
                byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            call("CP_LOGIN_CHECK_URL_toJava", "http://127.0.0.1:" + server.getAddress().getPort() + "/check");
            loginCheck("loginCheckSuc_toJs");
            String uin = LoginHelperYJ.instance().getOnlineUser().getChannelUserId();
            // The adapter must send app, sdk, uin and sess in that order, with uin equal to the
            // logged-in user's channel user id and sess ending in _V106.
            assertTrue(query[0], query[0].matches("app=P0001&sdk=37wan&uin=" + uin + "&sess=\\w+_V106"));
            // With the server answering FAIL, the check must fail and clear the login flag.
            answer[0] = "FAIL";
            loginCheck("checkLoginFailed_toJs");
            assertFalse(LoginHelperYJ.instance().isLogin());
        } finally {
            server.stop(0);
        }
        // The server is stopped by now, so the GET gets no response and even a fresh login cannot
        // pass the check.
        call("login_toJava", "");
        loginCheck("checkLoginFailed_toJs");
    }

    @Test
    public void loginCheckAfterALogoutFails() throws Exception {
        call("login_toJava", "");
        // Logging out before the check makes it fail and shows the player a not-logged-in toast
        // once the looper is idled.
        call("loginOut_toJava", "");
        loginCheck("checkLoginFailed_toJs");
        idle();
        assertTrue(ShadowToast.showedToast("未登录"));
    }

    @Test
    public void logoutEndsInLogoutSuc() {
        call("login_toJava", "");
        call("loginOut_toJava", "");
        List<String> replies = replies();
        // Logout replies with plain text, not JSON, and clears the login flag.
        assertEquals("logoutSuc_toJs logoutSuc", replies.get(replies.size() - 1));
        assertFalse(LoginHelperYJ.instance().isLogin());
    }
}
