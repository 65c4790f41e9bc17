/*
 * Walks the user down an area hierarchy, one level per tap, starting from the level requested with
 * an empty parent code. Each tap locks further taps, adds the name to selectedAddresses and shows
 * the chosen path in the top bar. It then requests the tapped area's children, and
 * AddressChooseListCallback handles each reply. setAdapter4Address records each shown level in
 * pathBuilder, and back() or the system back key restores the level before the current one. In
 * pay-select mode the second tap ends the walk: the two names are posted as a TextHolder event and
 * the screen closes.
 */
package com.veltabex.minshengok.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseActivity;
import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.DisplayUtil;
import com.veltabex.minshengok.api.AreaApi;
import com.veltabex.minshengok.personal.TextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.lv_address)
    ListView lvAddress;

    /**
     * Names tapped so far, first level first. Its size is the current depth below the root.
     */
    List<String> selectedAddresses = new ArrayList<String>();
    /**
     * Backs addressAdapter, so any change to it must be followed by notifyDataSetChanged.
     */
    List<String> addressItems = new ArrayList<String>();
    /**
     * Holds one segment per shown level: the items are joined by '_' and each segment ends with
     * '#'. For example, two levels give "A_B#C_D#".
     */
    private StringBuilder pathBuilder = new StringBuilder();
    private List<String> pathSegments = new ArrayList<String>();
    /**
     * Both maps run from area code to area name. cityMap keeps insertion order, which findCityCode
     * depends on when two entries share a name.
     */
    Map<String, String> provinceMap = new HashMap<>();
    Map<String, String> cityMap = new LinkedHashMap<>();

    ArrayAdapter<String> addressAdapter;
    private String rootCode = "";

    public String gotoTarget;
    /**
     * The value of the "city" extra that turns on payMode. MODE_CITY holds the same string.
     */
    public static String PAY_SELECT_TAG = "pay_select";
    public static String MODE_CITY = PAY_SELECT_TAG;
    boolean payMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        // The intent must carry extras. A missing "city" key reads as "" and leaves payMode off.
        String city = getIntent().getExtras().getString("city", "");
        if (city.equals(PAY_SELECT_TAG)) payMode = true;
        gotoTarget = getIntent().getStringExtra("goto");
        addressAdapter = new ArrayAdapter<>(this,
                R.layout.item_address_choose,
                R.id.tv_item_address,
                addressItems);
        lvAddress.setAdapter(addressAdapter);
        lvAddress.setLayoutAnimation(createListAnimation());
        // The root level is requested with the empty rootCode.
        requestAddresses(rootCode);
        lvAddress.setOnItemClickListener(this);
    }

    private void requestAddresses(String parentCode) {
        // The request is added under this activity's tag, and its reply goes to
        // AddressChooseListCallback.
        RequestManager.forTag(this).add(AreaApi.getChildAreas(parentCode), new AddressChooseListCallback(this, this));
    }


    /**
     * Appends one level to pathBuilder; for example, ["A","B","C"] adds "A_B_C#". An empty list
     * adds nothing, so that level is not recorded for back(). Names must hold no '_' or '#',
     * because rebuildPathSegments splits on them.
     */
    private void appendPathSegments(List<String> json) {
        for (int i = 0; i < json.size(); i++) {
            if (i != json.size() - 1) {
                pathBuilder.append(json.get(i) + "_");
            } else {
                pathBuilder.append(json.get(i) + "#");
            }
        }
    }

    /**
     * Set on the first tap so that later taps are ignored until the next level is shown or back()
     * clears it.
     */
    boolean itemClickLocked = false;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!itemClickLocked) {
            itemClickLocked = true;
            selectedAddresses.add(addressItems.get(position));
            if (payMode) {
                // In pay mode the second pick ends the walk. The first name becomes the label and
                // the second the value of the posted event.
                if (selectedAddresses.size() >= 2) {
                    TextHolder textHolder = new TextHolder();
                    textHolder.setLabel(selectedAddresses.get(0));
                    textHolder.setValue(selectedAddresses.get(1));
                    EventManager.getInstance().post(textHolder);
                    finish();
                } else {
                    requestAddresses(findCityCode(addressItems.get(position)));
                    refreshSelectionView();
                }
            } else {
                // Outside pay mode, each tap requests the children of the tapped name's code.
                // findCityCode returns null for an unknown name, and that null is passed on as the
                // parent code.
                requestAddresses(findCityCode(addressItems.get(position)));
                refreshSelectionView();
            }
        }
    }

    /**
     * Looks up a name in provinceMap and stops at the first match; returns null if the name is
     * absent. HashMap order is unspecified, so when names repeat, which code is returned is not
     * fixed.
     */
    String getDeliverAddressIdFromAreaCode(String provinceName) {
        String code = null;
        for (Map.Entry<String, String> entry : provinceMap.entrySet()) {
            if (entry.getValue().equals(provinceName)) {
                code = entry.getKey();
                break;
            }
        }
        return code;
    }

    /**
     * Area code of the shown name, from cityMap.
     */
    String getAreaCodeFromAreaCode(String cityName) {
        return findCityCode(cityName);
    }

    /**
     * Records the level just shown, so back() can bring it back.
     */
    void setAdapter4Address(List<String> items) {
        appendPathSegments(items);
    }

    /**
     * The code of the name's latest level: a city named like its province (北京市) is found as the city.
     */
    private String findCityCode(String cityName) {
        String code = null;
        // There is no break, so the last matching entry in insertion order wins. Returns null when
        // no entry has the name.
        for (Map.Entry<String, String> entry : cityMap.entrySet()) {
            if (entry.getValue().equals(cityName)) {
                code = entry.getKey();
            }
        }
        return code;
    }

    private void refreshSelectionView() {
        // Shows the bar with the joined path while at least one name is picked; for example, "广东省"
        // then "广州市" show "广东省广州市". With no picks the bar is hidden.
        if (selectedAddresses != null && selectedAddresses.size() > 0) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(joinSelection(selectedAddresses));
        } else {
            rlAddress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back)
    void back() {
        // Unlocking first lets the restored level accept taps again.
        itemClickLocked = false;
        // When picks exist, steps up one level: restores the previous level's names, animates the
        // list and drops the last pick. At the root it closes the screen instead.
        if (selectedAddresses != null && selectedAddresses.size() > 0) {
            addressItems.clear();
            // addressItems is the list the adapter holds, so it must stay the same object. The
            // returned items are therefore copied into it one by one.
            List<String> temp = rebuildPathSegments();
            for (int i = 0; i < temp.size(); i++) {
                addressItems.add(temp.get(i));
            }
            addressAdapter.notifyDataSetChanged();
            // The restored list slides in from the left edge over 400 ms.
            slideOutList(lvAddress);
            selectedAddresses.remove(selectedAddresses.size() - 1);
            refreshSelectionView();
        } else {
            rlAddress.setVisibility(View.GONE);
            finish();
        }
    }

    /**
     * Drops the current level from pathBuilder and returns the previous level's names in the
     * reused pathSegments list. Trace with "P1_P2#C1_C2#": split gives ["P1_P2", "C1_C2"], the
     * builder becomes "P1_P2#", and ["P1", "P2"] is returned. At least two levels must be
     * recorded, or paths.length - 2 is negative.
     */
    private List<String> rebuildPathSegments() {
        String temp = pathBuilder.toString();
        pathBuilder.setLength(0);
        // split drops the trailing empty string after the last '#', so paths holds exactly one
        // entry per recorded level.
        String[] paths = temp.split("#");
        for (int i = 0; i < paths.length - 1; i++) {
            pathBuilder.append(paths[i] + "#");
        }
        String[] lastPath = paths[paths.length - 2].split("_");
        pathSegments.clear();
        for (int i = 0; i < lastPath.length; i++) {
            pathSegments.add(lastPath[i]);
        }
        return pathSegments;
    }


    @Override
    public void onBackPressed() {
        // The system back key steps up a level just like the back icon, and closes the screen only
        // at the root.
        back();
    }

    private String joinSelection(List<String> address) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedAddresses.size(); i++) {
            sb.append(address.get(i));
        }
        return sb.toString();
    }

    /**
     * Joins the items with '>' and cuts the trailing '>'; for example, [a, b] gives "a>b". The
     * list must be non-empty, because an empty one makes the substring end -1.
     */
    public String formatPath(List path) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            sb.append(path.get(i)).append(">");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 滑入列表
     */
    public void slideInList(final ListView listView) {
        // The list starts one screen width to the right and moves into place in 400 ms.
        // slideOutList is the same, but starts from the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(DisplayUtil.getScreenWidth(this), 0, 0, 0);
        translateAnimation.setDuration(400);
        listView.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    /**
     * 滑出列表
     */
    public void slideOutList(final ListView listView) {
        TranslateAnimation translateAnimation = new TranslateAnimation(-DisplayUtil.getScreenWidth(this), 0, 0, 0);
        translateAnimation.setDuration(400);
        listView.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    public LayoutAnimationController createListAnimation() {
        // Each row fades in while dropping from one row height above, both over 150 ms. With a
        // delay of 0.5, each next row starts 75 ms (0.5 × 150) after the one before it, from top
        // to bottom.
        AnimationSet set = new AnimationSet(true);
        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(150);
        set.addAnimation(animation1);
        animation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation1.setDuration(150);
        set.addAnimation(animation1);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
