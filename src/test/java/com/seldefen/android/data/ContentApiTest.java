/*
 * Checks what the home screen and notice list read from the backend. Banner links are fetched over
 * plain HTTP and matched to the banner names, and notice paging is checked for consistency. A
 * notice's detail is looked up by id, and the platform summary is read. notices(page) wraps
 * fetchNewsList with news type "1" and a page size of 10, and the paging check derives the last
 * page's size from the totals on the first page.
 */
package com.seldefen.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.api.request.KeyValuePair;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.api.request.TextInfo;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.http.OkHttpService;
import com.seldefen.android.model.bean.AdBean;
import com.seldefen.android.model.bean.VPBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Content calls against the stand-in backend as the home screen and the notice list make them,
 * and the web pages the screens load from the web root.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {
    private final ProductService service = new ProductServiceImpl();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private AdBean.BodyBean.PagingDataBean notices(int page) {
        SignedKeyInfo request = new SignedKeyInfo();
        request.newsType = "1";
        request.pageIndex = String.valueOf(page);
        request.pageSize = "10";
        return service.fetchNewsList(request).ad.getBody().getPagingData();
    }

    @Test
    public void homeBannersNoticesAndPages() throws Exception {
        KeyValuePair banners = new KeyValuePair();
        banners.pageIndex = "1";
        banners.pageSize = "10";
        // OkHttpService fetches each banner's page HTML directly, outside ProductService.
        OkHttpService web = new OkHttpService();
        for (VPBean.BodyBean.PagingDataBean.DataListBean banner : service.fetchBanners(banners).vp.getBody().getPagingData().getDataList()) {
            // Each banner resource must live under the application's base URL.
            assertTrue(banner.getResUri().startsWith(MyApplication.baseUrl));
            // The query suffix is added before fetching, and the page title must begin with the
            // banner's name.
            assertTrue(web.get(banner.getResLink() + "?&sh=false").contains("<title>" + banner.getResName()));
        }

        AdBean.BodyBean.PagingDataBean first = notices(1);
        assertEquals(10, first.getDataList().size());
        // The last page holds what the earlier full pages leave. For example, 23 notices over 3
        // pages leave 23 - 10 × 2 = 3.
        assertEquals(first.getTotalCount() - 10 * (first.getTotalPage() - 1), notices(first.getTotalPage()).getDataList().size());
        TextInfo detail = new TextInfo();
        // The id is turned into a string by concatenation because the request field is a String.
        detail.newsId = "" + first.getDataList().get(0).getNewsId();
        assertEquals(first.getDataList().get(0).getNewsTitle(), service.fetchNewsDetail(detail).adDetails.getBody().getNewsDetails().getNewsTitle());
        // Id "0" matches no notice, so the reply reports failure.
        detail.newsId = "0";
        assertFalse(service.fetchNewsDetail(detail).success);

        // The summary must report a positive number of operating days.
        assertTrue(service.fetchPlatformInvest(new EmptyInfo()).platformInvest.getBody().getSumInfo().getOperateDay() > 0);
    }
}
