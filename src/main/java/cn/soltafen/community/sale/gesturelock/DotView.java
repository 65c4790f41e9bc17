/*
 * Draws a fixed 3x3 grid of small filled circles that mirrors a gesture pattern. Dots whose cells
 * are marked in selectedGrid get the selected color and the rest get the normal color. The
 * constructor converts the sizes from dp once, onMeasure derives the view size from those sizes
 * plus padding, and onDraw walks the grid row by row with the same spacing. setPattern marks cells
 * and reset clears them, and each one requests a redraw through invalidate.
 */
package cn.soltafen.community.sale.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码九格的小圆点显示控件
 */
public class DotView extends View {
    private Paint paint;
    //两种点的颜色
    private int normalColor = 0xFFD6D6D6, selectedColor = 0xFFFF6E4C;

    private List<PatternCell> selectedCells = new ArrayList<PatternCell>(9);
    /**
     * Indexed [row][column]; each PatternCell's row and column must be in 0..2, or setPattern
     * throws ArrayIndexOutOfBoundsException.
     */
    private boolean[][] selectedGrid = new boolean[3][3];

    /********************布局参数，这里都设置为固定值**********************/
    private int dotRadius = 10; //圆点半径
    private int verticalSpacing = 15; //上下间距
    private int horizontalSpacing = 15; //左右间距
    private int rowCount = 3;
    private int columnCount = 3; //9宫格有3x3格
    /******************************************************************/

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //将单位为dp的设计转换成以像素为单位
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Replaces the field defaults with 7 dp for the radius and 9.5 dp for each gap; the int
        // cast truncates, so at density 1.5 a gap of 14.25 px becomes 14.
        dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.5F, metrics);
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.5F, metrics);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度为3个点的直径+4个竖向间隔+内填充
        int measureWidth;
        // With radius 10, gap 14 and no padding: 3 * (20 + 14) + 14 = 116 px, where the trailing
        // gap closes the last row; the measure specs are ignored, so the size does not depend on
        // what the parent offers.
        int measureHeight = rowCount * (dotRadius * 2 + verticalSpacing) + verticalSpacing + getPaddingTop() + getPaddingBottom();
        //宽度为3个点的直径 + 4个横向间隔 + 内填充
        measureWidth = columnCount * (dotRadius * 2 + horizontalSpacing) + horizontalSpacing + getPaddingLeft() + getPaddingRight();

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre of the first dot: left padding, then one gap, then one radius.
        int x = getPaddingLeft() + horizontalSpacing + dotRadius;
        int y = getPaddingTop() + verticalSpacing + dotRadius;
        for(boolean[] row : selectedGrid) { //遍历选择状态的二维数组
            for(boolean dotSelected : row) {
                if(dotSelected)
                    paint.setColor(selectedColor); //选中状态的点
                else
                    paint.setColor(normalColor);
                canvas.drawCircle(x, y, dotRadius, paint);
                // Moves to the next column centre by one diameter plus one gap, the same step used
                // in the width formula of onMeasure.
                x += (dotRadius * 2 + horizontalSpacing);
            }
            // Sends x back to the first column before y moves down one row.
            x = getPaddingLeft() + horizontalSpacing + dotRadius;
            y += (dotRadius * 2 + verticalSpacing);
        }
    }

    public void setPattern(List<PatternCell> pattern) {
        selectedCells.clear();
        selectedCells.addAll(pattern);
        // Only sets cells to true and never clears earlier marks, so call reset first to start
        // from an empty grid.
        for(PatternCell cell : pattern)
            selectedGrid[cell.getRow()][cell.getColumn()] = true;
        invalidate();
    }

    public void reset() {
        selectedCells.clear();
        for(int i = 0; i < selectedGrid.length; i ++) {
            for(int j = 0; j < selectedGrid[i].length; j ++) {
                selectedGrid[i][j] = false;
            }
        }
        invalidate();
    }
}
