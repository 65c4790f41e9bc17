package com.veltabex.minshengok.mall;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        // The measuring below replaces the library's own auto-measure, which would ask for the
        // first child before the adapter's items are counted.
        setAutoMeasureEnabled(false);
    }


    // Measures to the height of the first child so the list wraps its content
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                 int widthSpec, int heightSpec) {
        View view = recycler.getViewForPosition(0);
        // If nothing comes back for position 0, this override sets no size at all.
        if(view != null) {
            measureChild(view, widthSpec, heightSpec);
            // Width is the size of the incoming spec, whatever its mode. Height comes from that
            // one measured view only.
            int width = View.MeasureSpec.getSize(widthSpec);
            int height = view.getMeasuredHeight();
            setMeasuredDimension(width, height);
        }
    }

}
