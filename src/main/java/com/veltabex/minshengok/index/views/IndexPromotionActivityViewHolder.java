/*
 * Home-screen floor showing up to four promotion images. refresh requests the activity list for
 * this floor's id, and IndexPromotionCallback passes the reply to bindPromotions. bindPromotions
 * sets the title, sizes the image block and fills each image slot by its position value, then
 * attaches the view. The more link opens the life tab. Bound fields come from the Butter Knife
 * binder, which must have run before any of them is read.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.util.DisplayUtil;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexPromotionActivityResult;
import com.veltabex.minshengok.request.ApiRequests;

public class IndexPromotionActivityViewHolder extends BaseFloorView {
    @Bind(R.id.bar)
    View bar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.dv_left)
    MsSimpleDraweeView dvLeft;
    @Bind(R.id.dv_right_up)
    MsSimpleDraweeView dvRightUp;
    @Bind(R.id.dv_right_down1)
    MsSimpleDraweeView dvRightDown1;
    @Bind(R.id.dv_right_down2)
    MsSimpleDraweeView dvRightDown2;
    @Bind(R.id.layout_subject_total3)
    LinearLayout imageLayout;

    @Bind(R.id.tv_main_name_left)
    TextView tvMainNameLeft;
    @Bind(R.id.tv_sub_name_left)
    TextView tvSubNameLeft;
    @Bind(R.id.tv_main_name_right_up)
    TextView tvMainNameRightUp;
    @Bind(R.id.tv_sub_name_right_up)
    TextView tvSubNameRightUp;
    @Bind(R.id.tv_main_name_right_down1)
    TextView tvMainNameRightDown1;
    @Bind(R.id.tv_sub_name_right_down1)
    TextView tvSubNameRightDown1;
    @Bind(R.id.tv_main_name_right_down2)
    TextView tvMainNameRightDown2;
    @Bind(R.id.tv_sub_name_right_down2)
    TextView tvSubNameRightDown2;

    @Override
    public void refresh() {
        // The request is tagged with the owning fragment, and the floor id is sent as a decimal
        // string.
        RequestManager.forTag(fragment)
                .newGsonRequest(ApiRequests.loadActivityList(String.valueOf(floor.getId())),
                        new IndexPromotionCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    public void bindPromotions(IndexPromotionActivityResult promoResult) {
        tvName.setText(floor.getName());
        // The height is 0.466666667 of the real screen width, so a 1080 px wide screen gives an
        // image block of 504 px.
        ViewGroup.LayoutParams params = imageLayout.getLayoutParams();
        params.height = (int) (DisplayUtil.getRealMetrics(fragment.getActivity()).widthPixels * 0.466666667f);
        imageLayout.setLayoutParams(params);
        // Positions 1 to 4 map to the left, upper right and two lower right images, and each slot
        // gets its own listener class. Other position values are skipped, and a repeated position
        // overwrites the earlier entry's image and listener.
        for (IndexPromotionActivityResult.IndexActicity acticity : promoResult.getList()) {
            if (acticity.getPosition() == 1) {
                dvLeft.setURINoCacheHttp(acticity.getImageUrl());
                dvLeft.setOnClickListener(new IndexPromotionClickListener(this, acticity));

            } else if (acticity.getPosition() == 2) {
                dvRightUp.setURINoCacheHttp(acticity.getImageUrl());
                dvRightUp.setOnClickListener(new PromotionItemClickListener(this, acticity));
            } else if (acticity.getPosition() == 3) {
                dvRightDown1.setURINoCacheHttp(acticity.getImageUrl());
                dvRightDown1.setOnClickListener(new PromotionBannerClickListener(this, acticity));
            } else if (acticity.getPosition() == 4) {
                dvRightDown2.setURINoCacheHttp(acticity.getImageUrl());
                dvRightDown2.setOnClickListener(new PromotionListClickListener(this, acticity));
            }
        }
        attachView();
    }

    @OnClick(R.id.tv_more)
    public void more() {
        HomeNavigator.startLifeTab(fragment.getActivity());
    }

    protected IndexPromotionActivityViewHolder() {
        // Passes null for all three base constructor arguments and inflates no layout, unlike the
        // top-line holder's constructor.
        super(null, null, null);
    }

}
