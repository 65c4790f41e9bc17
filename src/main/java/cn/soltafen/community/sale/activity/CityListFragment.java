/*
 * Lists cities with a letter side bar. When a city row is tapped, it asks the hosting
 * SelectShopByListActivity to show that city's districts. Views are looked up in onViewCreated,
 * and the city request is sent later from onActivityCreated, with the result going to
 * CityLoadCallback. A letter tip is shown on demand and then cleared through tipHandler after a
 * delay.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.CityAdapter;
import cn.soltafen.community.sale.adapter.CityItem;
import cn.soltafen.community.sale.bean.CityModel;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.view.SideBar;
import cn.soltafen.community.sale.view.stickylistheaders.StickyListHeadersListView;

/**
 * 城市列表
 */
public class CityListFragment extends BasicFragment implements AdapterView.OnItemClickListener {

    CityAdapter cityAdapter;

    StickyListHeadersListView cityListView;

    SideBar sideBar;

    TextView cityTip;
    private Handler tipHandler = new CityTipHandler(this);

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(2130903189, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cityListView = (StickyListHeadersListView) view.findViewById(R.id.fragment_listview);
        // The cast requires this fragment to be hosted by SelectShopByListActivity; any other host
        // makes it throw ClassCastException.
        cityAdapter = new CityAdapter((SelectShopByListActivity) getActivity());
        cityListView.setOnItemClickListener(this);
        //set sideBar view for letter
        sideBar = (SideBar) view.findViewById(R.id.sidebar);
        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));
        cityTip = (TextView) view.findViewById(R.id.city_dialog);
    }

    /**
     * Removing pending message 0 first restarts the 1500 ms timer on every call. When letters
     * change quickly, the tip therefore stays up until 1.5 seconds after the last one. What
     * message 0 then does is up to CityTipHandler.
     */
    private void showLetterTip(String lt) {
        tipHandler.removeMessages(0);
        cityTip.setText(lt);
        cityTip.setVisibility(View.VISIBLE);
        tipHandler.sendEmptyMessageDelayed(0, 1500L);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Only items whose data is a CityModel react to a tap; any other row is ignored.
        if (((CityItem) cityAdapter.getItem(position)).data instanceof CityModel) {
            //此处是点击城市
            ((SelectShopByListActivity) getActivity())
                    .showDistricts((CityModel) ((CityItem) cityAdapter.getItem(position)).data);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The city list is requested each time the hosting activity is created for this fragment,
        // after the views from onViewCreated exist.
        loadCities();
    }

    private void loadCities() {
        ApiClient.request(RequestBuilder.build(RequestBuilder.cityList()),
                new CityLoadCallback(this, getActivity(), false));
    }
}
