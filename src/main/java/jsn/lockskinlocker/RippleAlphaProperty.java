/*
 * Exposes MaterialRippleLayout's ripple alpha as an animatable Property, boxing the int as an
 * Integer. get and set act on whatever object the animator passes, which must be a
 * MaterialRippleLayout.
 */
package jsn.lockskinlocker;

import android.util.Property;

class RippleAlphaProperty extends Property {
    final MaterialRippleLayout layout;

    RippleAlphaProperty(MaterialRippleLayout materialRippleLayout, Class cls, String str) {
        super(cls, str);
        layout = materialRippleLayout;
    }

    public Integer getRippleAlpha(MaterialRippleLayout materialRippleLayout) {
        return Integer.valueOf(materialRippleLayout.getRippleAlpha());
    }

    public void setRippleAlpha(MaterialRippleLayout materialRippleLayout, Integer num) {
        materialRippleLayout.setRippleAlpha(num.intValue());
    }

    @Override
    public Object get(Object o) {
        return getRippleAlpha((MaterialRippleLayout) o);
    }

    @Override
    public void set(Object o, Object o2) {
        // A value that is not an Integer makes the cast throw ClassCastException.
        setRippleAlpha((MaterialRippleLayout) o, (Integer) o2);
    }
}
