/*
 * Lists the shops of one community and reloads them whenever the community changes. The community
 * id can arrive before or after the fragment is attached. setCommunityId reloads at once when an
 * activity is present; otherwise it only stores the id, and onActivityCreated does the first load.
 * Each load first clears shops and notifies the adapter, so old rows disappear before the request
 * returns.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends BasicFragment   {

	ListView listView;
	ShopListAdapter adapter;

	String communityId;
	List<CommunityShop> shops = new ArrayList<CommunityShop>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_community_shops, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.list_view);
        // The adapter is created here, and onViewCreated runs before onActivityCreated, so the
        // reload there can notify it.
        adapter = new ShopListAdapter(this);
        listView.setAdapter(adapter);
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
        if (getActivity() != null) {
            shops.clear();
            adapter.notifyDataSetChanged();
            loadShops();
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // A null id means setCommunityId has not been called yet, so there is nothing to load.
        if (communityId != null) {
            shops.clear();
            adapter.notifyDataSetChanged();
            loadShops();
        }
	}

	private void loadShops() {
		// Sends the communityId current at call time; each later setCommunityId call starts
		// another request.
		ApiClient.execute(RequestBuilder.build(RequestBuilder.communityShops(communityId)), new SaleApiRequestListener(getActivity(), false) {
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


}
