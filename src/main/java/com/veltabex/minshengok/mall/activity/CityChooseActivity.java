/*
 * Shows a city list with sticky section headers and a letter side bar, filled from eight fixed
 * cities, four of them marked hot. initViews must run before loadCities, because loadCities hands
 * the cities to cityAdapter and connects the adapter to the list and the side bar. Tapping a city
 * shows its name in a toast. showSectionName puts a section label on screen and schedules message
 * 0 on hideHandler 1.5 s later.
 */
package com.veltabex.minshengok.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseActivity;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.index.bean.CityModel;
import com.veltabex.minshengok.mall.adapter.CityEntry;
import com.veltabex.minshengok.mall.adapter.CityListAdapter;
import com.veltabex.minshengok.widget.SideBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

public class CityChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    StickyListHeadersListView cityListView;

    CityListAdapter cityAdapter;

    TextView sectionNameView;

    private SideBar sideBar;
    /**
     * Receives the delayed message 0 that showSectionName sends; it is given this activity.
     */
    private Handler hideHandler = new CityChooseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        initViews();
        loadCities();
    }

    private void initViews() {
        cityListView = (StickyListHeadersListView) this.findViewById(R.id.list);
        cityAdapter = new CityListAdapter(this);
        cityListView.setOnItemClickListener(this);

        sideBar = (SideBar) findViewById(R.id.sideBar);
        sideBar.setOnTouchingLetterChangedListener(new CityChooseSectionListener(this));
        sectionNameView = (TextView) findViewById(R.id.sectionName);
    }

    final void showSectionName(String section) {
        // Removing any pending message first means a run of calls leaves only one pending message,
        // timed 1500 ms from the latest call.
        hideHandler.removeMessages(0);
        sectionNameView.setText(section);
        sectionNameView.setVisibility(View.VISIBLE);
        hideHandler.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries whose data is a CityModel produce a toast; all other entries are ignored.
        CityEntry entry = (CityEntry) cityAdapter.getItem(position);
        if (entry.data instanceof CityModel) {
            ToastUtil.showToast(this, ((CityModel) entry.data).getCityName());
        }
    }

    private void loadCities() {
        List<CityModel> model = new ArrayList<>();

        CityModel model1 = new CityModel();
        // isHot is 1 for Beijing, Shanghai, Guangzhou and Chengdu, and 0 for the other four.
        model1.setIsHot(1);
        model1.setCityName("北京");
        model.add(model1);

        CityModel model2 = new CityModel();
        model2.setIsHot(1);
        model2.setCityName("上海");
        model.add(model2);

        CityModel model3 = new CityModel();
        model3.setIsHot(1);
        model3.setCityName("广州");
        model.add(model3);

        CityModel model4 = new CityModel();
        model4.setIsHot(1);
        model4.setCityName("成都");
        model.add(model4);

        CityModel model5 = new CityModel();
        model5.setIsHot(0);
        model5.setCityName("安庆");
        model.add(model5);

        CityModel model6 = new CityModel();
        model6.setIsHot(0);
        model6.setCityName("郑州");
        model.add(model6);

        CityModel model7 = new CityModel();
        model7.setIsHot(0);
        model7.setCityName("洛阳");
        model.add(model7);

        CityModel model8 = new CityModel();
        model8.setIsHot(0);
        model8.setCityName("乐乐");
        model.add(model8);


        if (model != null) {
            // The adapter gets its data before it is set on the list. The side bar then takes it
            // as its section indexer and redraws through invalidate, so its letters match the
            // cities.
            cityAdapter.setCities(model);
            cityListView.setAdapter(cityAdapter);
            sideBar.setSectionIndexer(cityAdapter);
            sideBar.invalidate();
        }
    }
}
