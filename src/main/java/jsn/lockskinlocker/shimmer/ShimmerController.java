package jsn.lockskinlocker.shimmer;

import com.romainpiel.shimmer.Shimmer;

/**
 * start(ShimmerTextView) runs the shimmer across the text, over and over.
 */
public class ShimmerController extends Shimmer {
}
