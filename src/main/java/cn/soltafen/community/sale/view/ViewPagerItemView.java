/*
 * Page view that inflates a layout holding an image and a button, and exposes the button to
 * callers. Image loading and release go through the ImageLoader singleton, keyed by the hosting
 * activity's hash code. setData loads the image for an index, and clearImage releases it and drops
 * the image view reference.
 */
package cn.soltafen.community.sale.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.image.ImageLoader;

public class ViewPagerItemView extends FrameLayout {

	private Button button;
	private ImageView imageView;
    private int dataIndex;

    Activity activity;

	public ViewPagerItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
        // The context must be an Activity; any other context fails this cast.
        activity = (Activity) context;
		initView();
	}

	public ViewPagerItemView(Context context) {
		super(context);
        activity = (Activity) context;
		initView();
	}

	private void initView() {
		// Inflated without a parent, so the root's XML layout params are not applied; the view is
		// then added as this frame's child.
		View view = LayoutInflater.from(getContext()).inflate(2130903325, null);
		imageView = (ImageView) view.findViewById(R.id.iv_pageritem_image);
		button = (Button) view.findViewById(R.id.btn_take_bargain);
		addView(view);
	}

	public Button getButton() {
		return button;
	}

    public void setData(int index) {
        this.dataIndex = index;
        // The activity's hash code keys the load, so clearImage releases under the same key.
        ImageLoader.getInstance().loadImage(activity.hashCode(), imageView, index);
    }

    public void clearImage(){
        ImageLoader.getInstance().releaseImage(activity.hashCode(), imageView);
        imageView = null;
    }
}
