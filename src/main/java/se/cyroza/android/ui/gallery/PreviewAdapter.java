/*
 * Pages through a list of images, one full-size ImageView per page, loaded with Glide and fitted
 * to the page. Each page view carries its Image as a tag. getItemPosition uses that tag to tell
 * the pager where the page now sits, or that it is gone. Every change to the list calls
 * notifyDataSetChanged, which makes the pager ask getItemPosition again for each page it holds.
 */
package se.cyroza.android.ui.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.util.GlideApp;

public class PreviewAdapter extends PagerAdapter {

	/**
	 * Changed only through addImage, removeImage and clear, each of which notifies the pager.
	 */
	private ArrayList<Image> images = new ArrayList<>();

	@Override
	public int getCount() {
		return images.size();
	}

	void addImage(Image image) {
		images.add(image);
		notifyDataSetChanged();
	}

	void removeImage(Image image) {
		// indexOf matches by Image.equals and only the first match is removed. An image that is
		// not in the list leaves the list unchanged but still triggers a notify.
		final int index = images.indexOf(image);
		if (index != -1) {
			images.remove(index);
		}
		notifyDataSetChanged();
	}

	void clear() {
		images.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// The object is the view that instantiateItem returned, so its tag is the Image it shows.
		// For example, with [A, B, C] and B removed, C's page reports index 1 and B's page reports
		// POSITION_NONE, so the pager destroys it.
		final Image image = (Image) ((View) object).getTag(R.id.tag_gallery_preview);
		int index = images.indexOf(image);
		if (index == -1) {
			return POSITION_NONE;
		} else {
			return index;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(container.getContext());
		final Image image = images.get(position);
		// The tag must be set before the view is returned, or getItemPosition could not find this
		// page's image.
		imageView.setTag(R.id.tag_gallery_preview, image);
		GlideApp.with(container).load(image.getUrl()).fitCenter().into(imageView);

		// The image fills the page.
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return view == object;
	}
}
