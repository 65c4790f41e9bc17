/*
 * Two linked wheel pickers for a city list and the districts of a city. setDataAndInitView stores
 * the list and builds the view: the layout is inflated into this layout, the city wheel gets every
 * city, the district wheel starts with the first city's districts, and change listeners built from
 * this view are attached to both wheels. Nothing in this class assigns cityId or districtId, so
 * their getters return whatever same-package code has stored, 0 by default.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CityModel;
import cn.soltafen.community.sale.view.wheelview.CityWheelAdapter;
import cn.soltafen.community.sale.view.wheelview.DistrictWheelAdapter;
import cn.soltafen.community.sale.view.wheelview.WheelChangedListener;
import cn.soltafen.community.sale.view.wheelview.WheelView;

import java.util.List;

public class AreasWheel extends LinearLayout {
    private CityWheelAdapter cityAdapter;
    DistrictWheelAdapter districtAdapter;
    List<CityModel> cities;
    private Context context;
    int cityId;
    int districtId;
    private WheelChangedListener wheelChangedListener;
    private WheelView cityWheel;
    WheelView districtWheel;

    public AreasWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public AreasWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AreasWheel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * @Title: setDataAndInitView
     * @Description: set data and init view
     */
    public void setDataAndInitView(List<CityModel> cities) {
        this.cities = cities;
        initView();
    }

    /**
     * Each call inflates areas_wheel into this view again and adds new listeners to the wheels.
     */
    private void initView() {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.areas_wheel, this, true);

            cityWheel = (WheelView) findViewById(R.id.city_wv);
            districtWheel = (WheelView) findViewById(R.id.district_wv);

            cityAdapter = new CityWheelAdapter(context, cities);
            cityWheel.setAdapter(cityAdapter);
            cityWheel.setCyclic(false);
            cityWheel.setVisibleItems(5);
            // Five rows are visible, with no wrap-around, starting at the first city.
            cityWheel.setCurrentItem(0);

            // With an empty list the district wheel gets no adapter, though its change listener is
            // still added below.
            if (cities.size() > 0) {
                districtAdapter = new DistrictWheelAdapter(context, cities.get(0).getDistrictList());
                districtWheel.setAdapter(districtAdapter);
                districtWheel.setCyclic(false);
                districtWheel.setVisibleItems(5);
            }

            // 添加change事件
            wheelChangedListener = new CityWheelListener(this);
            cityWheel.addChangedListener(wheelChangedListener);


            districtWheel.addChangedListener(new DistrictWheelListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

}
