/*
 * Maps the JSON reply of the split-order request through Gson into a three-level tree. The
 * response holds coupon and deposit data as raw strings, the grand total and a list of split
 * orders. Each split order holds supplier data, money totals, discounts and its item list, and
 * each item holds prices, quantity and a nested product record. Gson fills the annotated fields
 * directly, so keys absent from the JSON leave 0, false or null. Every level implements
 * Serializable, which lets the callbacks put the whole tree in an Intent as the "account" extra.
 */
package com.veltabex.minshengok.accounts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is what makes putExtra pick the Serializable overload. A nested class without it
 * would make that extra fail when the Intent is marshalled.
 */
public class AccountResponse implements Serializable {
    /**
     * Typed String, so the reply must carry a JSON string or null here; an array or object under
     * this key makes Gson reject the whole response.
     */
    @SerializedName("couponList")
    private String couponList;
    /**
     * Same rule as couponList: only a JSON string or null parses under this key.
     */
    @SerializedName("depositList")
    private String depositList;
    /**
     * Null when the key is missing, so code iterating it must check first. Gson builds an
     * ArrayList for this List, which keeps the tree serializable.
     */
    @SerializedName("splitedOrders")
    private List<SplitedOrdersEntity> splitedOrders;
    /**
     * Read as a double exactly as sent; a missing key gives 0.0 rather than an error.
     */
    @SerializedName("ordersTotalAmount")
    private double ordersTotalAmount;

    public void setCouponList(String couponList) {
        this.couponList = couponList;
    }

