/*
 * Shows a service-order entry whose group-buy row opens the order page through OrderUtils, passing
 * the current user's session id, user id and phone.
 */
package com.veltabex.minshengok.order.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.order.OrderUtils;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

public class ServiceOrderFragment extends BaseFragment {

    @Bind(R.id.rl_group_buy)
    RelativeLayout rlGroupBuy;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must be set before binding so rl_group_buy exists in getView().
        setCustomLayout(R.layout.fragment_service_order);
        ButterKnife.bind(this,getView());
    }


    @OnClick(R.id.rl_group_buy)
    void openGroupOrder(){
        // These empty strings stay in place when requireUser throws NoUserException; the exception
        // is only printed and the page still opens with empty values.
        String sessionID ="";
        String phoneNumber = "";
        String userID ="";
        try {
            User u = UserManager.requireUser();
            sessionID = u.getSessionId();
            userID = u.getId();
            phoneNumber = u.getPhone();
        }
        catch (NoUserException e){
            e.printStackTrace();
        }
        OrderUtils.openMyOrderPage(this.getActivity(), sessionID, userID, phoneNumber);
    }

}
