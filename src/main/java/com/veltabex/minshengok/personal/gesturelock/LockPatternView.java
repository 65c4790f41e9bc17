/*
 * Draws a 3x3 grid of dots and records the order in which a finger drags across them. Touch events
 * pass through detectAndAddHit and addCell into pattern, and patternDrawLookup mirrors which cells
 * are taken. The listener hears about the start, each added cell, a clear and the finished
 * pattern, always as a copy of the list. onSizeChanged sets the square size that hit testing and
 * onDraw both use for positions. setPatternWrong recolours the pattern and schedules
 * clearWrongRunnable, which clearPattern cancels, and SavedState carries the pattern as a digit
 * string through patternToString and stringToPattern.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pattern grid. A drag connects dots; lifting the finger hands the pattern to the
 * PatternListener. A wrong pattern is shown in red and cleared after a second.
 */
public class LockPatternView extends View {
	/**
	 * Milliseconds a wrong pattern stays on screen before clearWrongRunnable runs.
	 */
	private static final int CLEAR_WRONG_DELAY = 1000;
	/**
	 * ARGB colours for idle dots, for the path in Correct mode and for the path in Wrong mode.
	 */
	private int normalColor = 0xffd6d6d6, correctColor = 0xffff6e4c, wrongColor = 0xffe53935;

	private PatternListener onPatternListener;
	/**
	 * Cells in drawing order. The capacity is 9 because checkForNewHit never returns a taken cell,
	 * so each cell appears at most once.
	 */
	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	/**
	 * True exactly when that cell is in pattern; addCell, clearPattern and onRestoreInstanceState
	 * update both together.
	 */
	private final boolean[][] patternDrawLookup = new boolean[3][3];
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	private boolean inStealthMode = false;
	private boolean drawArrow = true;
	private boolean patternInProgress = false;
	/**
	 * Finger position for the trailing line to the finger, read only while patternInProgress is
	 * true.
	 */
	private float inProgressX = -1, inProgressY = -1;
	/**
	 * Size of one of the nine squares inside the padding; both are zero until onSizeChanged runs.
	 */
	private float squareWidth, squareHeight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path arrowPath = new Path();
	/**
	 * Kept in a field so removeCallbacks can cancel the same instance that was posted.
	 */
	private final ClearWrongPatternRunnable clearWrongRunnable = new ClearWrongPatternRunnable(this);

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		// Round caps and joins keep the path's ends and corners smooth at the dots.
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnPatternListener(PatternListener listener) {
		onPatternListener = listener;
	}

	/**
	 * Whether an arrow on each connected dot points to the next one.
	 */
	public void setDrawArrow(boolean drawArrow) {
		this.drawArrow = drawArrow;
		invalidate();
	}

	/**
	 * In stealth mode the drawn path stays hidden, except when it is shown as wrong.
	 */
	public void setInStealthMode(boolean inStealthMode) {
		this.inStealthMode = inStealthMode;
		invalidate();
	}

	/**
	 * Shows the current pattern as wrong (red) and clears it a second later, or back as correct.
	 */
	public void setPatternWrong(boolean wrong) {
		displayMode = wrong ? DisplayMode.Wrong : DisplayMode.Correct;
		// Removing any pending post first means a second call restarts the one-second wait instead
		// of leaving an earlier clear queued; passing false only cancels it.
		removeCallbacks(clearWrongRunnable);
		if (wrong) {
			postDelayed(clearWrongRunnable, CLEAR_WRONG_DELAY);
		}
		invalidate();
	}

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	/**
	 * Touches are ignored from now on.
	 */
	public void disableInput() {
		// With inputEnabled false, onTouchEvent returns false at once and the view no longer
		// consumes touches.
		inputEnabled = false;
	}