    public void setDepositList(String depositList) {
        this.depositList = depositList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getSplitedOrders.
     */
    public void setSplitedOrders(List<SplitedOrdersEntity> splitedOrders) {
        this.splitedOrders = splitedOrders;
    }

    public void setOrdersTotalAmount(double ordersTotalAmount) {
        this.ordersTotalAmount = ordersTotalAmount;
    }

    public String getCouponList() {
        return couponList;
    }

    public String getDepositList() {
        return depositList;
    }

    public List<SplitedOrdersEntity> getSplitedOrders() {
        return splitedOrders;
    }

    public double getOrdersTotalAmount() {
        return ordersTotalAmount;
    }

    /**
     * One order from the split, with its own totals and items. It is static because Gson cannot
     * create a non-static inner class without an enclosing instance.
     */
    public static class SplitedOrdersEntity implements Serializable {
        @SerializedName("amount")
        private double amount;
        @SerializedName("platform")
        private String platform;
        /**
         * supplierName and supplierId are plain strings from the reply; nothing here checks that
         * they agree with each other or with the product records below.
         */
        @SerializedName("supplierName")
        private String supplierName;
        @SerializedName("totalDiscount")
        private double totalDiscount;
        @SerializedName("supplierId")
        private String supplierId;
        @SerializedName("memberDiscount")
        private double memberDiscount;
        /**
         * This order's line items; it is null when the key is absent, and getItemList returns this
         * same list rather than a copy, so edits through it change this order.
         */
        @SerializedName("itemList")
        private List<ItemListEntity> itemList;
        /**
         * freight, freightDiscount, despositDiscount, couponDiscount and promotionDiscount are
         * ints while the other money fields are doubles. A JSON value of 12.0 under one of these
         * keys parses as 12, but 12.5 makes Gson reject the response instead of rounding.
         */
        @SerializedName("freight")
        private int freight;
        @SerializedName("freightDiscount")
        private int freightDiscount;
        /**
         * The SerializedName value, not the Java name, is the JSON key, so the field can be
         * renamed freely but the annotation string must stay "despositDiscount" to keep matching
         * the reply.
         */
        @SerializedName("despositDiscount")
        private int despositDiscount;
        @SerializedName("couponDiscount")
        private int couponDiscount;
        /**
         * totalPrice, amount, totalDiscount and memberDiscount are stored separately as received;
         * nothing here derives one from another, so they agree only as far as the reply makes them
         * agree.
         */
        @SerializedName("totalPrice")
        private double totalPrice;
        @SerializedName("promotionDiscount")
        private int promotionDiscount;

        /**
         * Setters store the value with no checks, so zero or negative amounts are kept as given.
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setTotalDiscount(double totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setMemberDiscount(double memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public void setFreightDiscount(int freightDiscount) {
            this.freightDiscount = freightDiscount;
        }

        public void setDespositDiscount(int despositDiscount) {
            this.despositDiscount = despositDiscount;
        }

        public void setCouponDiscount(int couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setPromotionDiscount(int promotionDiscount) {
            this.promotionDiscount = promotionDiscount;
        }

        /**
         * Getters return stored values unchanged, so defaults from a missing key (0, 0.0, false or
         * null) reach callers as they are.
         */
        public double getAmount() {
            return amount;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public double getTotalDiscount() {
            return totalDiscount;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public double getMemberDiscount() {
            return memberDiscount;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        public int getFreight() {
            return freight;
        }

        public int getFreightDiscount() {
            return freightDiscount;
        }

        public int getDespositDiscount() {
            return despositDiscount;
        }

        public int getCouponDiscount() {
            return couponDiscount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getPromotionDiscount() {
            return promotionDiscount;
        }

        /**
         * One product line in a split order; it is static and Serializable for the same reasons as
         * SplitedOrdersEntity.
         */
        public static class ItemListEntity implements Serializable {
            /**
             * Kept as a String here but as a long in ProductVoEntity, so comparing the two needs a
             * conversion on one side, for example String.valueOf on the long.
             */
            @SerializedName("productNo")
            private String productNo;
            @SerializedName("productPicUrl")
            private String productPicUrl;
            @SerializedName("memberDiscount")
            private double memberDiscount;
            @SerializedName("categoryId")
            private String categoryId;
            /**
             * Item-level discounts reuse the order-level key names, but nothing here sums the
             * items into their order's totals.
             */
            @SerializedName("couponDiscount")
            private int couponDiscount;
            @SerializedName("promotionDiscount")
            private int promotionDiscount;
            @SerializedName("categoryName")
            private String categoryName;
            /**
             * A display string, unlike the numeric productPrice and memberPrice, so it is shown as
             * received rather than computed from them.
             */
            @SerializedName("productShowPrice")
            private String productShowPrice;
            /**
             * Nested product details; null when the reply omits productVo, in which case chaining
             * calls onto getProductVo() throws NullPointerException.
             */
            @SerializedName("productVo")
            private ProductVoEntity productVo;
            /**
             * A whole-unit count; a missing key gives 0 and a fractional value fails parsing.
             */
            @SerializedName("productQuantity")
            private int productQuantity;
            @SerializedName("despositDiscount")
            private int despositDiscount;
            @SerializedName("memberPrice")
            private double memberPrice;
            @SerializedName("productPrice")
            private double productPrice;
            @SerializedName("productName")
            private String productName;

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public void setProductPicUrl(String productPicUrl) {
                this.productPicUrl = productPicUrl;
            }

            public void setMemberDiscount(double memberDiscount) {
                this.memberDiscount = memberDiscount;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCouponDiscount(int couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public void setPromotionDiscount(int promotionDiscount) {
                this.promotionDiscount = promotionDiscount;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setProductShowPrice(String productShowPrice) {
                this.productShowPrice = productShowPrice;
            }

            public void setProductVo(ProductVoEntity productVo) {
                this.productVo = productVo;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setDespositDiscount(int despositDiscount) {
                this.despositDiscount = despositDiscount;
            }

            public void setMemberPrice(double memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductNo() {
                return productNo;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public double getMemberDiscount() {
                return memberDiscount;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public int getCouponDiscount() {
                return couponDiscount;
            }

            public int getPromotionDiscount() {
                return promotionDiscount;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getProductShowPrice() {
                return productShowPrice;
            }

            public ProductVoEntity getProductVo() {
                return productVo;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public int getDespositDiscount() {
                return despositDiscount;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public String getProductName() {
                return productName;
            }

            /**
             * Product record nested in each item, holding catalog, pricing, promotion and
             * community-sale values exactly as the reply sends them.
             */
            public static class ProductVoEntity implements Serializable {
                /**
                 * Held as a long, so a value outside long range fails to parse; turning it back
                 * into text, for example "" + 10023, gives "10023".
                 */
                @SerializedName("productNo")
                private long productNo;
                @SerializedName("marketPrice")
                private double marketPrice;
                @SerializedName("scope")
                private String scope;
                @SerializedName("promotionType")
                private String promotionType;
                @SerializedName("supplierId")
                private String supplierId;
                @SerializedName("areaCode")
                private String areaCode;
                /**
                 * Read as the server returns it; AccountNavigator builds its own "1" per product
                 * for the request and never reads this field.
                 */
                @SerializedName("channelId")
                private String channelId;
                @SerializedName("communitySaleId")
                private String communitySaleId;
                /**
                 * A String even where it looks numeric, so any ordering done on it compares text,
                 * and "10" would sort before "9".
                 */
                @SerializedName("activityOrder")
                private String activityOrder;
                /**
                 * A missing marketable key leaves false, so an omitted flag cannot be told apart
                 * from an explicit false.
                 */
                @SerializedName("marketable")
                private boolean marketable;
                @SerializedName("imgUrl")
                private String imgUrl;
                @SerializedName("activityNo")
                private String activityNo;
                @SerializedName("title")
                private String title;
                /**
                 * An int like the order-level discounts: 3.0 parses as 3, while 3.5 makes Gson
                 * reject the response.
                 */
                @SerializedName("num")
                private int num;
                /**
                 * price, marketPrice and memberPrice are independent doubles; nothing here checks
                 * their order or derives one from another.
                 */
                @SerializedName("price")
                private double price;
                @SerializedName("titleDesc")
                private String titleDesc;
                @SerializedName("communityShopId")
                private String communityShopId;
                @SerializedName("brand")
                private String brand;
                /**
                 * promotionType and promotionTypeDesc arrive as separate strings, so the
                 * description is not looked up from the type here.
                 */
                @SerializedName("promotionTypeDesc")
                private String promotionTypeDesc;
                @SerializedName("memberPrice")
                private double memberPrice;
                @SerializedName("supplier")
                private String supplier;

                /**
                 * Setters at this level also store without checks; setProductNo takes a long to
                 * match the field.
                 */
                public void setProductNo(long productNo) {
                    this.productNo = productNo;
                }

                public void setMarketPrice(double marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setScope(String scope) {
                    this.scope = scope;
                }

                public void setPromotionType(String promotionType) {
                    this.promotionType = promotionType;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public void setCommunitySaleId(String communitySaleId) {
                    this.communitySaleId = communitySaleId;
                }

                public void setActivityOrder(String activityOrder) {
                    this.activityOrder = activityOrder;
                }

                public void setMarketable(boolean marketable) {
                    this.marketable = marketable;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setActivityNo(String activityNo) {
                    this.activityNo = activityNo;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setTitleDesc(String titleDesc) {
                    this.titleDesc = titleDesc;
                }

                public void setCommunityShopId(String communityShopId) {
                    this.communityShopId = communityShopId;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setPromotionTypeDesc(String promotionTypeDesc) {
                    this.promotionTypeDesc = promotionTypeDesc;
                }

                public void setMemberPrice(double memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public void setSupplier(String supplier) {
                    this.supplier = supplier;
                }

                public long getProductNo() {
                    return productNo;
                }

                public double getMarketPrice() {
                    return marketPrice;
                }

                public String getScope() {
                    return scope;
                }

                public String getPromotionType() {
                    return promotionType;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public String getChannelId() {
                    return channelId;
                }

                public String getCommunitySaleId() {
                    return communitySaleId;
                }

                public String getActivityOrder() {
                    return activityOrder;
                }

                /**
                 * The boolean getter uses the is prefix; Gson reads and writes the fields
                 * themselves, so accessor names do not affect parsing.
                 */
                public boolean isMarketable() {
                    return marketable;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getActivityNo() {
                    return activityNo;
                }

                public String getTitle() {
                    return title;
                }

                public int getNum() {
                    return num;
                }

                public double getPrice() {
                    return price;
                }

                public String getTitleDesc() {
                    return titleDesc;
                }

                public String getCommunityShopId() {
                    return communityShopId;
                }

                public String getBrand() {
                    return brand;
                }

                public String getPromotionTypeDesc() {
                    return promotionTypeDesc;
                }

                public double getMemberPrice() {
                    return memberPrice;
                }

                public String getSupplier() {
                    return supplier;
                }
            }
        }
    }
}
