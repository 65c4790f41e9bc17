/*
 * Shopping cart screen that loads the user's cart from the server and shows it as a list grouped
 * by price-reduction promotions. Selection, quantity, delete and checkout actions are sent back to
 * the server. Most responses carry the whole cart, which onCartLoaded parses into cartContent,
 * flattens through markItemStyles and binds to a fresh adapter, so local state is replaced rather
 * than patched. A normal mode and an edit mode share the list and are switched by the edit button.
 * Two tabs set tabType for most requests. Views are bound in loadCart, which hideNetworkError runs
 * before the first load.
 */
package cn.soltafen.community.sale.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.CartItemAdapter;
import cn.soltafen.community.sale.bean.CartItem;
import cn.soltafen.community.sale.bean.CartItemListContent;
import cn.soltafen.community.sale.bean.CartItemListContent.Reduction;
import cn.soltafen.community.sale.manager.CartVisibilityListener;
import cn.soltafen.community.sale.manager.EventBusHelper;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车入口
 */
public class ShopingCartFragment extends BasicFragment implements View.OnClickListener, CartVisibilityListener {

	/**
	 * 0 means edit mode and 1 means normal mode. The field is static, so its value is shared by
	 * every instance of this fragment.
	 */
	private static int editMode = 1;

	LinearLayout memberPriceLayout;
	LinearLayout footerLayout;
	TextView emptyText;
	PullToRefreshListView cartListView;
	CartItemAdapter cartAdapter;

	CartItemListContent cartContent;
	TextView totalPriceText;
	TextView memberPriceText;
	RelativeLayout selectAllRow;
	RelativeLayout selectAllRowBottom;
	CheckBox selectAllBox;
	CheckBox selectAllBoxBottom;
	TextView editButton;
	RelativeLayout editBar;
	RelativeLayout normalBar;
	Button deleteButton;
	LinearLayout emptyLayout;
	RelativeLayout contentLayout;
	Button loginButton;
	Button checkoutButton;
	RelativeLayout bottomBar;
	TextView firstTab;
	TextView secondTab;

	RelativeLayout totalPriceLayout;

	/**
	 * Both are sent as strings; page 1 with a size of 10000 fetches the cart in a single page.
	 */
	String pageIndex = "1";
	String pageSize = "10000";

	/**
	 * Mirrors the select-all checkboxes. toggleSelectAll flips it before its request, and
	 * refreshSelectAllState sets it again from the returned cart.
	 */
	private boolean allSelected = true;
	/**
	 * "0" is the first tab and "1" the second. It is sent with the list, select, delete and count
	 * requests, and read by showAmounts and updateTabs.
	 */
	String tabType = "0";

	/**
	 * Callbacks from CartItemAdapter rows. Each index points into cartContent's flattened item
	 * list, which is the same list the adapter was built from.
	 */
	CartItemListener itemListener = new CartItemListener() {

		@Override
		public void onUpdateItemCount(int index, int count) {
			updateItemCount(index, count);
		}

		@Override
		public void onCheckCartItem(int index) {

			toggleItemSelected(cartContent.getCartItems().get(index));

		}

		@Override
		public void onClickRemove(int index) {
			// Wrapped in a one-item list so removing a single row reuses the batch delete request.
			List<CartItem> list = new ArrayList<CartItem>();
			list.add(cartContent.getCartItems().get(index));

			deleteItems(list);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_shopping_cart, container, false);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Inside HomeActivity the fragment has no back navigation, so the button is hidden but
		// keeps its space (INVISIBLE rather than GONE).
		if (getActivity() instanceof HomeActivity) {
			findView(R.id.back_button).setVisibility(View.INVISIBLE);
		} else {
			findView(R.id.back_button).setVisibility(View.VISIBLE);
		}

        setupRefresh();
	}

