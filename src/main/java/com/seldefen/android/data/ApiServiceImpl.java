/*
 * Wraps a set of remote endpoints behind the ProductService interface, turning each typed request
 * object into an HTTP call against MyApplication.resourcePath and each JSON reply into a typed
 * result. Read-only lookups build a GET URL by concatenating fields into the path or query string.
 * Actions and per-customer queries instead put named fields into an ApiRequest, encode it with the
 * shared codec and send it with post. In both cases a separate ApiRequest passes the reply text to
 * execute with a bean class, the bean goes into a fresh result object, and success is derived from
 * the bean head's error code. The http client and codec, set once in the constructor, are shared
 * by every call, and most methods return null when anything along that path throws.
 */
package com.seldefen.android.data;

import android.util.Log;

import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.request.HomeToDetailsResult;
import com.seldefen.android.api.request.KeyValuePair;
import com.seldefen.android.api.request.IdNameTypeInfo;
import com.seldefen.android.api.request.PrdPurchaseResult;
import com.seldefen.android.api.request.TitleContentInfo;
import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.api.request.PagedSearchParams;
import com.seldefen.android.api.request.LendingRecordResult;
import com.seldefen.android.api.request.LoginCredentials;
import com.seldefen.android.api.request.LoginResult;
import com.seldefen.android.api.request.OrderInfo;
import com.seldefen.android.api.request.MyAssetsDetailResult;
import com.seldefen.android.api.request.BankCardInfo;
import com.seldefen.android.api.request.MyAssetsListResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.MessageInfo;
import com.seldefen.android.api.request.PersonalCenterResult;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.api.request.PlatformInvestResult;
import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.ProductDetailResult;
import com.seldefen.android.api.request.DateCountInfo;
import com.seldefen.android.api.request.ProductListResult;
import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.api.request.IdentifyResult;
import com.seldefen.android.api.request.IdCardInfo;
import com.seldefen.android.api.request.NamedValueItem;
import com.seldefen.android.api.request.RegistResult;
import com.seldefen.android.api.request.RegistConfirmResult;
import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.api.request.RegistSmsResult;
import com.seldefen.android.api.request.DeviceCodeInfo;
import com.seldefen.android.api.request.TradeDetailsResult;
import com.seldefen.android.api.request.VersionInfo;
import com.seldefen.android.api.request.XtoDetailsResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.TextInfo;
import com.seldefen.android.api.request.AdDetailsResult;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.api.request.TimeRangeInfo;
import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.api.request.UserIdentityInfo;
import com.seldefen.android.api.request.CatchPwdResult;
import com.seldefen.android.api.request.TransferInfo;
import com.seldefen.android.api.request.ChangePasswordResult;
import com.seldefen.android.api.request.ContactProfileInfo;
import com.seldefen.android.api.request.MessageResult;
import com.seldefen.android.api.request.RegionInfo;
import com.seldefen.android.api.request.CouponResult;
import com.seldefen.android.api.request.CalculatorRequest;
import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.ImageLinkInfo;
import com.seldefen.android.api.request.GetMoneyResult;
import com.seldefen.android.api.request.VpResult;
import com.seldefen.android.api.request.SidInfo;
import com.seldefen.android.api.request.AccountDetailResult;
import com.seldefen.android.api.request.ResultToken;
import com.seldefen.android.codec.GsonCodec;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.http.OkHttpService;
import com.seldefen.android.request.api.ApiRequest;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.model.bean.AccountDetailBean;
import com.seldefen.android.model.bean.AccountOverviewBean;
import com.seldefen.android.model.bean.AdBean;
import com.seldefen.android.model.bean.AdDetailsBean;
import com.seldefen.android.model.bean.AddMoneyBean;
import com.seldefen.android.model.bean.CalculateResultBean;
import com.seldefen.android.model.bean.CatchPwdBean;
import com.seldefen.android.model.bean.ChangePasswordBean;
import com.seldefen.android.model.bean.CouponBean;
import com.seldefen.android.model.bean.GetMoneyBean;
import com.seldefen.android.model.bean.HomeToDetailsBean;
import com.seldefen.android.model.bean.IdentifyBean;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.LendingRecordBean;
import com.seldefen.android.model.bean.LoginBean;
import com.seldefen.android.model.bean.MyAssetsDetailBean;
import com.seldefen.android.model.bean.MyAssetsListBean;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.model.bean.PersonalCenterBean;
import com.seldefen.android.model.bean.PersonalDetailBean;
import com.seldefen.android.model.bean.PlatformInvestBean;
import com.seldefen.android.model.bean.PrdPurchaseBean;
import com.seldefen.android.model.bean.ProductDetailBean;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.model.bean.RegistBean;
import com.seldefen.android.model.bean.RegistSmsBean;
import com.seldefen.android.model.bean.TradeDetailsBean;
import com.seldefen.android.model.bean.VPBean;
import com.seldefen.android.model.bean.XtodetailsBean;
import com.seldefen.android.model.bean.YhqBean;

