package com.veltabex.minshengok.personal.gesturelock;

/**
 * One dot of the 3x3 pattern grid. There is one shared instance per dot, so patterns compare
 * with equals on their lists.
 */
public class Cell {
	private static final Cell[][] sCells = new Cell[3][3];

	static {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				sCells[i][j] = new Cell(i, j);
			}
		}
	}

	private final int row;
	private final int column;

	private Cell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	/**
	 * row and column must be 0..2.
	 */
	static Cell of(int row, int column) {
		return sCells[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
