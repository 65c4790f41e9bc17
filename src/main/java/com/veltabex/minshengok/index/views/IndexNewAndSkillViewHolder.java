/*
 * Shows a two-image floor. The constructor inflates the layout and binds ivLeft and ivRight.
 * refresh requests the floor data for the current user and shop, tagged by the fragment, and hands
 * the response to a NewAndSkillRequestCallback built with this holder. bindFloorInfo fills the two
 * images from the first two entries and attaches the view. When the data has fewer than two
 * entries, the view is not attached.
 */
package com.veltabex.minshengok.index.views;

import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.bean.IndexSpecialSaleNewAndSkillResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

public class IndexNewAndSkillViewHolder extends BaseFloorView {

    @Bind(R.id.iv_left)
    MsSimpleDraweeView ivLeft;
    @Bind(R.id.iv_right)
    MsSimpleDraweeView ivRight;

    public IndexNewAndSkillViewHolder(MainTabFragment fragment, ViewGroup container, IndexFloorListResult.IndexFloor floor) {
        super(fragment, container, floor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_new_and_skill, container, false));
        ButterKnife.bind(this, getView());
    }

    @Override
    public void refresh() {
        // This stays empty when getUser throws NoUserException, so the request is still sent for
        // anonymous users.
        String userId = "";
        try {
            userId = UserManager.getUser().getId();
        } catch (NoUserException ignored) {
        }
        String communityShopId = UserManager.getShopId();
        // The request is tagged with the fragment, and the callback gets the fragment's loading
        // view and a toast error handler.
        RequestManager.forTag(fragment).execute(ApiRequests.loadNoviceFloor(userId, communityShopId),
                new NewAndSkillRequestCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    void bindFloorInfo(IndexSpecialSaleNewAndSkillResult result) {
        // Entries past the second are ignored. With zero or one entry nothing is bound and
        // attachView is skipped.
        if (result.getFloorInfoList().size() >= 2) {
            IndexSpecialSaleNewAndSkillResult.FloorInfoListEntity left = result.getFloorInfoList().get(0);
            ivLeft.setURINoCacheHttp(left.getImage());
            // Both listeners receive the whole result, not just their own entry.
            ivLeft.setOnClickListener(new NewAndSkillLeftClickListener(this, result));
            IndexSpecialSaleNewAndSkillResult.FloorInfoListEntity right = result.getFloorInfoList().get(1);
            ivRight.setURINoCacheHttp(right.getImage());
            ivRight.setOnClickListener(new NewAndSkillRightClickListener(this, result));
            attachView();
        }
    }

}