/**
 * Keeps no state of its own beyond the http and codec fields inherited from ApiHolder, so each
 * method builds its own URL, request and result and does not depend on any earlier call.
 */
public class ApiServiceImpl extends ApiHolder implements ProductService {

    public ApiServiceImpl() {
        // The http and codec fields come from ApiHolder. Every method reads both, so they are
        // set here before any call can use them.
        this.http = new OkHttpService();
        this.codec = new GsonCodec<>();
    }

    /**
     * Fetches one page of products of a given type with a GET. A non-null result with success
     * false means the server answered with an error code that isSuccess rejected. A null return
     * means the request, the parse or the head lookup threw.
     */
    @Override
    public ProductListResult fetchProductList(DateCountInfo p) {
        try {
            // The query string is built by plain concatenation with no encoding, so prdType,
            // pageIndex and pageSize must already be URL-safe, and a null field is written as the
            // text "null". For prdType 3, pageIndex 1 and pageSize 10 the path ends in
            // /product/productList/3?pageIndex=1&pageSize=10.
            String url = MyApplication.resourcePath + "/product/productList/" + p.prdType + "?pageIndex=" + p.pageIndex + "&pageSize=" + p.pageSize;
            String responseJson = http.get(url);

            // No parameters are added to this ApiRequest; for a GET it is built only so that
            // execute can turn the reply text into a ProductListBean.
            ApiRequest payload = ApiRequest.newBuilder().build();

            ProductListResult result = new ProductListResult();
            result.productList = payload.execute(codec, ProductListBean.class, responseJson);
            // If execute yields null or the bean has no head, getHead or getErrorCode throws a
            // NullPointerException, which the catch below turns into a null return rather than a
            // result with success false.
            result.success = result.isSuccess(result.productList.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Loads one product by code with a GET and wraps the ProductDetailBean. Failures give null, as
     * in fetchProductList.
     */
    @Override
    public ProductDetailResult fetchProductInfo(AvatarInfo p) {
        try {
            // prdCode is used directly as the last path segment, unencoded.
            String url = MyApplication.resourcePath + "/product/productDetail/" + p.prdCode;
            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            ProductDetailResult result = new ProductDetailResult();
            result.productDetail = payload.execute(codec, ProductDetailBean.class, responseJson);
            result.success = result.isSuccess(result.productDetail.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            // Unlike fetchProductList, this method prints the stack trace before returning null,
            // so failures here do show up in the log output.
            error.printStackTrace();
            return null;
        }
    }

    /**
     * Posts the account and password as usrName and usrPwd to /user/login/ and returns the parsed
     * LoginBean with its success flag, or null on any exception.
     */
    @Override
    public LoginResult login(LoginCredentials p) {
        try {
            String url = MyApplication.resourcePath + "/user/login/";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("usrName", p.account);
            payload.addParam("usrPwd", p.password);
            // Parameters are serialized through codec and sent with post, and the reply body
            // comes back as a JSON string for parsing.
            String responseJson = http.post(url, payload.encodeBody(codec));

            // A second ApiRequest reads the reply, so the instance that carried the login fields
            // is only used to encode the body.
            ApiRequest parser = ApiRequest.newBuilder().build();
            LoginBean body = parser.execute(codec, LoginBean.class, responseJson);

            LoginResult result = new LoginResult();
            result.login = body;
            // Success is decided only by the head's error code. A reply whose head is present but
            // whose body is empty still counts as success if isSuccess accepts the code.
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts smsType and mobile to /user/sendSmsCode. The reply bean is stored in registSms
     * whichever smsType the caller passes.
     */
    @Override
    public RegistSmsResult fetchRegistSms(PasswordChangeInfo p) {
        try {
            String url = MyApplication.resourcePath + "/user/sendSmsCode";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("smsType", p.smsType);
            payload.addParam("mobile", p.mobile);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            RegistSmsBean body = parser.execute(codec, RegistSmsBean.class, responseJson);

            RegistSmsResult result = new RegistSmsResult();
            result.registSms = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }


    @Override
    public MessageResult validatePurchase(ContactProfileInfo p) {
        return null;
    }

    /**
     * Registers a user by posting usrName, smsCode and usrPwd. The same endpoint is used by
     * registerWithReferrer, which adds a referral field.
     */
    @Override
    public RegistResult register(IdCardInfo p) {
        try {
            String url = MyApplication.resourcePath + "/user/register";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("usrName", p.userName);
            payload.addParam("smsCode", p.smsCode);
            payload.addParam("usrPwd", p.password);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            RegistBean body = parser.execute(codec, RegistBean.class, responseJson);

            RegistResult result = new RegistResult();
            result.regist = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts the same three fields as register plus rcmCode to the same /user/register URL. The
     * reply is parsed as a RegistBean, as in register, but stored in
     * RegistConfirmResult.registConfirm, so callers of the two methods read different result
     * fields for the same bean type.
     */
    @Override
    public RegistConfirmResult registerWithReferrer(NamedValueItem p) {
        try {
            String url = MyApplication.resourcePath + "/user/register";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("usrName", p.userName);
            payload.addParam("smsCode", p.smsCode);
            payload.addParam("usrPwd", p.password);
            payload.addParam("rcmCode", p.rcmCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            RegistBean body = parser.execute(codec, RegistBean.class, responseJson);

            RegistConfirmResult result = new RegistConfirmResult();
            result.registConfirm = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Submits a customer's real name and ID number for the customer code as cusCode, realName and
     * idNum, and wraps the IdentifyBean reply. Any exception gives null.
     */
    @Override
    public IdentifyResult verifyRealName(CityInfo p) {
        try {
            String url = MyApplication.resourcePath + "/customer/realNameAuth";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("realName", p.realName);
            payload.addParam("idNum", p.idNum);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            IdentifyBean body = parser.execute(codec, IdentifyBean.class, responseJson);

            IdentifyResult result = new IdentifyResult();
            result.identify = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }

    }

    /**
     * Posts a purchase. Field names change on the way out: amount goes as relAmount and couponNum
     * as cpnNum, while cusCode, prdCode and bonusAmount keep their names. A caller reading the
     * server's own field names must allow for that mapping.
     */
    @Override
    public PrdPurchaseResult purchaseProduct(IdNameTypeInfo p) {
        try {
            String url = MyApplication.resourcePath + "/investment/prdPurchase";
            ApiRequest payload = ApiRequest.newBuilder().build();
            // All five purchase fields are sent as given.
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("prdCode", p.prdCode);
            payload.addParam("relAmount", p.amount);
            payload.addParam("bonusAmount", p.bonusAmount);
            payload.addParam("cpnNum", p.couponNum);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            PrdPurchaseResult result = new PrdPurchaseResult();
            result.prdPurchase = parser.execute(codec, PrdPurchaseBean.class, responseJson);
            result.success = result.isSuccess(result.prdPurchase.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts only cusCode to /customer/personalAccount and wraps the AccountOverviewBean. Failures
     * print the stack trace and then return null.
     */
    @Override
    public AccountOverviewResult fetchAccountOverview(HintInfo p) {
        try {
            String url = MyApplication.resourcePath + "/customer/personalAccount";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            AccountOverviewResult result = new AccountOverviewResult();
            result.accountOverview = parser.execute(codec, AccountOverviewBean.class, responseJson);
            result.success = result.isSuccess(result.accountOverview.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches a page of banners with a GET. For pageIndex 1 and pageSize 5 the path ends in
     * /static/bannerList?pageIndex=1&pageSize=5, and the parsed VPBean is stored in the vp field.
     */
    @Override
    public VpResult fetchBanners(KeyValuePair p) {
        try {
            // pageIndex and pageSize are both concatenated unencoded.
            String url = MyApplication.resourcePath + "/static/bannerList?" + "pageIndex=" + p.pageIndex + "&pageSize=" + p.pageSize;
            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            VpResult result = new VpResult();
            result.vp = payload.execute(codec, VPBean.class, responseJson);
            result.success = result.isSuccess(result.vp.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Fetches a page of news of one type with a GET and stores the AdBean in AdResult.ad. For
     * newsType 2, pageIndex 1 and pageSize 10 the path ends in
     * /static/newsList?newsType=2&pageIndex=1&pageSize=10.
     */
    @Override
    public AdResult fetchNewsList(SignedKeyInfo p) {
        try {
            // newsType, pageIndex and pageSize are all concatenated unencoded.
            String url = MyApplication.resourcePath + "/static/newsList?newsType=" + p.newsType + "&pageIndex=" + p.pageIndex + "&pageSize=" + p.pageSize;
            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            AdResult result = new AdResult();
            result.ad = payload.execute(codec, AdBean.class, responseJson);
            result.success = result.isSuccess(result.ad.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Sends the same two fields, cusCode and trdAmount, that withdraw sends, but to
     * /trade/recharge, and wraps the AddMoneyBean. A null return means the request or parse threw,
     * not that the recharge was refused.
     */
    @Override
    public AddMoneyResult recharge(TimeRangeInfo p) {
        try {
            String url = MyApplication.resourcePath + "/trade/recharge";
            ApiRequest payload = ApiRequest.newBuilder().build();
            // Posts a recharge. The amount is sent as whatever text it holds.
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("trdAmount", p.amount);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            AddMoneyBean body = parser.execute(codec, AddMoneyBean.class, responseJson);

            AddMoneyResult result = new AddMoneyResult();
            result.addMoney = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts cusCode to /customer/custAuthInfo and wraps the reply as a PersonalDetailBean in
     * personalDetail.
     */
    @Override
    public PersonalDetailResult fetchPersonalDetail(NicknameInfo p) {
        try {
            String url = MyApplication.resourcePath + "/customer/custAuthInfo";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            PersonalDetailBean body = parser.execute(codec, PersonalDetailBean.class, responseJson);

            PersonalDetailResult result = new PersonalDetailResult();
            result.personalDetail = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Runs the calculation on the server with a GET. Fields are renamed on the way out: amount as
     * prdAmount, term as prdPeriod and repayType as repType. For amount 10000, rate 8, term 12,
     * repayType 1, pageIndex 1 and pageSize 12 the path ends in
     * /product/calculator?prdAmount=10000&rate=8&prdPeriod=12&repType=1&pageIndex=1&pageSize=12.
     */
    @Override
    public CalculateResult calculateInvestment(CalculatorRequest p) {
        try {
            String url = MyApplication.resourcePath + "/product/calculator?"
                    + "prdAmount=" + p.amount
                    + "&rate=" + p.rate
                    + "&prdPeriod=" + p.term
                    + "&repType=" + p.repayType
                    + "&pageIndex=" + p.pageIndex
                    + "&pageSize=" + p.pageSize;
            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            CalculateResult result = new CalculateResult();
            result.calculateResult = payload.execute(codec, CalculateResultBean.class, responseJson);
            result.success = result.isSuccess(result.calculateResult.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Hands the same request to calculateInvestment, so both calls hit the same endpoint and
     * return the same result type. A change to calculateInvestment changes this method too.
     */
    @Override
    public CalculateResult calculateLoanInterest(CalculatorRequest p) {
        return calculateInvestment(p);
    }

    /**
     * Posts coupon lookup fields for a customer and product. Unlike the GET lists, the paging
     * values pageIndex and pageSize travel in the encoded body rather than in the URL.
     */
    @Override
    public CouponResult fetchRewards(RegionInfo p) {
        try {
            String url = MyApplication.resourcePath + "/investment/coupon";

            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("cpnProps", p.cpnProps);
            payload.addParam("prdCode", p.prdCode);
            payload.addParam("pageIndex", p.pageIndex);
            payload.addParam("pageSize", p.pageSize);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            CouponResult result = new CouponResult();
            result.coupon = parser.execute(codec, CouponBean.class, responseJson);
            result.success = result.isSuccess(result.coupon.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            // Prints the stack trace before returning null, as fetchAccountOverview, fetchHoldings
            // and fetchMyCoupons also do.
            error.printStackTrace();
            return null;
        }
    }

    /**
     * Posts cusCode to /customer/personalInfo and stores the PersonalCenterBean in personalCenter.
     * Any exception gives null with no log output.
     */
    @Override
    public PersonalCenterResult fetchPersonalInfo(MessageInfo p) {
        try {
            String url = MyApplication.resourcePath +  "/customer/personalInfo";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            PersonalCenterResult result = new PersonalCenterResult();
            result.personalCenter = parser.execute(codec, PersonalCenterBean.class, responseJson);
            result.success = result.isSuccess(result.personalCenter.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }


    /**
     * Posts a paged trade list query with pageIndex, pageSize, tradeType and cusCode in the body,
     * and stores the JYJLBean in jyjl.
     */
    @Override
    public JyjlResult fetchTradeRecords(TitleContentInfo p) {
        try {
            String url = MyApplication.resourcePath +  "/trade/tradeList";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("pageIndex", p.pageIndex);
            payload.addParam("pageSize", p.pageSize);
            payload.addParam("tradeType", p.tradeType);
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            JyjlResult result = new JyjlResult();
            result.jyjl = parser.execute(codec, JYJLBean.class, responseJson);
            result.success = result.isSuccess(result.jyjl.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts tradeType and tradeCode from p to /trade/newTradeDetail, but the customer code comes
     * from stored preferences rather than from the request object.
     */
    @Override
    public TradeDetailsResult fetchTradeDetail(DeviceCodeInfo p) {
        try {
            String url = MyApplication.resourcePath + "/trade/newTradeDetail";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("tradeType", p.tradeType);
            payload.addParam("tradeCode", p.tradeCode);
            // The cusCode is whatever PrefsUtils holds under "cusCode" at call time, so the
            // details returned follow the stored customer even if the caller meant another. When
            // nothing is stored, the default given here is sent.
            payload.addParam("cusCode", PrefsUtils.getString("cusCode", ""));
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest requestJson = ApiRequest.newBuilder().build();
            TradeDetailsResult result = new TradeDetailsResult();
            result.tradeDetails = requestJson.execute(codec, TradeDetailsBean. class, responseJson);
            result.success =result.isSuccess(result.tradeDetails.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts a paged holdings query filtered by status for cusCode and stores the MyAssetsListBean
     * in myAssetsList. Failures print the stack trace and then return null.
     */
    @Override
    public MyAssetsListResult fetchHoldings(BankCardInfo p) {
        try {
            String url = MyApplication.resourcePath +  "/investment/newMyInvestments";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("status", p.status);
            payload.addParam("pageIndex", p.pageIndex);
            payload.addParam("pageSize", p.pageSize);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            MyAssetsListResult result = new MyAssetsListResult();
            result.myAssetsList = parser.execute(codec, MyAssetsListBean.class, responseJson);
            result.success = result.isSuccess(result.myAssetsList.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }

    /**
     * Posts only cusCode to /statistics/personalProperties and wraps the reply as an
     * AccountDetailBean.
     */
    @Override
    public AccountDetailResult fetchAccountDetail(ResultToken p) {
        try {
            String url = MyApplication.resourcePath + "/statistics/personalProperties";

            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            AccountDetailResult result = new AccountDetailResult();
            result.accountDetail = parser.execute(codec, AccountDetailBean.class, responseJson);
            result.success = result.isSuccess(result.accountDetail.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts pageIndex, pageSize, trdNum and cusCode to /product/newProductInfo and wraps the
     * MyAssetsDetailBean. The trdNum value is also written to the debug log under the tag "trdNum"
     * before the request is sent.
     */
    @Override
    public MyAssetsDetailResult fetchAssetDetail(OrderInfo p) {
        try {
            String url = MyApplication.resourcePath + "/product/newProductInfo";

            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("pageIndex", p.pageIndex);
            payload.addParam("pageSize", p.pageSize);
            payload.addParam("trdNum", p.trdNum);
            Log.d("trdNum",p.trdNum);
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            MyAssetsDetailResult result = new MyAssetsDetailResult();
            result.myAssetsDetail = parser.execute(codec, MyAssetsDetailBean.class, responseJson);
            result.success = result.isSuccess(result.myAssetsDetail.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts the user name, an SMS code and the new password as newUsrPwd to /user/findCusPwd.
     * Unlike changePassword, no current password is sent.
     */
    @Override
    public CatchPwdResult resetPassword(UserIdentityInfo p) {
        try {
            String url = MyApplication.resourcePath + "/user/findCusPwd";

            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("usrName", p.userName);
            payload.addParam("smsCode", p.smsCode);
            payload.addParam("newUsrPwd", p.newPassword);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            CatchPwdResult result = new CatchPwdResult();
            result.catchPwd = parser.execute(codec, CatchPwdBean.class, responseJson);
            result.success = result.isSuccess(result.catchPwd.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Fetches one page of records for a product with a GET. For prdCode P1, pageIndex 2 and
     * pageSize 10 the path ends in /investment/investmentList/P1?pageIndex=2&pageSize=10.
     */
    @Override
    public LendingRecordResult fetchLendingRecords(PagedSearchParams p) {
        try {
            // prdCode becomes a path segment, so it must not contain '/' or '?' or the URL changes
            // shape. pageIndex and pageSize are appended unencoded.
            String url = MyApplication.resourcePath + "/investment/investmentList/" + p.prdCode + "?pageIndex=" + p.pageIndex + "&pageSize=" + p.pageSize;
            String responseJson = http.get(url);

            ApiRequest parser = ApiRequest.newBuilder().build();

            LendingRecordResult result = new LendingRecordResult();
            result.lendingRecord = parser.execute(codec, LendingRecordBean.class, responseJson);
            result.success = result.isSuccess(result.lendingRecord.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Loads one news item with a GET and stores the AdDetailsBean in adDetails. Failures give null
     * silently.
     */
    @Override
    public AdDetailsResult fetchNewsDetail(TextInfo p) {
        try {
            // newsId is used directly as the last path segment, unencoded.
            String url = MyApplication.resourcePath + "/static/newsDetail/" + p.newsId;
            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            AdDetailsResult result = new AdDetailsResult();
            result.adDetails = payload.execute(codec, AdDetailsBean.class, responseJson);
            result.success = result.isSuccess(result.adDetails.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Mirrors recharge: the same cusCode and trdAmount fields are posted, here to /trade/withdraw,
     * and the reply is stored as a GetMoneyBean in getMoney.
     */
    @Override
    public GetMoneyResult withdraw(ImageLinkInfo p) {
        try {
            String url = MyApplication.resourcePath + "/trade/withdraw";
            ApiRequest payload = ApiRequest.newBuilder().build();
            // Posts a withdrawal.
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("trdAmount", p.amount);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            GetMoneyResult result = new GetMoneyResult();
            result.getMoney = parser.execute(codec, GetMoneyBean.class, responseJson);
            result.success = result.isSuccess(result.getMoney.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Loads the home page products with a GET. prdTypes is a single value, so a caller wanting
     * several types must already have joined them into one URL-safe string.
     */
    @Override
    public HomeToDetailsResult fetchHomeProducts(SidInfo p) {
        try {
            // prdTypes is sent unencoded as the typeArr query value.
            String url = MyApplication.resourcePath + "/product/lastHomePrd?typeArr=" + p.prdTypes;

            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            HomeToDetailsResult result = new HomeToDetailsResult();
            result.homeToDetails = payload.execute(codec, HomeToDetailsBean.class, responseJson);
            result.success = result.isSuccess(result.homeToDetails.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Loads a product with a GET on /product/lastNewcomerPrd and stores the XtodetailsBean in
     * xtoDetails. The path ends in ?prdType=, followed by p.prdType.
     */
    @Override
    public XtoDetailsResult fetchNewcomerProduct(VersionInfo p) {
        try {
            // prdType is sent unencoded as the prdType query value.
            String url = MyApplication.resourcePath + "/product/lastNewcomerPrd?prdType=" + p.prdType;
            String responseJson = http.get(url);

            ApiRequest payload = ApiRequest.newBuilder().build();

            XtoDetailsResult result = new XtoDetailsResult();
            result.xtoDetails = payload.execute(codec, XtodetailsBean.class, responseJson);
            result.success = result.isSuccess(result.xtoDetails.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Fetches platform totals with a GET that carries no parameters. The ApiRequest is built
     * before the request but, as in the other GET methods, it is used only to parse the reply.
     */
    @Override
    public PlatformInvestResult fetchPlatformInvest(EmptyInfo p) {
        try {
            String url = MyApplication.resourcePath + "/statistics/tradesSumInfo";
            ApiRequest payload = ApiRequest.newBuilder().build();
            String responseJson = http.get(url);
            PlatformInvestResult result = new PlatformInvestResult();
            result.platformInvest = payload.execute(codec, PlatformInvestBean.class, responseJson);
            result.success = result.isSuccess(result.platformInvest.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Posts the customer code, the current password as usrPwd and the new one as newUsrPwd to
     * /user/changePassword, and wraps the ChangePasswordBean with its success flag.
     */
    @Override
    public ChangePasswordResult changePassword(TransferInfo p) {
        try {
            String url = MyApplication.resourcePath + "/user/changePassword";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("usrPwd", p.password);
            payload.addParam("newUsrPwd", p.newPassword);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();
            ChangePasswordBean body = parser.execute(codec, ChangePasswordBean.class, responseJson);

            ChangePasswordResult result = new ChangePasswordResult();
            result.changePassword = body;
            result.success = result.isSuccess(body.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }


    /**
     * Posts a paged coupon query for a customer and stores the parsed YhqBean in the result's yhq
     * field. Failures print the stack trace and then return null.
     */
    @Override
    public CouponListResult fetchMyCoupons(StatusTypeInfo p) {
        try {
            String url = MyApplication.resourcePath + "/customer/myCoupon";
            ApiRequest payload = ApiRequest.newBuilder().build();
            // String concatenation turns status, pageIndex and pageSize into text before sending.
            payload.addParam("status", "" + p.status);
            payload.addParam("cusCode", p.cusCode);
            payload.addParam("pageIndex", "" + p.pageIndex);
            payload.addParam("pageSize", "" + p.pageSize);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            CouponListResult result = new CouponListResult();
            result.yhq = parser.execute(codec, YhqBean.class, responseJson);
            result.success = result.isSuccess(result.yhq.getHead().getErrorCode());

            return result;
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }

    }

    /**
     * Posts only cusCode and stores the reply, parsed as a MyBankBean, in myBank. Any exception
     * gives null with no log output.
     */
    @Override
    public MyBankResult fetchBankCards(PhoneInfo p) {
        try {
            String url = MyApplication.resourcePath + "/bankcard/bankcardList ";
            ApiRequest payload = ApiRequest.newBuilder().build();
            payload.addParam("cusCode", p.cusCode);
            String responseJson = http.post(url, payload.encodeBody(codec));

            ApiRequest parser = ApiRequest.newBuilder().build();

            MyBankResult result = new MyBankResult();
            result.myBank = parser.execute(codec, MyBankBean.class, responseJson);
            result.success = result.isSuccess(result.myBank.getHead().getErrorCode());
            return result;
        } catch (Exception error) {
            return null;
        }
    }
}
