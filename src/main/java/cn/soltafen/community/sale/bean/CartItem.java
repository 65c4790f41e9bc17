/*
 * Holds one shopping cart line: product identity, quantity, several price figures, discount
 * activity data and three display flags, each behind a getter and setter with no logic. Every
 * price and the quantity are Strings, so any sum or comparison needs parsing first, and a null or
 * non-numeric value would fail there rather than here. Nothing links the fields together; for
 * example, finalPrice is not computed from originalPrice and cheapPrice but holds whatever was
 * set.
 */
package cn.soltafen.community.sale.bean;

/**
 * 购物车信息
 *
 */
public class CartItem {

	/**
	 * priceType String M-普通商品（无需区分类型）
	 */
	private String priceType;
	/**
	 * No default and no check against the single value listed in its note; any string, or null, is
	 * accepted.
	 */
	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	/**
	 * Display-only flags, all false on a new instance. Accessors such as isShowDivider and
	 * setShowDivider give the JavaBean property names showDivider, showTitle and showBottom, which
	 * differ from the field names; a tool that maps by field sees the is-prefixed names, while one
	 * that maps by accessor sees the shorter ones.
	 */
	private boolean isShowDivider;
	private boolean isShowTitle;
	private boolean isShowBottom;

	public boolean isShowDivider() {
		return isShowDivider;
	}

	public void setShowDivider(boolean isShowDivider) {
		this.isShowDivider = isShowDivider;
	}

	public boolean isShowTitle() {
		return isShowTitle;
	}

	public void setShowTitle(boolean isShowTitle) {
		this.isShowTitle = isShowTitle;
	}

	public boolean isShowBottom() {
		return isShowBottom;
	}

	public void setShowBottom(boolean isShowBottom) {
		this.isShowBottom = isShowBottom;
	}

	/**
	 * 最高可购买数量
	 */
	private String restrictionNum;

	/**
	 * 选中状态
	 */
	private int isSelected;

	/**
	 * 商品编号
	 *
	 *         bizItemCode String 商品编码
	 */
	private String skuNo;

	/**
	 * 活动id
	 *
	 *         activityNo String 优惠活动编号（该活动编号可以找回对应该商品的优惠信息）
	 */
	private String activityNo;

	/**
	 * 原价
	 *
	 *         originalPriceString String 商品原始售价
	 */
	private String originalPrice;

	/**
	 * 促销价
	 *
	 *         salesPriceString String 商品促销价格
	 */
	private String finalPrice;

	/**
	 * 优惠券减免金额
	 *
	 *         couponPreferString String 优惠券类优惠
	 */
	private String cheapPrice;

	/**
	 * 优惠活动Id
	 *
	 *         reductionId string 满减活动Id
	 */
	private String reductionId;

	/**
	 * 活动名称
	 *
	 *         reductionName string 满减活动名字
	 */
	private String reductionName;

	/**
	 * 大类编码
	 *
	 *         categoryId String 商品分类（针对己菜单业务而言 其他2个项目不关注）
	 */
	private String communitySaleId;

	/**
	 * 错误信息
	 */
	private String errorMsg;

	/**
	 * cartItemId
	 *
	 *         cartItemId string 购物车标示 返回Id 方便改数量停用删除操作
	 */
	private String cartItemId;

	/**
	 * 数量
	 *
	 *         purchaseQuantity String 购买数量
	 */
	private String purchaseQuantity;

	/**
	 * 商品名称
	 *
	 *         productName String 商品名称
	 */
	private String productName;

	/**
	 * 特价/常规商品价格
	 *
	 *         originalPriceString String 商品原始售价
	 */
	private String specialPrice;

	/**
	 * 优惠活动标签
	 *
	 *         salesPriceString String 商品促销价格
	 */
	private String memberPrice;

	/**
	 * 商品图片
	 *
	 *         mainPicUrlSmallPic String 大图
	 */
	private String thumbnail;

	public String getReductionId() {
		return reductionId;
	}

	public void setReductionId(String reductionId) {
		this.reductionId = reductionId;
	}

	public String getReductionName() {
		return reductionName;
	}

	public void setReductionName(String reductionName) {
		this.reductionName = reductionName;
	}

	public String getCheapPrice() {
		return cheapPrice;
	}

	public void setCheapPrice(String cheapPrice) {
		this.cheapPrice = cheapPrice;
	}

	/**
	 * Stored independently of originalPrice and cheapPrice; updating one leaves the others as they
	 * were.
	 */
	public String getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getActivityNo() {
		return activityNo;
	}

	public void setActivityNo(String activityNo) {
		this.activityNo = activityNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/**
	 * An int, not a boolean; a new instance holds 0, and this class gives no meaning to particular
	 * values.
	 */
	public int getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(int isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Returned as a String; comparing it with purchaseQuantity, e.g. "3" against "10", needs both
	 * parsed to numbers first, since string order puts "10" before "3".
	 */
	public String getRestrictionNum() {
		return restrictionNum;
	}

	public void setRestrictionNum(String restrictionNum) {
		this.restrictionNum = restrictionNum;
	}

	public String getCartItemId() {
		return cartItemId;
	}

	public void setCartItemId(String cartItemId) {
		this.cartItemId = cartItemId;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getPurchaseQuantity() {
		return purchaseQuantity;
	}

	public void setPurchaseQuantity(String purchaseQuantity) {
		this.purchaseQuantity = purchaseQuantity;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getMemberPrice() {
		return memberPrice;
	}

	public void setMemberPrice(String memberPrice) {
		this.memberPrice = memberPrice;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getCommunitySaleId() {
		return communitySaleId;
	}

	public void setCommunitySaleId(String communitySaleId) {
		this.communitySaleId = communitySaleId;
	}
}
