/*
 * Feeds the product rows inside one supplier group of the cart. getView fills each row from a
 * ProductsEntity (check state, texts, prices, image, quantity) and attaches new listener objects
 * that carry this adapter, the row's holder or product, and its position. Quantity buttons are
 * enabled from the current number and the optional purchase limit. showEditNumDialog opens an
 * editor for a typed number. updateNum turns a new or relative number into a final one, raising it
 * to at least 1 and then capping it at the limit when one is set, and hands it to
 * ShopCartActivity.updateSingleProduct.
 */
package com.veltabex.minshengok.mall.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.util.FormatUtil;
import com.veltabex.framework.util.InputMethodUtil;
import com.veltabex.minshengok.mall.activity.ShopCartActivity;
import com.veltabex.minshengok.mall.bean.ShopCartList.ProductsEntity;

import java.util.List;

/**购物车分组单品列表适配器*/
public class ShopCartSingleListAdapter extends BaseAdapter {
	private List<ProductsEntity> products;	// 单品数据
	Context context;
	/**
	 * Index of this group in the outer list; passed to each row's delete listener together with
	 * the row position.
	 */
	private int groupIndex;
	/**
	 * Receives the final quantity in updateNum.
	 */
	ShopCartActivity activity;
	@Override
	public Object getItem(int position) {
		return this.getProduct(position);
	}
	
	
	/**构造*/
	public ShopCartSingleListAdapter(final Context context, final List<ProductsEntity> products,final ShopCartActivity activity,final int groupIndex) {
		
		this.products = products;
		this.context = context;
		this.activity = activity;
		this.groupIndex = groupIndex;
	}

	@Override
	public int getCount() {
		return this.products.size();
	}
	