	public void clearPattern() {
		// Cancels a scheduled wrong-pattern clear so it cannot fire on a pattern drawn later.
		removeCallbacks(clearWrongRunnable);
		pattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				patternDrawLookup[i][j] = false;
			}
		}
		displayMode = DisplayMode.Correct;
		patternInProgress = false;
		invalidate();
	}

	/**
	 * One digit per cell, 1 to 9 row by row: the top row drawn left to right gives "123".
	 */
	public static String patternToString(List<Cell> pattern) {
		if (pattern == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(pattern.size());
		for (Cell cell : pattern) {
			// Example: row 1, column 2 gives 1*3+2+1 = 6.
			sb.append(cell.getRow() * 3 + cell.getColumn() + 1);
		}
		return sb.toString();
	}

	static List<Cell> stringToPattern(String string) {
		List<Cell> result = new ArrayList<Cell>();
		for (int i = 0; i < string.length(); i++) {
			// This inverts patternToString: '6' - '1' = 5, giving row 5/3 = 1 and column 5%3 = 2.
			// Each character must be '1' to '9' for Cell.of to get an in-range row and column.
			int index = string.charAt(i) - '1';
			result.add(Cell.of(index / 3, index % 3));
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Makes the view square from the smaller measured side, so 1080 by 1600 becomes 1080 by
		// 1080. When one side measures 0, the larger side is used so the grid still shows.
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		if (size == 0) {
			size = Math.max(getMeasuredWidth(), getMeasuredHeight());
		}
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Padding comes off first so the three squares fill only the content area; width 900 with
		// 30 padding on each side gives squares 280 wide.
		squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
		squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
	}

	private float getCenterXForColumn(int column) {
		// Example: padding 30 and squareWidth 280 put column 2 at 30+560+140 = 730.
		return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
	}

	private float getCenterYForRow(int row) {
		return getPaddingTop() + row * squareHeight + squareHeight / 2f;
	}

	/**
	 * The dot under (x, y), when the point lies within the inner part of its square.
	 */
	private Cell checkForNewHit(float x, float y) {
		// The hit box is 60% of the smaller square side, centred on the dot. With 280 px squares,
		// a point counts within 84 px of the centre on both axes. Taken cells are skipped, so
		// dragging back over a dot adds nothing.
		float hitSize = Math.min(squareWidth, squareHeight) * 0.6f;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				if (Math.abs(x - getCenterXForColumn(column)) < hitSize / 2
						&& Math.abs(y - getCenterYForRow(row)) < hitSize / 2 && !patternDrawLookup[row][column]) {
					return Cell.of(row, column);
				}
			}
		}
		return null;
	}

	/**
	 * A new dot also takes in the dot passed over on the way to it, e.g. going from 1 to 3 adds 2.
	 */
	private void detectAndAddHit(float x, float y) {
		Cell cell = checkForNewHit(x, y);
		if (cell == null) {
			return;
		}
		if (!pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = cell.getRow() - last.getRow();
			int dColumn = cell.getColumn() - last.getColumn();
			// When neither offset is 1, the move is a straight or diagonal jump of two over a
			// middle cell, e.g. (0,0) to (2,2) passes (1,1). A move like (0,0) to (2,1) has no
			// cell exactly between and adds none.
			if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
				int middleRow = last.getRow() + dRow / 2;
				int middleColumn = last.getColumn() + dColumn / 2;
				// An already-taken middle cell is not added again, which keeps each cell in
				// pattern only once.
				if (!patternDrawLookup[middleRow][middleColumn]) {
					addCell(Cell.of(middleRow, middleColumn));
				}
			}
		}
		addCell(cell);
	}

	private void addCell(Cell cell) {
		patternDrawLookup[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (onPatternListener != null) {
			// The listener gets a new list each time, so changes it makes do not reach pattern. A
			// jump over a middle cell triggers this twice.
			onPatternListener.onPatternCellAdded(new ArrayList<Cell>(pattern));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the gesture to other views.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts a fresh pattern. Listeners hear onPatternCleared before
			// onPatternStart, then onPatternCellAdded if the touch lands on a dot.
			clearPattern();
			if (onPatternListener != null) {
				onPatternListener.onPatternCleared();
			}
			patternInProgress = true;
			if (onPatternListener != null) {
				onPatternListener.onPatternStart();
			}
			detectAndAddHit(x, y);
			inProgressX = x;
			inProgressY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Moves after ACTION_UP or ACTION_CANCEL are ignored until the next ACTION_DOWN.
			if (patternInProgress) {
				detectAndAddHit(x, y);
				inProgressX = x;
				inProgressY = y;
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (patternInProgress) {
				patternInProgress = false;
				invalidate();
				// A lift that touched no dot reports nothing.
				if (!pattern.isEmpty() && onPatternListener != null) {
					onPatternListener.onPatternDetected(new ArrayList<Cell>(pattern));
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture drops the pattern without reporting it as detected.
			clearPattern();
			if (onPatternListener != null) {
				onPatternListener.onPatternCleared();
			}
			return true;
		}
		// Other actions are not consumed.
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The ring radius is 30% of the smaller square side, so the ring's diameter matches the
		// 60% hit box in checkForNewHit.
		float radius = Math.min(squareWidth, squareHeight) * 0.3f;
		// Stealth hides the path and the dot colouring only in Correct mode, so a wrong attempt is
		// still shown.
		boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
		int pathColor = displayMode == DisplayMode.Wrong ? wrongColor : correctColor;

		// the lines between connected dots, and the one to the finger while drawing
		if (showPath && !pattern.isEmpty()) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius * 0.25f);
			paint.setColor(pathColor);
			Path path = new Path();
			for (int i = 0; i < pattern.size(); i++) {
				Cell cell = pattern.get(i);
				float cx = getCenterXForColumn(cell.getColumn()), cy = getCenterYForRow(cell.getRow());
				if (i == 0) {
					path.moveTo(cx, cy);
				} else {
					path.lineTo(cx, cy);
				}
			}
			if (patternInProgress) {
				// While dragging, the path runs on from the last dot to the finger.
				path.lineTo(inProgressX, inProgressY);
			}
			canvas.drawPath(path, paint);
		}

		// the dots: a ring each, filled in the path colour once connected
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float cx = getCenterXForColumn(column), cy = getCenterYForRow(row);
				// Taken dots are coloured only when the path is shown, so stealth mode leaves
				// every dot in normalColor.
				boolean selected = showPath && patternDrawLookup[row][column];
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(radius * 0.1f);
				paint.setColor(selected ? pathColor : normalColor);
				canvas.drawCircle(cx, cy, radius, paint);
				paint.setStyle(Paint.Style.FILL);
				// The inner dot is 30% of the ring radius and uses the ring's colour.
				canvas.drawCircle(cx, cy, radius * 0.3f, paint);
			}
		}

		// the arrows: a small triangle inside each dot, pointing to the next dot
		if (drawArrow && showPath) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(pathColor);
			// Draws pattern.size() - 1 arrows: the last cell has no next cell, and an empty
			// pattern draws none.
			for (int i = 0; i < pattern.size() - 1; i++) {
				Cell from = pattern.get(i), to = pattern.get(i + 1);
				float cx = getCenterXForColumn(from.getColumn()), cy = getCenterYForRow(from.getRow());
				double angle = Math.atan2(getCenterYForRow(to.getRow()) - cy, getCenterXForColumn(to.getColumn()) - cx);
				// The triangle points toward the next dot, with its tip at 75% of the radius and
				// its base at 50% with a half-width of 20%. With radius 40, the tip is 30 px out
				// and the base is 16 px wide.
				float tip = radius * 0.75f, base = radius * 0.5f, half = radius * 0.2f;
				float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
				arrowPath.reset();
				arrowPath.moveTo(cx + tip * cos, cy + tip * sin);
				// (-sin, cos) is the direction turned 90 degrees, so these two points lie on
				// either side of the base centre.
				arrowPath.lineTo(cx + base * cos - half * sin, cy + base * sin + half * cos);
				arrowPath.lineTo(cx + base * cos + half * sin, cy + base * sin - half * cos);
				arrowPath.close();
				canvas.drawPath(arrowPath, paint);
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// drawArrow and patternInProgress are not saved, and displayMode is stored by its ordinal.
		return new SavedState(superState, patternToString(pattern), displayMode.ordinal(), inputEnabled, inStealthMode);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		clearPattern();
		// Cells go straight into pattern and the lookup rather than through addCell, so restoring
		// fires no listener callbacks.
		for (Cell cell : stringToPattern(ss.serializedPattern)) {
			patternDrawLookup[cell.getRow()][cell.getColumn()] = true;
			pattern.add(cell);
		}
		// Because the lookup is by ordinal, a saved value follows DisplayMode's declaration order.
		displayMode = DisplayMode.values()[ss.displayMode];
		inputEnabled = ss.inputEnabled;
		inStealthMode = ss.inStealthMode;
		invalidate();
	}

	/**
	 * The pattern and the view's modes, kept across a recreation.
	 */
	public static class SavedState extends BaseSavedState {
		/**
		 * Parcelable requires a public static field named CREATOR to rebuild instances from a
		 * Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
		final String serializedPattern;
		final int displayMode;
		final boolean inputEnabled;
		final boolean inStealthMode;

		SavedState(Parcelable superState, String serializedPattern, int displayMode, boolean inputEnabled,
				boolean inStealthMode) {
			super(superState);
			this.serializedPattern = serializedPattern;
			this.displayMode = displayMode;
			this.inputEnabled = inputEnabled;
			this.inStealthMode = inStealthMode;
		}

		SavedState(Parcel in) {
			super(in);
			// Fields are read in the order writeToParcel writes them; changing one order without
			// the other misreads the parcel.
			serializedPattern = in.readString();
			displayMode = in.readInt();
			inputEnabled = in.readInt() == 1;
			inStealthMode = in.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(serializedPattern);
			dest.writeInt(displayMode);
			// Booleans are written as the ints 1 or 0.
			dest.writeInt(inputEnabled ? 1 : 0);
			dest.writeInt(inStealthMode ? 1 : 0);
		}
	}
}
