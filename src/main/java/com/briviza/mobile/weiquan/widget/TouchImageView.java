package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view at scale 1 and can be pinched up to MAX_SCALE (ZOOM), dragged (DRAG),
 * flung (FLING) and zoomed in or back out by a double tap (ANIMATE_ZOOM). The picture is kept centred where it is
 * smaller than the view and never shows a gap where it is larger.
 */
public class TouchImageView extends ImageView {
	/**
	 * Scale is relative to the fit scale, so 1 means the whole picture just fits.
	 */
	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 3f;
	/**
	 * About 60 steps a second for the fling and zoom animations.
	 */
	private static final long FRAME_MS = 16;

	private final Matrix matrix = new Matrix();
	private final PointF last = new PointF();
	/**
	 * Kept in step with the matrix by fit() and zoom(); any scale change must go through them.
	 */
	private float scale = MIN_SCALE;
	private TouchMode mode = TouchMode.NONE;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private final ScaledScroller scroller;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		gestureDetector = new GestureDetector(context, new GestureListener());
		scroller = new ScaledScroller(context, new DecelerateInterpolator());
		// MATRIX scale type, so setImageMatrix alone controls how the picture is drawn.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// A new picture resets to the fit scale, dropping any zoom.
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The fit scale depends on the view size, so a resize fits the picture again.
		fit();
	}

	/** Scale 1: the whole picture in the view, centred. */
	private void fit() {
		Drawable d = getDrawable();
		// The matrix is still null while ImageView's constructor sets a drawable.
		if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			// The matrix is left as it was; the next size change or drawable fits again.
			return;
		}
		// A 1000x500 picture in a 500x800 view gets min(0.5, 1.6) = 0.5 and becomes 500x250.
		float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(fit, fit);
		scale = MIN_SCALE;
		// Centres it: in that example, the 250 px height gets 275 px above and below.
		fixTranslation();
	}

	/** Scales by factor about the focus, within MIN_SCALE and MAX_SCALE. */
	void zoom(float factor, float focusX, float focusY) {
		// The target is clamped and only its ratio to the current scale is applied, so at a limit
		// the ratio is 1 and nothing moves.
		float to = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
		// Scaling about the focus keeps the point under the fingers still.
		matrix.postScale(to / scale, to / scale, focusX, focusY);
		scale = to;
		fixTranslation();
	}

	/**
	 * Needs a drawable; returns the picture's current rectangle in view coordinates.
	 */
	private RectF bounds() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	private void fixTranslation() {
		RectF r = bounds();
		// Runs after every matrix change, so the centring and no-gap rules always hold.
		matrix.postTranslate(fix(r.left, r.right, getWidth()), fix(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	/** The shift that centres a side no longer than size, or else closes a gap at either end. */
	private static float fix(float start, float end, float size) {
		if (end - start <= size) {
			// Shorter side, e.g. start 10 and end 260 in 800: shift (800 - 250) / 2 - 10 = 265.
			return (size - (end - start)) / 2 - start;
		}
		// Longer side: a gap at the start pulls back by start, a gap at the end pushes to size,
		// and otherwise there is no shift.
		return start > 0 ? -start : end < size ? size - end : 0;
	}

	/** Tells a surrounding pager whether this picture can still move that way before the page turns. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (getDrawable() == null) {
			return false;
		}
		RectF r = bounds();
		// The 1 px slack stops rounding from keeping a fully panned picture claiming it can still
		// move.
		return direction < 0 ? r.left < -1 : r.right > getWidth() + 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		// Both detectors see each event before the drag code below, so they can change mode first.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// One-finger moves are ignored during ZOOM and ANIMATE_ZOOM.
		if (mode == TouchMode.NONE || mode == TouchMode.DRAG || mode == TouchMode.FLING) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops the scroller, and with mode set to DRAG the pending Fling
				// stops posting.
				scroller.forceFinished(true);
				last.set(event.getX(), event.getY());
				mode = TouchMode.DRAG;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == TouchMode.DRAG) {
					// The picture moves by the step since the last event, then is clamped.
					matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
					fixTranslation();
					last.set(event.getX(), event.getY());
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// On an up that flung, the gesture detector has already set FLING, so the fling is
				// not cut short here.
				if (mode == TouchMode.DRAG) {
					mode = TouchMode.NONE;
				}
				break;
			}
		}
		return true;
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// A pinch takes over from any drag or fling.
			mode = TouchMode.ZOOM;
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			// NONE, not DRAG: a finger left down after a pinch must lift and touch again to drag.
			mode = TouchMode.NONE;
		}
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			mode = TouchMode.ANIMATE_ZOOM;
			// A double tap toggles: from fit scale it zooms to MAX_SCALE, and from any other scale
			// back to fit, about the tap point.
			post(new AnimatedZoom(new ZoomVariables(TouchImageView.this, scale == MIN_SCALE ? MAX_SCALE : MIN_SCALE,
					e.getX(), e.getY(), getScaleType())));
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only a drag can fling; flings during a pinch or a zoom animation are ignored.
			if (mode != TouchMode.DRAG) {
				return false;
			}
			RectF r = bounds();
			// The left and top edges are bounded from view size minus picture size up to 0: a 1500
			// px wide picture in a 500 px view keeps left within -1000..0.
			scroller.fling((int) r.left, (int) r.top, (int) velocityX, (int) velocityY,
					(int) Math.min(0, getWidth() - r.width()), 0, (int) Math.min(0, getHeight() - r.height()), 0);
			mode = TouchMode.FLING;
			post(new Fling((int) r.left, (int) r.top));
			return true;
		}
	}

	/** Moves the picture along the scroller's fling until it ends or a touch stops it. */
	private class Fling implements Runnable {
		/**
		 * The last scroller position applied, used to turn the scroller's absolute position into a
		 * step.
		 */
		private int x;
		private int y;

		Fling(int x, int y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public void run() {
			if (mode != TouchMode.FLING) {
				return;
			}
			// When the scroller is done, mode returns to NONE and posting stops.
			if (!scroller.computeScrollOffset()) {
				mode = TouchMode.NONE;
				return;
			}
			// The picture moves by the scroller's step since the last frame, and clamping follows.
			matrix.postTranslate(scroller.getCurrX() - x, scroller.getCurrY() - y);
			x = scroller.getCurrX();
			y = scroller.getCurrY();
			fixTranslation();
			postDelayed(this, FRAME_MS);
		}
	}

	/** Goes to the target scale about the target focus over 300 ms. */
	private class AnimatedZoom implements Runnable {
		private final ZoomVariables target;
		/**
		 * Taken when the animation is created, so from is the scale at the double tap.
		 */
		private final float from = scale;
		private final long start = SystemClock.uptimeMillis();

		AnimatedZoom(ZoomVariables target) {
			this.target = target;
		}

		@Override
		public void run() {
			// Linear progress over 300 ms: at 150 ms, t is 0.5.
			float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / 300f);
			// zoom takes a factor, so the wanted scale is divided by the current one: from 1 to 3
			// at t = 0.5, the wanted scale is 2.
			zoom((from + (target.scale - from) * t) / scale, target.focusX, target.focusY);
			if (t < 1f) {
				// Steps every FRAME_MS until t reaches 1, then mode returns to NONE.
				postDelayed(this, FRAME_MS);
			} else {
				mode = TouchMode.NONE;
			}
		}
	}
}
