/*
 * Maps a side bar touch to the city list: the adapter turns the section index into a list
 * position, the list jumps there, and the letter shows as the title.
 */
package com.veltabex.minshengok.personal.fragment;

import com.veltabex.minshengok.widget.OnTouchingLetterChangedListener;

class SideBarLetterListener implements OnTouchingLetterChangedListener{
	
	final CityListFragment owner;
	
	SideBarLetterListener(CityListFragment owner){
		this.owner=owner;
	}

	@Override
	public void onTouchingLetterChanged(String s, int section) {
		int pos = owner.adapter.getPositionForSection(section);
		owner.listView.setSelection(pos);
		owner.showSectionName(s);
	}

}
