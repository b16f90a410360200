/*
 * Paints a light background behind task rows at even binding positions (0, 2, 4…) to stripe the
 * list. Only TaskItemViewHolder rows count, so rows of any other holder type are skipped.
 * ItemDecoration.onDraw runs before the children draw, so the rect sits behind the row content.
 */
package workorder.task;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renberia.report.ui.workorder.adapter.TaskItemViewHolder;

public final class ZebraStripeDecoration extends RecyclerView.ItemDecoration {

    public final Paint backgroundPaint;

    public ZebraStripeDecoration() {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#F9F9F9"));
        backgroundPaint = paint;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
            RecyclerView.ViewHolder insetsHolder = vh instanceof TaskItemViewHolder ? vh : null;
            if (insetsHolder != null && insetsHolder.getBindingAdapterPosition() % 2 == 0) {
                c.drawRect(0f, view.getTop(), view.getWidth(), view.getTop() + view.getHeight(), backgroundPaint);
            }
        }
    }
}
