/*
 * Personal center screen: a user header with avatar, nickname and phone, plus a grid of menu
 * entries. onViewCreated registers for events, binds views, attaches an adapter over gridItems and
 * fires two network requests tagged with this fragment, one for member info and one for the grid
 * configuration. Each request's result goes to the callback object passed with it. Grid taps are
 * routed by position to orders, a bank page, insurance pages, shop switching, feedback and
 * password screens. Main-thread events reload the user info or update the avatar and nickname in
 * place.
 */
package com.veltabex.minshengok.index.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.NoScrollGridview;
import com.veltabex.minshengok.base.BaseFragment;
import com.veltabex.minshengok.index.NoOpCallback;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.index.bean.PersonalCernterGridResult.ResultEntity.DataEntity;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.personal.activity.MyFeedbackActivity;
import com.veltabex.minshengok.personal.activity.PasswordManagerActivity;
import com.veltabex.minshengok.personal.activity.SelectShopActivity;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.UserInfoEditActivity;
import com.veltabex.minshengok.user.event.TextEvent;
import com.veltabex.minshengok.user.event.ValueEvent;
import com.veltabex.minshengok.webview.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.iv_header)
    MsSimpleDraweeView ivHeader;
    @Bind(R.id.iv_user_head)
    MsSimpleDraweeView ivUserHead;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.iv_personal_setting)
    ImageView ivPersonalSetting;
    @Bind(R.id.login_layout)
    RelativeLayout loginLayout;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.gridview)
    NoScrollGridview gridview;

    /**
     * Starts empty and is handed to the adapter when the adapter is built in onViewCreated.
     */
    List<DataEntity> gridItems =new ArrayList<DataEntity>();
    PersonalCenterGridAdapter adapter;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView.
        EventManager.getInstance().register(this);
        setCustomLayout(R.layout.fragment_personalcenter);
        // Views are bound after setCustomLayout so that the adapter and item listener below have a
        // grid to attach to.
        ButterKnife.bind(this, getView());
        adapter = new PersonalCenterGridAdapter(getActivity(),gridItems);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);
        // Both requests start right away with no ordering between them. Their results are handled
        // by the callback objects passed in each load method.
        loadUserInfo();
        loadMenuConfig();

    }
    private void loadMenuConfig() {
        RequestManager.forTag(this)
                .newStringRequest("http://mall.example/page/o2o/personalcenterconfig.js",null,
                        new PersonalCenterGridCallback(this));

    }




    private void loadUserInfo() {
        RequestManager.forTag(this).newGsonRequest(ApiRequests.getMemberInfo(),
                new PersonalCenterUserInfoCallback(this,getActivity()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unregistered, the ValueEvent and TextEvent handlers can no longer reach the view
        // fields that unbind nulls next.
        EventManager.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch uses the tap position, not the entry at that position, so the actions stay
        // fixed to slots 0 to 6 whatever the configuration lists. Positions past 6 do nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case 1:
                // The bank page needs the current session id. With no user, requireUser throws
                // NoUserException, the stack trace is printed and nothing opens.
                try {
                WebViewLauncher.openWebView("https://bank.example/page/yd/banking-account-06.html?sessionId="+ UserManager.requireUser().getSessionId(),getActivity());
                } catch (NoUserException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                WebViewLauncher.openWebView("http://insurance.example/orderMy.html",getActivity());
                break;
            case 3:
                SelectShopActivity.startSwitchShop(getActivity());
                break;
            case 4:
                startActivity(new Intent(getActivity(), MyFeedbackActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), PasswordManagerActivity.class));
                break;
            case 6:
                WebViewLauncher.openWebView("http://insurance.example/",getActivity());
                break;
        }

    }

    //刷新我的界面
    public void onEventMainThread(NoOpCallback callback) {
        // The event's contents are ignored; its arrival alone re-runs the member-info request.
        loadUserInfo();
    }

    //刷新头像
    public void onEventMainThread(ValueEvent event) {
        // The event value is passed straight to the avatar view as its image URI.
        ivUserHead.setURI(event.getValue());
    }

    //刷新昵称
    public void onEventMainThread(TextEvent event) {
        tvNickName.setText(event.getText());
    }


    @OnClick(R.id.iv_user_head)
    void toUserInfo(){
        startActivity(new Intent(getActivity(), UserInfoEditActivity.class));
    }

    @OnClick(R.id.iv_personal_setting)
    public void toSettingAc(){
        UserManager.startUserSettings(getActivity());
    }


    /**
     * Holder for the three share icons, bound through its own ViewBinder. fragment must be set
     * before any icon is tapped, because each handler calls fragment.getActivity().
     */
    static class ViewHolder {

        PersonalCenterFragment fragment;

        @Bind(R.id.iv_my_share_weixin)
        ImageView ivMyShareWeixin;
        @Bind(R.id.iv_my_share_qq)
        ImageView ivMyShareQq;
        @Bind(R.id.iv_my_share_sina)
        ImageView ivMyShareSina;

        @OnClick(R.id.iv_my_share_weixin)
        void shareByWeixin() {
            // Each share handler does nothing but show a short toast.
            ToastUtil.showToast(fragment.getActivity(), "微信分享");

        }

        @OnClick(R.id.iv_my_share_qq)
        void shareByQQ() {
            ToastUtil.showToast(fragment.getActivity(), "QQ分享");
        }

        @OnClick(R.id.iv_my_share_sina)
        void shareBySina() {
            ToastUtil.showToast(fragment.getActivity(), "微博分享");
        }
    }
}
