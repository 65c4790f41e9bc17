/*
 * Adapts guest-visible products to rows of the shared product item layout. The image URL goes into
 * the drawee view, followed by the name, the special price as the main price and the market price
 * beside it, both prices with a ¥ prefix.
 */
package cn.soltafen.community.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.ProductImage;

import com.veltabex.framework.image.MsSimpleDraweeView;

import java.util.List;

/**
 * The products shown to a guest: image, name, price and market price.
 */
public class ProductImageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, so the owner can add to this list and call notifyDataSetChanged to show
     * the new rows.
     */
    private final List<ProductImage> products;

    public ProductImageAdapter(Context context, List<ProductImage> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pl_item_product, parent, false);
            // The add-to-cart icon is hidden once, when the row is inflated. Recycled views stay
            // that way because nothing in this adapter shows the icon again.
            convertView.findViewById(R.id.pl_iv_add_cart).setVisibility(View.GONE);
        }
        // For example, a special price of 9.9 and a market price of 12 show as ¥9.9 and ¥12.
        ProductImage product = products.get(position);
        ((MsSimpleDraweeView) convertView.findViewById(R.id.pl_iv_product_icon)).setURI(product.getProductImageUrl());
        ((TextView) convertView.findViewById(R.id.pl_tv_product_name)).setText(product.getProductName());
        ((TextView) convertView.findViewById(R.id.pl_tv_price)).setText("¥" + product.getSpecialPrice());
        ((TextView) convertView.findViewById(R.id.pl_tv_market_price)).setText("¥" + product.getMarketPrice());
        return convertView;
    }
}
