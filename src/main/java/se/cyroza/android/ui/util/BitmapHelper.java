package se.cyroza.android.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images from content:, file: and plain path Uris (Uri.parse(file.getPath()) gives one
 * without a scheme).
 */
public class BitmapHelper {

	/**
	 * Uploads are limited to this width.
	 */
	private static final int MAX_WIDTH = 1000;

	public static Bitmap getBitmap(Context context, Uri uri) throws IOException {
		return decode(context, uri, null);
	}

	/**
	 * Decodes the image scaled down so that neither side exceeds maxSize, keeping its aspect
	 * ratio. Smaller images are returned at their own size.
	 */
	public static Bitmap getBitmap(Context context, Uri uri, int maxSize) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = open(context, uri)) {
			BitmapFactory.decodeStream(in, null, bounds);
		}
		// Subsampling by a power of two keeps the decoded bitmap at most twice maxSize; the exact
		// size comes from scaling afterwards.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSize)
			options.inSampleSize *= 2;
		Bitmap bitmap = decode(context, uri, options);

		int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longest <= maxSize)
			return bitmap;
		float scale = maxSize / (float) longest;
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
		if (scaled != bitmap)
			bitmap.recycle();
		return scaled;
	}

	/**
	 * Returns the bitmap itself when it is at most MAX_WIDTH wide, else a copy scaled down to that
	 * width with the same aspect ratio.
	 */
	public static Bitmap limitWidth(Bitmap bitmap) {
		if (bitmap.getWidth() <= MAX_WIDTH)
			return bitmap;
		int height = Math.round(bitmap.getHeight() * MAX_WIDTH / (float) bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, height, true);
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
		Bitmap bitmap;
		try (InputStream in = open(context, uri)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		}
		if (bitmap == null)
			throw new IOException("Not an image: " + uri);
		return bitmap;
	}

	private static InputStream open(Context context, Uri uri) throws IOException {
		if (uri.getScheme() == null)
			return new FileInputStream(uri.getPath());
		InputStream in = context.getContentResolver().openInputStream(uri);
		if (in == null)
			throw new IOException("Cannot open " + uri);
		return in;
	}
}
