/*
 * Binds OrderPageProductListActivity's products list to rows of the shared product item layout. It
 * reads both the list and the inflater from the activity on every call and keeps no copy, so
 * changes to the activity's list appear after notifyDataSetChanged.
 */
package cn.soltafen.community.sale.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.OrderPageProduct;

import com.veltabex.framework.image.MsSimpleDraweeView;

/**
 * The order's products: thumbnail, name and specification, price and quantity.
 */
class ProductListAdapter extends BaseAdapter {
    private final OrderPageProductListActivity activity;

    ProductListAdapter(OrderPageProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.products.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.pl_item_product, parent, false);
            // The add-to-cart icon is hidden once, when the row is inflated. Recycled rows stay
            // that way because nothing in this adapter shows the icon again.
            convertView.findViewById(R.id.pl_iv_add_cart).setVisibility(View.GONE);
        }
        // The market-price view is reused for the purchase quantity, e.g. a quantity of 3 shows as
        // ×3, while a price of 9.9 shows as ¥9.9.
        OrderPageProduct product = activity.products.get(position);
        ((MsSimpleDraweeView) convertView.findViewById(R.id.pl_iv_product_icon)).setURI(product.thumbnail);
        ((TextView) convertView.findViewById(R.id.pl_tv_product_name)).setText(product.productName + " " + product.specifications);
        ((TextView) convertView.findViewById(R.id.pl_tv_price)).setText("¥" + product.price);
        ((TextView) convertView.findViewById(R.id.pl_tv_market_price)).setText("×" + product.purchaseQuantity);
        return convertView;
    }
}
