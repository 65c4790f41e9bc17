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
    private List<ProductListEntity> productList;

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

    public List<ProductListEntity> getProductList() {
        return productList;
    }

    /**
     * One product of a search page, with the promotions running on it.
     */
    public static class ProductListEntity {
        private String commodityId;
        private String image;
        private String name;
        private double price;
        private double marketPrice;
        private List<PromotionInfo> promotions;

        public String getCommodityId() {
            return commodityId;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public List<PromotionInfo> getPromotions() {
            return promotions;
        }

        /**
         * A promotion of a listed product; its type is "fullamountminus" (满减) or "2" (满赠).
         */
        public static class PromotionInfo {
            private String promotionType;

            public String getPromotionType() {
                return promotionType;
            }
        }
    }
}
