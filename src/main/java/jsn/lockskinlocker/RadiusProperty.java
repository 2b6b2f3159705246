/*
 * Exposes MaterialRippleLayout's radius as an animatable Property, boxing the float as a Float.
 * The layout given to the constructor is kept, but get and set act on whatever object the animator
 * hands them, which must be a MaterialRippleLayout.
 */
package jsn.lockskinlocker;

import android.util.Property;

class RadiusProperty extends Property {
    final MaterialRippleLayout layout;

    RadiusProperty(MaterialRippleLayout materialRippleLayout, Class cls, String str) {
        super(cls, str);
        layout = materialRippleLayout;
    }

    public Float getRadius(MaterialRippleLayout materialRippleLayout) {
        return Float.valueOf(materialRippleLayout.getRadius());
    }

    public void setRadius(MaterialRippleLayout materialRippleLayout, Float f) {
        materialRippleLayout.setRadius(f.floatValue());
    }

    @Override
    public Object get(Object o) {
        return getRadius((MaterialRippleLayout) o);
    }

    @Override
    public void set(Object o, Object o2) {
        // A value that is not a Float makes the cast throw ClassCastException.
        setRadius((MaterialRippleLayout) o, (Float) o2);
    }
}
