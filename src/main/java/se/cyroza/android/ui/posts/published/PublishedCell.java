/*
 * Binds one published Post to a row that shows the title, description, date, like and comment
 * counts and image, with an actions panel that setExpanded reveals. Clicks on edit, remove, show
 * and share go to the Listener. Only remove checks for a missing adapter position, and it passes
 * just the id; the other three pass the whole Post. There is no group header here, and the
 * collapsed background is transparent, so the list's own background shows through.
 */
package se.cyroza.android.ui.posts.published;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.ui.util.DateUtil;
import se.cyroza.android.ui.util.GlideApp;
import se.cyroza.android.ui.util.adapter.cell.ToggleCell;

@Layout(R.layout.item_published)
public class PublishedCell extends ToggleCell<Post, PublishedCell.Listener> {
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.desc) TextView desc;
    @BindView(R.id.likes) TextView likes;
    @BindView(R.id.comments) TextView comments;
    @BindView(R.id.actions) View actions;

    /**
     * Only the expanded color is cached, because the collapsed state uses Color.TRANSPARENT.
     */
    private final int colorExpanded;

    public PublishedCell(View view) {
        super(view);
        this.colorExpanded = ContextCompat.getColor(view.getContext(), R.color.grey_fa);
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        itemView.setBackgroundColor(isExpanded ?colorExpanded : Color.TRANSPARENT);
        int vs = isExpanded ? View.VISIBLE : View.GONE;
        actions.setVisibility(vs);
    }

    @Override
    protected void syncUiWithItem() {
        Post post = getItem();
        title.setText(post.getTitle());
        desc.setText(post.getDesc());
        date.setText(DateUtil.postDateToString(post.getDate()));
        // String.valueOf prints the number with no grouping or shortening, so 1200 likes shows as
        // 1200.
        likes.setText(String.valueOf(post.getLikes()));
        comments.setText(String.valueOf(post.getComments()));
        // Without an image URL the previous post's load is cancelled and the placeholder is set
        // directly. Otherwise it covers both loading and a failed load, so a reused cell never
        // keeps the previous post's picture.
        Drawable placeholder = itemView.getContext().getResources().getDrawable(R.drawable.no_image);
        if (post.getImage() != null) {
            Uri imgUri = Uri.parse(post.getImage());
            GlideApp.with(itemView.getContext()).load(imgUri).placeholder(placeholder).error(placeholder).into(image);
        } else {
            GlideApp.with(itemView.getContext()).clear(image);
            image.setImageDrawable(placeholder);
        }
    }

    @OnClick(R.id.action_edit)
    void onEdit() {
        getListener().onEdit(getAdapterPosition(), getItem());
    }

    @OnClick(R.id.action_remove)
    void onRemove() {
        // A row that is removed or waiting for a layout reports NO_POSITION, and the click is
        // ignored then.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onRemove(getAdapterPosition(), getItem().getId());
        }
    }

    @OnClick(R.id.action_show)
    void onShow() {
        // Show and share take no position, so they fire whatever the adapter state is.
        getListener().onShow(getItem());
    }

    @OnClick(R.id.action_share)
    void onShare() {
        getListener().onShare(getItem());
    }

    public interface Listener extends Cell.Listener<Post> {
        void onEdit(int position, Post post);
        void onRemove(int position, String postId);
        void onShow(Post post);
        void onShare(Post post);
    }
}
