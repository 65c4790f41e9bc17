/*
 * Parses the raw grid-configuration response with Gson and passes its data list to both the
 * fragment and its grid adapter. setGridData redraws the grid immediately.
 */
package com.veltabex.minshengok.index.fragments;

import com.google.gson.Gson;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.minshengok.index.bean.PersonalCernterGridResult;

class PersonalCenterGridCallback extends SimpleListener<String> {
  final PersonalCenterFragment fragment;

  PersonalCenterGridCallback(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(BaseRequest request, String response) {
    super.onSuccess(request, response);
    PersonalCernterGridResult result = (new Gson()).fromJson(response, PersonalCernterGridResult.class);
    // The same list reference is kept on the fragment and given to the adapter.
    this.fragment.gridItems = result.getResult().getData();
    this.fragment.adapter.setGridData(this.fragment.gridItems);
  }
}
