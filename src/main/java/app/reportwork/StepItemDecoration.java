/*
 * Draws a step track behind the visible items of a RecyclerView: a horizontal line at a fixed
 * height, with a dot centred on each item. The constructor converts all sizes from dp once through
 * AutoSizeUtils and builds the paints. getItemOffsets reserves 20 dp above every item. onDraw
 * paints the line segments, then a white circle, then a green or gray inner dot, with green chosen
 * by the view tag that StepAdapter sets. Both circles of the step at selectedPosition are drawn 1
 * dp larger.
 */
package app.reportwork;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class StepItemDecoration extends RecyclerView.ItemDecoration {

    public final int selectedPosition;
    public final float centerY;
    public final float dotRadius;
    public final float innerRadius;
    public final float selectedExtra;
    public final Paint whitePaint;
    public final Paint grayPaint;
    public final Paint greenPaint;
    public final Paint linePaint;

    public StepItemDecoration(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // centerY is measured from the top of the canvas, not from each child, and at 10 dp it
        // sits inside the 20 dp band reserved above the items.
        centerY = AutoSizeUtils.dp2px(Utils.getApp(), 10);

        dotRadius = AutoSizeUtils.dp2px(Utils.getApp(), 5);
        // Drawing the 4 dp inner dot over the 5 dp white circle leaves a 1 dp white ring.
        innerRadius = AutoSizeUtils.dp2px(Utils.getApp(), 4);
        selectedExtra = AutoSizeUtils.dp2px(Utils.getApp(), 1);

        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.WHITE);
            whitePaint = p;
        }
        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.parseColor("#BFBFBF"));
            grayPaint = p;
        }
        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.parseColor("#03B980"));
            greenPaint = p;
        }
        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.parseColor("#E9E9E9"));
            p.setStrokeWidth(AutoSizeUtils.dp2px(Utils.getApp(), 2));
            linePaint = p;
        }
        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.parseColor("#03B980"));
            p.setStrokeWidth(AutoSizeUtils.dp2px(Utils.getApp(), 2));
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = AutoSizeUtils.dp2px(Utils.getApp(), 20);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View view = parent.getChildAt(index);
            RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
            if (vh != null) {
                int pos = vh.getAdapterPosition();
                // The dot is centred horizontally on the item; for example, left 100 and right 300
                // give cx 200.
                float cx = (view.getLeft() + view.getRight()) * 0.5f;
                boolean selected = pos == selectedPosition;
                // The first item has no left half-line and the last item (itemCount - 1) has no
                // right half-line, so the track ends at the outer dots.
                if (pos != 0)
                    c.drawLine(view.getLeft(), centerY, cx, centerY, linePaint);

                if (pos != itemCount - 1)
                    c.drawLine(cx, centerY, view.getRight(), centerY, linePaint);


                // The white circle is drawn first so the inner dot covers its centre and only the
                // ring remains visible.
                c.drawCircle(cx, centerY, dotRadius + (selected ? selectedExtra : 0), whitePaint);
                if (Objects.equals(view.getTag(), true)) {
                    c.drawCircle(cx, centerY, innerRadius + (selected ? selectedExtra : 0), greenPaint);
                } else {
                    c.drawCircle(cx, centerY, innerRadius + (selected ? selectedExtra : 0), grayPaint);
                }
            }
        }
    }
}
