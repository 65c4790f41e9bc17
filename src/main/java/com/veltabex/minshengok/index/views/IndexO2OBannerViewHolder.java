/*
 * Loads and shows the shop's carousel floor. refresh sends two requests tagged with the fragment:
 * the carousel, answered through IndexO2OBannerCallback, and the poster info, answered through
 * IndexO2OEmptyCallback. bind builds the pager adapter, restarts the auto-scroll loop and attaches
 * the floor view. viewPager and handler are package-visible so that BannerScrollRunnable can
 * advance the pager and repost itself on the same handler.
 */
package com.veltabex.minshengok.index.views;

import android.os.Handler;
import android.view.ViewGroup;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.bean.IndexO2OBannerResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.widget.MyViewPager;

/**
 * Banner floor (types 1 and 7): the shop's carousel, rolling on by itself every 5 s when it has
 * more than one picture.
 */
public class IndexO2OBannerViewHolder extends BaseFloorView {
    MyViewPager viewPager;
    /**
     * Handler() binds to the looper of the thread that creates the holder; clearing its callbacks
     * in bind is how an older scroll loop is stopped.
     */
    Handler handler = new Handler();

    public IndexO2OBannerViewHolder(MainTabFragment fragment, ViewGroup container, IndexFloorListResult.IndexFloor floor) {
        super(fragment, container, floor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_o2o_banner, container, false));
        viewPager = (MyViewPager) getView().findViewById(R.id.viewPager);
    }

    @Override
    public void refresh() {
        // A missing user is not an error here; the requests go out with an empty user id instead.
        String userId = "";
        try {
            userId = UserManager.getUser().getId();
        } catch (NoUserException ignored) {
        }
        String communityShopId = UserManager.getShopId();
        RequestManager.forTag(fragment).execute(ApiRequests.loadCarouselInfo(userId, communityShopId),
                new IndexO2OBannerCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
        RequestManager.forTag(fragment).execute(ApiRequests.loadPosterInfo(userId, communityShopId),
                new IndexO2OEmptyCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    void bind(IndexO2OBannerResult result) {
        int count = result.getCarouseList().size();
        BannerPagerAdapter adapter = new BannerPagerAdapter(fragment.getActivity(), result.getCarouseList());
        // With one picture, or none, the pager shows plain pages that do not cycle.
        adapter.setInfinite(count > 1);
        viewPager.setAdapter(adapter);
        // Drops any BannerScrollRunnable posted by an earlier bind, so a refresh never leaves two
        // loops advancing the pager.
        handler.removeCallbacksAndMessages(null);
        if (count > 1) {
            // Starts far from position 0 so the banner can be swiped both ways.
            viewPager.setCurrentItem(count * 1000, false);
            // With 3 pictures the pager starts at item 3000, and the first tick moves it to 3001.
            // The runnable reposts itself every 5000 ms while the floor stays attached.
            handler.postDelayed(new BannerScrollRunnable(this), 5000);
        }
        attachView();
    }
}
