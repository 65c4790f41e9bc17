/*
 * Guide screen that pages through three drawable images in a ViewPager with a circle indicator. On
 * destroy it releases ImageLoader entries keyed by this activity's hashCode, and it reports that
 * no back button should be shown.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.GuidePagerAdapter;
import cn.soltafen.community.sale.manager.ImageLoader;
import cn.soltafen.community.sale.view.CirclePageIndicator;

public class NavigationPicActivity extends BaseActivity {

    ViewPager guidePager;

    GuidePagerAdapter guideAdapter;

    CirclePageIndicator pageIndicator;

    /**
     * Array order is the page order.
     */
    int[] guideImages = new int[]{R.drawable.navigation_1,
            R.drawable.navigation_2, R.drawable.navigation_3,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        initPager();
    }

    private void initPager() {
        guideAdapter = new GuidePagerAdapter(this, guideImages);

        guidePager = (ViewPager) findViewById(R.id.vp_navigation);
        guidePager.setAdapter(guideAdapter);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_navigation);
        pageIndicator.setViewPager(guidePager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the entries registered under this activity's hashCode.
        ImageLoader.getInstance().release(this.hashCode());
    }

    @Override
    public boolean shouldShowBackButton() {
        // Answers BaseActivity's back-button query with false.
        return false;
    }

}
