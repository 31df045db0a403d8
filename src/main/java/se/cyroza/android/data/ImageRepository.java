package se.cyroza.android.data;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import se.cyroza.android.data.model.Image;

/**
 * Images kept on the device, in the app's cache folder, where crop and collage write theirs. An
 * image's id is its file name there.
 */
@Singleton
public class ImageRepository {

	private final Context context;

	@Inject
	public ImageRepository(Context context) {
		this.context = context;
	}

	public Image getImage(String id) {
		Image image = new Image(new File(context.getCacheDir(), id));
		image.id = id;
		return image;
	}
}
