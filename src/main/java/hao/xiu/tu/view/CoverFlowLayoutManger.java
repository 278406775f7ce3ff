/*
 * Lays items out in one horizontal row and rescales every attached child after each layout pass
 * and each scroll step, using its distance from the list's centre. When the scroll state turns
 * idle, it searches the attached children for the one closest to the centre and passes that
 * child's adapter position to the OnSelected listener. centreOffset is the shared measure behind
 * both the scaling and the selection.
 */
package hao.xiu.tu.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose items shrink with their distance from the centre, so the centred item is
 * the largest. When scrolling stops it reports the centred position.
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {

    public interface OnSelected {
        void onItemSelected(int position);
    }

    /**
     * Null until setOnSelected is called; while it is null, settling reports nothing.
     */
    private OnSelected onSelected;

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling runs after super's layout, so newly laid-out children get their size before the
        // first scroll rather than only after it.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Computed on every state change but used only on SCROLL_STATE_IDLE. With no children it
        // is NO_POSITION, and nothing is reported.
        int centred = getCenteredPosition();
        if (state == RecyclerView.SCROLL_STATE_IDLE && onSelected != null && centred != RecyclerView.NO_POSITION) {
            onSelected.onItemSelected(centred);
        }
    }

    /**
     * A linear search for the smallest absolute centre offset. The comparison is strict, so on a
     * tie the child that comes earlier in child order wins.
     */
    public int getCenteredPosition() {
        View centred = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(centreOffset(child));
            if (distance < best) {
                best = distance;
                centred = child;
            }
        }
        return centred == null ? RecyclerView.NO_POSITION : getPosition(centred);
    }

    private float centreOffset(View child) {
        // Uses decorated edges, so item decorations count toward the child's span. Example: list
        // width 1000 and a child spanning 400 to 600 give (400 + 600) / 2 - 500 = 0, which is
        // exactly centred.
        return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - getWidth() / 2f;
    }

    private void scaleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Scale falls linearly from 1 at the centre to 0.6 at one full list width away, and is
            // clamped there. Example: width 1000 and offset 250 give 1 - 0.4 × 0.25 = 0.9.
            float scale = 1 - 0.4f * Math.min(1, Math.abs(centreOffset(child)) / getWidth());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
