package com.veltabex.minshengok.mall.bean;

import java.util.List;

/**
 * One page of a product search: the page shown, the page count, the total hit count and the
 * products of this page.
 */
public class ProductListResult {
    private int pageIndex;
    private int totalPage;
    private int totalCount;
    private List<ProductListResult$ProductListEntity> productList;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getToalCount() {
        return totalCount;
    }

    public List<ProductListResult$ProductListEntity> getProductList() {
        return productList;
    }
}
