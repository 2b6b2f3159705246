package jsn.lockskinlocker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view whose text a ShimmerController sweeps with a band of reflection colour.
 */
public class ShimmerTextView extends com.romainpiel.shimmer.ShimmerTextView {

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
