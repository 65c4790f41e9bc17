/*
 * Shows the user's delivery addresses and switches to an empty-state layout when none are left.
 * The list is reloaded in every onResume through UserManager.ensureLoggedIn with an
 * EditAddressUserCallback, so coming back from AddAddressActivity triggers a fresh load. When the
 * screen is destroyed with an adapter that holds no addresses, it posts a NoOpCallback on the
 * EventManager bus.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.NoOpCallback;
import com.veltabex.minshengok.personal.adapter.AddressListAdapter;
import com.veltabex.minshengok.user.UserManager;

// 编辑收货地址列表
public class EditAddressListActivity extends BaseActivity {

    @Bind(R.id.address_lv)
    ListView addressList;
    @Bind(R.id.address_rl)
    RelativeLayout addressRl;
    @Bind(R.id.address_null_rl)
    RelativeLayout addressNullRl;
    @Bind(R.id.address_btn_tv)
    TextView addressBtnTv;
    AddressListAdapter adapter;
    boolean fromAddressChoose;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_editlist);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The boolean extra under "address" defaults to false when the starting intent does not
        // carry it.
        fromAddressChoose = intent.getBooleanExtra("address",false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断用户是否登录，登录则加载地址列表
        loadAddressList();
    }

    private void loadAddressList() {
        UserManager.ensureLoggedIn(this, new EditAddressUserCallback(this));
    }


    //无地址时显示空地址添加布局
    public void refreshEmptyView() {
        // All three conditions must hold: a null adapter or a null entity list leaves visibility
        // unchanged, and a non-empty list never switches the layouts back here.
        if(adapter!=null&&adapter.getEntities()!=null&&adapter.getEntities().isEmpty()){
            addressNullRl.setVisibility(View.VISIBLE);
            addressRl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.address_btn_tv})
    void openAddAddressByText() {
        startActivity(new Intent(this, AddAddressActivity.class));
    }


    @Override
    protected void onDestroy() {
        // NoOpCallback is posted only when an adapter exists and has no addresses left (the add
        // row does not count). With a null adapter nothing is posted.
        if(adapter!=null&&adapter.getEntities()!=null&&adapter.getEntities().isEmpty()){
            EventManager.getInstance().post(new NoOpCallback());
        }
        super.onDestroy();
    }
}
