/*
 * Home screen fragment that shows a page of sale products in a pull-to-refresh grid. The grid's
 * header holds a banner, a poster button and a day, hour, minute and second flip countdown.
 * loadData asks the API for products and ProductListCallback handles the reply; showProducts then
 * splits productImages between the banner and the grid. updateCountdown reads the sale start and
 * end times from SaleApplication and needs communitySale to be set. Message 1 goes to
 * NewHomeHandler on resume once sale data exists and is removed on pause.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.BannerAdapter;
import cn.soltafen.community.sale.adapter.ProductGridAdapter;
import cn.soltafen.community.sale.api.ApiClient;
import cn.soltafen.community.sale.api.ApiRequestBuilder;
import cn.soltafen.community.sale.bean.CommunitySale;
import cn.soltafen.community.sale.bean.ProductImage;
import cn.soltafen.community.sale.util.ProductUtils;
import cn.soltafen.community.sale.view.BannerView;
import cn.soltafen.community.sale.view.FlipCountdownView;
import cn.soltafen.community.sale.view.HeadGridView;
import cn.soltafen.community.sale.view.PullToRefreshHeadGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class NewHomeFragment extends BaseFrament {
	private FlipCountdownView dayCountdown;
	private FlipCountdownView hourCountdown;
	private FlipCountdownView minuteCountdown;
	private FlipCountdownView secondCountdown;
	private TextView countdownTitle;
	PullToRefreshHeadGridView pullToRefreshGrid;
	RelativeLayout headerLayout;
	private ProductGridAdapter productAdapter;
	private BannerAdapter bannerAdapter;
	private BannerView bannerView;
	private TextView posterButton;
	int pageIndex = 1;
	/**
	 * Guards loadData against overlapping requests; it is set there and cleared nowhere in this
	 * class.
	 */
	boolean isRequesting = false;
	List<ProductImage> productImages = new ArrayList<ProductImage>();
	/**
	 * The banner list last given to the banner adapter; it is null until the first showProducts
	 * call with products, so the first comparison always differs.
	 */
	private List<ProductImage> lastBannerImages = null;

	CommunitySale communitySale;
	View loadingView;
	RelativeLayout emptyLayout;
	/**
	 * Set once the sale is first seen running, so updateCountdown calls showProducts only on that
	 * first such tick.
	 */
	boolean countdownEnded = false;

	Handler handler = new NewHomeHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated has built the grid and header, so the views the reply fills
		// already exist.
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_new_home, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pullToRefreshGrid = (PullToRefreshHeadGridView) findView(R.id.product_grid);
		pullToRefreshGrid.setMode(Mode.BOTH);
		pullToRefreshGrid.a(new ListRefreshListener(this));
		pullToRefreshGrid.c();
		pullToRefreshGrid.a(new ListLoadMoreListener(this));
		View countdownLayout = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_flash_sale, null);
		countdownLayout.findViewById(R.id.flash_sale_layout);

		// Each flip digit view is initialised and set to 0, so the header shows zeros until
		// updateCountdown sets real values.
		dayCountdown = (FlipCountdownView) countdownLayout.findViewById(R.id.countdown_day);
		dayCountdown.init();
		dayCountdown.setNumber(0);

		hourCountdown = (FlipCountdownView) countdownLayout.findViewById(R.id.countdown_hour);
		hourCountdown.init();
		hourCountdown.setNumber(0);

		minuteCountdown = (FlipCountdownView) countdownLayout.findViewById(R.id.countdown_minute);
		minuteCountdown.init();
		minuteCountdown.setNumber(0);

		secondCountdown = (FlipCountdownView) countdownLayout.findViewById(R.id.countdown_second);
		secondCountdown.init();
		secondCountdown.setNumber(0);

		countdownTitle = (TextView) countdownLayout.findViewById(R.id.flash_sale_description);

		bannerView = (BannerView) countdownLayout.findViewById(R.id.banner_view);
		posterButton = (TextView) countdownLayout.findViewById(R.id.show_poster);
		posterButton.setOnClickListener(new PosterClickListener(this));
		((HeadGridView) pullToRefreshGrid.a).addHeaderView(countdownLayout);
		loadingView = findView(R.id.loading_view);
		emptyLayout = (RelativeLayout) findView(R.id.reload_layout);

		headerLayout = (RelativeLayout) view.findViewById(R.id.header_layout);
		headerLayout.setOnClickListener(new FlashSaleClickListener(this));
		productAdapter = new ProductGridAdapter(getActivity());
		pullToRefreshGrid.setAdapter(productAdapter);
		pullToRefreshGrid.a(new ListScrollListener(this));
		pullToRefreshGrid.a(new ListItemClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		bannerView.startAutoScroll();

	}

	@Override
	public void onStop() {
		bannerView.stopAutoScroll();
		super.onStop();
	}

	final void updateCountdown() {
		long displayTime = 0L;
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		if (this.communitySale != null) {
			long startTime;
			long endTime;
			// Any exception thrown during the update is caught and ignored, leaving the digits as
			// they were.
			try {
				if (0 != SaleApplication.getInstance().getSaleStartTime()) {
					startTime = SaleApplication.getInstance().getSaleStartTime();
					endTime = SaleApplication.getInstance().getSaleEndTime();
					long currentTime = System.currentTimeMillis();
					// Three cases apply. Before the start it counts down to the start. While the
					// sale runs it counts down to the end and shows products once. After the end
					// it shows zeros. The running case and the ended case set the same title.
					if ((endTime > currentTime) && (startTime < currentTime)) {
						displayTime = endTime - currentTime;
						countdownTitle.setText("距特卖结束");
						if (!countdownEnded) {
							showProducts();
							countdownEnded = true;
						}
					}
					else {
						displayTime = 0L;
					}
					if (startTime > currentTime) {
						displayTime = startTime - currentTime;
						countdownTitle.setText("距特卖开始");
					}
					if (endTime < currentTime) {
						countdownTitle.setText("距特卖结束");
						displayTime = 0L;
					}
					if (displayTime == 0L) {
						dayCountdown.setNumber(0);
						hourCountdown.setNumber(0);
						this.minuteCountdown.setNumber(0);
						this.secondCountdown.setNumber(0);
						return;
					}
					// split the remaining time into days, hours, minutes and seconds
					day = (int) (displayTime / 86400000L);
					// Example: 90,061,000 ms left gives day 1, hour 25 − 24 = 1, minute 1501 −
					// 1440 − 60 = 1 and second 90061 − 86400 − 3600 − 60 = 1.
					hour = (int) ((displayTime / 3600000L) - day * 24);
					minute = (int) ((displayTime / 60000L) - day * 24 * 60 - hour * 60);
					second = (int) ((displayTime / 1000L) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
					// more days than the counter can show: display zeros
					if (day > 99) {
						dayCountdown.setNumber(0);
						hourCountdown.setNumber(0);
						this.minuteCountdown.setNumber(0);
						this.secondCountdown.setNumber(0);
						return;
					}
					dayCountdown.setNumber(day);
					hourCountdown.setNumber(hour);
					this.minuteCountdown.setNumber(minute);
					this.secondCountdown.setNumber(second);
				}
			}
			catch (Exception e) {
			}

		}
	}

	final void loadData() {
		if (!isRequesting) {
			isRequesting = true;
			// Asks for 20 products per page, sending the user id and the current pageIndex as
			// strings.
			ApiClient.request(ApiRequestBuilder.build(ApiRequestBuilder.productListParams(SaleApplication.getInstance()
					.getUserId(), "20", pageIndex + "")), new ProductListCallback(
					this, getActivity()));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops any pending message 1 so the handler gets none while paused; onResume sends a
		// fresh one.
		handler.removeMessages(1);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (communitySale != null) {
			handler.sendEmptyMessage(1);
		}
	}

	final void showLoadingView() {
		loadingView.setVisibility(View.VISIBLE);
		pullToRefreshGrid.setVisibility(View.INVISIBLE);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T extends View> T findView(int resId) {
		return (T) getView().findViewById(resId);
	}

	final void showProducts() {
		// With no products the empty layout is shown and the loading view is left as it is.
		if (productImages == null || productImages.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
		loadingView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.INVISIBLE);

		// up to 10 banner images go to the banner, the rest to the grid
		List<ProductImage> gridImages = new ArrayList<ProductImage>(
				this.productImages);
		List<ProductImage> nextBannerImages = new ArrayList<ProductImage>();
		// Scans in list order and stops once 10 banner images are taken; later banner images stay
		// in the grid. Example: 12 banner images among 30 gives 10 in the banner and 20 in the
		// grid.
		for (ProductImage image : gridImages) {
			if (ProductUtils.isBannerImage(image)) {
				nextBannerImages.add(image);
			}
			if (nextBannerImages.size() == 10) {
				break;
			}
		}
		gridImages.removeAll(nextBannerImages);
		// The banner adapter is rebuilt only when the chosen images differ element by element from
		// the last set, so an unchanged refresh leaves the banner alone.
		if (!nextBannerImages.equals(this.lastBannerImages)) {
			if (nextBannerImages.isEmpty()) {
				this.bannerView.setVisibility(View.GONE);
			}
			else {
				this.bannerView.setVisibility(View.VISIBLE);
				this.bannerAdapter = new BannerAdapter(getActivity(), nextBannerImages);
				this.bannerView.setBannerAdapter(this.bannerAdapter);
			}
			this.lastBannerImages = nextBannerImages;
		}
		// The poster button needs both banner images and a non-empty poster URL; because this
		// reads communitySale, it must be set whenever products are present.
		if ((nextBannerImages.isEmpty()) || TextUtils.isEmpty(this.communitySale.getPosterUrl())) {
			this.posterButton.setVisibility(View.GONE);
		}
		else {
			this.posterButton.setVisibility(View.VISIBLE);
		}
		this.productAdapter.setData(gridImages);
		((HeadGridView) pullToRefreshGrid.getRefreshableView()).refreshLayout();
	}

	/**
	 * Reads the poster URL from communitySale, which must already be set, and hands it to
	 * PosterOpener.
	 */
	public final void showPoster() {
		System.out.println("\t PosterUrl  =" + this.communitySale.getPosterUrl());
		PosterOpener.open(this.getActivity(), this.communitySale.getPosterUrl());
	}

	public final void scrollToTop() {
		((HeadGridView) pullToRefreshGrid.a).setSelection(0);
	}
}