    @Override
    public void hideNetworkError() {
        super.hideNetworkError();

        // loadCart binds the views first because loadCartFromServer may call showEmptyState at
        // once, and that uses them. false means there is no pull-to-refresh indicator to stop.
        loadCart();
        loadCartFromServer(false);
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Registered once the activity exists and unregistered in onDestroy.
		EventBusHelper.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}


	/**
	 * Binds all cart views and listeners. It runs on each hideNetworkError call, so the listeners
	 * are set again each time.
	 */
	private void loadCart() {
		memberPriceLayout = (LinearLayout) findView(R.id.layoutMemberAmount);
		
		footerLayout = (LinearLayout) findView(R.id.footer_layout);

		cartListView = (PullToRefreshListView) findView(R.id.cart_list);

		totalPriceText = (TextView) findView(R.id.total_price);
		memberPriceText = (TextView) findView(R.id.member_price);

		editButton = (TextView) findView(R.id.edit_button);
		editButton.setOnClickListener(this);

		selectAllRow = (RelativeLayout) findView(R.id.select_all_row);
		selectAllRow.setOnClickListener(this);
		selectAllRowBottom = (RelativeLayout) findView(R.id.select_all_row_bottom);
		selectAllRowBottom.setOnClickListener(this);
		editBar = (RelativeLayout) findView(R.id.edit_bar);
		normalBar = (RelativeLayout) findView(R.id.normal_menu_bar);

		selectAllBoxBottom = (CheckBox) findView(R.id.section_checkbox_bottom);
		selectAllBox = (CheckBox) findView(R.id.section_checkbox);

		cartListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Taps that arrive before the first response are ignored.
						if (cartContent == null) {
							return;
						}

						// The last position in the list view is treated as a non-item row and
						// ignored, and so are header positions.
						if (position == cartListView.getRefreshableView()
								.getCount() - 1) {
							return;
						}

						if (position < cartListView.getRefreshableView()
								.getHeaderViewsCount()) {
							return;
						}

						// Items are offset by one leading row, so position 3 maps to cart item 2.
						// A tap toggles selection only in edit mode.
						CartItem item = cartContent.getCartItems().get(
								position - 1);

						if (editMode == 0) { // 编辑模式
							toggleItemSelected(item);
						}
					}
				});
		cartListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> view, PullToRefreshBase.State state,
					PullToRefreshBase.Mode direction) {
				// When a pull begins, the last-updated label shows the current time of day in
				// abbreviated form.
				if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
					view.setLastUpdatedLabel(DateUtils.formatDateTime(
							getActivity(), System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME
									| DateUtils.FORMAT_ABBREV_ALL));
				}
			}
		});
		cartListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			// 下拉刷新
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull reloads with animated true, so the indicator is stopped in
				// onRequestDidFinish.
				loadCartFromServer(true);
			}
		});

		deleteButton = (Button) findView(R.id.delete_bottom_button);
		deleteButton.setOnClickListener(this);

		emptyLayout = (LinearLayout) findView(R.id.cart_empty_view);
		contentLayout = (RelativeLayout) findView(R.id.content_layout);

		// 登录按钮
		loginButton = (Button) findView(R.id.cart_empty_login_btn);
		loginButton.setOnClickListener(this);

		checkoutButton = (Button) findView(R.id.checkout_button);
		checkoutButton.setOnClickListener(this);

		bottomBar = (RelativeLayout) findView(R.id.bottom_bar);

		firstTab = (TextView) findView(R.id.firstTab);
		firstTab.setOnClickListener(this);
		secondTab = (TextView) findView(R.id.secondTab);
		secondTab.setOnClickListener(this);

		// 去结算layout
		totalPriceLayout = (RelativeLayout) findView(R.id.price_layout);

		emptyText = (TextView) findView(R.id.empty_text);

	}

	/**
	 * Opposite of showCartState on the same five views. It is also used when no user id is
	 * present.
	 */
	private void showEmptyState() {
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		editButton.setVisibility(View.GONE);
		totalPriceLayout.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);

	}

	private void showCartState() {
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.VISIBLE);
		totalPriceLayout.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
	}

	/**
	 * Sends the inverse of the current state (1 selected, 0 not), so an item with isSelected 1 is
	 * sent with 0. The local item is not changed; the returned cart redraws it.
	 */
	private void toggleItemSelected(CartItem item) {
		int newState = 0;
		if (item.getIsSelected() == 1) {
			newState = 0;
		} else {
			newState = 1;
		}

		List<CartItem> list = new ArrayList<CartItem>();
		list.add(item);

		updateItemSelection(list, newState);
	}

	/**
	 * Handles every response here that carries a full cart (list, selection, delete, count). It
	 * parses the cart, flattens it into display rows, publishes the product count app-wide,
	 * rebuilds the adapter, and refreshes the totals and select-all boxes. Any exception is caught
	 * and logged, and the views are left as they were.
	 */
	private void onCartLoaded(String content) {
		try {
			// show goods list
			Gson gson = new Gson();
			cartContent = gson.fromJson(content, CartItemListContent.class);

            // Runs before the null check because markItemStyles checks for null itself. It must
            // come before the adapter is created because it replaces the item list.
            markItemStyles();

			if (cartContent != null) {
				// Stored as a string, so a count of 3 becomes "3".
				SaleApplication.getInstance().setShopCartProductCount(
						cartContent.getProductCount() + "");

				if (cartContent.getCartItems() != null
						&& cartContent.getCartItems().size() > 0) {
					cartAdapter = new CartItemAdapter(getActivity(),
							cartContent.getCartItems(), itemListener);
					// A new adapter starts in normal mode, so edit mode (button showing 完成) is
					// applied to it again.
					if (editButton.getText().equals("完成")) {
						cartAdapter.setNormalMode(false);
					}
					cartListView.setAdapter(cartAdapter);
					showCartState();
				} else {
					showEmptyState();
				}

				showAmounts(cartContent.getAmount(),
						cartContent.getMemberAmount());

				refreshSelectAllState();

			} else {
				showEmptyState();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Flattens the reduction groups into one item list in group order and marks each row's
     * divider, group title and group footer. For a group of three, the first gets divider and
     * title, the middle none, and the last the footer. A single-item group gets all three, and
     * items in the "-1" group get only a divider. Group fields and the cart's priceType are copied
     * onto each item so every row can draw itself alone.
     */
    private void markItemStyles() {
        List<CartItem> catItemList = new ArrayList<CartItem>();
        if (cartContent != null) {

            for (int i = 0; i < cartContent.getReductionList().size(); i++) {
                Reduction reduction = cartContent.getReductionList().get(i);
                for (int j = 0; j < reduction.getCartItems().size(); j++) {

                    CartItem item = reduction.getCartItems().get(j);

                    if (reduction.getReductionId().equals("-1")) {//未满减单品
                        item.setShowDivider(true);
                        item.setShowBottom(false);
                        item.setShowTitle(false);
                    } else {

                        if (reduction.getCartItems().size() == 1) {//满减只有一个单品
                            item.setShowDivider(true);
                            item.setShowTitle(true);
                            item.setShowBottom(true);

                        } else {
                            if (j == 0) {//满减有多个单品第一个
                                item.setShowDivider(true);
                                item.setShowTitle(true);
                                item.setShowBottom(false);

                            } else if (j == reduction.getCartItems().size() - 1) {//满减有多个单品最后一个
                                item.setShowDivider(false);
                                item.setShowBottom(true);
                                item.setShowTitle(false);

                            } else {//满减有多个单品中间
                                item.setShowDivider(false);
                                item.setShowBottom(false);
                                item.setShowTitle(false);
                            }
                        }
                    }
                    item.setReductionId(reduction.getReductionId());
                    item.setReductionName(reduction.getReductionName());
                    item.setCheapPrice(reduction.getCheapPrice());
                    item.setFinalPrice(reduction.getFinalPrice());
                    item.setOriginalPrice(reduction.getOriginalPrice());
                    item.setPriceType(cartContent.getPriceType());
                    catItemList.add(item);
                }
            }
            // Replaces the server's item list, so every index used by the adapter, the listener
            // and the selection code refers to this flattened order.
            cartContent.setCartItems(catItemList);
        }
    }

	/**
	 * Tab "1" shows the footer and hides the member price row; any other tab does the opposite.
	 * Both amounts are still written, each prefixed with the yuan sign after PriceFormatter
	 * formatting.
	 */
	private void showAmounts(String totalAmount, String memberAmount) {
		if(tabType.equals("1")){
			footerLayout.setVisibility(View.VISIBLE);
			memberPriceLayout.setVisibility(View.GONE);
		}else{
			footerLayout.setVisibility(View.GONE);
			memberPriceLayout.setVisibility(View.VISIBLE);
		}
		totalPriceText.setText("¥" + PriceFormatter.format(totalAmount));
		memberPriceText.setText("¥" + PriceFormatter.format(memberAmount));

	}

	/**
	 * Without a user id, no request is sent and the empty state is shown. animated is true for
	 * pull and tab-switch loads, so the refresh indicator is stopped when the request finishes.
	 */
	private void loadCartFromServer(final boolean animated) {
		if (TextUtils.isEmpty(SaleApplication.getInstance().getUserId())) {
			showEmptyState();
			return;
		}

		ApiClient.execute(RequestBuilder.build(RequestBuilder.cartList(SaleApplication
				.getInstance().getUserId(), pageSize, pageIndex, tabType)),
				new SaleApiRequestListener(getActivity(), false) {
					@Override
					protected void onSuccess(ResponseDesc result) {

						onCartLoaded(result.getData());
                    }

                    @Override
                    protected void onRequestDidFinish(ResponseDesc result) {
                        if (animated) {
                            cartListView.onRefreshComplete();
                        }
                    }

                    @Override
                    protected void onFail(ResponseDesc result) {
                    }
                });
	}

	/**
	 * Sends the same cart request as loadCartFromServer but keeps only the product count. The
	 * parsed content goes into a local variable that shadows the field, so the list and
	 * cartContent are not changed.
	 */
	private void fetchCartSummary() {
		if (TextUtils.isEmpty(SaleApplication.getInstance().getUserId())) {
			showEmptyState();
			return;
		}

		ApiClient.execute(RequestBuilder.build(RequestBuilder.cartList(SaleApplication
				.getInstance().getUserId(), pageSize, pageIndex, tabType)),
				new SaleApiRequestListener(getActivity(), 1) {
					@Override
					protected void onSuccess(ResponseDesc result) {
						try {
							Gson gson = new Gson();
							CartItemListContent cartContent = gson.fromJson(
									result.getData(),
									CartItemListContent.class);

							if (cartContent != null) {
								SaleApplication
										.getInstance()
										.setShopCartProductCount(
												cartContent.getProductCount()
														+ "");
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

                    @Override
                    protected void onRequestDidFinish(ResponseDesc result) {
                    }

                    @Override
                    protected void onFail(ResponseDesc result) {
                    }
                });
	}

	/**
	 * Sends the ids of itemList, joined with commas, with one target state (1 selected, 0 not) for
	 * the current tab. The response is a full cart that onCartLoaded renders.
	 */
	private void updateItemSelection(List<CartItem> itemList, int state) {
		ApiClient.execute(
				RequestBuilder.build(RequestBuilder.selectCartItems(SaleApplication.getInstance()
						.getUserId(), joinItemIds(itemList), state, tabType)),
				new SaleApiRequestListener(getActivity(), false) {
					@Override
					protected void onSuccess(ResponseDesc result) {
						onCartLoaded(result.getData());
					}

                    @Override
                    protected void onRequestDidFinish(ResponseDesc result) {
                    }

                    @Override
                    protected void onFail(ResponseDesc result) {
                    }
                });
	}

	/**
	 * The button label decides the mode. 编辑 switches to edit mode (editMode 0, edit bar shown,
	 * label 完成), and any other label returns to normal mode. The adapter may not exist yet;
	 * onCartLoaded applies the mode to each new adapter.
	 */
	final void toggleEditMode() {
		if (editButton.getText().equals("编辑")) {
			editMode = 0;
			editBar.setVisibility(View.VISIBLE);
			normalBar.setVisibility(View.GONE);

			editButton.setText("完成");

			if (cartAdapter != null) {
				cartAdapter.setNormalMode(false);
			}
		} else {
			editMode = 1;
			editBar.setVisibility(View.GONE);
			normalBar.setVisibility(View.VISIBLE);

			editButton.setText("编辑");

			if (cartAdapter != null) {
				cartAdapter.setNormalMode(true);
			}
		}
	}

	/**
	 * Does nothing on an empty or unloaded cart. The flag is flipped before the request and every
	 * item is sent with the new state. For example, with 2 of 3 selected (allSelected false), a
	 * tap selects all three.
	 */
	private void toggleSelectAll() {
		if (cartContent != null && cartContent.getCartItems() != null
				&& cartContent.getCartItems().size() > 0) {

			if (allSelected) {
				allSelected = false;
				updateItemSelection(cartContent.getCartItems(), 0);
			} else {
				allSelected = true;
				updateItemSelection(cartContent.getCartItems(), 1);
			}
		}
	}

	/**
	 * Compares the number of selected items with the total. 2 of 3 unchecks both boxes and 3 of 3
	 * checks them. An empty list gives 0 of 0, which counts as all selected.
	 */
	private void refreshSelectAllState() {
		if (cartContent != null && cartContent.getCartItems() != null) {
			if (getSelectedItems().size() != cartContent.getCartItems().size()) {
				allSelected = false;

				selectAllBox.setChecked(false);
				selectAllBoxBottom.setChecked(false);
			} else {
				allSelected = true;

				selectAllBox.setChecked(true);
				selectAllBoxBottom.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// tabType is set before updateTabs and the reload because both read it.
		case R.id.firstTab:
			tabType = "0";
			updateTabs();
			loadCartFromServer(true);
			break;

		case R.id.secondTab:
			tabType = "1";
			updateTabs();
			loadCartFromServer(true);
			break;

		case R.id.edit_button:
			toggleEditMode();
			break;

		case R.id.select_all_row:
			toggleSelectAll();
			break;
		case R.id.select_all_row_bottom:
			toggleSelectAll();
			break;

		case R.id.delete_bottom_button:
			// Delete and checkout both act on the items selected right now; the called methods
			// reject an empty selection with a toast.
			deleteItems(getSelectedItems());
			break;

		case R.id.checkout_button:
			checkoutItems(getSelectedItems());
			break;

		case R.id.cart_empty_login_btn: {
			SaleApplication.getInstance().navigateHome(getActivity());
			break;
		}

		default:
			break;
		}
	}

	/**
	 * The active tab gets a highlight background and blue text, the other a normal background and
	 * white text; each tab pair uses its own drawables.
	 */
	private void updateTabs() {
		if(tabType.equals("1")){
			secondTab.setBackgroundResource(R.drawable.shop_tag_bg_hightlight1);
			firstTab.setBackgroundResource(R.drawable.shop_tag_bg_normal1);
			secondTab.setTextColor(Color.parseColor("#228BEE"));
			firstTab.setTextColor(Color.parseColor("#FFFFFF"));
		}else{
			secondTab.setBackgroundResource(R.drawable.shop_tag_bg_normal2);
			firstTab.setBackgroundResource(R.drawable.shop_tag_bg_hightlight2);
			secondTab.setTextColor(Color.parseColor("#FFFFFF"));
			firstTab.setTextColor(Color.parseColor("#228BEE"));
		}
	}

	/**
	 * Rejects an empty selection with a toast. Otherwise it sends the joined ids with the user id,
	 * the current shop's community shop id and the community id. Unlike the other cart requests,
	 * it does not send tabType.
	 */
	private void checkoutItems(List<CartItem> items) {

		if (items == null || items.size() == 0) {
			ToastUtil.showToast(getActivity().getApplicationContext(), "请选择要支付的商品");
			return;
		}
		
		final String ids = joinItemIds(items);
		ApiClient.execute(RequestBuilder.build(RequestBuilder.settleCartItems(ids, SaleApplication.getInstance()
				.getUserId(), SaleApplication.getInstance()
				.getCurrentShop().getCommunityShopId(),
				SaleApplication.getInstance().getCommunityId(), "3", "", "", "")),
				new SaleApiRequestListener(getActivity(), false) {
					@Override
					protected void onSuccess(ResponseDesc result) {
					}

					@Override
					protected void onRequestDidFinish(ResponseDesc result) {

					}

					@Override
					protected void onFail(ResponseDesc result) {
					}
				});

	}

	/**
	 * Returns a new list of the items whose isSelected is 1, in flattened order. The list is empty
	 * when no cart has loaded.
	 */
	private List<CartItem> getSelectedItems() {
		List<CartItem> items = new ArrayList<CartItem>();
		if (cartContent != null) {
			for (int i = 0; i < cartContent.getCartItems().size(); i++) {
				if (cartContent.getCartItems().get(i).getIsSelected() == 1) {
					items.add(cartContent.getCartItems().get(i));
				}
			}
			return items;
		} else {
			return items;
		}
	}

	/**
	 * Joins cart item ids with commas and no spaces, so ids a, b and c give "a,b,c". One item
	 * gives its id alone, and an empty list gives an empty string.
	 */
	private String joinItemIds(List<CartItem> list) {
		String ids = "";
		for (int i = 0; i < list.size(); i++) {
			if (ids.equals("")) {
				ids = list.get(i).getCartItemId();
			} else {
				ids = ids + "," + list.get(i).getCartItemId();
			}
		}
		return ids;
	}

	/**
	 * Shared by the per-row remove callback (one item) and the delete button (all selected items).
	 * The response is the updated cart.
	 */
	private void deleteItems(List<CartItem> list) {

		if (list == null || list.size() == 0) {
			ToastUtil.showToast(getActivity().getApplicationContext(), "请选择要删除的商品");
			return;
		}

		ApiClient.execute(
				RequestBuilder.build(RequestBuilder.deleteCartItems(SaleApplication.getInstance().getUserId(),
						joinItemIds(list), tabType)),
				new SaleApiRequestListener(getActivity(), false) {
					@Override
					protected void onSuccess(ResponseDesc result) {
						onCartLoaded(result.getData());
					}

					@Override
					protected void onRequestDidFinish(ResponseDesc result) {

					}

					@Override
					protected void onFail(ResponseDesc result) {
					}
				});
	}

	/**
	 * index points into the flattened item list. The new count is sent as a string, so 2 becomes
	 * "2", and the response redraws the cart.
	 */
	private void updateItemCount(int index, int count) {
		ApiClient.execute(
				RequestBuilder.build(RequestBuilder.updateCartItemCount(SaleApplication.getInstance().getUserId(),
						cartContent.getCartItems().get(index).getCartItemId(),
						(count + ""), tabType)),
				new SaleApiRequestListener(getActivity(), false) {
					@Override
					protected void onSuccess(ResponseDesc result) {
						onCartLoaded(result.getData());
					}

                    @Override
                    protected void onRequestDidFinish(ResponseDesc result) {
                    }

                    @Override
                    protected void onFail(ResponseDesc result) {
                    }
                });
	}

    // 页面当前可见时不处理，否则只刷新购物车商品数量
    @Override
    public void onFragmentVisible(boolean visible) {
        if (visible && isVisible()) {
            return;
        }

        try {
            // The activity check keeps the request from starting while the fragment is detached,
            // since its listener is built from getActivity(). Any exception is logged.
            if (getActivity() != null) {
                fetchCartSummary();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


}
