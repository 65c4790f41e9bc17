/*
 * Looks up a commodity page URL for the "skuNo" intent extra and shows it in a pull-to-refresh
 * WebView with JavaScript and zoom enabled. A JavaScript bridge named "androidjs" lets the page
 * pass back a URL. That URL ends the activity with RESULT_OK and the extras "url" and "isRefresh"
 * set to true. Pulling down closes the indicator at once and reloads the current page.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CommodityDetailUrlResponse;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.LoadingDialogHandler;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.MyWebViewClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * 商品详情界面
 */
@Deprecated
public class ProducDetailActivity extends BaseActivity {

    String pid;// 商品ID
    PullToRefreshWebView webContainer;
    /**
     * Last URL the page handed over through the bridge. The same value goes into the result
     * intent.
     */
    String pendingUrl = "";
    ProgressBar progressBar;
    String skuNo = "";

    @SuppressWarnings("deprecation")
    @Override
    @SuppressLint({ "JavascriptInterface", "NewApi" })
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        pid = getIntent().getStringExtra("pid");

        progressBar = (ProgressBar) findViewById(R.id.progress);
        webContainer = (PullToRefreshWebView) findViewById(R.id.web_container);

        ((WebView) webContainer.getRefreshableView()).getSettings().setJavaScriptEnabled(true);
        ((WebView) webContainer.getRefreshableView()).getSettings().setSupportZoom(true);
        ((WebView) webContainer.getRefreshableView()).getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        ((WebView) webContainer.getRefreshableView()).getSettings().setBuiltInZoomControls(true);
        // On API 11 and above the WebView is switched to a software layer. Any exception is
        // printed and ignored, so setup goes on.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                ((WebView) webContainer.getRefreshableView()).setLayerType(
                        View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        skuNo = getIntent().getStringExtra("skuNo");
        // The bridge is added only on API 17 and above. On older versions the page's calls to
        // androidjs.getUrl reach nothing and the activity stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((WebView) webContainer.getRefreshableView()).addJavascriptInterface(
                    new Object() {
                        @JavascriptInterface
                        public void getUrl(String url) {
                            pendingUrl = url;
                            Intent data = new Intent();
                            data.putExtra("url", pendingUrl);
                            data.putExtra("isRefresh", true);
                            // The caller receives the URL with isRefresh set to true; the activity
                            // then closes itself.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }, "androidjs");
        }
        ((WebView) webContainer.getRefreshableView()).setWebViewClient(new MyWebViewClient(this,
                progressBar));
        ((WebView) webContainer.getRefreshableView()).setWebChromeClient(new WebChromeClient() {
            // Alerts fall through to the default WebChromeClient handling.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        // The request runs at the end of setup, so the returned URL loads into the WebView that
        // was already configured.
        ApiClient.send(RequestBuilder.buildRequest(RequestBuilder.getCommodityDetail(skuNo)),
                new LoadingDialogHandler<CommodityDetailUrlResponse>(this, false) {
                    @Override
                    public void onResponse(CommodityDetailUrlResponse response) {

                        super.onResponse(response);
                        // Only code 0 is handled here. With code 0 and a missing body or blank
                        // URL, the "服务异常" toast is shown and nothing loads.
                        if (response.getCode() == 0) {
                            if (response != null && response.getBody() != null
                                    && !TextUtils.isEmpty(response.getBody().getCommodityUrl())) {
                                String commodityUrl = response.getBody().getCommodityUrl();
                                ((WebView) webContainer.getRefreshableView()).loadUrl(commodityUrl);
                            } else {
                                ToastUtil.show(this.activity, "服务异常");
                            }
                        }
                    }
                });

        webContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {

            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                // The indicator is closed before reload, so it does not wait for the page to
                // finish loading.
                refreshView.onRefreshComplete();
                ((WebView) webContainer.getRefreshableView()).reload();
            }

        });
    }

}
