/*
 * A RecyclerView that installs its own CoverFlowLayoutManger and a LinearSnapHelper when
 * constructed. Settling therefore snaps the nearest item to the centre, and the manager then
 * reports that item.
 */
package hao.xiu.tu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A cover-flow list: items snap to the centre, where CoverFlowLayoutManger shows them largest.
 */
public class RecyclerCoverFlow extends RecyclerView {

    /**
     * The listener is always forwarded to this instance, not to whatever getLayoutManager returns
     * later.
     */
    private final CoverFlowLayoutManger layoutManger;

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManger = new CoverFlowLayoutManger(context);
        setLayoutManager(layoutManger);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected onSelected) {
        layoutManger.setOnSelected(onSelected);
    }
}
