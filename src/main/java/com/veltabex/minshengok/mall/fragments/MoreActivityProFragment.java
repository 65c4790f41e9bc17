/*
 * Inflates fragment_more_product and binds the list field with ButterKnife. After the view exists,
 * it gives the list a new MoreProAdapter. The bind in onCreateView must run before onViewCreated
 * reads lvMoreProduct, or that field is still null. onDestroyView unbinds, and each later view
 * creation builds a fresh adapter.
 */
package com.veltabex.minshengok.mall.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.mall.adapter.MoreProAdapter;

public class MoreActivityProFragment extends Fragment {

    @Bind(R.id.lv_more_product)
    ListView lvMoreProduct;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_more_product, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MoreProAdapter proAdapter=new MoreProAdapter(getActivity());
        lvMoreProduct.setAdapter(proAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lvMoreProduct, so the field must not be used after this point until the view is
        // recreated.
        ButterKnife.unbind(this);
    }
}
