/*
 * Shows users who are not signed in a pull-to-refresh list of product images, with buttons that
 * open the login and registration screens. onCreate binds the views first, then requests the first
 * page of products, then starts an update check. The product list, adapter, page number and the
 * result holder are package-visible, and the refresh, last-item, pull and click listeners and the
 * product callback all receive this activity. loadProducts sends the request for the current page
 * with a page size of "30".
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.ProductImageAdapter;
import cn.soltafen.community.sale.bean.ProductImage;
import cn.soltafen.community.sale.bean.ProductImageList;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veltabex.minshengok.checkversion.UpdateChecker;
import com.veltabex.minshengok.user.activity.LoginActivity;
import com.veltabex.minshengok.user.activity.RegisterActivity;

import java.util.ArrayList;

public class NoLoginHomeActivity extends BaseActivity implements
        View.OnClickListener {
    PullToRefreshListView listView;
    RelativeLayout topLayout;
    Button loginButton;
    Button registerButton;

    /**
     * This list is handed to the adapter in initViews and is never reassigned in this class.
     */
    ArrayList<ProductImage> productImages = new ArrayList<ProductImage>();
    ProductImageAdapter adapter;

    ProductImageList productImageList;

    /**
     * Page numbers start at 1 and are sent as text; this class never changes the value.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nologin_home);
        initViews();
        // The first request is sent only after initViews, so listView and adapter already exist.
        loadProducts();

        new UpdateChecker().check(this);
    }

    @Override
    public boolean isLoginRequired() {
        // Returns false, which is this screen's answer to BaseActivity's login-required query.
        return false;
    }

    private void initViews() {
        topLayout = (RelativeLayout) findViewById(R.id.rlHeader);
        loginButton = (Button) findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(this);
        registerButton = (Button) findViewById(R.id.btnRegister);
        registerButton.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        adapter = new ProductImageAdapter(this, productImages);
        listView.setAdapter(adapter);
        // BOTH enables pulling from the top and from the bottom of the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new NoLoginRefreshListener(this));
        listView.setOnLastItemVisibleListener(new NoLoginLastItemListener(this));
        listView.setOnPullEventListener(new NoLoginPullEventListener(this));
        listView.setOnItemClickListener(new NoLoginItemClickListener(this));
    }

    final void loadProducts() {
        // The page number is sent as a decimal string, so page 1 becomes "1".
        ApiClient.send(RequestBuilder.build(RequestBuilder.productList("30",
                new StringBuilder(String.valueOf(page)).toString())),
                new ProductListCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the two buttons are ignored.
        switch (v.getId()) {
        case R.id.btnLogin:
            startActivity(new Intent(this, LoginActivity.class));
            break;
        case R.id.btnRegister:
            startActivity(new Intent(this, RegisterActivity.class));
            break;
        default:
            break;
        }
    }

}
