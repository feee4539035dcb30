/*
 * Stand-in for the app's backend, for the tests and for a local start of the app; not the real
 * server. A small HTTP server on the JDK's com.sun.net.httpserver, on 127.0.0.1:
 *   /api/...      the JSON endpoints the app's ApiServiceImpl calls (MyApplication.resourcePath),
 *                 each reply {"head":{"errorCode","errorMessage"},"body":{...}}, "0000" = success;
 *   /views/...    plain pages the screens load (MyApplication.baseUrl), /img/... their pictures;
 *   /gateway/...  plain stand-ins for the payment and identity providers: the forms that
 *                 realNameAuth, recharge, withdraw and prdPurchase hand to the app, and the result
 *                 pages whose URL carries the word the app's WebView clients watch for.
 * State lives in Store, products, news, banners and banks come from stubserver/seed.json on the
 * class path (stubs/server/data). Run alone: java -cp ... stubserver.StubServer [port] (default 8090).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] REP_TYPES = {"", "按月等额本息", "按月等额本金", "按月还息到期还本", "按季还息到期还本", "到期还本付息"};

    private final HttpServer http;
    private final Store store;
    /** Answered third-party forms, for their result pages. */
    private final Map<String, Store.Pending> done = new HashMap<>();

    public StubServer(int port) throws IOException {
        store = new Store(GSON.fromJson(resource("seed.json"), JsonObject.class));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        server.start();
        System.out.println("Stand-in backend at " + server.webRoot() + " (API root " + server.apiRoot() + ")");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Value for MyApplication.resourcePath. */
    public String apiRoot() {
        return webRoot() + "/api";
    }

    /** Value for MyApplication.baseUrl. */
    public String webRoot() {
        return "http://127.0.0.1:" + port();
    }

    /** The SMS code last issued for the mobile and type ("3" register, "4" reset), or null. */
    public String smsCode(String mobile, String type) {
        synchronized (store) {
            return store.smsCode(mobile, type);
        }
    }

    private static String resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IOException("not on the class path: stubserver/" + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            return text.toString();
        }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> in = params(ex);
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") == null
                    ? "127.0.0.1:" + port() : ex.getRequestHeaders().getFirst("Host"));
            if (path.startsWith("/api/product/agrHtml")) {
                synchronized (store) {
                    send(ex, 200, "text/html; charset=utf-8", agreement(in).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/api/")) {
                String reply;
                synchronized (store) {
                    reply = api(path.substring(4), in, base);
                }
                if (reply == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/gateway/")) {
                synchronized (store) {
                    gateway(ex, path.substring(9), in, base);
                }
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query parameters, then the JSON object (or url-encoded form) of a POST body; all as text. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> in = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), in);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream body = ex.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    in.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            form(text, in);
        }
        return in;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String reply(String code, String message, Object body) {
        Map<String, Object> reply = Store.map("head", Store.map("errorCode", code, "errorMessage", message));
        if (body != null) {
            reply.put("body", body);
        }
        return GSON.toJson(reply);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        InputStream in = path.contains("..") || !path.matches(".*\\.(html|png)") ? null : StubServer.class.getResourceAsStream("/stubserver/web" + path);
        if (in == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        send(ex, 200, path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", bytes.toByteArray());
    }

    // ---------------------------------------------------------------- JSON endpoints

    /** Answers one /api call, or null for a path it does not know. */
    private String api(String path, Map<String, String> in, String base) {
        try {
            Object body = endpoint(path, new Params(in), base);
            return body == null ? null : reply("0000", "", body == Params.NONE ? null : body);
        } catch (Store.Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    /** Parameters by name; a missing one reads as "". */
    private static final class Params {
        static final Object NONE = new Object();
        final Map<String, String> map;

        Params(Map<String, String> map) {
            this.map = map;
        }

        String get(String name) {
            String v = map.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private Object endpoint(String path, Params p, String base) {
        String cus = p.get("cusCode");
        String tail = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/product/productList/")) {
            return store.productList(tail, p.get("pageIndex"), p.get("pageSize"), base);
        } else if (path.startsWith("/product/productDetail/")) {
            return Store.map("product", store.product(store.product(tail), base));
        } else if (path.startsWith("/investment/investmentList/")) {
            return store.lendingRecords(tail, p.get("pageIndex"), p.get("pageSize"));
        } else if (path.startsWith("/static/newsDetail/")) {
            return store.newsDetail(tail);
        }
        switch (path) {
            case "/user/sendSmsCode":
                store.sendSmsCode(p.get("smsType"), p.get("mobile"));
                return Params.NONE;
            case "/user/register":
                return store.register(p.get("usrName"), p.get("smsCode"), p.get("usrPwd"), p.get("rcmCode"));
            case "/user/login":
                return store.login(p.get("usrName"), p.get("usrPwd"));
            case "/user/findCusPwd":
                store.findPassword(p.get("usrName"), p.get("smsCode"), p.get("newUsrPwd"));
                return Params.NONE;
            case "/user/changePassword":
                store.changePassword(cus, p.get("usrPwd"), p.get("newUsrPwd"));
                return Params.NONE;
            case "/customer/custAuthInfo":
                return store.authInfo(cus);
            case "/customer/personalAccount":
                return store.personalAccount(cus);
            case "/customer/personalInfo":
                return store.personalInfo(cus);
            case "/statistics/personalProperties":
                return store.personalProperties(cus);
            case "/statistics/tradesSumInfo":
                return store.sumInfo();
            case "/customer/realNameAuth":
                return Store.map("form", form(store.realNameAuth(cus, p.get("realName"), p.get("idNum")), base));
            case "/customer/myCoupon":
                return store.myCoupons(cus, p.get("status"), p.get("pageIndex"), p.get("pageSize"));
            case "/investment/coupon":
                return store.couponsFor(cus, p.get("prdCode"), p.get("cpnProps"), p.get("pageIndex"), p.get("pageSize"));
            case "/investment/prdPurchase":
                return Store.map("payForm", form(store.purchase(cus, p.get("prdCode"), p.get("relAmount"), p.get("cpnNum")), base));
            case "/investment/newMyInvestments":
                return store.myInvestments(cus, p.get("status"), p.get("pageIndex"), p.get("pageSize"));
            case "/product/newProductInfo":
                return store.investmentDetail(cus, p.get("trdNum"), p.get("pageIndex"), p.get("pageSize"));
            case "/product/calculator":
                return store.calculator(p.get("prdAmount"), p.get("rate"), p.get("prdPeriod"), p.get("repType"),
                        p.get("pageIndex"), p.get("pageSize"));
            case "/product/lastHomePrd": {
                List<Object> list = new ArrayList<>();
                for (String type : p.get("typeArr").split("-")) {
                    Store.Product prd = type.matches("\\d+") ? store.latest(Integer.parseInt(type)) : null;
                    if (prd != null) {
                        list.add(store.product(prd, base));
                    }
                }
                return Store.map("exist", !list.isEmpty(), "product", list);
            }
            case "/product/lastNewcomerPrd": {
                Store.Product prd = p.get("prdType").matches("\\d+") ? store.latest(Integer.parseInt(p.get("prdType"))) : null;
                return prd == null ? Store.map("exist", false) : Store.map("exist", true, "product", store.product(prd, base));
            }
            case "/trade/recharge":
                return Store.map("form", form(store.recharge(cus, p.get("trdAmount")), base));
            case "/trade/withdraw":
                return Store.map("form", form(store.withdraw(cus, p.get("trdAmount")), base));
            case "/bankcard/bankcardList":
                return store.bankCards(cus, base);
            case "/trade/tradeList":
                return store.tradeList(cus, p.get("tradeType"), p.get("pageIndex"), p.get("pageSize"));
            case "/trade/newTradeDetail":
                return store.tradeDetail(cus, p.get("tradeType"), p.get("tradeCode"));
            case "/static/bannerList":
                return store.banners(base, p.get("pageIndex"), p.get("pageSize"));
            case "/static/newsList":
                return store.newsList(p.get("newsType"), p.get("pageIndex"), p.get("pageSize"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                // Colours without '#': the forms reach the app's WebView through loadData, where '#' ends the page.
                + "<style>body{font-family:sans-serif;margin:16px;color:rgb(51,51,51)}h3{color:rgb(48,123,242)}"
                + "button{display:block;width:100%;margin:10px 0;padding:12px;font-size:16px;border:0;border-radius:4px;"
                + "background:rgb(48,123,242);color:white}button.no{background:rgb(204,204,204);color:rgb(51,51,51)}"
                + "input,select{width:100%;padding:8px;margin:4px 0 10px;box-sizing:border-box}</style>"
                + "</head><body><h3>" + esc(title) + "</h3>" + content + "</body></html>";
    }

    /** The third-party form the app shows in its WebView (from loadData, so the action is absolute). */
    private String form(Store.Pending p, String base) {
        StringBuilder fields = new StringBuilder();
        String title;
        if (p.kind.equals("realName")) {
            title = "实名认证";
            fields.append("<p>姓名：").append(esc(p.realName)).append("</p><p>身份证号：").append(esc(p.idNum)).append("</p>");
        } else if (p.kind.equals("purchase")) {
            title = "支付";
            fields.append("<p>产品：").append(esc(p.product.name)).append("</p><p>支付金额：").append(Store.money(p.amount))
                    .append("元</p>").append(p.coupon == null ? "" : "<p>加息券：+" + esc(p.coupon.rate) + "</p>");
        } else {
            Store.Customer c = p.customer;
            title = p.kind.equals("recharge") ? "充值" : "提现";
            fields.append("<p>").append(title).append("金额：").append(Store.money(p.amount)).append("元</p>");
            if (c.cardNo != null) {
                fields.append("<p>银行卡：").append(esc(c.bankName)).append(" 尾号").append(c.cardNo.substring(c.cardNo.length() - 4)).append("</p>");
            } else {
                fields.append("<label>开户银行</label><select name=\"bankCode\">");
                for (JsonElement e : store.banks()) {
                    JsonObject b = e.getAsJsonObject();
                    fields.append("<option value=\"").append(esc(b.get("code").getAsString())).append("\">")
                            .append(esc(b.get("bankName").getAsString())).append("</option>");
                }
                fields.append("</select><label>银行卡号</label><input name=\"cardNo\" inputmode=\"numeric\">");
            }
        }
        return page(title, "<form method=\"post\" action=\"" + base + "/gateway/" + p.token + "\">" + fields
                + "<button name=\"answer\" value=\"yes\">确认</button>"
                + "<button class=\"no\" name=\"answer\" value=\"no\">取消</button></form>");
    }

    /** Button that sends {"className":…,"comFrom":…} through the app's JS bridge. */
    private static String bridgeButton(String label, String className, boolean primary) {
        return "<button" + (primary ? "" : " class=\"no\"") + " onclick='window.WebViewJavascriptBridge&&"
                + "window.WebViewJavascriptBridge.send(JSON.stringify({className:\"" + className + "\",comFrom:document.title}))'>"
                + label + "</button>";
    }

    /**
     * POST /gateway/{token} answers a form and redirects to /gateway/{token}/{word};
     * GET of that shows the result with the buttons whose messages the app's JS handlers read.
     */
    private void gateway(HttpExchange ex, String rest, Map<String, String> in, String base) throws IOException {
        String[] parts = rest.split("/");
        if (parts.length == 1 && ex.getRequestMethod().equals("POST") && store.pending.containsKey(parts[0])) {
            Store.Pending p = store.pending.get(parts[0]);
            String word = store.answer(p, "yes".equals(in.get("answer")),
                    in.containsKey("bankCode") ? in.get("bankCode") : "", in.containsKey("cardNo") ? in.get("cardNo").trim() : "");
            done.put(p.token, p);
            ex.getResponseHeaders().set("Location", base + "/gateway/" + p.token + "/" + word);
            send(ex, 303, "text/plain", new byte[0]);
            return;
        }
        Store.Pending p = parts.length == 2 ? done.get(parts[0]) : null;
        if (p == null) {
            send(ex, 404, "text/html; charset=utf-8", page("无效的请求", "<p>该请求不存在或已处理。</p>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean ok = p.outcome.equals("Success");
        String note = p.note.isEmpty() ? "" : "<p>" + esc(p.note) + "</p>";
        String html;
        if (p.kind.equals("realName")) {
            html = ok ? page("实名认证成功", bridgeButton("完成", "TestViewController", true))
                    : page("实名认证失败", note + bridgeButton("返回", "实名失败", false));
        } else if (p.kind.equals("recharge")) {
            html = page(ok ? "充值成功" : "充值失败", note + "<p>金额：" + Store.money(p.amount) + "元</p>"
                    + (ok ? bridgeButton("完成", "TestViewController", true) : bridgeButton("返回", "充值失败", false))
                    + bridgeButton("查看充值结果", "查看充值结果", false));
        } else if (p.kind.equals("withdraw")) {
            html = ok ? page("提现成功", "<p>金额：" + Store.money(p.amount) + "元</p>" + bridgeButton("完成", "TestViewController", true))
                    : page("提现失败", note + bridgeButton("返回", "提现失败", false));
        } else {
            html = ok ? page("购买成功", "<p>" + esc(p.product.name) + "：" + Store.money(p.amount) + "元</p>"
                    + bridgeButton("查看已投项目", "查看已投项目", true) + bridgeButton("继续投资", "继续投资", false))
                    : page("购买失败", note + bridgeButton("返回", "购买失败", false));
        }
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The product's service agreement; with the investor's part when cusCode and trdNum name an investment. */
    private String agreement(Map<String, String> in) {
        Params p = new Params(in);
        Store.Product prd = store.products.get(p.get("prdCode"));
        if (prd == null) {
            return page("服务协议", "<p>产品不存在。</p>");
        }
        StringBuilder text = new StringBuilder("<p>产品名称：").append(esc(prd.name)).append("（").append(prd.code).append("）</p>")
                .append("<p>借款总额：").append(Store.plain(prd.amount)).append("元；年化利率：")
                .append(prd.rate().movePointRight(2).stripTrailingZeros().toPlainString()).append("%；期限：")
                .append(prd.period).append("天；还款方式：").append(REP_TYPES[prd.repType]).append("；到期日：")
                .append(prd.dueDate().format(Store.DAY)).append("</p>");
        Store.Investment i = store.investment(p.get("cusCode"), p.get("trdNum"));
        if (i != null) {
            text.append("<p>出借人：").append(esc(i.trade.customer.realName)).append("；出借金额：").append(Store.money(i.amount))
                    .append("元；交易编号：").append(i.trade.num).append("</p>");
        }
        text.append("<p>出借人通过本平台向借款人出借资金，借款人按约定的还款方式按期归还本金与利息。</p>");
        return page("服务协议", text.toString());
    }
}
