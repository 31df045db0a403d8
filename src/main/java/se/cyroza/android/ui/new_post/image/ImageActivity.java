/*
 * Hosts the image picking flow. A gallery fragment is shown first. When the presenter asks, a
 * collage fragment replaces it and the gallery goes onto the back stack. A finished collage pops
 * back to the gallery and is inserted into it. Both fragments get this activity's presenter, so
 * their actions reach ImagePresenter, which calls back through the ImageView methods here.
 */
package se.cyroza.android.ui.new_post.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.gallery.GalleryFragment;
import se.cyroza.android.ui.new_post.image.collage.CollageFragment;

public class ImageActivity extends LangMvpAppCompatActivity implements ImagePresenter.ImageView {

    public static Intent newIntent(Context context) {
        return new Intent(context, ImageActivity.class);
    }

    GalleryFragment galleryFragment;
    @InjectPresenter ImagePresenter imagePresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);

        // Looking the fragment up by tag reuses the instance the fragment manager restored after
        // the activity was recreated.
        galleryFragment = (GalleryFragment) getSupportFragmentManager().findFragmentByTag(
                GalleryFragment.class.getSimpleName());

        if (galleryFragment == null) {
            galleryFragment = GalleryFragment.newInstanceWithToolbar();
            galleryFragment.setActivityPresenter(imagePresenter);
        }

        // This also runs for a fragment found by tag, so a restored gallery gets this activity's
        // presenter too.
        galleryFragment.setActivityPresenter(imagePresenter);

        // A restored fragment is already in the manager, shown or kept on the back stack under the
        // collage; adding it again would fail.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ai_content, galleryFragment, GalleryFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override public void navigateCollage(List<Image> selectedImages) {
        CollageFragment collageFragment = CollageFragment.newInstance(selectedImages);
        collageFragment.setActivityPresenter(imagePresenter);
        // Replacing the gallery and adding to the back stack means a back press returns to the
        // gallery.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ai_content, collageFragment, CollageFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    @Override public void deliverCollage(Image collageImage) {
        // Popping the collage first brings the gallery back before the new image is inserted into
        // it.
        onBackPressed();
        galleryFragment.insertCollage(collageImage);
    }

    @Override public void pressBack() {
        onBackPressed();
    }
}
