/*
 * Licai tab page whose content depends on the application's getFinancialServiceAbility value,
 * checked again whenever the network error clears or the fragment becomes visible. With "0" the
 * web view is built once, with pull-to-refresh off and a JS interface attached, and the promo
 * image is hidden. With any other value the promo image is shown instead.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.view.WebConfig;

public class LicaiFragment extends BaseWebViewFragment implements WebConfig {
    public static boolean shopChecked = false;

    ImageView promoImage;
    ImageView entryImage;
    private Button actionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_licai, container, false);
    }

    @Override
    public void hideNetworkError() {
        super.hideNetworkError();
        refreshBanner();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshBanner();
        }
    }

    private void refreshBanner() {
        // promoImage is looked up only in the non-"0" branch, so the "0" branch hides it only if
        // it was found earlier.
        if (SaleApplication.getInstance().getFinancialServiceAbility().equals("0")) {
            // The null check keeps the web view from being built more than once.
            if (webView == null) {
                initWebView();
            }
            if (promoImage != null) {
                promoImage.setVisibility(View.GONE);
            }
        } else {
            if (promoImage != null) {
                promoImage.setVisibility(View.VISIBLE);
            } else {
                promoImage = (ImageView) findView(R.id.iv_licai_promo);
                promoImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void initWebView() {
        super.initWebView();

        entryImage = (ImageView) findView(R.id.iv_licai_entry);
        actionButton = (Button) findView(R.id.btn_to_licai);

        // The start button gets a click handler built with this fragment.
        actionButton.setOnClickListener(new LicaiStartClickListener(this));

        webView.setMode(PullToRefreshBase.Mode.DISABLED);
        webView.setInterface(new LicaiJsInterface(this));

        // The entry image forwards its click to the action button, so both share one handler.
        entryImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionButton.performClick();
            }
        });
    }

    @Override
    public String getPageUrl() {
        // Fixed URL with no per-call query, unlike the home page.
        return "https://m.shop.example/mobile-api/html_v1/pages/yidaiStartPage.html";
    }

}
