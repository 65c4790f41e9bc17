/*
 * Builds the home tab. After the view is created it locates the device, resolves a shop, fetches
 * the floor list and lays out one container per floor, then fills the groupon-fed floors.
 * LocationCallback stores the fix in location and runs LocationUpdater, which either has
 * ShopLocationCallback find a shop by coordinates or loads floors directly. The floor callbacks
 * store floorList and call showFloors, which may call loadGroupon, and GrouponCallback then fills
 * the holders that showFloors kept. Pull-to-refresh and EmptyHolder events rerun the chain with
 * isFromRefresh true, and the cart badge is reloaded on view creation and on every onStart.
 */
package com.veltabex.minshengok.index.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.amap.api.location.AMapLocation;
import com.android.volley.Request;
import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.location.LocationHelper;
import com.veltabex.framework.network.model.GsonRequest;
import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.DialogErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.util.Logger;
import com.veltabex.framework.view.refresh.MSRefreshView;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.personal.EmptyHolder;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.bean.IndexFloorListResult.IndexFloor;
import com.veltabex.minshengok.index.views.BaseFloorView;
import com.veltabex.minshengok.index.views.IndexFinanceViewHolder;
import com.veltabex.minshengok.index.views.IndexFunctionBtnViewHolder;
import com.veltabex.minshengok.index.views.IndexGoodBuyViewHolder;
import com.veltabex.minshengok.index.views.IndexGoodLifeViewHolder;
import com.veltabex.minshengok.index.views.IndexGuessYouLikeViewHolder;
import com.veltabex.minshengok.index.views.IndexNavigationViewHolder;
import com.veltabex.minshengok.index.views.IndexNewAndSkillViewHolder;
import com.veltabex.minshengok.index.views.IndexO2OBannerViewHolder;
import com.veltabex.minshengok.index.views.IndexO2OSubjectViewHolder;
import com.veltabex.minshengok.index.views.IndexTopLineViewHolder;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

/**
 * <p/>
 * A simple {@link BaseFragment} subclass.
 */
public class MainTabFragment extends BaseFragment {

    /**
     * Parent of one LinearLayout per floor; showFloors empties and refills it.
     */
    LinearLayout floorContainer;
    TextView cityText;
    MSRefreshView refreshView;

    RelativeLayout shopCartLayout;
    /**
     * 购物车中的商品数量
     */
    TextView productBuyNumText;

    /**
     * The refresh view also serves as the loading indicator handed to every request task.
     */
    LoadingView loadingView;

    /**
     * These are set by showFloors only when the list has a floor of their type, and
     * GrouponCallback reads them to fill those floors.
     */
    IndexGoodLifeViewHolder goodLifeHolder;
    IndexGuessYouLikeViewHolder guessYouLikeHolder;
    IndexNavigationViewHolder navigationHolder;

    /* 当前的位置 */
    AMapLocation location;

    /* 首页楼层的结构 */
    IndexFloorListResult floorList;
    ScrollView scrollView;
    RelativeLayout titleLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCustomLayout(R.layout.fragment_maintab);

        // Registration lets onEventMainThread receive EmptyHolder events, and onDestroyView undoes
        // it.
        EventManager.getInstance().register(this);

        floorContainer = (LinearLayout) findView(R.id.layout);
        cityText = (TextView) findView(R.id.tv_city);
        shopCartLayout = (RelativeLayout) findView(R.id.shopcart_rl);
        productBuyNumText = (TextView) findView(R.id.product_buy_num);
        titleLayout = (RelativeLayout) findView(R.id.maintab_title_rl);
        // The title starts transparent; ScrollWatcher changes it once the page scrolls past 160
        // dp.
        titleLayout.setBackgroundColor(Color.TRANSPARENT);

        scrollView = (ScrollView) findView(R.id.maintab_sv);
        scrollView.setOnTouchListener(new ScrollWatcher(this));

