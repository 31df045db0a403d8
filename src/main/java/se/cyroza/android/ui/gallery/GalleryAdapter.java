/*
 * Feeds a RecyclerView of Image thumbnails and tracks a user selection whose order appears as a
 * 1-based count on each selected cell. The images list is created lazily by the first add or set
 * call, and an optional empty view is shown or hidden as the list changes. A full bind shows each
 * image's place in selectedImages. Renumbering after a deselect is sent as an int payload that
 * rewrites only the count text. Clicks go back through ImageClickListener, and the caller decides
 * whether to call toggleSelection.
 */
package se.cyroza.android.ui.gallery;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.util.GlideApp;

import timber.log.Timber;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    /**
     * Null until the first addImage, createdImages or setImages call; getItemCount treats null as
     * empty.
     */
    private List<Image> images;
    /**
     * Insertion order is the selection order; an image's index here plus one is the number shown
     * on its cell.
     */
    private List<Image> selectedImages;
    private ImageClickListener listener;
    private View emptyView;
    private Comparator<Image> imageComparator;

    public GalleryAdapter(View emptyView, ImageClickListener listener) {
        this.emptyView = emptyView;
        this.listener = listener;
        selectedImages = new ArrayList<>();
        // Orders newest first: for last-modified times 5 and 10 the difference is 5, so 1 is
        // returned and the older image sorts after. The long difference is reduced to its sign
        // instead of being cast to int, where it could overflow.
        imageComparator = (i1, i2) -> {
            long diff = i2.getLastModified() - i1.getLastModified();
            if (diff == 0) {
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
        };
    }

    void addImage(Image image) {
        if (images == null) {
            images = new ArrayList<>();
        }
        // Inserted at the top, which matches the position 0 reported below.
        images.add(0, image);
        checkEmptyView();
        notifyItemInserted(0);
    }

    public void createdImages(List<Image> createdImages) {
        if (images == null) {
            images = new ArrayList<>();
        }
        // The batch goes in front of the current images in its given order, so a batch [X, Y] over
        // [A] gives [X, Y, A].
        images.addAll(0, createdImages);
        notifyItemRangeInserted(0, createdImages.size());
        // This only hides the empty view; an empty batch leaves it as it was.
        if (createdImages.size() > 0)
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
    }

    public void deleteImages(List<Image> deletedImages) {
        for (Image deletedImage : deletedImages) {
            // Each image is found by equals and removed one at a time, so every notification uses
            // the position in the list as it stands after the earlier removals.
            int removePos = images.indexOf(deletedImage);
            images.remove(removePos);
            notifyItemRemoved(removePos);
        }
    }

    public void addImages(ArrayList<Image> images) {
        this.images.addAll(images);
        checkEmptyView();
    }

    void changeImage(Image image) {
        int index = images.indexOf(image);
        images.set(index, image);
        notifyItemChanged(index);
    }

    public void setImages(List<Image> images) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        // The incoming list is copied so the diff and the stored list do not change if the caller
        // later changes its own list.
        ArrayList<Image> imagesCopy = new ArrayList<>(images);
        // The diff must be calculated before clear, because the callback holds this same list
        // object as its old list; clearing first would make the old size 0.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new ImageDiffCallback(this.images, imagesCopy));
        this.images.clear();
        this.images.addAll(imagesCopy);
        // Updates are dispatched only after the contents are replaced, so the adapter already
        // reports the new items when RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this);
        checkEmptyView();
    }

    /**
     * Replaces the selection with the leading run of images that have a non-null uri and stops at
     * the first null uri; for [a, b, c with null uri, d] it selects [a, b]. The returned list is
     * the adapter's own selection list.
     */
    public List<Image> markNew() {
        selectedImages = new ArrayList<>();
        for (Image image : images) {
            if (image.uri == null) {
                return selectedImages;
            }
            Timber.d("add --> " + image);
            selectedImages.add(image);
        }
        return selectedImages;
    }

    private void checkEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row, parent, false);
        return new ViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Image image = images.get(position);
        boolean selected = isSelected(image);
        holder.bind(image, selected, selected ? selectedImages.indexOf(image) : -1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; otherwise the first payload is the image's new
        // selection index and only the count text is redrawn.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bindSelection((int) payloads.get(0));
        }
    }


    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private boolean isSelected(Image image) {
        return selectedImages.contains(image);
    }

    public void toggleSelection(Image image) {
        int position = images.indexOf(image);
        Timber.d("image has position: " + position);
        // Deselecting renumbers every image selected after this one. With selection [A, B, C],
        // removing A leaves B at index 0 and C at index 1, so each gets a payload bind showing 1
        // and 2. A gets a full rebind that hides its marks.
        if (isSelected(image)) {
            boolean skipRest = false;
            List<Image> shift = new ArrayList<>();
            int selectedPosition = selectedImages.indexOf(image);
            // When the image is last in the selection, no other number changes and the shift list
            // stays empty.
            if (selectedPosition == selectedImages.size() - 1) {
                skipRest = true;
            }
            Timber.d("image should deselect position: " + position + " and selected position: " + selectedPosition);
            if (selectedImages.size() > 1 && !skipRest) {
                for (int i = selectedPosition + 1; i < selectedImages.size(); i++) {
                    shift.add(selectedImages.get(i));
                }
            }
            selectedImages.remove(selectedPosition);
            for (Image imageToUpdate : shift) {
                // indexOf runs after the removal, so the payload carries the new selection index.
                notifyItemChanged(images.indexOf(imageToUpdate), selectedImages.indexOf(imageToUpdate));
            }
            notifyItemChanged(images.indexOf(image));
        } else {
            Timber.d("image should select");
            // Appended at the end, so a new selection gets the next number.
            selectedImages.add(image);
            notifyItemChanged(position);
        }
    }

    /**
     * This only empties the list; no item is notified, so visible cells keep their marks until
     * they are rebound.
     */
    void clearSelection() {
        selectedImages.clear();
    }

    public interface ImageClickListener {

        void onImageClick(Image image);
    }

    /**
     * Both checks use equals, so an image that no longer equals its old entry is reported as a
     * removal plus an insertion rather than an in-place change.
     */
    class ImageDiffCallback extends DiffUtil.Callback {

        private List<Image> oldImages;
        private List<Image> newImages;

        ImageDiffCallback(List<Image> oldImages, List<Image> newImages) {
            this.oldImages = oldImages;
            this.newImages = newImages;
        }

        @Override
        public int getOldListSize() {
            return oldImages == null ? 0 : oldImages.size();
        }

        @Override
        public int getNewListSize() {
            return newImages == null ? 0 : newImages.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldImages.get(oldItemPosition).equals(newImages.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldImages.get(oldItemPosition).equals(newImages.get(newItemPosition));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.gallery_image)
        ImageView imageView;
        @BindView(R.id.checkbox_image)
        ImageView imageCheckbox;
        @BindView(R.id.frame_image)
        ImageView imageFrame;
        @BindView(R.id.count)
        TextView countTextView;

        private Image image;
        private ImageClickListener listener;

        ViewHolder(View itemView, ImageClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * position is the index in the selection order, shown 1-based, so index 0 displays 1; it
         * is ignored when the image is not selected. The marks are set INVISIBLE rather than GONE,
         * so the cell keeps its layout.
         */
        public void bind(Image image, boolean selected, int position) {
            this.image = image;
            GlideApp.with(imageView)
                    .load(image.getThumb())
                    .placeholder(R.drawable.no_image)
                    .into(imageView);
            imageCheckbox.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            imageFrame.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            countTextView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            if (selected) {
                countTextView.setText(String.valueOf(position + 1));
            }
        }

        public void bindSelection(int position) {
            countTextView.setText(String.valueOf(position + 1));
        }

        @Override
        public void onClick(View v) {
            // image comes from the latest bind, so a click reports the image the cell currently
            // shows.
            listener.onImageClick(image);
        }
    }
}
