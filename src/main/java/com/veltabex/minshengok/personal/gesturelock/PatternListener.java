package com.veltabex.minshengok.personal.gesturelock;

import java.util.List;

/**
 * Callbacks from LockPatternView during drawing. Both activities here act only on
 * onPatternDetected.
 */
public interface PatternListener {
	/**
	 * Invoked when the pattern is started.
	 */
	public void onPatternStart();

	/**
	 * Invoked when the pattern is cleared.
	 */
	public void onPatternCleared();

	/**
	 * Invoked when a pattern cell is added.
	 * 
	 * @param pattern
	 *            The current pattern.
	 */
	public void onPatternCellAdded(List<Cell> pattern);

	/**
	 * Invoked when a pattern is detected.
	 * 
	 * @param pattern
	 *            The pattern.
	 */
	public void onPatternDetected(List<Cell> pattern);
}
