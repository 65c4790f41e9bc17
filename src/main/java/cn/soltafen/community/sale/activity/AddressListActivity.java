/*
 * Lists the user's delivery addresses, either for management or, when started with
 * "select_address", for picking one. The list is reloaded in onStart, so it refreshes whenever the
 * page becomes visible again, including after adding an address. Server responses and item actions
 * reach this activity through callback and listener objects that are given it. Those objects call
 * back into parseAddresses, deleteAddress and setDefaultAddress. A new address is added through
 * AddAddressActivity, with request code 1001.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.AddressListAdapter;
import cn.soltafen.community.sale.adapter.OnAddressActionListener;
import cn.soltafen.community.sale.bean.UserAddressListContent;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.util.ToastUtil;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {
    
    UserAddressListContent addressContent;

    PullToRefreshListView addressListView;
    AddressListAdapter addressAdapter;
    
    RelativeLayout emptyView;
    TextView addAddressHint;
    
    TextView addAddressButton;//添加收货地址
    
    boolean loaded = false;
    /**
     * When true, a newly added address is returned straight to the caller. The adapter also
     * receives this flag and selectId.
     */
    boolean selectMode = false;
    
    String selectId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
       
        selectMode = getIntent().getBooleanExtra("select_address", false);
        selectId = getIntent().getStringExtra("select_id");
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 启动时加载地址
        loadAddresses();
    }
    
    /**
     * 初始化界面
     */
    private void initViews(){
        addressListView = (PullToRefreshListView) findViewById(R.id.listView);
        
        addAddressButton = (TextView)findViewById(R.id.btn_right);
        addAddressButton.setOnClickListener(this);
        
        addAddressHint = (TextView)findViewById(R.id.tv_add_address);
        addAddressHint.setOnClickListener(this);
        emptyView = (RelativeLayout)findViewById(R.id.ll_empty);
        addressListView.setOnRefreshListener(new AddressRefreshListener(this));
        addressListView.setOnItemClickListener(new AddressItemClickListener(this));
    }
    
    /**
     * 解析地址列表
     */
    final void parseAddresses(String data) {
        Gson gson = new Gson();
        addressContent = gson.fromJson(data, UserAddressListContent.class);
        if (addressContent != null) {
            if (addressContent.getReceiverList().size() != 0) {
                addressAdapter = new AddressListAdapter(AddressListActivity.this, addressContent.getReceiverList(), addressCallback, selectMode, selectId);
                emptyView.setVisibility(View.GONE);
                addressListView.setAdapter(addressAdapter);
                addressListView.setVisibility(View.VISIBLE);
            } else { // 如果列表为空，那么就显示出添加地址
                addressListView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 处理删除，设为默认地址等逻辑
     */
    OnAddressActionListener addressCallback = new AddressActionListener(this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_right:
                openAddAddress();
                break;
            case R.id.tv_add_address:
                openAddAddress();
                break;
            default:
                break;
        }
    }
    
    /**
     * 添加新地址
     */
    void openAddAddress(){
        // At most 10 addresses are allowed. A null or not-yet-loaded list skips the check and
        // opens the add screen.
        if (addressContent!=null&&addressContent.getReceiverList()!=null&&addressContent.getReceiverList().size()>=10) {
            ToastUtil.show(getApplicationContext(), "最多添加10个收货地址");
        }else {
            startActivityForResult(new Intent(AddressListActivity.this,AddAddressActivity.class), 1001);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // In select mode a successful add finishes this page with the same result data, so
                // the new address reaches the screen that asked for a selection. Outside select
                // mode, onStart reloads the list instead.
                if(resultCode==RESULT_OK&&selectMode){
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

            default:
                break;
        }
    }
    /**
     * 获取地址列表
     */
    final void loadAddresses(){
        // The request runs asynchronously, and AddressListCallback is what passes the response
        // data on.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.addressList()), new AddressListCallback(this,this, true));
    }
    
    /**
     * 删除一条地址信息
     * @param receiverId 地址id
     */
    final void deleteAddress(String receiverId){
        // The result is handled by AddressDeleteCallback, which receives this activity.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.deleteAddress(receiverId)), new AddressDeleteCallback(this, this, false));
    }
    
    /**
     * 设为默认地址
     */
    final void setDefaultAddress(String receiverId){
        ApiClient.execute(RequestBuilder.build(RequestBuilder.setDefaultAddress(receiverId)), new AddressDefaultCallback(this, this, false));
    }
    
}
