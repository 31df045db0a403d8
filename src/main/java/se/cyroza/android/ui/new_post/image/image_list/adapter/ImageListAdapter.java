/*
 * Feeds a RecyclerView with one row per Image followed by a single footer row. getItemCount adds
 * one to the image count, and getItemViewType marks the position equal to that count as the
 * footer. onCreateViewHolder inflates the matching layout. Image rows hold the presenter and load
 * their picture through Glide when bound. addImages appends to the list and redraws it.
 */
package se.cyroza.android.ui.new_post.image.image_list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.new_post.image.image_list.ImageListPresenter;
import se.cyroza.android.ui.util.GlideApp;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_FOOTER = 1;

    private List<Image> images = new ArrayList<>();
    private ImageListPresenter imageListPresenter;


    public ImageListAdapter(ImageListPresenter imageListPresenter) {
        this.imageListPresenter = imageListPresenter;
    }

    /**
     * Appends to the existing rows rather than replacing them, so passing the same list twice
     * shows each image twice. notifyDataSetChanged rebinds every row, including the footer.
     */
    public void addImages(List<Image> images) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case TYPE_IMAGE: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_list, parent, false);
                break;
            }
            case TYPE_FOOTER: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_list_footer, parent, false);
                break;
            }
        }
        // Any view type other than TYPE_IMAGE gets a FooterViewHolder.
        return (viewType == TYPE_IMAGE) ? new ImageListHolder(v, imageListPresenter) : new FooterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only image holders at a position inside the list are bound; the footer at images.size()
        // falls through and stays as inflated. For example, with 3 images, positions 0 to 2 bind
        // images and position 3 is the footer.
        if (position < images.size() && position >= 0 && holder instanceof ImageListHolder) {
            Image image = images.get(position);
            ((ImageListHolder) holder).bind(image);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the row after the last image is the footer
        return position == images.size() ? TYPE_FOOTER : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // An empty list still returns 1, which is the footer row alone.
        return images == null ? 0 : images.size() + 1;
    }

    public static class ImageListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ril_image)
        ImageView imageView;


        Image image;
        ImageListPresenter imageListPresenter;

        ImageListHolder(View v, ImageListPresenter imageListPresenter) {
            super(v);
            this.imageListPresenter = imageListPresenter;
            ButterKnife.bind(this, v);
        }

        /**
         * Keeps the Image on the holder and asks Glide, scoped to this ImageView, to load its file
         * into that view.
         */
        public void bind(Image image) {
            this.image = image;
            GlideApp.with(imageView)
                    .load(image.getImageFile())
                    .into(imageView);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
