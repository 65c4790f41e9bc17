/*
 * Shows a read-only list of an order's products that arrive as JSON. onCreate parses the
 * "dataJson" extra with Gson into products, sets ProductListAdapter, then appends two footers: a
 * logo and a right-aligned total quantity. When the extra is absent, no adapter or footer is set
 * and products stays null.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.OrderPageProduct;

import com.google.gson.Gson;

import java.util.List;

/**
 * 类描述: 订单预览查看。
 */
public class OrderPageProductListActivity extends BaseActivity{

    ListView productListView;

    List<OrderPageProduct> products;

    String dataJson;

    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_page_product_list);

        productListView = (ListView)findViewById(R.id.product_list);
        inflater = getLayoutInflater();
        dataJson = getIntent().getStringExtra("dataJson");

        if(dataJson!=null)
        {
            Gson gson = new Gson();
            products = gson.fromJson(dataJson, new ProductListTypeToken(this).getType());
            ProductListAdapter adapter = new ProductListAdapter(this);
            productListView.setAdapter(adapter);
            addFooter();
        }
    }

    private void addFooter()
    {
        TextView productQuantity = new TextView(this);
        productQuantity.setGravity(Gravity.RIGHT);
        productQuantity.setPadding(0,
                getResources().getDimensionPixelOffset(R.dimen.space_default), 0,
                getResources().getDimensionPixelOffset(R.dimen.space_default));
        productQuantity.setTextColor(getResources().getColor(R.color.common_text_label));
        productQuantity.setText(Html.fromHtml("共<font color=\"#333333\">"+getTotalQuantity()+"</font>件商品"));
        View logo = LayoutInflater.from(this).inflate(R.layout.view_footer_logo, null);
        // The logo is added first so the total quantity line sits below it; passing false makes
        // neither footer selectable.
        productListView.addFooterView(logo,null,false);
        productListView.addFooterView(productQuantity,null,false);
    }

    /**
     * Sums each product's purchaseQuantity and skips values that fail to parse, so "2", "x" and
     * "3" give 5.
     */
    private int getTotalQuantity()
    {
        int q = 0;
        for (OrderPageProduct product : products) {
            try {
                q+= Integer.parseInt(product.purchaseQuantity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return q;
    }
}
