/*
 * Delivers a click for a ripple layout. It sends an item click to an enclosing AdapterView when
 * there is one, otherwise a click on the child view. Nothing is sent when a long press has already
 * consumed the gesture.
 */
package jsn.lockskinlocker;

import android.widget.Adapter;
import android.widget.AdapterView;

class RippleClickRunnable implements Runnable {
    final MaterialRippleLayout layout;

    RippleClickRunnable(MaterialRippleLayout materialRippleLayout) {
        layout = materialRippleLayout;
    }

    /**
     * The item position comes from this layout's place in the AdapterView. INVALID_POSITION means
     * it is not an item, so no click is sent.
     */
    private void performAdapterItemClick(AdapterView adapterView) {
        // Example: if the layout is the third visible row and the first visible position is 10,
        // the position is 12.
        int positionForView = adapterView.getPositionForView(layout);
        Adapter adapter = adapterView.getAdapter();
        // With no adapter, the id sent is 0.
        long itemId = adapter != null ? adapter.getItemId(positionForView) : 0;
        if (positionForView != AdapterView.INVALID_POSITION) {
            adapterView.performItemClick(layout, positionForView, itemId);
        }
    }

    @Override
    public void run() {
        if (!layout.longClickConsumed) {
            // A direct AdapterView parent is checked first. Otherwise the inAdapterView flag makes
            // the layout look further up for one.
            if (layout.getParent() instanceof AdapterView) {
                performAdapterItemClick((AdapterView) layout.getParent());
            } else if (layout.inAdapterView) {
                performAdapterItemClick(layout.findParentAdapterView());
            } else {
                layout.childView.performClick();
            }
        }
    }
}
