/*
 * Links the letter index bar to the city list. Touching a letter asks the adapter for that
 * section's first row, scrolls cityListView there and shows the letter in the overlay.
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.minshengok.widget.OnTouchingLetterChangedListener;

class CityChooseSectionListener implements OnTouchingLetterChangedListener
{
    final CityChooseActivity activity;

    CityChooseSectionListener(CityChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s, int idx)
    {
        int position = activity.cityAdapter.getPositionForSection(idx);
        activity.cityListView.setSelection(position);
        activity.showSectionName(s);
    }
}
