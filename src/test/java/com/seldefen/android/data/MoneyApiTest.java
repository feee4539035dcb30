/*
 * Walks money through a new customer's account and checks each balance it should touch. Each test
 * registers a customer through AccountApiTest.registerCustomer and stores its cusCode in prefs.
 * Real-name, recharge, purchase and withdrawal replies carry HTML forms, and
 * TestSupport.submitForm posts one with a "yes" or "no" answer plus any extra fields; the page it
 * returns must name the outcome. After each step the tests read back the balance, frozen amount,
 * trade records, product remainder, platform total, holdings, coupons and lending records.
 * BigDecimal keeps the money comparisons exact.
 */
package com.seldefen.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.BankCardInfo;
import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.api.request.GetMoneyResult;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.IdNameTypeInfo;
import com.seldefen.android.api.request.IdentifyResult;
import com.seldefen.android.api.request.ImageLinkInfo;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.OrderInfo;
import com.seldefen.android.api.request.PagedSearchParams;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.api.request.PrdPurchaseResult;
import com.seldefen.android.api.request.RegionInfo;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.api.request.TimeRangeInfo;
import com.seldefen.android.api.request.TitleContentInfo;
import com.seldefen.android.model.bean.AccountOverviewBean;
import com.seldefen.android.model.bean.CouponBean;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.MyAssetsDetailBean;
import com.seldefen.android.model.bean.MyAssetsListBean;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.model.bean.PersonalDetailBean;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Money calls against the stand-in backend in a user's order: real-name form, recharge form,
 * purchase with a coupon and its payment form, withdrawal; then what the account, asset and trade
 * screens read, and the refusals they show.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyApiTest {
    private final ProductService service = new ProductServiceImpl();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Registers and logs in a customer as the screens leave it: cusCode stored. */
    private String newCustomer() {
        // Several requests below (rewards, holdings, asset detail, lending records) set no cusCode
        // yet return this customer's data, which is why the cusCode is also stored in prefs.
        String cusCode = AccountApiTest.registerCustomer(service, AccountApiTest.newMobile(), "abc123");
        PrefsUtils.putString("cusCode", cusCode);
        return cusCode;
    }

    /**
     * The result is returned unchecked, so a refusal before real-name verification can be asserted
     * too.
     */
    private AddMoneyResult recharge(String cusCode, String amount) {
        TimeRangeInfo request = new TimeRangeInfo();
        request.cusCode = cusCode;
        request.amount = amount;
        return service.recharge(request);
    }

    /** Real-name form and a first recharge that binds a card, both answered yes. */
    private void verifyAndRecharge(String cusCode, String amount) throws IOException {
        CityInfo identity = new CityInfo();
        identity.cusCode = cusCode;
        identity.realName = "张三";
        // The id number joins "11010119", the last six characters of cusCode and "123X" into 18
        // characters, so it differs between customers. cusCode must be at least six characters
        // long, or substring throws.
        identity.idNum = "11010119" + cusCode.substring(cusCode.length() - 6) + "123X";
        IdentifyResult form = service.verifyRealName(identity);
        assertTrue(form.success);
        // Answering "yes" must lead to the page that reports the real-name check succeeded.
        assertTrue(TestSupport.submitForm(form.identify.getBody().getForm(), "yes").contains("realNameAuthSuccess"));
        AddMoneyResult rechargeForm = recharge(cusCode, amount);
        assertTrue(rechargeForm.success);
        // The bank code and card number go in as extra form fields. The card's last four digits,
        // "3445", are what fetchBankCards later reports.
        assertTrue(TestSupport.submitForm(rechargeForm.addMoney.getBody().getForm(), "yes",
                "bankCode", "ICBC", "cardNo", "6222020200112233445").contains("rechargeSuccess"));
    }

    private AccountOverviewBean.BodyBean.PersonalAccountBean account(String cusCode) {
        HintInfo request = new HintInfo();
        request.cusCode = cusCode;
        return service.fetchAccountOverview(request).accountOverview.getBody().getPersonalAccount();
    }

    private List<JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean> trades(String cusCode, String type) {
        TitleContentInfo request = new TitleContentInfo();
        request.pageIndex = "1";
        request.pageSize = "10";
        request.tradeType = type;
        request.cusCode = cusCode;
        // Only the first trade group and the first ten records are read, so callers look at the
        // newest entries.
        return service.fetchTradeRecords(request).jyjl.getBody().getTradeInfo().get(0).getPagingData().getDataList();
    }

    private BigDecimal remainder(String prdCode) {
        AvatarInfo request = new AvatarInfo();
        request.prdCode = prdCode;
        // The remainder arrives as a string and is parsed so later arithmetic and equality are
        // exact.
        return new BigDecimal(service.fetchProductInfo(request).productDetail.getBody().getProduct().getRemainAmount());
    }

    private BigDecimal platformInvested() {
        return new BigDecimal(service.fetchPlatformInvest(new EmptyInfo()).platformInvest.getBody().getSumInfo().getInvestmentAmount());
    }

    @Test
    public void rechargeThenBuyWithCoupon() throws IOException {
        String cusCode = newCustomer();
        verifyAndRecharge(cusCode, "5000");

        NicknameInfo who = new NicknameInfo();
        who.cusCode = cusCode;
        PersonalDetailBean.BodyBean.CustInfoBean info = service.fetchPersonalDetail(who).personalDetail.getBody().getCustInfo();
        // After the form flow, both statuses read 1, where a new customer in AccountApiTest reads
        // 0.
        assertEquals(1, info.getTpStatus());
        assertEquals(1, info.getBankCardStatus());
        assertEquals("张三", info.getRealName());
        PhoneInfo cards = new PhoneInfo();
        cards.cusCode = cusCode;
        MyBankBean.BodyBean.BankCardListBean card = service.fetchBankCards(cards).myBank.getBody().getBankCardList().get(0);
        // Only the last four digits of the card number come back.
        assertEquals("3445", card.getCardNum());
        assertEquals("5000.00", account(cusCode).getStrBalanceAmount());
        // The first "CO" record is the recharge just confirmed.
        assertEquals("8", trades(cusCode, "CO").get(0).getTrdStatus());

        String prdCode = "P08001";
        BigDecimal remainBefore = remainder(prdCode);
        BigDecimal investedBefore = platformInvested();
        IdNameTypeInfo buy = new IdNameTypeInfo();
        buy.cusCode = cusCode;
        buy.prdCode = prdCode;
        // 6000 exceeds the 5000 just recharged, so the backend refuses the purchase.
        buy.amount = "6000";
        buy.bonusAmount = "0";
        buy.couponNum = "";
        PrdPurchaseResult tooMuch = service.purchaseProduct(buy);
        assertFalse(tooMuch.success);
        assertEquals("可用余额不足，请先充值", tooMuch.prdPurchase.getHead().getErrorMessage());

        // Choose a coupon the amount reaches, then pay.
        RegionInfo coupons = new RegionInfo();
        coupons.prdCode = prdCode;
        // cpnProps carries the amount about to be bought, so the reply lists coupons for that
        // amount.
        coupons.cpnProps = "2000";
        coupons.pageIndex = "1";
        CouponBean.BodyBean.CpnInfoBean.DataListBean coupon = null;
        for (CouponBean.BodyBean.CpnInfoBean.DataListBean each : service.fetchRewards(coupons).coupon.getBody().getCpnInfo().getDataList()) {
            // This takes the first coupon with status "0", and the null check skips any later
            // ones. If none qualifies, coupon stays null and the next use of it throws.
            if (each.getStatus().equals("0") && coupon == null) {
                coupon = each;
            }
        }
        // The same request is reused: 2000 fits the balance of 5000 and now carries the chosen
        // coupon.
        buy.amount = "2000";
        buy.couponNum = coupon.getCpnNum();
        PrdPurchaseResult order = service.purchaseProduct(buy);
        assertTrue(order.success);
        assertTrue(TestSupport.submitForm(order.prdPurchase.getBody().getPayForm(), "yes").contains("Success"));

        // BigDecimal.equals also compares scale, so both the remainder and the platform total must
        // come back with the same scale as before.
        assertEquals(remainBefore.subtract(new BigDecimal("2000")), remainder(prdCode));
        assertEquals(investedBefore.add(new BigDecimal("2000")), platformInvested());
        JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean trade = trades(cusCode, "IV").get(0);
        // compareTo ignores scale, so 2000 and 2000.00 count as equal here.
        assertEquals(0, new BigDecimal("2000").compareTo(trade.getTrdAmount()));
        assertEquals("8", trade.getTrdStatus());
        AccountOverviewBean.BodyBean.PersonalAccountBean account = account(cusCode);
        // 5000 - 2000 leaves 3000.00 available, and the 2000 bought shows as frozen.
        assertEquals("3000.00", account.getStrBalanceAmount());
        assertEquals("2000.00", account.getStrFrozenAmount());
        // The first purchase clears the flag that was true for the new customer.
        assertFalse(service.fetchPersonalDetail(who).personalDetail.getBody().getCustInfo().isVirgin());

        // My assets: the investment with its coupon, and a schedule that pays the capital back.
        BankCardInfo holdings = new BankCardInfo();
        // The holdings request sets no cusCode; its first row must be the trade just paid,
        // carrying the coupon used.
        holdings.status = "11";
        holdings.pageIndex = "1";
        MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean held =
                service.fetchHoldings(holdings).myAssetsList.getBody().getInvestmentList().getDataList().get(0);
        assertEquals(trade.getTrdNum(), held.getTrdNum());
        assertEquals(coupon.getCpnInfo(), held.getCpnInfo());
        OrderInfo detail = new OrderInfo();
        detail.pageIndex = "1";
        detail.trdNum = held.getTrdNum();
        MyAssetsDetailBean.BodyBean.PrdInfoBean prdInfo = service.fetchAssetDetail(detail).myAssetsDetail.getBody().getPrdInfo();
        BigDecimal capital = BigDecimal.ZERO;
        // Capital from every repayment row is summed, and the total must equal the 2000.00
        // invested, scale included.
        for (MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean row : prdInfo.getRepList().getDataList()) {
            capital = capital.add(new BigDecimal(row.getStrCapital()));
        }
        assertEquals(new BigDecimal("2000.00"), capital);
        // The product's interest amount must be above zero.
        assertTrue(new BigDecimal(prdInfo.getStrPincAmount()).signum() > 0);

        StatusTypeInfo used = new StatusTypeInfo();
        // After spending one coupon, this status-1 query must count exactly one for the customer.
        used.status = 1;
        used.cusCode = cusCode;
        used.pageIndex = 1;
        used.pageSize = 6;
        assertEquals(1, service.fetchMyCoupons(used).yhq.getBody().getCouponInfo().getTotalCount());
        PagedSearchParams lenders = new PagedSearchParams();
        lenders.prdCode = prdCode;
        lenders.pageIndex = 1;
        // The product's first lending record must show this customer's real name.
        assertEquals("张三", service.fetchLendingRecords(lenders).lendingRecord.getBody().getPagingData().getDataList().get(0).getRealName());
    }

    @Test
    public void withdrawOnlyWhatIsThereAndOnlyWhenConfirmed() throws IOException {
        String cusCode = newCustomer();
        // Before real-name verification, a recharge is refused with the message in the reply head.
        AddMoneyResult unverified = recharge(cusCode, "1000");
        assertFalse(unverified.success);
        assertEquals("请先完成实名认证", unverified.addMoney.getHead().getErrorMessage());
        verifyAndRecharge(cusCode, "1000");

        ImageLinkInfo withdraw = new ImageLinkInfo();
        withdraw.cusCode = cusCode;
        // 1500 exceeds the 1000 just recharged.
        withdraw.amount = "1500";
        GetMoneyResult tooMuch = service.withdraw(withdraw);
        assertFalse(tooMuch.success);
        assertEquals("可用余额不足", tooMuch.getMoney.getHead().getErrorMessage());

        withdraw.amount = "400";
        // Answering "no" must lead to the failure page and leave the balance at 1000.00.
        assertTrue(TestSupport.submitForm(service.withdraw(withdraw).getMoney.getBody().getForm(), "no").contains("withdrawalsFail"));
        assertEquals("1000.00", account(cusCode).getStrBalanceAmount());
        // Answering "yes" takes 400 off: 1000 - 400 = 600.00.
        assertTrue(TestSupport.submitForm(service.withdraw(withdraw).getMoney.getBody().getForm(), "yes").contains("withdrawalsSuccess"));
        assertEquals("600.00", account(cusCode).getStrBalanceAmount());
        List<JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean> withdrawals = trades(cusCode, "WD");
        // The confirmed withdrawal, made last, is listed first with status "8". The declined one
        // follows with "9", so records come newest first.
        assertEquals("8", withdrawals.get(0).getTrdStatus());
        assertEquals("9", withdrawals.get(1).getTrdStatus());
    }
}
