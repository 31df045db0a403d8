// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper): an ImageView that
// loads an image Uri off the main thread, shows a crop rectangle over it that the user can drag by
// its edges or move as a whole, and cuts that rectangle into a new Bitmap. Both results reach their
// listeners on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extends ImageView directly, unlike the library's CropImageView, which is a FrameLayout around
 * its own image view and a separate crop overlay view; here the overlay is drawn in onDraw and
 * touches are handled by the view itself.
 */
public class CropImageView extends ImageView {

	private static final float TOUCH_SLOP_DP = 24;

	private Bitmap bitmap;
	private final Rect cropRect = new Rect();
	private final Paint dimPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private OnSetImageUriCompleteListener setImageUriCompleteListener;
	private OnCropImageCompleteListener cropImageCompleteListener;

	// Drag state, in bitmap coordinates: which edges move, the rectangle and point at touch down.
	private boolean dragLeft, dragTop, dragRight, dragBottom, dragMove;
	private final Rect downRect = new Rect();
	private float downX, downY;

	/**
	 * Only passes attrs on to ImageView, so none of the library's crop attributes, such as
	 * guidelines or a fixed aspect ratio, are read from XML here.
	 */
	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		dimPaint.setColor(0x88000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
		setImageUriCompleteListener = listener;
	}

	public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
		cropImageCompleteListener = listener;
	}

	/**
	 * Loads a content:, file: or android.resource: Uri, or a Uri that is a plain file path. On
	 * success the image is shown with the crop rectangle covering all of it.
	 */
	public void setImageUriAsync(Uri uri) {
		final Context context = getContext();
		new Thread(() -> {
			Bitmap loaded = null;
			Exception error = null;
			try {
				loaded = decode(context, uri);
			} catch (Exception e) {
				error = e;
			}
			final Bitmap result = loaded;
			final Exception failure = error;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (result != null) {
					bitmap = result;
					setImageBitmap(result);
					cropRect.set(0, 0, result.getWidth(), result.getHeight());
				}
				if (setImageUriCompleteListener != null)
					setImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
			});
		}).start();
	}

	/**
	 * Decodes the whole image at full size, with no down-sampling and no rotation from EXIF data,
	 * both of which the library applies when it loads a Uri.
	 */
	private static Bitmap decode(Context context, Uri uri) throws IOException {
		Bitmap decoded;
		try (InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
				: context.getContentResolver().openInputStream(uri)) {
			decoded = BitmapFactory.decodeStream(in);
		}
		if (decoded == null) throw new IOException("Cannot decode image " + uri);
		return decoded;
	}

	/**
	 * Sets the crop rectangle in image pixels, clamped to the image.
	 */
	public void setCropRect(Rect rect) {
		int width = bitmap != null ? bitmap.getWidth() : 0;
		int height = bitmap != null ? bitmap.getHeight() : 0;
		cropRect.set(clamp(rect.left, 0, width), clamp(rect.top, 0, height),
				clamp(rect.right, 0, width), clamp(rect.bottom, 0, height));
		invalidate();
	}

	/**
	 * Copies the crop rectangle into a new Bitmap (never the one shown) off the main thread. The
	 * result is unsuccessful when no image is loaded or the rectangle is empty.
	 */
	public void getCroppedImageAsync() {
		final Bitmap source = bitmap;
		final Rect rect = new Rect(cropRect);
		new Thread(() -> {
			Bitmap cropped = null;
			Exception error = null;
			try {
				if (source == null || rect.isEmpty()) throw new IllegalStateException("Nothing to crop");
				cropped = Bitmap.createBitmap(rect.width(), rect.height(),
						source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
				new Canvas(cropped).drawBitmap(source, rect, new Rect(0, 0, rect.width(), rect.height()), null);
			} catch (Exception e) {
				error = e;
			}
			final CropResult result = new CropResult(cropped, error);
			new Handler(Looper.getMainLooper()).post(() -> {
				if (cropImageCompleteListener != null)
					cropImageCompleteListener.onCropImageComplete(this, result);
			});
		}).start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null) return;
		RectF r = new RectF(cropRect);
		getImageMatrix().mapRect(r);
		r.offset(getPaddingLeft(), getPaddingTop());
		int w = getWidth(), h = getHeight();
		canvas.drawRect(0, 0, w, r.top, dimPaint);
		canvas.drawRect(0, r.bottom, w, h, dimPaint);
		canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
		canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint);
		canvas.drawRect(r, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) return super.onTouchEvent(event);
		Matrix inverse = new Matrix();
		getImageMatrix().invert(inverse);
		float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
		inverse.mapPoints(p);
		float slop = inverse.mapRadius(TOUCH_SLOP_DP * getResources().getDisplayMetrics().density);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				boolean inX = p[0] > cropRect.left - slop && p[0] < cropRect.right + slop;
				boolean inY = p[1] > cropRect.top - slop && p[1] < cropRect.bottom + slop;
				dragLeft = inY && Math.abs(p[0] - cropRect.left) < slop;
				dragRight = inY && !dragLeft && Math.abs(p[0] - cropRect.right) < slop;
				dragTop = inX && Math.abs(p[1] - cropRect.top) < slop;
				dragBottom = inX && !dragTop && Math.abs(p[1] - cropRect.bottom) < slop;
				dragMove = !(dragLeft || dragRight || dragTop || dragBottom) && cropRect.contains((int) p[0], (int) p[1]);
				downRect.set(cropRect);
				downX = p[0];
				downY = p[1];
				if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = Math.round(p[0] - downX), dy = Math.round(p[1] - downY);
				int width = bitmap.getWidth(), height = bitmap.getHeight();
				int min = (int) Math.min(2 * slop, Math.min(width, height));
				if (dragMove) {
					cropRect.set(downRect);
					cropRect.offset(clamp(dx, -downRect.left, width - downRect.right),
							clamp(dy, -downRect.top, height - downRect.bottom));
				}
				if (dragLeft) cropRect.left = clamp(downRect.left + dx, 0, downRect.right - min);
				if (dragRight) cropRect.right = clamp(downRect.right + dx, downRect.left + min, width);
				if (dragTop) cropRect.top = clamp(downRect.top + dy, 0, downRect.bottom - min);
				if (dragBottom) cropRect.bottom = clamp(downRect.bottom + dy, downRect.top + min, height);
				invalidate();
				break;
		}
		return true;
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public interface OnSetImageUriCompleteListener {
		void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
	}

	public interface OnCropImageCompleteListener {
		void onCropImageComplete(CropImageView view, CropResult result);
	}

	/**
	 * Carries only the bitmap and the error and has no getter for the error, unlike the library's
	 * CropResult, which also reports the error itself, the source Uri, the crop rectangle and the
	 * rotation.
	 */
	public static class CropResult {

		private final Bitmap bitmap;
		private final Exception error;

		CropResult(Bitmap bitmap, Exception error) {
			this.bitmap = bitmap;
			this.error = error;
		}

		public boolean isSuccessful() {
			return error == null;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}
	}
}
