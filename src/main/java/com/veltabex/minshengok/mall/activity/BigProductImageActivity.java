/*
 * Shows the product images from the "imagePath" string-array extra as a swipeable gallery. An
 * "n/total" counter sits beside it, and page switches go to BigProductImageSwitchListener. The
 * gallery loops when there is more than one image.
 */
package com.veltabex.minshengok.mall.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseActivity;
import com.veltabex.minshengok.index.views.rollview.ViewFlow;
import com.veltabex.minshengok.mall.adapter.RollImagePagerAdapter;

public class BigProductImageActivity extends BaseActivity {


    @Bind(R.id.rool_viewflow)
    ViewFlow mViewFlow;

    @Bind(R.id.single_pro_text_navi)
    TextView single_pro_text_navi;//第几个 item
    @Bind(R.id.single_pro_text_navi_all)
    TextView single_pro_text_navi_all;//共多少 item


    String[] imageUrls;

    RollImagePagerAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_product_bigimage_num);
        ButterKnife.bind(this);
        imageUrls = getIntent().getStringArrayExtra("imagePath");
        setupGallery();
    }

    private void setupGallery() {
        imageAdapter = new RollImagePagerAdapter(this, imageUrls);
        // Looping is turned on only when there is more than one image; a single image stays still.
        mViewFlow.setAdapter(imageAdapter.setLoop(imageUrls.length > 1));
        mViewFlow.setmSideBuffer(imageUrls.length); // 实际图片张数
        mViewFlow.setTimeSpan(2000);
        // The start position is a multiple of the image count; for example, 3 images give 3000.
        // The counter below labels that position as image 1 of 3.
        mViewFlow.setSelection(imageUrls.length * 1000); // 设置初始位置
        single_pro_text_navi = (TextView) findViewById(R.id.single_pro_text_navi);
        single_pro_text_navi_all = (TextView) findViewById(R.id.single_pro_text_navi_all);
        single_pro_text_navi.setText("1");//第几个
        single_pro_text_navi_all.setText("/" + imageUrls.length);//共多少
        mViewFlow.setOnViewSwitchListener(new BigProductImageSwitchListener(this));
    }
}
