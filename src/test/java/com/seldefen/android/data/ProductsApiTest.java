/*
 * Browses products and checks that the replies agree with one another. Paging totals must match
 * page sizes, and a type filter must return only that type. Home rows and the newcomer product
 * must open details of the same type. A product's progress must equal the share sold, and an
 * unknown code must be refused. It then runs both calculators and checks the results against
 * interest computed in the test: one is fed from a product's detail as the detail screen fills it,
 * the other gets fixed inputs whose three-period schedule is checked number by number.
 */
package com.seldefen.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.CalculatorRequest;
import com.seldefen.android.api.request.DateCountInfo;
import com.seldefen.android.api.request.SidInfo;
import com.seldefen.android.api.request.VersionInfo;
import com.seldefen.android.model.bean.CalculateResultBean;
import com.seldefen.android.model.bean.HomeToDetailsBean;
import com.seldefen.android.model.bean.ProductDetailBean;
import com.seldefen.android.model.bean.ProductListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Product calls against the stand-in backend as the finance tab, the home rows, the detail
 * screen and the calculators make them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsApiTest {
    private final ProductService service = new ProductServiceImpl();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Unlike the string-based requests elsewhere, this one takes the type, page and page size as
     * ints.
     */
    private ProductListBean.BodyBean.PagingDataBean list(int type, int page) {
        DateCountInfo request = new DateCountInfo();
        request.prdType = type;
        request.pageIndex = page;
        request.pageSize = 10;
        return service.fetchProductList(request).productList.getBody().getPagingData();
    }

    private ProductDetailBean.BodyBean.ProductBean detail(String prdCode) {
        AvatarInfo request = new AvatarInfo();
        request.prdCode = prdCode;
        return service.fetchProductInfo(request).productDetail.getBody().getProduct();
    }

    @Test
    public void browseListsHomeRowsAndDetail() {
        ProductListBean.BodyBean.PagingDataBean first = list(0, 1);
        assertEquals(10, first.getDataList().size());
        int last = list(0, first.getTotalPage()).getDataList().size();
        // The last page holds what full pages leave. For example, 25 products over 3 pages give 10
        // × 2 + 5 = 25.
        assertEquals(first.getTotalCount(), 10 * (first.getTotalPage() - 1) + last);
        // Every row of the type-8 list must have type 8.
        for (ProductListBean.BodyBean.PagingDataBean.DataListBean row : list(8, 1).getDataList()) {
            assertEquals(8, row.getPrdType());
        }

        // Home: one row for each series, each a product the detail screen can open.
        SidInfo series = new SidInfo();
        // The series codes are joined by dashes, and the reply must hold one row for each, in the
        // same order.
        series.prdTypes = "7-8-9-10";
        List<HomeToDetailsBean.BodyBean.ProductBean> rows = service.fetchHomeProducts(series).homeToDetails.getBody().getProduct();
        assertEquals(4, rows.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(7 + i, rows.get(i).getPrdType());
            // Each home row's code must open a detail of the same type.
            assertEquals(rows.get(i).getPrdType(), detail(rows.get(i).getPrdCode()).getPrdType());
        }
        VersionInfo newcomer = new VersionInfo();
        newcomer.prdType = "30";
        String newcomerCode = service.fetchNewcomerProduct(newcomer).xtoDetails.getBody().getProduct().getPrdCode();
        assertEquals(30, detail(newcomerCode).getPrdType());

        // The detail of a listed product: its progress is what has been sold of it.
        ProductDetailBean.BodyBean.ProductBean product = detail(first.getDataList().get(0).getPrdCode());
        assertEquals(first.getDataList().get(0).getPrdName(), product.getPrdName());
        BigDecimal amount = new BigDecimal(product.getPrdAmount());
        BigDecimal sold = amount.subtract(new BigDecimal(product.getRemainAmount()));
        // Progress is the sold share as a whole percent, cut down rather than rounded. For
        // example, 10000 with 2500 left gives 7500 × 100 / 10000 = 75, and 99.6 would give 99.
        assertEquals(sold.multiply(BigDecimal.valueOf(100)).divide(amount, 0, RoundingMode.DOWN).intValue(), product.getColPercent());
        // The end time must hold a space between its date and time parts.
        assertTrue(product.getColEndTime().contains(" "));

        AvatarInfo unknown = new AvatarInfo();
        unknown.prdCode = "NONE";
        // An unknown code comes back as an unsuccessful reply.
        assertFalse(service.fetchProductInfo(unknown).success);
    }

    @Test
    public void calculatorsAnswerFromAmountRateAndDays() {
        // As the detail screen fills it: rate in percent from the product's fraction.
        ProductDetailBean.BodyBean.ProductBean product = detail("P07001");
        CalculatorRequest fromDetail = new CalculatorRequest();
        fromDetail.amount = "1000";
        // The product rate is a fraction, and the request takes percent. For example, 0.08 becomes
        // 8.0.
        fromDetail.rate = String.valueOf(product.getRate() * 100);
        fromDetail.term = String.valueOf(product.getPrdPeriod());
        fromDetail.repayType = String.valueOf(product.getRepType());
        fromDetail.minAmount = product.getStrMinInvAmt();
        fromDetail.remainingAmount = product.getStrRemainAmount();
        fromDetail.maxAmount = product.getStrMaxInvAmt();
        CalculateResult atEnd = service.calculateInvestment(fromDetail);
        assertTrue(atEnd.valid && atEnd.success);
        CalculateResultBean.BodyBean.IncomeResultBean income = atEnd.calculateResult.getBody().getIncomeResult();
        // Interest is amount × rate × days / 365, rounded half-up to two places. For example, 1000
        // × 0.08 × 90 / 365 = 19.726 gives 19.73.
        BigDecimal interest = new BigDecimal("1000").multiply(BigDecimal.valueOf(product.getRate()))
                .multiply(BigDecimal.valueOf(product.getPrdPeriod())).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP);
        assertEquals(interest, new BigDecimal(income.getTotalInterests()));
        assertEquals(interest.add(new BigDecimal("1000")), new BigDecimal(income.getTotalAmount()));
        // This case pays out in a single stage.
        assertEquals(1, income.getPrdStage());

        // The standalone calculator: equal capital over three months, interest on what is left.
        CalculatorRequest standalone = new CalculatorRequest();
        standalone.amount = "12000";
        standalone.rate = "12";
        standalone.term = "90";
        standalone.repayType = "2";
        // 12000 at 12 percent over 90 days, split into three periods with 4000 capital each,
        // matches 30 days a period. That gives 12000 × 0.12 × 30 / 365 = 118.36, then 78.90 on
        // 8000 and 39.45 on 4000. The three sum to 236.71.
        CalculateResult equalCapital = service.calculateLoanInterest(standalone);
        List<CalculateResultBean.BodyBean.IncomeResultBean.IncomeListBean.DataListBean> periods =
                equalCapital.calculateResult.getBody().getIncomeResult().getIncomeList().getDataList();
        assertEquals(3, periods.size());
        assertEquals("4000.00", periods.get(0).getCapital());
        assertEquals("118.36", periods.get(0).getInterests());
        assertEquals("78.90", periods.get(1).getInterests());
        assertEquals("39.45", periods.get(2).getInterests());
        assertEquals("236.71", equalCapital.calculateResult.getBody().getIncomeResult().getTotalInterests());

        // An unknown repayment type: the reply's message, and no totals built from a missing body.
        standalone.repayType = "6";
        // Repayment type "6" passes the local checks but the backend refuses it, so valid is true,
        // success is false and the message is in the reply head.
        CalculateResult refused = service.calculateLoanInterest(standalone);
        assertNotNull(refused);
        assertTrue(refused.valid);
        assertFalse(refused.success);
        assertEquals("还款方式有误", refused.calculateResult.getHead().getErrorMessage());
        // Without a reply body, no interest text is built.
        assertNull(refused.interestText);
    }
}
