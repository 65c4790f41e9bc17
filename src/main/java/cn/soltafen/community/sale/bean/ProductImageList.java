package cn.soltafen.community.sale.bean;

import java.util.List;

/**
 * One page of the products shown to a guest.
 */
public class ProductImageList extends BaseRequestResponse<List<ProductImage>> {
}
