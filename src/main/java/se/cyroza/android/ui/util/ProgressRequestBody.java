package se.cyroza.android.ui.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body of an image file that reports, on the main thread, how much of it has been written
 * to the connection.
 */
public class ProgressRequestBody extends RequestBody {

	private static final int BUFFER_SIZE = 2048;

	private final File file;
	private final UploadCallbacks listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ProgressRequestBody(File file, UploadCallbacks listener) {
		this.file = file;
		this.listener = listener;
	}

	@Override
	public MediaType contentType() {
		return MediaType.parse(file.getName().toLowerCase().endsWith(".gif") ? "image/gif" : "image/jpeg");
	}

	@Override
	public long contentLength() {
		return file.length();
	}

	/**
	 * Progress is reported only when the whole percentage changes, so a large file does not flood
	 * the main thread.
	 */
	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		long fileLength = file.length();
		byte[] buffer = new byte[BUFFER_SIZE];
		long uploaded = 0;
		int lastPercentage = -1;
		try (InputStream in = new FileInputStream(file)) {
			int read;
			while ((read = in.read(buffer)) != -1) {
				sink.write(buffer, 0, read);
				uploaded += read;
				int percentage = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
				if (percentage != lastPercentage) {
					lastPercentage = percentage;
					handler.post(() -> listener.onProgressUpdate(percentage));
				}
			}
		} catch (IOException e) {
			handler.post(listener::onError);
			throw e;
		}
		handler.post(listener::onFinish);
	}

	public interface UploadCallbacks {
		void onProgressUpdate(int percentage);

		void onError();

		void onFinish();
	}
}
