/*
 * Turns a list of split orders into ListView rows, one per package. Each row shows the item count,
 * supplier, discounts, freight, total and a horizontal strip of product images. getView reuses a
 * recycled row through the ViewHolder kept in the row's tag and fills the text views from the
 * order at that position. It then hands the row's RecyclerView to setupImageList, which installs a
 * new ProductImageAdapter over the order's item list. getTotalQuantity supplies the number shown
 * in the count text.
 */
package com.veltabex.minshengok.accounts;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.accounts.bean.AccountResponse;

import java.util.List;

public class AccountProductListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * getCount treats a null list as empty and reports zero rows.
     */
    List<AccountResponse.SplitedOrdersEntity> orders;


    public AccountProductListAdapter(Context context, List<AccountResponse.SplitedOrdersEntity> orders) {
        this.context = context;
        this.orders = orders;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot rather than the order in
        // it.
        return position;
    }

    @Override
    public View getView(int position, View customView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null customView means there is no recycled row, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the tag holds the holder made when that row was
        // first inflated.
        if (customView == null) {
            customView = inflater.inflate(R.layout.account_item_product, null);

            holder = new ViewHolder(customView);
            customView.setTag(holder);
        } else {
            holder = (ViewHolder) customView.getTag();
        }

        AccountResponse.SplitedOrdersEntity order = orders.get(position);
        // Package numbers are one-based: position 0 shows 包裹1 and position 2 shows 包裹3.
        holder.tvAccountItemPackage.setText("包裹" + (position + 1));

        // The count sums quantities across the order's items. For example, items with quantities 2
        // and 3 show 共5件，由, followed by the supplier name in its own view.
        holder.tvAccountItemAmount.setText("共" + getTotalQuantity(order) + "件，由");
        holder.tvAccountItemSupplier.setText(order.getSupplierName());

        // Both discounts get a minus sign before the currency sign, so a member discount of 5
        // reads -¥5.
        holder.tvCouponsDiscount.setText("-\u00a5" + order.getMemberDiscount());
        holder.tvPromotionDiscount.setText("-\u00a5" + order.getPromotionDiscount());
        holder.tvAccountItemFee.setText("运费 \u00a5" + order.getFreight());
        holder.tvAccountTotalPrice.setText("\u00a5" + order.getAmount());

        // This runs on every getView call, so a recycled row gets a fresh layout manager and
        // adapter for the new order's images.
        setupImageList(holder.rvAccountItemImage, order);

        return customView;
    }

    /**
     * Adds getProductQuantity over every item. An empty item list gives 0.
     */
    int getTotalQuantity(AccountResponse.SplitedOrdersEntity order) {
        int sum = 0;
        for (int i = 0; i < order.getItemList().size(); i++) {
            sum += order.getItemList().get(i).getProductQuantity();
        }
        return sum;
    }

    void setupImageList(RecyclerView view, AccountResponse.SplitedOrdersEntity order) {
        // Horizontal orientation lays the images side by side in one scrolling row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(linearLayoutManager);
        view.setAdapter(new ProductImageAdapter(context, order.getItemList()));
    }

    static class ViewHolder {
        @Bind(R.id.tv_account_item_package)
        TextView tvAccountItemPackage;
        @Bind(R.id.rv_account_item_image)
        RecyclerView rvAccountItemImage;
        @Bind(R.id.tv_account_item_amount)
        TextView tvAccountItemAmount;
        @Bind(R.id.tv_account_item_supplier)
        TextView tvAccountItemSupplier;
        @Bind(R.id.tv_account_item_supplier_title)
        TextView tvAccountItemSupplierTitle;
        @Bind(R.id.tv_coupons_discount)
        TextView tvCouponsDiscount;
        @Bind(R.id.tv_promotion_discount)
        TextView tvPromotionDiscount;
        @Bind(R.id.tv_account_item_fee)
        TextView tvAccountItemFee;
        @Bind(R.id.tv_account_amount_title)
        TextView tvAccountAmountTitle;
        @Bind(R.id.tv_account_totalPrice)
        TextView tvAccountTotalPrice;

        ViewHolder(View customView) {
            ButterKnife.bind(this, customView);
        }
    }
}
