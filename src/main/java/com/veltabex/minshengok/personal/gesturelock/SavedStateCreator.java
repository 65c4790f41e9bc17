/*
 * Parcelable creator for LockPatternView.SavedState. createFromParcel rebuilds a state through its
 * Parcel constructor, and newArray returns an array of the requested size with null elements.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<LockPatternView.SavedState> {
	@Override
	public LockPatternView.SavedState createFromParcel(Parcel in) {
		return newState(in);
	}

	@Override
	public LockPatternView.SavedState[] newArray(int size) {
		return newStateArray(size);
	}

	public LockPatternView.SavedState newState(Parcel in) {
		return new LockPatternView.SavedState(in);
	}

	public LockPatternView.SavedState[] newStateArray(int size) {
		return new LockPatternView.SavedState[size];
	}
}
