/*
 * Home-screen headline ticker. refresh requests the broadcast list for the current user and shop,
 * and startFlipping shows the first entry in tvMsg1. With more than one entry, startFlipping loads
 * slide animations and posts a scroll runnable after five seconds. flipToNext swaps the two text
 * views, binding the next entry into the one coming in. result must hold a non-empty list before
 * startFlipping runs.
 */
package com.veltabex.minshengok.index.views;

import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.bean.IndexTopLineResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

public class IndexTopLineViewHolder extends BaseFloorView {
    IndexTopLineResult result;
    @Bind(R.id.tv_msg1)
    TextView tvMsg1;
    @Bind(R.id.tv_msg2)
    TextView tvMsg2;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Created on the constructing thread, so the posted runnables run on that thread's looper.
     */
    Handler handler = new Handler();
    private int currentIndex = 0;
    private TextView currentView;

    public IndexTopLineViewHolder(MainTabFragment fragment, ViewGroup viewGroup, IndexFloorListResult.IndexFloor floor) {
        super(fragment, viewGroup, floor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_top_line, viewGroup, false));
        ButterKnife.bind(this, getView());
    }

    @Override
    public void refresh() {
        String userId;
        try {
            userId = UserManager.getUser().getId();
        } catch (NoUserException e) {
            // A signed-out user is sent with an empty id rather than skipping the request.
            userId = "";
        }
        RequestManager.forTag(fragment)
                .newGsonRequest(ApiRequests.loadBroadcastList(userId, UserManager.getShopId()),
                        new IndexTopLineCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    final void startFlipping() {
        currentIndex = 0;
        // Clears every pending runnable first, so calling startFlipping again after a refresh does
        // not leave two flip chains running.
        handler.removeCallbacksAndMessages(null);
        bindEntry(tvMsg1, result.getBroadcastList().get(currentIndex));
        if (result.getBroadcastList().size() > 1) {
            outAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.come_out_vertical);
            inAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.come_in_vertical);
            currentView = tvMsg1;
            scheduleNext();
        }
        attachView();
    }

    private void bindEntry(TextView textView, IndexTopLineResult.BroadcastEntry entry) {
        textView.setText(entry.getBroadcastTitle());
        textView.setOnClickListener(new TopLineBroadcastClickListener(this, entry));
    }

    private void scheduleNext() {
        handler.postDelayed(new TopLineScrollRunnable(this), 5000);
    }

    public void flipToNext() {
        // The outgoing view is made unclickable so a tap during its exit does not open its entry.
        // bindEntry makes the incoming view clickable again, because setting a click listener
        // makes a view clickable.
        currentView.startAnimation(outAnimation);
        currentView.setClickable(false);
        TextView nextView;
        if (currentView == tvMsg1) {
            nextView = tvMsg2;
        } else {
            nextView = tvMsg1;
        }
        // Wraps around the list: with three entries, index 2 moves to 0.
        int nextIndex = (currentIndex + 1) % result.getBroadcastList().size();
        bindEntry(nextView, result.getBroadcastList().get(nextIndex));
        nextView.startAnimation(inAnimation);
        currentIndex = nextIndex;
        currentView = nextView;
    }
}
