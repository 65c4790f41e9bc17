/*
 * Fetches and renders an O2O topic floor. refresh sends a topic-list request for the current user
 * and shop, and the IndexO2OSubjectCallback receives the result with this holder. bindResult sets
 * the floor name, then picks a layout. With three or more subjects it fills a fixed three-card
 * block whose height scales with screen width. With fewer, it inflates one row per subject into a
 * separate container. Each layout mode hides or clears the other's content before filling its own,
 * so switching between them leaves no stale cards. The "more" link opens a topic list page for the
 * current shop in a web view.
 */
package com.veltabex.minshengok.index.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.util.DisplayUtil;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.bean.IndexO2OSubjectResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.WebViewLauncher;

import java.net.URLEncoder;

public class IndexO2OSubjectViewHolder extends BaseFloorView {

    @Bind(R.id.bar)
    View bar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.dv_left)
    MsSimpleDraweeView dvLeft;
    @Bind(R.id.dv_right_up)
    MsSimpleDraweeView dvRightUp;
    @Bind(R.id.dv_right_down1)
    MsSimpleDraweeView dvRightDown1;
    @Bind(R.id.layout_subject_total3)
    LinearLayout subjectTotal3Layout;
    @Bind(R.id.tv_main_name_left)
    TextView tvMainNameLeft;
    @Bind(R.id.tv_sub_name_left)
    TextView tvSubNameLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.tv_main_name_right_up)
    TextView tvMainNameRightUp;
    @Bind(R.id.tv_sub_name_right_up)
    TextView tvSubNameRightUp;
    @Bind(R.id.rl_right_up)
    RelativeLayout rlRightUp;
    @Bind(R.id.tv_main_name_right_down1)
    TextView tvMainNameRightDown1;
    @Bind(R.id.tv_sub_name_right_down1)
    TextView tvSubNameRightDown1;
    @Bind(R.id.rl_right_down1)
    RelativeLayout rlRightDown1;
    @Bind(R.id.layout_subject_less3)
    LinearLayout layoutSubjectLess3;
    /**
     * Height-to-width ratio of the list-mode images: 360 / 1000 = 0.36. For example, a 1080 px
     * wide screen gives (int)388.8 = 388 px.
     */
    float imageRatio = 360f / 1000;

    public IndexO2OSubjectViewHolder(MainTabFragment fragment, ViewGroup container, IndexFloorListResult.IndexFloor floor) {
        super(fragment, container, floor);
        // The view is inflated with an inflater from the activity, and the same view is then used
        // as the binding source.
        setView(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.index_floor_o2o_subjects, container, false));
        ButterKnife.bind(this, view);
    }

    @Override
    public void refresh() {
        String userId = "";
        try {
            userId = UserManager.getUser().getId();
        } catch (NoUserException ignored) {
        }
        String communityShopId = UserManager.getShopId();
        RequestManager.forTag(fragment).execute(ApiRequests.loadTopicList(userId, communityShopId),
                new IndexO2OSubjectCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }

    public void bindResult(IndexO2OSubjectResult result) {
        tvName.setText(floor.getName());
        // Exactly three or more subjects selects the card layout, where only the first three are
        // shown. Zero, one or two subjects use the list layout.
        if (result.getSubjectList().size() >= 3) {
            bindThreeSubjects(result);
        } else {
            bindLessThanThreeSubjects(result);
        }
        // The view is attached in both branches, even when the list is empty.
        attachView();
    }

    /**
     * The old rows are removed first so repeated binds don't stack rows. An empty subject list
     * leaves the container empty.
     */
    private void bindLessThanThreeSubjects(IndexO2OSubjectResult result) {
        subjectTotal3Layout.setVisibility(View.GONE);
        layoutSubjectLess3.removeAllViews();
        LayoutInflater layoutInflater = fragment.getInflater();
        for (IndexO2OSubjectResult.O2OSubject s : result.getSubjectList()) {
            View subjectItemView = layoutInflater.inflate(R.layout.index_item_floor_o2osubjet_less3,layoutSubjectLess3,false);
            TextView tvSubjectTitle = (TextView) subjectItemView.findViewById(R.id.sujectTitle);
            tvSubjectTitle.setText(s.getSubjectTitle());
            MsSimpleDraweeView imageView =(MsSimpleDraweeView) subjectItemView.findViewById(R.id.sujectImage);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            int windowWidth = DisplayUtil.getRealMetrics(fragment.getActivity()).widthPixels;
            // The height is derived from the real screen width, not the view width, so every row
            // image spans the same height across calls.
            int windowHeight = (int) (imageRatio * windowWidth);
            params.height = windowHeight;
            imageView.setLayoutParams(params);
            if (s.getSubjectImage() != null && !s.getSubjectImage().isEmpty()) {
                // Every URL containing "_L" is passed to the image in list order. If none matches,
                // the row gets no image.
                for (String image : s.getSubjectImage()){
                    if(image.contains("_L")){
                        imageView.setURINoCacheHttp(image);
                    }
                }
            }
            // Clicks on the whole row go to O2OSubjectClickListener, unlike card mode, which uses
            // O2OSubjectItemClickListener on the card container.
            subjectItemView.setOnClickListener(new O2OSubjectClickListener(this, s));
            layoutSubjectLess3.addView(subjectItemView);
        }
    }

    private void bindThreeSubjects(IndexO2OSubjectResult result) {
        // Any list-mode rows from an earlier bind are dropped before the card block is shown.
        layoutSubjectLess3.removeAllViews();
        subjectTotal3Layout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = subjectTotal3Layout.getLayoutParams();
        int windowWidth = DisplayUtil.getRealMetrics(fragment.getActivity()).widthPixels;
        // The block height is 7/15 of the screen width. For example, 1080 px gives 504 px.
        int windowHeight = (int) (7f / 15 * windowWidth);
        params.height = windowHeight;
        subjectTotal3Layout.setLayoutParams(params);
        // left subject
        if (result.getSubjectList().size() >= 1) {
            bindSubjectCard(dvLeft, tvMainNameLeft, tvSubNameLeft, rlLeft, result.getSubjectList().get(0));
        }
        if (result.getSubjectList().size() >= 2) {
            bindSubjectCard(dvRightUp, tvMainNameRightUp, tvSubNameRightUp, rlRightUp, result.getSubjectList().get(1));
        }
        if (result.getSubjectList().size() >= 3) {
            bindSubjectCard(dvRightDown1, tvMainNameRightDown1, tvSubNameRightDown1, rlRightDown1, result.getSubjectList().get(2));
        }
    }

    /**
     * Fills one card from a subject. Only image URLs containing "_title" are used, each in turn.
     * The click listener goes on the card container rather than the image.
     */
    private void bindSubjectCard(MsSimpleDraweeView imageView, TextView tvMainName, TextView tvSubName, ViewGroup item, IndexO2OSubjectResult.O2OSubject subject) {
        if (subject.getSubjectImage() != null && !subject.getSubjectImage().isEmpty()) {
            for (String image : subject.getSubjectImage()){
                if(image.contains("_title")){
                    imageView.setURINoCacheHttp(image);
                }
            }
        }
        item.setOnClickListener(new O2OSubjectItemClickListener(this,subject));
        tvMainName.setText(subject.getSubjectTitle());
        tvSubName.setText(subject.getSubjectSubHead());
    }

    @OnClick(R.id.tv_more)
    public void more() {
        String url = "http://shop.example/page/o2o/topicList.html?communityShopId=${communityShopId}";
        String shopId = UserManager.getShopId();
        // The shop id replaces the placeholder in the fixed page address before the web view
        // opens.
        url = url.replace("${communityShopId}", URLEncoder.encode(shopId));
        WebViewLauncher.openWebView(url, fragment.getActivity());
    }

}
