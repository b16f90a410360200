/*
 * Draws a step timeline behind the nested step rows: for each visible child, a grey line through
 * its centre and a two-circle node on it. TaskAdapter sets currentPosition per work order so that
 * node is drawn larger. The inner circle's colour follows the Boolean tag StepAdapter puts on each
 * row. All drawing uses the fixed y lineY in the parent's coordinates, independent of each child's
 * top.
 */
package workorder.task;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stays -1 until TaskAdapter sets it; a value matching no binding position enlarges no node.
     */
    public int currentPosition = -1;

    public final Paint fillPaint;
    public final Paint pendingPaint;
    public final Paint donePaint;
    public final Paint linePaint;

    // === Геометрия ===
    public final float lineY = CommonUtilsKt.dpToPx(13);
    public final float outerRadius = CommonUtilsKt.dpToPx(5);
    public final float innerRadius = CommonUtilsKt.dpToPx(4);
    public final float selectedExtra = CommonUtilsKt.dpToPx(1); // выборный чуть крупнее

    public TimelineDecoration() {
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(Color.parseColor("#E6E8EC"));
        fillPaint = fill;

        Paint pending = new Paint(Paint.ANTI_ALIAS_FLAG);
        pending.setStyle(Paint.Style.FILL);
        pending.setColor(Color.parseColor("#BFBFBD"));
        pendingPaint = pending;

        Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
        done.setStyle(Paint.Style.FILL);
        done.setColor(Color.parseColor("#02BA83")); // зелёный
        donePaint = done;

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.parseColor("#E6E8EC"));
        line.setStrokeWidth(CommonUtilsKt.dpToPx(1));
        linePaint = line;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int total = state.getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.findContainingViewHolder(child);
            if (holder != null) {
                int pos = holder.getBindingAdapterPosition();
                int left = child.getLeft();
                int right = child.getRight();
                float centerX = (left + right) * 0.5f;

                // === Линии ===
                if (pos != 0) {
                    c.drawLine(left, lineY, centerX, lineY, linePaint);
                }

                boolean isCurrent = pos == currentPosition;

                if (pos != total - 1) {
                    c.drawLine(centerX, lineY, right, lineY, linePaint);
                }

                // === Узел ===

                // 1) Внешний круг
                c.drawCircle(centerX, lineY, isCurrent ? outerRadius + selectedExtra : outerRadius, fillPaint);

                // 2) Внутренний круг: зелёный, если у шага показано хоть одно количество, иначе серый
                if (Intrinsics.areEqual(child.getTag(), Boolean.TRUE)) {
                    c.drawCircle(centerX, lineY, isCurrent ? innerRadius + selectedExtra : innerRadius, donePaint);
                } else {
                    c.drawCircle(centerX, lineY, isCurrent ? innerRadius + selectedExtra : innerRadius, pendingPaint);
                }
            }
        }
    }
}