	/**单品数据*/
	public ProductsEntity getProduct(final int index) {
		return this.products.get(index);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// A fresh row gets a new holder stored in its tag; recycled rows reuse the holder from
		// their tag.
		if (null == view) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_shopcart_single_product, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);	
		}
		else {
			holder = (ViewHolder)view.getTag();
		}
		// Each bind rewrites every field and listener from this product, since a recycled row
		// still shows the previous one; the middle section is hidden for every row, and prices are
		// concatenated to strings before two-decimal formatting.
		ProductsEntity product = this.getProduct(position);
		//选中
		holder.cartsingle_goods_cb.setChecked(product.getIsChecked());
		//设置名称
		holder.mid_cartsingle.setVisibility(View.GONE);
		holder.goods_name.setText(product.getTitle());
		//设置描述
		holder.goods_description.setText(product.getTitleDesc());
		//设置现价
		holder.money_num.setText(FormatUtil.formatTwoDecimals(""+product.getPrice()));
		//设置原价
		holder.oldMoneyNum.setText(FormatUtil.formatTwoDecimals(""+product.getMarketPrice()));
		// setFlags replaces the paint's whole flag set with only the strike-through flag.
		holder.oldMoneyNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		//设置图片
		holder.goodsImage.setURI(product.getImgUrl());
		//设置数量
		holder.single_btn_num.setText(""+product.getNum());
		//减按钮监听
		holder.single_btn_reduce.setOnClickListener(new QuantityMinusClickListener(this, holder, position));
		//加按钮监听
		holder.single_btn_add.setOnClickListener(new QuantityPlusClickListener(this, holder, position));

		// Minus is enabled only above 1, so a product with quantity 1 cannot be lowered from the
		// row.
		boolean enableReduce = product.getNum() <= 1 ? false: true;
		holder.single_btn_reduce.setEnabled(enableReduce);
		//限购数量
		String limitNum = product.getRestrictionNum();
		// With no limit plus is always enabled; otherwise the limit string must parse as an
		// integer, or parseInt throws NumberFormatException.
		if (limitNum == null){
			holder.single_btn_add.setEnabled(true);
		} else {
			// Example: quantity 3 with limit "3" disables plus; quantity 2 keeps it enabled.
			boolean enableAdd = product.getNum() >= Integer.parseInt(product.getRestrictionNum())? false: true;
			holder.single_btn_add.setEnabled(enableAdd);
		}
		//输入数量监听
		holder.single_btn_num.setOnClickListener(new QuantityChangeClickListener(this, product, limitNum, holder, position));
		//点击详情
		 holder.bottom_cartsingle.setOnClickListener(new ProductDetailClickListener(this, product));
		//是否显示删除区域
		boolean isShowDelete = product.getIsShowDelete();
		 // Both branches run because a recycled row may still show the previous product's delete
		 // area.
		 if(isShowDelete){
			 holder.cart_delete_rl.setVisibility(View.VISIBLE);
		 }else{
			 holder.cart_delete_rl.setVisibility(View.GONE);
		 }
		 //监听删除单品点击事件
		 String  productNo = product.getProductNo();
		 // Like the other listeners, this one is created on every bind, so it holds this row's
		 // current position and this group's index.
		 holder.cartsingle_delete.setOnClickListener(new CartUpdateClickListener(this, productNo, groupIndex, position));
		 //点击cb
		 holder.cartsingle_goods_cb.setOnClickListener(new CartCheckClickListener(this, product, holder, isShowDelete));
		 //点击箭头展开
		 holder.cartsingle_sale_arrow.setOnClickListener(new AdapterClickListener(this));
		return view;
	}

	/**弹出输入对话框
	 * @param context
	 * @param oldNum
	 * @param limitNum
	 * @param holder
	 * @param position
	 */
	@SuppressWarnings("ConstantConditions")
	public void showEditNumDialog(final Context context, final int oldNum, final String limitNum, final ViewHolder holder, final int position) {
		// 新建对话框
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		// Touches outside the dialog do not dismiss it.
		dialog.setCanceledOnTouchOutside(false);

		// 加载布局
		View view = View.inflate(context, R.layout.dialog_edit_num,null);
		// Zero spacing lets the inflated layout fill the dialog's content area.
		dialog.setView(view, 0, 0, 0, 0);
		
		// 查找控件
		EditText et_num = (EditText) view.findViewById(R.id.v_num);
		ImageView btn_add = (ImageView) view.findViewById(R.id.btn_add);
		ImageView btn_reduce = (ImageView) view.findViewById(R.id.btn_reduce);
		Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

		// 加号按钮
		btn_add.setOnClickListener(new QuantityIncreaseListener(this, et_num, limitNum, context));

		// 减号按钮
		btn_reduce.setOnClickListener(new QuantityDecreaseListener(this, et_num));

		// 确定按钮
		btn_ok.setOnClickListener(new QuantityInputConfirmListener(this, et_num, holder, position, context, dialog));

		// 取消按钮
		btn_cancel.setOnClickListener(new QuantityInputCancelListener(this, et_num, context, dialog));

		//监听输入框变化
		et_num.addTextChangedListener(new QuantityTextWatcher(this, et_num, limitNum, context, btn_reduce, btn_add));

		// 显示对话框
		et_num.setText(oldNum+"");
		// The watcher was added before setText, so it already saw the initial quantity; selecting
		// all the text then means the first typed digit replaces the old number.
		Editable text = et_num.getText();
		Selection.setSelection(text, text.length());
		Selection.selectAll(text);
		InputMethodUtil.showKeyboard(et_num, context);
		dialog.show();
	}
	
	/**
	 * 更新数量
	 * @param holder
	 * @param position
	 * @param num
	 * @param isPositive true为数量本身，false为增量
	 */
	final void updateNum(final ViewHolder holder, final int position, int num, final boolean isPositive) {
		ProductsEntity product = this.products.get(position);
		// When isPositive is false, num is a delta added to the stored quantity; e.g. stored 3 and
		// num -1 give 2.
		if (!isPositive) {
			num = product.getNum() + num;
		}
		
		// The minus state is taken before the clamp; num 0 becomes 1 with minus disabled, while
		// num 2 keeps it enabled.
		boolean enableReduce = num <= 1 ? false: true;
		if (num <= 1) {
			num = 1;
		}
		
		holder.single_btn_reduce.setEnabled(enableReduce);
		
		//限购数量
		boolean enableAdd;
		if (product.getRestrictionNum() == null) {
			enableAdd = true;
		}
		else {
			// With a limit, reaching or passing it disables plus and caps num; e.g. limit "5" and
			// num 7 give 5 with plus disabled.
			enableAdd = num >= Integer.parseInt(product.getRestrictionNum()) ? false: true;
			if(num >= Integer.parseInt(product.getRestrictionNum())){
				num = Integer.parseInt(product.getRestrictionNum());
			}
		}
		
		holder.single_btn_add.setEnabled(enableAdd);
		
		// Only the enabled states change here; the quantity text and product are left to the
		// activity, which gets this adapter, the position, the product's identifiers and the final
		// num.
		this.activity.updateSingleProduct(this, position, product.getActivityNo(), product.getCommunityShopId(),
				product.getCommunitySaleId(),product.getProductNo(), num);
	}
	
	static final class ViewHolder {
		@Bind(R.id.all_single_rl)
		RelativeLayout all_single_rl;
		@Bind(R.id.cartsingle_goods_name)
		TextView goods_name;
		@Bind(R.id.cartsingle_goods_description)
		TextView goods_description;
		@Bind(R.id.money_num)
		TextView money_num;
		@Bind(R.id.old_money_num)
		TextView oldMoneyNum;
		@Bind(R.id.cartsingle_goods_iv)
		MsSimpleDraweeView goodsImage;
		@Bind(R.id.cart_delete_rl)
		RelativeLayout cart_delete_rl;
		@Bind(R.id.cartsingle_delete)
		ImageView cartsingle_delete;
		@Bind(R.id.mid_cartsingle)
		RelativeLayout mid_cartsingle;
		@Bind(R.id.single_btn_num)
		TextView single_btn_num;
		@Bind(R.id.single_btn_reduce)
		ImageView single_btn_reduce;
		@Bind(R.id.single_btn_add)
		ImageView single_btn_add;
		@Bind(R.id.cartsingle_goods_cb)
		CheckBox cartsingle_goods_cb;
		@Bind(R.id.promotion_lv)
		ListView promotion_lv;
		@Bind(R.id.cartsingle_sale_arrow)
		ImageView cartsingle_sale_arrow;
		@Bind(R.id.bottom_cartsingle)
		RelativeLayout bottom_cartsingle;
		
		@SuppressWarnings("ConstantConditions")
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
