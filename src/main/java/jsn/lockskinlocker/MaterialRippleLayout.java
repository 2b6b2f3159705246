/*
 * Draws a touch ripple over the single child it wraps, and takes over that child's touch handling.
 * onInterceptTouchEvent claims every gesture, so onTouchEvent runs for all of them: it feeds the
 * gesture detector, records the finger position, posts a delayed press on down and starts the
 * ripple on up. The ripple is two animators played together, one growing radius and one fading the
 * paint's alpha, whose setters invalidate so draw() repaints the circle each frame. addView must
 * run before setOnClickListener or any touch, since both use childView.
 */
package jsn.lockskinlocker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Wraps one child view and draws a touch ripple over it. A tap is handed to the child: a click
 * listener set on this layout is the child's, and the click comes once the ripple has spread.
 */
public class MaterialRippleLayout extends FrameLayout {

	/**
	 * The last view passed to addView; later calls replace it.
	 */
	View childView;
	boolean ripplePersistent = false;
	/**
	 * When false, the click runs at once on up, as well as being handed to the ripple's end
	 * listener.
	 */
	boolean delayClick = true;
	boolean hoverEnabled = true;
	/**
	 * pressPending is true from a down until its delayed press is removed or cancelled.
	 */
	boolean longClickConsumed, inAdapterView, pressPending;
	/**
	 * Out of 255, so 51 is a 20% dark overlay; also the start value of every fade.
	 */
	int defaultRippleAlpha = 51;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private final RadiusProperty radiusProperty = new RadiusProperty(this, Float.class, "radius");
	private final RippleAlphaProperty alphaProperty = new RippleAlphaProperty(this, Integer.class, "rippleAlpha");
	/**
	 * Updated on every event, so the circle is centred on the last finger position.
	 */
	private float radius, touchX, touchY;
	private AnimatorSet rippleAnimator;
	private ObjectAnimator hoverAnimator;
	private RippleTouchRunnable pendingPress;

	public MaterialRippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A FrameLayout without a background skips draw(); without this the circle would never be
		// painted.
		setWillNotDraw(false);
		paint.setColor(Color.BLACK);
		paint.setAlpha(defaultRippleAlpha);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		childView = child;
		super.addView(child, index, params);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		childView.setOnClickListener(listener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch, from the first down, goes to onTouchEvent here instead of the child.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			inAdapterView = findParentAdapterView() != null;
			pressPending = true;
			// MotionEvent.obtain copies the event, since the framework recycles the one passed in.
			pendingPress = new RippleTouchRunnable(this, MotionEvent.obtain(event));
			// Waiting the tap timeout lets a cancel or quick release arrive before the pressed
			// state shows.
			postDelayed(pendingPress, ViewConfiguration.getTapTimeout());
			break;
		case MotionEvent.ACTION_UP:
			RippleClickRunnable click = new RippleClickRunnable(this);
			if (pressPending) {
				// Released before the delayed press: show the press briefly all the same.
				removeCallbacks(pendingPress);
				pressPending = false;
				childView.setPressed(true);
				postDelayed(new ResetPressedRunnable(this), ViewConfiguration.getPressedStateDuration());
			}
			startRipple(click);
			if (!delayClick) {
				click.run();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelPressed();
			break;
		}
		// Always true, so this view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * Walks up the parents; returns null when no ancestor is an AdapterView.
	 */
	AdapterView findParentAdapterView() {
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof AdapterView)) {
			parent = parent.getParent();
		}
		return (AdapterView) parent;
	}

	/**
	 * Cancelling both animators first keeps two of them from setting radius at once; the spread
	 * starts from the current radius, so it continues from any hover.
	 */
	void startRipple(Runnable endAction) {
		if (hoverAnimator != null) {
			hoverAnimator.cancel();
		}
		if (rippleAnimator != null) {
			rippleAnimator.cancel();
		}
		// The diagonal covers the view from any touch point inside it: a 300 x 400 view gives 500.
		float endRadius = (float) Math.hypot(getWidth(), getHeight());
		ObjectAnimator spread = ObjectAnimator.ofFloat(this, radiusProperty, radius, endRadius);
		spread.setDuration(350);
		ObjectAnimator fade = ObjectAnimator.ofInt(this, alphaProperty, defaultRippleAlpha, 0);
		fade.setDuration(75);
		// The fade runs from 275 to 350 ms, ending with the spread.
		fade.setStartDelay(275);
		rippleAnimator = new AnimatorSet();
		rippleAnimator.playTogether(spread, fade);
		rippleAnimator.addListener(new RippleAnimatorEndListener(this, endAction));
		rippleAnimator.start();
	}

	void startHover() {
		// Grows towards half the height over 2.5 s; startRipple cancels it.
		hoverAnimator = ObjectAnimator.ofFloat(this, radiusProperty, radius, getHeight() / 2f);
		hoverAnimator.setDuration(2500);
		hoverAnimator.start();
	}

	void cancelPressed() {
		removeCallbacks(pendingPress);
		pressPending = false;
		childView.setPressed(false);
	}

	float getRadius() {
		return radius;
	}

	void setRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

	int getRippleAlpha() {
		return paint.getAlpha();
	}

	void setRippleAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		// Drawn after super.draw, so the circle lies over the child; a radius of 0 shows nothing.
		super.draw(canvas);
		canvas.drawCircle(touchX, touchY, radius, paint);
	}
}
