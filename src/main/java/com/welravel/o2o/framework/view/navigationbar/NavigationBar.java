/*
 * Builds a title bar in code rather than from a layout: the constructor adds three text views to
 * this relative layout through text(), pinned left, centered and right by a layout rule. The back
 * view gets a fixed label, while the title and right view start empty. The right view stays GONE
 * until setRightText makes it visible. Callers attach their own click listeners through
 * getBackView or the view that setRightText returns.
 */
package com.welravel.o2o.framework.view.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welravel.o2o.R;

/** The title bar of a screen: its back view at the left, its title, and a right view (hidden until given a text). */
public class NavigationBar extends RelativeLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.nav_bg));
        backView = text(context, "返回", ALIGN_PARENT_LEFT);
        titleView = text(context, null, CENTER_IN_PARENT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightView = text(context, null, ALIGN_PARENT_RIGHT);
        // GONE rather than INVISIBLE, so the right view takes no space until setRightText; nothing
        // in this class hides it again.
        rightView.setVisibility(View.GONE);
    }

    /**
     * Creates one bar item, adds it to this layout under the given RelativeLayout rule and returns
     * it. Every item shares the white text, the side padding and the bar's fixed height from
     * resources, and its width wraps its text.
     */
    private TextView text(Context context, String text, int rule) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.textcolor_white));
        view.setGravity(Gravity.CENTER);
        int pad = getResources().getDimensionPixelSize(R.dimen.dis3);
        view.setPadding(pad, 0, pad, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.nav_height));
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getBackView() {
        return backView;
    }

    /** The right view, shown with the text. */
    public TextView setRightText(String text) {
        rightView.setText(text);
        rightView.setVisibility(View.VISIBLE);
        return rightView;
    }
}
