package jsn.lockskinlocker.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * On/off switch of the settings rows and the lock card; the code sets and reads its state.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
