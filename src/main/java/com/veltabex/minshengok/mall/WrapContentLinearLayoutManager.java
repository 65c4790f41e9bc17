package com.veltabex.minshengok.mall;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.cm;
import android.support.v7.widget.cs;
import android.view.View;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }


    // Measures to the height of the first child so the list wraps its content
    @Override
    public void a(cm recycler, cs state,
                                 int widthSpec, int heightSpec) {
        View view = recycler.b(0);
        // If nothing comes back for position 0, this override sets no size at all.
        if(view != null) {
            a(view, widthSpec, heightSpec);
            // Width is the size of the incoming spec, whatever its mode. Height comes from that
            // one measured view only.
            int width = View.MeasureSpec.getSize(widthSpec);
            int height = view.getMeasuredHeight();
            b(width, height);
        }
    }

}
