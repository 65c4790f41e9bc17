/*
 * Supplies a RecyclerView with one image cell per item of a split order. onCreateViewHolder
 * delegates to createImageViewHolder, which inflates a cell. onBindViewHolder delegates to
 * bindImage, which loads the item's picture URL and attaches a ProductClickListener carrying this
 * adapter and the cell position.
 */
package com.veltabex.minshengok.accounts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.accounts.bean.AccountResponse;

import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createImageViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
      bindImage((ViewHolder) holder, position);

    }

  Context context;
    private LayoutInflater inflater;
    List<AccountResponse.SplitedOrdersEntity.ItemListEntity> items;

    public ProductImageAdapter(Context context, List<AccountResponse.SplitedOrdersEntity.ItemListEntity> items) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        this.items = items;

    }

    public ViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the cell take layout parameters from the
        // RecyclerView while leaving the attaching to it.
        View view = inflater.inflate(R.layout.account_item_product_image, parent, false);
        return new ViewHolder(view);
    }

    public void bindImage(final ViewHolder holder, final int position) {
        holder.ivAccountItemImage.setURI(items.get(position).getProductPicUrl());
        // A new listener is set on every bind, so a reused cell always reports its current
        // position.
        holder.ivAccountItemImage.setOnClickListener(new ProductClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null item list is shown as no cells.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_account_item_image)
        MsSimpleDraweeView ivAccountItemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
