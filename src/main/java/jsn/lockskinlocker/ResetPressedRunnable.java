/*
 * Clears the pressed state of the ripple layout's child view when run.
 */
package jsn.lockskinlocker;

class ResetPressedRunnable implements Runnable {
    final MaterialRippleLayout layout;

    ResetPressedRunnable(MaterialRippleLayout materialRippleLayout) {
        layout = materialRippleLayout;
    }

    @Override
    public void run() {
        layout.childView.setPressed(false);
    }
}
