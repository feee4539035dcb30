/*
 * Part of the stand-in for the app's backend (see StubServer): the in-memory state (customers,
 * products, coupons, trades, investments, pending third-party actions) and the rules that change
 * it. Every reply body is computed here from the request and that state. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter COUPON_DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    static final String MOBILE = "^1[3-8][0-9]{9}$";

    /** A refused request: the code and message go into the reply head. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Customer {
        String cusCode, mobile, password, rcmCode, referrer, realName = "", idNum = "";
        BigDecimal balance = BigDecimal.ZERO;
        String bankName, bankIcon, cardNo, quota;
        final List<Coupon> coupons = new ArrayList<>();
    }

    static final class Product {
        String code, name, area, intro, safeguard, verifyInfo, status;
        int type, period, repType, visible;
        BigDecimal defaultRate, rewardRate, amount, remain, min, max;
        LocalDateTime begin, end;

        BigDecimal rate() {
            return defaultRate.add(rewardRate);
        }

        /** 11 open, 12 pre-sale, 14 full, 16 expired; 20 and 30 (repaying, repaid) stay as seeded. */
        String status(LocalDateTime now) {
            if (status.equals("20") || status.equals("30")) {
                return status;
            }
            if (remain.signum() == 0) {
                return "14";
            }
            return now.isBefore(begin) ? "12" : now.isAfter(end) ? "16" : "11";
        }

        int percent() {
            int p = amount.subtract(remain).multiply(BigDecimal.valueOf(100)).divide(amount, 0, RoundingMode.DOWN).intValue();
            return remain.signum() > 0 ? Math.min(p, 99) : 100;
        }

        LocalDate dueDate() {
            return end.toLocalDate().plusDays(period);
        }
    }

    static final class Coupon {
        String num, name, rate, minAmount;
        LocalDate begin, end;
        boolean used;
    }

    static final class Trade {
        String num, type, status = "0";
        Customer customer;
        BigDecimal amount;
        LocalDateTime created, finished;
        Investment investment;
    }

    static final class Investment {
        Trade trade;
        Product product;
        BigDecimal amount;
        Coupon coupon;
        List<BigDecimal[]> rows;      // capital, interest, coupon interest, remaining capital
        List<LocalDate> dates;
        BigDecimal interest = BigDecimal.ZERO, couponInterest = BigDecimal.ZERO;
    }

    /** A third-party form handed to the app and not yet answered. */
    static final class Pending {
        String token, kind, realName, idNum, outcome, note = "";
        Customer customer;
        Trade trade;
        Product product;
        Coupon coupon;
        BigDecimal amount;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> byCode = new LinkedHashMap<>();
    private final Map<String, Customer> byMobile = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    private final List<Trade> trades = new ArrayList<>();
    private final List<Investment> investments = new ArrayList<>();
    final Map<String, Pending> pending = new HashMap<>();
    private final JsonObject seed;
    private int sequence = 100000;

    Store(JsonObject seed) {
        this.seed = seed;
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.code = o.get("prdCode").getAsString();
            p.name = o.get("prdName").getAsString();
            p.type = o.get("prdType").getAsInt();
            p.period = o.get("prdPeriod").getAsInt();
            p.repType = o.get("repType").getAsInt();
            p.status = o.get("status").getAsString();
            p.visible = o.has("visible") ? o.get("visible").getAsInt() : 1;
            p.defaultRate = o.get("defaultRate").getAsBigDecimal();
            p.rewardRate = o.get("rewardRate").getAsBigDecimal();
            p.amount = o.get("prdAmount").getAsBigDecimal();
            p.remain = o.get("remainAmount").getAsBigDecimal();
            p.min = o.get("minInvAmt").getAsBigDecimal();
            p.max = o.get("maxInvAmt").getAsBigDecimal();
            p.begin = now.plusHours(o.get("beginHours").getAsLong()).withNano(0);
            p.end = now.plusHours(o.get("endHours").getAsLong()).withNano(0);
            p.area = o.get("prdArea").getAsString();
            p.intro = o.get("introduction").getAsString();
            p.safeguard = o.get("safeguardDesc").getAsString();
            p.verifyInfo = o.get("verifyInfo").getAsString();
            products.put(p.code, p);
        }
    }

    static BigDecimal number(String value, String message) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            throw new Fail("1001", message);
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page (from 1) of a list, with its counts, as the app's paging beans read it. */
    static Map<String, Object> page(List<?> all, String pageIndex, String pageSize) {
        int index = Math.max(1, (int) number(pageIndex, "页码有误").longValue());
        int size = Math.max(1, (int) number(pageSize, "页码有误").longValue());
        int from = Math.min(all.size(), (index - 1) * size);
        List<Object> rows = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return map("pageIndex", index, "pageSize", size, "totalCount", all.size(),
                "totalPage", (all.size() + size - 1) / size, "dataList", rows);
    }

    private String next(String prefix) {
        return prefix + (++sequence);
    }

    // ---------------------------------------------------------------- users

    String sendSmsCode(String type, String mobile) {
        if (!type.equals("3") && !type.equals("4")) {
            throw new Fail("1001", "短信类型有误");
        }
        if (!mobile.matches(MOBILE)) {
            throw new Fail("2001", "手机号码格式不正确");
        }
        if (type.equals("3") && byMobile.containsKey(mobile)) {
            throw new Fail("2002", "该手机号已注册");
        }
        if (type.equals("4") && !byMobile.containsKey(mobile)) {
            throw new Fail("2003", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        System.out.println("[stub server] SMS code for " + mobile + " (type " + type + "): " + code);
        return code;
    }

    String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    private void useSmsCode(String mobile, String type, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile + "/" + type))) {
            throw new Fail("2004", "验证码错误");
        }
        smsCodes.remove(mobile + "/" + type);
    }

    Map<String, Object> register(String mobile, String code, String password, String referrer) {
        if (!mobile.matches(MOBILE)) {
            throw new Fail("2001", "手机号码格式不正确");
        }
        if (byMobile.containsKey(mobile)) {
            throw new Fail("2002", "该手机号已注册");
        }
        if (!password.matches(PASSWORD)) {
            throw new Fail("2005", "密码为6-20位数字与字母的组合");
        }
        Customer ref = null;
        if (!referrer.isEmpty()) {
            for (Customer c : byCode.values()) {
                if (c.rcmCode.equalsIgnoreCase(referrer) || c.mobile.equals(referrer)) {
                    ref = c;
                }
            }
            if (ref == null) {
                throw new Fail("2006", "推荐码不存在");
            }
        }
        useSmsCode(mobile, "3", code);
        Customer c = new Customer();
        c.cusCode = next("C");
        c.mobile = mobile;
        c.password = password;
        // six base-36 characters: 36^5 = 60466176
        c.rcmCode = Integer.toString(60466176 + random.nextInt(35 * 60466176), 36).toUpperCase();
        c.referrer = ref == null ? "" : ref.cusCode;
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("welcomeCoupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon cp = new Coupon();
            cp.num = next("CP");
            cp.name = o.get("cpnProName").getAsString();
            cp.rate = o.get("cpnInfo").getAsString();
            cp.minAmount = o.get("cpnProps").getAsString();
            cp.begin = today.plusDays(o.get("beginDays").getAsLong());
            cp.end = today.plusDays(o.get("endDays").getAsLong());
            c.coupons.add(cp);
        }
        byCode.put(c.cusCode, c);
        byMobile.put(mobile, c);
        return map("userInfo", map("cusCode", c.cusCode));
    }

    Map<String, Object> login(String mobile, String password) {
        Customer c = byMobile.get(mobile);
        if (c == null || !c.password.equals(password)) {
            throw new Fail("2007", "用户名或密码错误");
        }
        return map("user", map("cusCode", c.cusCode));
    }

    void findPassword(String mobile, String code, String password) {
        if (!byMobile.containsKey(mobile)) {
            throw new Fail("2003", "该手机号未注册");
        }
        if (!password.matches(PASSWORD)) {
            throw new Fail("2005", "密码为6-20位数字与字母的组合");
        }
        useSmsCode(mobile, "4", code);
        byMobile.get(mobile).password = password;
    }

    void changePassword(String cusCode, String old, String password) {
        Customer c = customer(cusCode);
        if (!c.password.equals(old)) {
            throw new Fail("2008", "当前登录密码错误");
        }
        if (!password.matches(PASSWORD)) {
            throw new Fail("2005", "密码为6-20位数字与字母的组合");
        }
        c.password = password;
    }

    Customer customer(String cusCode) {
        Customer c = byCode.get(cusCode);
        if (c == null) {
            throw new Fail("2009", "用户不存在，请重新登录");
        }
        return c;
    }

    // ---------------------------------------------------------------- customer

    private boolean inProgress(Investment i) {
        return !i.product.status(LocalDateTime.now()).equals("30");
    }

    private List<Investment> investmentsOf(Customer c) {
        List<Investment> list = new ArrayList<>();
        for (int k = investments.size() - 1; k >= 0; k--) {
            if (investments.get(k).trade.customer == c) {
                list.add(investments.get(k));
            }
        }
        return list;
    }

    /** Capital and expected income of investments still in progress, and income already repaid. */
    private BigDecimal[] holdings(Customer c) {
        BigDecimal capital = BigDecimal.ZERO, expected = BigDecimal.ZERO, received = BigDecimal.ZERO;
        for (Investment i : investmentsOf(c)) {
            BigDecimal income = i.interest.add(i.couponInterest);
            if (inProgress(i)) {
                capital = capital.add(i.amount);
                expected = expected.add(income);
            } else {
                received = received.add(income);
            }
        }
        return new BigDecimal[]{capital, expected, received};
    }

    Map<String, Object> authInfo(String cusCode) {
        Customer c = customer(cusCode);
        return map("custInfo", map("tpStatus", c.realName.isEmpty() ? 0 : 1,
                "bankCardStatus", c.cardNo == null ? 0 : 1, "realName", c.realName,
                "rcmCode", c.rcmCode, "virgin", investmentsOf(c).isEmpty()));
    }

    private static double share(BigDecimal part, BigDecimal total) {
        return total.signum() == 0 ? 0 : part.divide(total, 4, RoundingMode.HALF_UP).doubleValue();
    }

    Map<String, Object> personalAccount(String cusCode) {
        Customer c = customer(cusCode);
        BigDecimal[] h = holdings(c);
        BigDecimal total = c.balance.add(h[0]).add(h[1]);
        return map("personalAccount", map("strBalanceAmount", money(c.balance), "balanceRate", share(c.balance, total),
                "strFrozenAmount", money(h[0]), "frozenRate", share(h[0], total),
                "strBenifitAmount", money(h[1]), "benifitRate", share(h[1], total),
                "strBonusAmount", "0.00", "strTotalProperties", money(total)));
    }

    Map<String, Object> personalInfo(String cusCode) {
        Customer c = customer(cusCode);
        BigDecimal[] h = holdings(c);
        return map("personalInfoView", map("strTotalProperties", money(c.balance.add(h[0]).add(h[1])),
                "strBalanceAmount", money(c.balance), "strTotalBenifit", money(h[2])));
    }

    Map<String, Object> personalProperties(String cusCode) {
        BigDecimal[] h = holdings(customer(cusCode));
        return map("statisticsView", map("strInvestmentAmount", money(h[0]),
                "strBenifitAmountExp", money(h[1]), "strBenifitAmount", money(h[2])));
    }

    Pending realNameAuth(String cusCode, String name, String idNum) {
        Customer c = customer(cusCode);
        if (!c.realName.isEmpty()) {
            throw new Fail("2010", "您已完成实名认证");
        }
        if (!name.matches("^([\\u4e00-\\u9fa5]+|[a-zA-Z]+)$")) {
            throw new Fail("2011", "姓名格式不正确");
        }
        if (!idNum.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")) {
            throw new Fail("2012", "身份证号码格式不正确");
        }
        for (Customer other : byCode.values()) {
            if (other.idNum.equalsIgnoreCase(idNum)) {
                throw new Fail("2013", "该身份证已被认证");
            }
        }
        Pending p = pending("realName", c);
        p.realName = name;
        p.idNum = idNum;
        return p;
    }

    // ---------------------------------------------------------------- coupons

    private static String couponStatus(Coupon cp, LocalDate today) {
        return cp.used ? "1" : today.isAfter(cp.end) ? "2" : "0";
    }

    private static Map<String, Object> coupon(Coupon cp) {
        return map("beginTime", cp.begin.format(COUPON_DAY), "endTime", cp.end.format(COUPON_DAY),
                "cpnProName", cp.name, "cpnProps", cp.minAmount, "cpnInfo", cp.rate, "cpnNum", cp.num);
    }

    Map<String, Object> myCoupons(String cusCode, String status, String pageIndex, String pageSize) {
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (Coupon cp : customer(cusCode).coupons) {
            if (couponStatus(cp, today).equals(status)) {
                list.add(coupon(cp));
            }
        }
        return map("couponInfo", page(list, pageIndex, pageSize));
    }

    /** Unused coupons for a purchase of the amount: status "0" when the amount reaches the coupon's minimum. */
    Map<String, Object> couponsFor(String cusCode, String prdCode, String amount, String pageIndex, String pageSize) {
        product(prdCode);
        BigDecimal a = number(amount, "投资金额有误");
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (Coupon cp : customer(cusCode).coupons) {
            if (couponStatus(cp, today).equals("0") && !today.isBefore(cp.begin)) {
                Map<String, Object> m = coupon(cp);
                m.put("status", a.compareTo(new BigDecimal(cp.minAmount)) >= 0 ? "0" : "1");
                list.add(m);
            }
        }
        return map("cpnInfo", page(list, pageIndex, pageSize));
    }

    // ---------------------------------------------------------------- products

    Product product(String prdCode) {
        Product p = products.get(prdCode);
        if (p == null) {
            throw new Fail("3001", "产品不存在");
        }
        return p;
    }

    /** A product as the list, detail and home replies carry it; picture paths get the server's root. */
    Map<String, Object> product(Product p, String base) {
        LocalDateTime now = LocalDateTime.now();
        StringBuilder pictures = new StringBuilder();
        for (String each : p.verifyInfo.split(",")) {
            pictures.append(pictures.length() == 0 ? "" : ",").append(each.startsWith("/") ? base + each : each);
        }
        return map("prdCode", p.code, "prdName", p.name, "prdType", p.type, "prdPeriod", p.period,
                "repType", p.repType, "status", p.status(now), "visible", p.visible,
                "rate", p.rate().doubleValue(), "defaultRate", p.defaultRate.doubleValue(), "rewardRate", p.rewardRate.doubleValue(),
                "prdAmount", plain(p.amount), "remainAmount", plain(p.remain), "strRemainAmount", plain(p.remain),
                "minInvAmt", p.min.intValue(), "strMinInvAmt", plain(p.min),
                "maxInvAmt", p.max.intValue(), "strMaxInvAmt", plain(p.max), "colPercent", p.percent(),
                "colBeginTime", p.begin.format(TIME), "colEndTime", p.end.format(TIME), "dueDate", p.dueDate().format(DAY),
                "prdArea", p.area, "verifyInfo", pictures.toString(), "introduction", p.intro, "safeguardDesc", p.safeguard);
    }

    Map<String, Object> productList(String type, String pageIndex, String pageSize, String base) {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (type.equals("0") || type.equals(String.valueOf(p.type))) {
                list.add(product(p, base));
            }
        }
        return map("pagingData", page(list, pageIndex, pageSize));
    }

    /** The product of the type a buyer should see first: open, else pre-sale, else the first one. */
    Product latest(int type) {
        Product best = null;
        int rank = 9;
        for (Product p : products.values()) {
            if (p.type == type && p.visible == 1) {
                String s = p.status(LocalDateTime.now());
                int r = s.equals("11") ? 0 : s.equals("12") ? 1 : 2;
                if (r < rank) {
                    best = p;
                    rank = r;
                }
            }
        }
        return best;
    }

    Map<String, Object> lendingRecords(String prdCode, String pageIndex, String pageSize) {
        Product p = product(prdCode);
        List<Object> list = new ArrayList<>();
        for (int k = investments.size() - 1; k >= 0; k--) {
            Investment i = investments.get(k);
            if (i.product == p) {
                list.add(map("realName", i.trade.customer.realName, "preTime", i.trade.created.format(TIME), "trdAmount", i.amount));
            }
        }
        return map("pagingData", page(list, pageIndex, pageSize));
    }

    /**
     * Repayment rows for an amount at an annual rate (fraction) over some days. repType 1 equal
     * instalments, 2 equal capital (both monthly), 3 monthly interest, 4 quarterly interest
     * (capital at the end), 5 capital and interest at the end. Each row: capital, interest,
     * capital left after it, days in the period.
     */
    static List<BigDecimal[]> schedule(BigDecimal amount, BigDecimal rate, int days, int repType) {
        if (repType < 1 || repType > 5) {
            throw new Fail("1001", "还款方式有误");
        }
        int length = repType == 5 ? days : repType == 4 ? 90 : 30;
        int n = (days + length - 1) / length;
        double a = amount.doubleValue(), r = rate.doubleValue(), m = r / 12, left = a;
        double instalment = m == 0 ? a / n : a * m * Math.pow(1 + m, n) / (Math.pow(1 + m, n) - 1);
        List<BigDecimal[]> rows = new ArrayList<>();
        BigDecimal remaining = amount;
        for (int k = 1; k <= n; k++) {
            int d = k < n ? length : days - length * (n - 1);
            double interest, capital;
            if (repType == 1) {
                interest = left * m;
                capital = instalment - interest;
            } else if (repType == 2) {
                interest = left * r * d / 365;
                capital = a / n;
            } else {
                interest = a * r * d / 365;
                capital = 0;
            }
            BigDecimal c = k == n ? remaining : BigDecimal.valueOf(capital).setScale(2, RoundingMode.HALF_UP);
            remaining = remaining.subtract(c);
            left -= capital;
            rows.add(new BigDecimal[]{c, BigDecimal.valueOf(interest).setScale(2, RoundingMode.HALF_UP), remaining, BigDecimal.valueOf(d)});
        }
        return rows;
    }

    Map<String, Object> calculator(String amount, String ratePercent, String period, String repType, String pageIndex, String pageSize) {
        BigDecimal a = number(amount, "请输入正确的投资金额");
        BigDecimal r = number(ratePercent, "请输入正确的年化利率");
        BigDecimal d = number(period, "请输入正确的投资期限");
        if (a.signum() <= 0) {
            throw new Fail("1001", "请输入正确的投资金额");
        }
        if (r.signum() <= 0 || r.compareTo(BigDecimal.valueOf(100)) >= 0) {
            throw new Fail("1001", "请输入正确的年化利率");
        }
        if (d.signum() <= 0 || d.stripTrailingZeros().scale() > 0) {
            throw new Fail("1001", "请输入正确的投资期限");
        }
        List<BigDecimal[]> rows = schedule(a, r.movePointLeft(2), d.intValue(), (int) number(repType, "还款方式有误").longValue());
        BigDecimal total = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (BigDecimal[] row : rows) {
            total = total.add(row[1]);
            list.add(map("capital", money(row[0]), "interests", money(row[1])));
        }
        Map<String, Object> paged = page(list, pageIndex, pageSize);
        return map("incomeResult", map("totalInterests", money(total), "totalAmount", money(total.add(a)),
                "prdStage", rows.size(), "incomeList", map("dataList", paged.get("dataList"))));
    }

    // ---------------------------------------------------------------- money

    private Pending pending(String kind, Customer c) {
        Pending p = new Pending();
        p.token = next("G");
        p.kind = kind;
        p.customer = c;
        pending.put(p.token, p);
        return p;
    }

    private Trade trade(Customer c, String type, BigDecimal amount) {
        Trade t = new Trade();
        t.num = next("T");
        t.type = type;
        t.customer = c;
        t.amount = amount;
        t.created = LocalDateTime.now().withNano(0);
        trades.add(t);
        return t;
    }

    private static BigDecimal amount(String value) {
        BigDecimal a = number(value, "请输入正确的金额");
        if (a.signum() <= 0 || a.scale() > 2) {
            throw new Fail("4001", "请输入正确的金额");
        }
        return a;
    }

    private static Customer verified(Customer c) {
        if (c.realName.isEmpty()) {
            throw new Fail("2014", "请先完成实名认证");
        }
        return c;
    }

    Pending recharge(String cusCode, String trdAmount) {
        Customer c = verified(customer(cusCode));
        BigDecimal a = amount(trdAmount);
        if (c.quota != null && a.compareTo(new BigDecimal(c.quota)) > 0) {
            throw new Fail("4002", "单笔充值不能超过" + c.quota + "元");
        }
        Pending p = pending("recharge", c);
        p.amount = a;
        p.trade = trade(c, "CO", a);
        return p;
    }

    Pending withdraw(String cusCode, String trdAmount) {
        Customer c = verified(customer(cusCode));
        BigDecimal a = amount(trdAmount);
        if (c.cardNo == null) {
            throw new Fail("4003", "请先绑定银行卡");
        }
        if (a.compareTo(c.balance) > 0) {
            throw new Fail("4004", "可用余额不足");
        }
        Pending p = pending("withdraw", c);
        p.amount = a;
        p.trade = trade(c, "WD", a);
        return p;
    }

    Map<String, Object> bankCards(String cusCode, String base) {
        Customer c = customer(cusCode);
        List<Object> list = new ArrayList<>();
        if (c.cardNo != null) {
            list.add(map("bankName", c.bankName, "cardNum", c.cardNo.substring(c.cardNo.length() - 4),
                    "bankIconUri", base + "/img/" + c.bankIcon, "quotaAmount", c.quota));
        }
        return map("bankCardList", list);
    }

    /** Checks a purchase as it stands now; the same checks run again when it is paid. */
    private void checkPurchase(Customer c, Product p, BigDecimal a, Coupon cp) {
        if (!p.status(LocalDateTime.now()).equals("11") || p.visible != 1) {
            throw new Fail("3002", "该产品当前不可购买");
        }
        if (p.type == 30 && !investmentsOf(c).isEmpty()) {
            throw new Fail("3003", "新手专享只能购买一次");
        }
        boolean restOnly = p.min.compareTo(p.remain) > 0 && a.compareTo(p.remain) == 0;
        if (!restOnly && a.compareTo(p.min) < 0) {
            throw new Fail("3004", "最低加入金额为" + plain(p.min) + "元");
        }
        if (p.max.signum() > 0 && a.compareTo(p.max) > 0) {
            throw new Fail("3005", "最高加入金额为" + plain(p.max) + "元");
        }
        if (a.compareTo(p.remain) > 0) {
            throw new Fail("3006", "产品剩余金额为" + plain(p.remain) + "元");
        }
        if (a.compareTo(c.balance) > 0) {
            throw new Fail("4004", "可用余额不足，请先充值");
        }
        if (cp != null && (!couponStatus(cp, LocalDate.now()).equals("0") || a.compareTo(new BigDecimal(cp.minAmount)) < 0)) {
            throw new Fail("4005", "该加息券不可用");
        }
    }

    Pending purchase(String cusCode, String prdCode, String relAmount, String cpnNum) {
        Customer c = verified(customer(cusCode));
        Product p = product(prdCode);
        BigDecimal a = amount(relAmount);
        Coupon cp = null;
        if (!cpnNum.isEmpty()) {
            for (Coupon each : c.coupons) {
                if (each.num.equals(cpnNum)) {
                    cp = each;
                }
            }
            if (cp == null) {
                throw new Fail("4005", "该加息券不可用");
            }
        }
        checkPurchase(c, p, a, cp);
        Pending pd = pending("purchase", c);
        pd.product = p;
        pd.amount = a;
        pd.coupon = cp;
        pd.trade = trade(c, "IV", a);
        return pd;
    }

    /**
     * The third-party form was answered: completes or drops the action. Returns the word the
     * app's WebView client watches for.
     */
    String answer(Pending p, boolean yes, String bankCode, String cardNo) {
        pending.remove(p.token);
        Customer c = p.customer;
        boolean done = false;
        try {
            if (yes && p.kind.equals("realName")) {
                if (!c.realName.isEmpty()) {
                    throw new Fail("2010", "您已完成实名认证");
                }
                c.realName = p.realName;
                c.idNum = p.idNum;
            } else if (yes && p.kind.equals("recharge")) {
                if (c.cardNo == null) {
                    JsonObject bank = null;
                    for (JsonElement e : seed.getAsJsonArray("banks")) {
                        if (e.getAsJsonObject().get("code").getAsString().equals(bankCode)) {
                            bank = e.getAsJsonObject();
                        }
                    }
                    if (bank == null || !cardNo.matches("\\d{12,19}")) {
                        throw new Fail("4006", "银行卡信息有误");
                    }
                    c.bankName = bank.get("bankName").getAsString();
                    c.bankIcon = bank.get("icon").getAsString();
                    c.quota = bank.get("quotaAmount").getAsString();
                    c.cardNo = cardNo;
                }
                c.balance = c.balance.add(p.amount);
            } else if (yes && p.kind.equals("withdraw")) {
                if (p.amount.compareTo(c.balance) > 0) {
                    throw new Fail("4004", "可用余额不足");
                }
                c.balance = c.balance.subtract(p.amount);
            } else if (yes && p.kind.equals("purchase")) {
                checkPurchase(c, p.product, p.amount, p.coupon);
                invest(p);
            }
            done = yes;
        } catch (Fail f) {
            p.note = f.getMessage();
        }
        if (p.trade != null) {
            p.trade.status = done ? "8" : "9";
            p.trade.finished = LocalDateTime.now().withNano(0);
        }
        p.outcome = done ? "Success" : "Fail";
        return (p.kind.equals("realName") ? "realNameAuth" : p.kind.equals("withdraw") ? "withdrawals" : p.kind) + p.outcome;
    }

    private void invest(Pending p) {
        Product prd = p.product;
        Investment i = new Investment();
        i.trade = p.trade;
        i.product = prd;
        i.amount = p.amount;
        i.coupon = p.coupon;
        List<BigDecimal[]> rows = schedule(p.amount, prd.rate(), prd.period, prd.repType);
        List<BigDecimal[]> extra = p.coupon == null ? null : schedule(p.amount, new BigDecimal(p.coupon.rate), prd.period, prd.repType);
        i.rows = new ArrayList<>();
        i.dates = new ArrayList<>();
        LocalDate date = prd.end.toLocalDate();
        for (int k = 0; k < rows.size(); k++) {
            BigDecimal[] r = rows.get(k);
            BigDecimal pi = extra == null ? BigDecimal.ZERO : extra.get(k)[1];
            date = date.plusDays(r[3].longValue());
            i.rows.add(new BigDecimal[]{r[0], r[1], pi, r[2]});
            i.dates.add(date);
            i.interest = i.interest.add(r[1]);
            i.couponInterest = i.couponInterest.add(pi);
        }
        p.customer.balance = p.customer.balance.subtract(p.amount);
        prd.remain = prd.remain.subtract(p.amount);
        if (p.coupon != null) {
            p.coupon.used = true;
        }
        p.trade.investment = i;
        investments.add(i);
    }

    Map<String, Object> myInvestments(String cusCode, String status, String pageIndex, String pageSize) {
        List<Object> list = new ArrayList<>();
        for (Investment i : investmentsOf(customer(cusCode))) {
            if (status.equals("30") != inProgress(i)) {
                list.add(map("trdNum", i.trade.num, "prdName", i.product.name, "status", i.product.status(LocalDateTime.now()),
                        "rate", plain(i.product.rate()), "cpnInfo", i.coupon == null ? "0" : i.coupon.rate,
                        "strTrdAmount", money(i.amount), "strIncomeAmount", money(i.interest),
                        "strCouponIncome", money(i.couponInterest), "dueDate", i.product.dueDate().format(DAY)));
            }
        }
        return map("investmentList", page(list, pageIndex, pageSize));
    }

    Map<String, Object> investmentDetail(String cusCode, String trdNum, String pageIndex, String pageSize) {
        for (Investment i : investmentsOf(customer(cusCode))) {
            if (i.trade.num.equals(trdNum)) {
                boolean repaid = !inProgress(i);
                List<Object> rows = new ArrayList<>();
                for (int k = 0; k < i.rows.size(); k++) {
                    BigDecimal[] r = i.rows.get(k);
                    rows.add(map("repDate", i.dates.get(k).format(DAY), "strCapital", money(r[0]), "strInterests", money(r[1]),
                            "strRealCapital", repaid ? money(r[0]) : null, "strRealInterests", repaid ? money(r[1]) : null,
                            "strpInterests", money(r[2]), "pInterests", r[2], "strRemainingCapital", money(r[3]),
                            "status", repaid ? "1" : "0"));
                }
                return map("prdInfo", map("prdName", i.product.name, "prdCode", i.product.code, "trdNum", i.trade.num,
                        "rate", i.product.rate().doubleValue(), "cpnInfo", i.coupon == null ? "0" : i.coupon.rate,
                        "strIncAmount", money(i.interest), "strPincAmount", money(i.couponInterest),
                        "dueDate", i.product.dueDate().format(DAY), "repList", map("dataList", page(rows, pageIndex, pageSize).get("dataList"))));
            }
        }
        throw new Fail("4007", "投资记录不存在");
    }

    Map<String, Object> tradeList(String cusCode, String type, String pageIndex, String pageSize) {
        Customer c = customer(cusCode);
        List<Trade> list = new ArrayList<>();
        for (Trade t : trades) {
            if (t.customer == c && t.type.equals(type)) {
                list.add(t);
            }
        }
        Collections.reverse(list);
        @SuppressWarnings("unchecked")
        List<Object> rows = (List<Object>) page(list, pageIndex, pageSize).get("dataList");
        Map<String, List<Object>> months = new LinkedHashMap<>();
        for (Object o : rows) {
            Trade t = (Trade) o;
            String month = t.created.format(DateTimeFormatter.ofPattern("yyyyMM"));
            if (!months.containsKey(month)) {
                months.put(month, new ArrayList<>());
            }
            months.get(month).add(map("trdNum", t.num, "trdAmount", t.amount, "preTime", t.created.format(TIME),
                    "endTime", t.finished == null ? "" : t.finished.format(TIME),
                    "recordDay", t.created.format(DateTimeFormatter.ofPattern("dd日")), "trdStatus", t.status));
        }
        List<Object> info = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : months.entrySet()) {
            info.add(map("date", e.getKey(), "pagingData", map("dataList", e.getValue())));
        }
        return map("tradeInfo", info);
    }

    Map<String, Object> tradeDetail(String cusCode, String type, String trdNum) {
        Customer c = customer(cusCode);
        for (Trade t : trades) {
            if (t.customer == c && t.type.equals(type) && t.num.equals(trdNum)) {
                Investment i = t.investment;
                return map("tradeInfo", map("trdNum", t.num, "trdAmount", t.amount, "preTime", t.created.format(TIME),
                        "endTime", t.finished == null ? "" : t.finished.format(TIME), "trdStatus", t.status,
                        "prdName", i == null ? "" : i.product.name, "pInterests", i == null ? BigDecimal.ZERO : i.couponInterest));
            }
        }
        throw new Fail("4008", "交易记录不存在");
    }

    Map<String, Object> sumInfo() {
        BigDecimal amount = BigDecimal.ZERO, income = BigDecimal.ZERO;
        for (Investment i : investments) {
            amount = amount.add(i.amount);
            income = income.add(i.interest).add(i.couponInterest);
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(seed.get("since").getAsString()), LocalDate.now());
        return map("sumInfo", map("investmentAmount", money(amount), "income", money(income),
                "operateDay", days, "investmentCount", byCode.size()));
    }

    Investment investment(String cusCode, String trdNum) {
        Customer c = byCode.get(cusCode);
        for (Investment i : investments) {
            if (i.trade.customer == c && i.trade.num.equals(trdNum)) {
                return i;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- content

    Map<String, Object> banners(String base, String pageIndex, String pageSize) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("resName", o.get("resName").getAsString(), "resUri", base + "/img/" + o.get("img").getAsString(),
                    "resLink", base + o.get("page").getAsString()));
        }
        return map("pagingData", page(list, pageIndex, pageSize));
    }

    private List<Object> news() {
        List<Object> list = new ArrayList<>();
        JsonArray all = seed.getAsJsonArray("news");
        for (int k = 0; k < all.size(); k++) {
            JsonObject o = all.get(k).getAsJsonObject();
            list.add(map("newsId", k + 1, "newsTitle", o.get("newsTitle").getAsString(),
                    "newsTime", LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).format(DAY) + " 10:00:00",
                    "newsContent", o.get("newsContent").getAsString()));
        }
        return list;
    }

    Map<String, Object> newsList(String type, String pageIndex, String pageSize) {
        return map("pagingData", page(type.equals("1") ? news() : new ArrayList<>(), pageIndex, pageSize));
    }

    Map<String, Object> newsDetail(String id) {
        List<Object> all = news();
        int k = (int) number(id, "公告不存在").longValue();
        if (k < 1 || k > all.size()) {
            throw new Fail("5001", "公告不存在");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> n = (Map<String, Object>) all.get(k - 1);
        return map("newsDetails", map("newsTitle", n.get("newsTitle"), "newsContent", n.get("newsContent")));
    }

    JsonArray banks() {
        return seed.getAsJsonArray("banks");
    }
}
