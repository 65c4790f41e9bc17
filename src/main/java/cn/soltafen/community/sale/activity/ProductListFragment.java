/*
 * Shows a web page whose address is the host activity's "url" extra, under a title taken from its
 * "title" extra. It reads communitySaleId and saleType from that URL's query string. The sale id
 * is stored both in the fragment and in SaleApplication. saleType decides whether the cart icon is
 * shown and which sale type is sent when the icon is tapped. A tap fetches the sale's products and
 * opens ProductListActivity with them as the "products" extra. initWebView runs again whenever a
 * network error view is hidden, which sets everything up anew.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.GetSaleProductResponse;
import cn.soltafen.community.sale.bean.Product;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.LoadingDialogHandler;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.JsInterface;
import cn.soltafen.community.sale.view.WebConfig;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends BaseWebViewFragment implements View.OnClickListener,
        WebConfig {

    TextView titleView;

    private ImageView cartIcon;
    private String saleType;
    private String saleId;

    /**
     * Static, so it is shared by every instance. While it is true, each onStart asks the page to
     * run getCurrentCartNum().
     */
    public static boolean cartNeedsRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    public void hideNetworkError() {
        super.hideNetworkError();
        // Hiding the error view rebuilds the page setup, which re-reads the title, the bridge and
        // the query parameters.
        initWebView();
    }

    @SuppressLint("NewApi")
    @Override
    protected void initWebView() {
        super.initWebView();
        String title = getActivity().getIntent().getStringExtra("title");
        titleView = (TextView) findView(R.id.product_list_title);
        // A missing or empty title extra leaves the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        webView.setInterface(new JsInterface() {

            @Override
            public void getCurrentPageUrl(String url) {
                // Any page URL the bridge reports causes a reload of the current page; the url
                // value itself is not used.
                webView.reload();
            }

        });

        cartIcon = (ImageView) findView(R.id.cart_icon);
        cartIcon.setOnClickListener(this);

        try {
            // A missing "url" extra makes parseQueryParams throw, since it calls indexOf on null.
            // The catch below prints it, and the cart icon keeps its layout visibility.
            Map<String, String> params = parseQueryParams(getPageUrl());
            String s = params.get("communitySaleId");
            // An empty or absent communitySaleId leaves saleId unset. loadSaleProducts then falls
            // back to the id stored in SaleApplication.
            if (!TextUtils.isEmpty(s)) {
                saleId = s;
                SaleApplication.getInstance().setCommunitySaleId(s);
            }
            String type = params.get("saleType");
            // Maps the page's saleType to the one the product request uses: "2" or "3" becomes
            // "4", and "5" becomes "1". Any other value, or none, hides the cart and leaves
            // saleType null, so taps do nothing.
            if ("2".equals(type) || "3".equals(type)) {
                saleType = "4";
                cartIcon.setVisibility(View.VISIBLE);
            } else {
                if ("5".equals(type)) {
                    saleType = "1";
                    cartIcon.setVisibility(View.VISIBLE);
                } else {
                    cartIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (cartNeedsRefresh) {
            webView.runJavaScript("javascript:getCurrentCartNum()");
        }
    }

    @Override
    public String getPageUrl() {
        String url = getActivity().getIntent().getStringExtra("url");
        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) this.getActivity()).onFragmentResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.cart_icon:
            loadSaleProducts();
            break;
        default:
            break;
        }
    }

    private void loadSaleProducts() {
        // There is no request unless initWebView mapped a sale type.
        if (null == saleType) {
            return;
        }
        String id = !TextUtils.isEmpty(saleId) ? saleId : SaleApplication.getInstance()
                .getCommunitySaleId();
        // An empty string is passed in the second position for every request.
        String accessToken = RequestBuilder.getSaleProducts(saleType, "", id);
        ApiClient.send(RequestBuilder.buildRequest(accessToken),
                new LoadingDialogHandler<GetSaleProductResponse>(ProductListFragment.this
                        .getActivity(), false) {
                    @Override
                    public void onResponse(GetSaleProductResponse response) {
                        super.onResponse(response);
                        if (response.getCode() == 0) {
                            if (response != null && response.getBody() != null) {
                                List<Product> products = (List<Product>) response.getBody()
                                        .getCommoditylist();
                                // A null product list shows a toast and opens nothing. An empty
                                // but non-null list still opens the next screen.
                                if (products == null) {
                                    ToastUtil.show(getActivity(), "该页面暂无商品");
                                    return;
                                }
                                Intent startActivityIntent = new Intent(getActivity(),
                                        ProductListActivity.class);
                                // The list is passed as a Serializable extra, so it must be
                                // serializable to cross into the new activity.
                                startActivityIntent.putExtra("products", (Serializable) products);
                                startActivity(startActivityIntent);
                            }
                        }
                    }
                });
    }

    /**
     * 请求参数转Map
     */
    public static Map<String, String> parseQueryParams(String url) {
        // Each key and value is decoded after splitting, so an encoded "&" or "=" inside a value
        // stays in it. Example: "h/p?saleType=2&flag&a=b=c&x=" gives {saleType=2, flag="",
        // a="", x=""}.
        String decodeUtlString = url;
        Map<String, String> params;
        int questionMarkPos = decodeUtlString.indexOf("?");
        if (questionMarkPos != -1) {
            String paramString = decodeUtlString.substring(questionMarkPos + 1);
            if (!TextUtils.isEmpty(paramString)) {
                String[] paramArray = paramString.split("\\&");
                String[] keyValue;
                String key;
                String value;
                params = new LinkedHashMap<String, String>();
                for (String param : paramArray) {
                    keyValue = param.split("=");
                    key = URLDecoder.decode(keyValue[0]);
                    value = "";
                    if (keyValue.length == 2) {
                        value = URLDecoder.decode(keyValue[1]);
                    }
                    params.put(key, value);
                }
                return params;
            }
        }
        // This immutable empty map is returned when the URL has no "?" or nothing follows it. Keys
        // repeated in a query keep their first position in the LinkedHashMap but take the last
        // value.
        return Collections.emptyMap();
    }
}
