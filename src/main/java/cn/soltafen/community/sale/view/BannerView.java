/*
 * Banner container that inflates widget_banner and keeps references to its ViewPager and dot
 * container. The constructor reads normal and selected dot colours from the BannerView styleable,
 * makes an oval drawable in each colour, and sizes indicators from the screen width.
 * setViewPagerHeight and setAutoCycle only store or apply settings, and getAdapter returns the
 * adapter field, which nothing in this class assigns.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.soltafen.community.sale.R;

public class BannerView extends LinearLayout {

    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private BannerAdapter adapter;
    private int currentPosition = -1;
    private boolean autoCycle = true;
    private float ratio = 0.41666666f;


    private int indicatorWidth;
    private int indicatorMargin;

    /**
     * Opaque grey and opaque red, used when the styled attributes are absent.
     */
    private int normalColor = 0xffaaaaaa;
    private int selectedColor = 0xffff0000;
    GradientDrawable normalIndicator;
    GradientDrawable selectedIndicator;

    private int viewPagerHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Field initialisers run after the superclass constructor, so this holds the context passed to
     * the constructor.
     */
    Context context = getContext();
    private boolean inited = false;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        // Indices 1 and 2 are positions in the BannerView styleable array; recycle returns the
        // array, so it must follow these reads.
        normalColor = ta.getColor(1, normalColor);
        selectedColor = ta.getColor(2, selectedColor);
        ta.recycle();

        normalIndicator = createDot(normalColor);
        selectedIndicator = createDot(selectedColor);

        View view = View.inflate(context, R.layout.widget_banner, null);
        addView(view);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorContainer = (LinearLayout) findViewById(R.id.dot_container);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // One sixth of the screen width, e.g. 180 px on a 1080 px screen.
        indicatorWidth = screenWidth / 6;
        indicatorMargin = getResources().getDimensionPixelSize(R.dimen.html_redirect_margin);


    }

    public BannerView(Context context) {
        this(context, null);
    }

    public void setViewPagerHeight(int viewPagerHeight) {
        this.viewPagerHeight = viewPagerHeight;

        // The pager's layout params must be RelativeLayout.LayoutParams, meaning its parent in
        // widget_banner is a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams recycler_params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        recycler_params.height = viewPagerHeight;
        viewPager.setLayoutParams(recycler_params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Prints the old and new sizes to standard output and changes nothing.
        System.out.println("onSizeChanged w=  " + w + " h=" + h + " oldw=" + oldw + " oldh=" + oldh);
    }


    public void setAutoCycle(boolean auto) {
        autoCycle = auto;
    }

    public BannerAdapter getAdapter() {
        return adapter;
    }

    private GradientDrawable createDot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }


}
