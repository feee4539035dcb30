package com.seldefen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Shared by the tests: the stand-in backend (stubserver.StubServer in stubs/server/java) started
 * once on a free port with the app pointed at it, the SMS codes it issues, its third-party forms
 * answered as a user would in the WebView, a wait on the main looper for work that background
 * threads hand back to it, and the customers the tests set up through its API.
 */
public final class TestSupport {
    private static final Random RANDOM = new Random();
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts the stand-in once and points MyApplication's API and web roots at it. Call it after
     * the test application was created (e.g. in @Before), since MyApplication.onCreate sets both.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
        }
        MyApplication.resourcePath = server.apiRoot();
        MyApplication.baseUrl = server.webRoot();
        return server;
    }

    /**
     * Points the app's API at a port on this machine that takes connections and never answers:
     * calls wait until the socket is closed and then fail as with no network, and calls after that
     * are refused. server() points the app back at the stand-in.
     */
    public static ServerSocket holdApi() throws IOException {
        ServerSocket held = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        MyApplication.resourcePath = "http://127.0.0.1:" + held.getLocalPort() + "/api";
        return held;
    }

    /** The SMS code the stand-in last sent to the mobile for the type ("3" register, "4" reset). */
    public static String smsCode(String mobile, String type) {
        return server().smsCode(mobile, type);
    }

    /** Idles the main looper until the condition holds or about timeoutMs passed; says whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // Counted in steps: Robolectric's clock does not move by itself, so no clock is read here.
        for (long waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (waited >= timeoutMs) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Answers a third-party form (realNameAuth, recharge, withdraw, payment) the stand-in gave the
     * app: posts answer ("yes" or "no") and name/value pairs to the form's action, and returns the
     * URL it redirects to, the one the app's WebView clients look at.
     */
    public static String submitForm(String html, String answer, String... fields) throws IOException {
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        if (!action.find()) {
            throw new IllegalArgumentException("no form in " + html);
        }
        StringBuilder body = new StringBuilder("answer=").append(answer);
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(action.group(1)).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return location;
    }

    /** POSTs the name/value pairs as a form to the stand-in's API; returns the reply body (fails on an error head). */
    public static JsonObject api(String path, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server().apiRoot() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new Gson().fromJson(in, JsonObject.class);
            if (!"0000".equals(reply.getAsJsonObject("head").get("errorCode").getAsString())) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply.has("body") ? reply.getAsJsonObject("body") : new JsonObject();
        }
    }

    /** Registers a new mobile number with the stand-in; returns {mobile, cusCode}. */
    public static String[] register() throws IOException {
        String mobile = "13" + (100000000 + RANDOM.nextInt(900000000));
        api("/user/sendSmsCode", "smsType", "3", "mobile", mobile);
        String cusCode = api("/user/register", "usrName", mobile, "smsCode", smsCode(mobile, "3"), "usrPwd", "abc123")
                .getAsJsonObject("userInfo").get("cusCode").getAsString();
        return new String[]{mobile, cusCode};
    }

    /** Leaves what a login leaves: the customer's username and cusCode. */
    public static void logIn(String[] customer) {
        PrefsUtils.putString("username", customer[0]);
        PrefsUtils.putString("cusCode", customer[1]);
    }

    /** The texts of the views, joined by spaces. */
    public static String text(View root, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(all.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
        }
        return all.toString();
    }

    public static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }
}