        refreshView = (MSRefreshView) findView(R.id.home_swipeRefreshLayout);
        refreshView.setColorSchemeResources(R.color.red_ef544f);
        refreshView.setIRefreshListener(new RefreshListener(this));

        // This must be assigned before loadLocation, which calls showLoading on it.
        loadingView = refreshView;

        // On the first load, the loading indicator is shown and the plain floor request is used
        // later.
        loadLocation(false);

        loadCartCount();

        shopCartLayout.setOnClickListener(new ShopCartClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventManager.getInstance().unregister(this);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * An EmptyHolder event reruns the same chain as a pull-to-refresh.
     */
    public void onEventMainThread(EmptyHolder e) {
        loadLocation(true);
    }

    /**
     * Starts the chain: locate first, then LocationUpdater picks either a shop lookup or a floor
     * request. isFromRefresh skips showLoading here and selects the cached floor request later.
     */
    void loadLocation(final boolean isFromRefresh) {
        if (!isFromRefresh) {
            loadingView.showLoading();
        }

        LocationHelper.getInstance()
                .startLocating(
                        new LocationCallback(
                                this,
                                new LocationUpdater(this, isFromRefresh)
                        )
                );
    }

    /**
     * Asks the server for the default shop near the given coordinates, which are empty strings
     * when there is no location. ShopLocationCallback saves the first shop found and then loads
     * floors.
     */
    final void loadShopByCoordinate(boolean isFromRefresh, String longitude, String latitude) {
        TypedRequestParams requestParams = ApiRequests.searchDefaultShop(longitude, latitude);

        ShopLocationCallback task = new ShopLocationCallback(
                this, loadingView, new DialogErrorHandler(getActivity()), isFromRefresh
        );

        RequestManager
                .forTag(this)
                .newGsonRequest(requestParams, task);
    }

    /**
     * Plain floor-list request; FloorListCallback stores the result and calls showFloors.
     */
    final void loadFloors() {
        FloorListCallback task = new FloorListCallback(
                this,
                loadingView,
                new DialogErrorHandler(getActivity())
        );

        TypedRequestParams requestParams = ApiRequests.loadFloorList();

        RequestManager.forTag(this).newGsonRequest(requestParams, task);
    }

    public void loadFloorsCached() {
        CachedFloorListCallback task = new CachedFloorListCallback(
                this,
                loadingView,
                new DialogErrorHandler(getActivity())
        );

        TypedRequestParams requestParams = ApiRequests.loadFloorList();

        // Unlike loadFloors, this builds the POST GsonRequest itself and passes it to addCached.
        RequestManager
                .forTag(this)
                .addCached(new GsonRequest<>(Request.Method.POST, requestParams, task));
    }

    /**
     * Rebuilds the page from scratch. Each floor gets a hidden LinearLayout, a holder chosen by
     * its ftype and a bottom gap of index_home_floor_space. Banner, temai and top-today floors get
     * no gap.
     */
    public void showFloors(IndexFloorListResult floorListResult) {
        floorContainer.removeAllViews();

        ViewGroup.LayoutParams lp;
        int elementSpace = getResources().getDimensionPixelOffset(R.dimen.index_home_floor_space);

        for (int i = 0; i < floorListResult.getList().size(); i++) {
            IndexFloorListResult.IndexFloor floor = floorListResult.getList().get(i);

            LinearLayout newLayout = new LinearLayout(getActivity());

            lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = elementSpace;

            // The container starts hidden, and nothing in this method makes it visible.
            newLayout.setVisibility(View.GONE);

            BaseFloorView floorView = null;
            // A floor whose ftype matches no branch still gets an empty hidden container.
            if (IndexFloor.FTYPE_BANNER == floor.getFtype()
                    || IndexFloor.FTYPE_TEMAI == floor.getFtype()
                    ) {

                floorView = new IndexO2OBannerViewHolder(this, newLayout, floor);
                ((ViewGroup.MarginLayoutParams) lp).bottomMargin = 0;

            } else if (IndexFloor.FTYPE_ACTIVITYS == floor.getFtype()) {

                floorView = new IndexO2OSubjectViewHolder(this, newLayout, floor);

            } else if (IndexFloor.FTYPE_FUNCTION_BUTTON == floor.getFtype()) {

                floorView = new IndexFunctionBtnViewHolder(this, newLayout, floor);

            } else if (3 == floor.getFtype()) {

                // This holder is kept in a field instead of floorView, so it is not refreshed
                // below; GrouponCallback fills it.
                goodLifeHolder = new IndexGoodLifeViewHolder(this, newLayout, floor);

            } else if (IndexFloor.FTYPE_FINANCE == floor.getFtype()) {

                floorView = new IndexFinanceViewHolder(this, newLayout, floor);

            } else if (IndexFloor.FTYPE_TOPTODAY == floor.getFtype()) {

                floorView = new IndexTopLineViewHolder(this, newLayout, floor);
                ((ViewGroup.MarginLayoutParams) lp).bottomMargin = 0;

            } else if (IndexFloor.FTYPE_NEWANDSKILL == floor.getFtype()) {

                floorView = new IndexNewAndSkillViewHolder(this, newLayout, floor);

            } else if (IndexFloor.FTYPE_GOODBUY == floor.getFtype()) {

                floorView = new IndexGoodBuyViewHolder(this, newLayout, floor);
            } else if (IndexFloor.FTYPE_GUSSYOULIKE == floor.getFtype()) {

                guessYouLikeHolder = new IndexGuessYouLikeViewHolder(this, newLayout, floor);

            } else if (IndexFloor.FTYPE_NAVIGATION == floor.getFtype()) {

                navigationHolder = new IndexNavigationViewHolder(this, newLayout, floor);

            }

            // Containers are added in list order, so the screen order follows the server's list.
            floorContainer.addView(newLayout, lp);
            // For example, a list of banner, navigation and finance floors refreshes the banner
            // and finance holders and leaves navigation to loadGroupon.
            if (floorView != null) {
                floorView.refresh();
            }
        }

        // The groupon request runs only if at least one holder that needs it is set.
        if (guessYouLikeHolder != null || navigationHolder != null || goodLifeHolder != null) {
            loadGroupon();
        }
    }

    /**
     * Reloads the cart count each time the fragment starts, in addition to the load in
     * onViewCreated.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadCartCount();
    }

    /**
     * Hides the badge when no user is logged in or requireUser throws NoUserException. Otherwise
     * it requests the count for the user, keyed by the cart key, or by the user id when that key
     * is empty.
     */
    private void loadCartCount() {
        try {
            if (!UserManager.isLoggedIn()) {
                productBuyNumText.setVisibility(View.GONE);
            } else {
                String userId = UserManager.requireUser().getId();
                String shopId = MallNavigator.getCartKey(getActivity());

                if (TextUtils.isEmpty(shopId)) {
                    shopId = userId;
                }
                TypedRequestParams typedRequestParams = TradeRequests.queryCartProductNum(
                        userId, shopId
                );

                RequestManager.forTag(this).newGsonRequest(
                        typedRequestParams,
                        new CartCountCallback(this)
                );
            }
        } catch (NoUserException ex) {
            ex.printStackTrace();

            productBuyNumText.setVisibility(View.GONE);
        }
    }


    /**
     * Requests groupon data for the current city and coordinates, sending empty strings when
     * location is null; GrouponCallback spreads the reply over the holders.
     */
    private void loadGroupon() {

        String cityCode = "";
        String longitude = "";
        String latitude = "";
        if (location != null) {
            cityCode = location.getCityCode();
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
        }
        Logger.logError("getGrouponData " + cityCode + latitude + longitude);

        TypedRequestParams grouponRequest = ApiRequests.loadTuanIndex(cityCode, latitude, longitude);
        // Errors here use a ToastErrorHandler, while the floor requests use a DialogErrorHandler.
        RequestManager.forTag(this).newGsonRequest(grouponRequest, new GrouponCallback(this, loadingView, new ToastErrorHandler()));

    }

}
