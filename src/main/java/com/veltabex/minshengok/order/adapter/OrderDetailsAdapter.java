/*
 * Shows the commodities of one order's details, one row per entry of the result's commodity list,
 * with image, name or specification, unit price and quantity. All reads go through result, which
 * is fixed at construction. A null commodity list counts as zero rows. getView reuses rows through
 * a ViewHolder kept in the view tag and writes the entry at the given position into it.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.minshengok.order.bean.OrderDetailsResult;

/**
 * 描述：订单详情适配器
 */
public class OrderDetailsAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ViewHolder viewHolder;
    /**
     * Must be non-null: getCount, getCommodity and getView all call its list getter without
     * checking result itself.
     */
    OrderDetailsResult result;

    public OrderDetailsAdapter(Context context, OrderDetailsResult result) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.getOrderCommodityAppList() == null ? 0 : result.getOrderCommodityAppList().size();
    }

    public OrderDetailsResult.OrderCommodityAppListEntity getCommodity(int position) {
        // Unlike getCount, this reads the list without a null check, so it needs a non-null list
        // and a position within range.
        return result.getOrderCommodityAppList().get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCommodity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row is inflated and its holder is stored as the tag;
        // otherwise the holder is taken back from the recycled row's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_details_lv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Fields are written only when the list has entries. Otherwise the returned view keeps
        // whatever it already showed.
        if ((result.getOrderCommodityAppList() != null) && (result.getOrderCommodityAppList().size() > 0)) {

            // 单价
            viewHolder.tvPayTrue.setText("" + MoneyFormat.formatPrice(result.getOrderCommodityAppList().get(position).getCommodityUnitPrice()));

            // The quantity follows "x" with no space, so a count of 2 shows as "x2".
            viewHolder.tvProNum.setText("x" + result.getOrderCommodityAppList().get(position).getCommodityNum());

            // 商品名字 + sku信息
            if (!TextUtils.isEmpty(result.getOrderCommodityAppList().get(position).getCommoditySpecificationStr())) {
                viewHolder.tvProNameSku.setText(result.getOrderCommodityAppList().get(position).getCommoditySpecificationStr());
            } else {
                // Reached when the specification string is null or empty, since TextUtils.isEmpty
                // treats both alike; the plain commodity name is shown instead.
                viewHolder.tvProNameSku.setText(result.getOrderCommodityAppList().get(position).getCommodityName());
            }
            // 商品图片
            viewHolder.ivOrderLvProductPic.setURI(result.getOrderCommodityAppList().get(position).getCommodityImage());
        }
        // The row is returned whether or not its fields were filled above.
        return convertView;
    }

    /**
     * 描述：订单详情ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.iv_order_lv_product_pic)
        MsSimpleDraweeView ivOrderLvProductPic;
        @Bind(R.id.tv_pro_name_sku)
        TextView tvProNameSku;
        @Bind(R.id.tv_pay_true)
        TextView tvPayTrue;
        @Bind(R.id.tv_pro_num)
        TextView tvProNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
