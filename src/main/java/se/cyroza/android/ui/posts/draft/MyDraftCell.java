/*
 * Binds one Post to a draft row. syncUiWithItem fills the title, description, date, optional group
 * header and image. setExpanded tints the row and shows or hides its divider and four action
 * buttons. Clicks go to the Listener with the adapter position: remove, preview and publish pass
 * only the post id and are dropped when the cell has no position, while edit passes the whole
 * Post. The header text comes from Post.headerText, which the adapter sets on the first post of
 * each group.
 */
package se.cyroza.android.ui.posts.draft;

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

@Layout(R.layout.item_draft)
public class MyDraftCell extends ToggleCell<Post, MyDraftCell.Listener> {
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.desc) TextView desc;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.action_edit) View actionEdit;
    @BindView(R.id.action_remove) View actionRemove;
    @BindView(R.id.action_preview) View actionPreview;
    @BindView(R.id.action_publish) View actionPublish;
    @BindView(R.id.header) TextView header;

    /**
     * Both colors are resolved once in the constructor, so setExpanded does no resource lookup
     * each time a row is bound.
     */
    private final int colorExpanded;
    private final int colorNormal;

    public MyDraftCell(View view) {
        super(view);
        this.colorExpanded = ContextCompat.getColor(view.getContext(), R.color.grey_fa);
        this.colorNormal = ContextCompat.getColor(view.getContext(), android.R.color.white);
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        // Both states set a color explicitly, so a recycled cell that was expanded does not keep
        // the grey background.
        itemView.setBackgroundColor(isExpanded ? colorExpanded : colorNormal);
        int vs = isExpanded ? View.VISIBLE : View.GONE;
            divider.setVisibility(vs);
            actionEdit.setVisibility(vs);
        actionRemove.setVisibility(vs);
            actionPreview.setVisibility(vs);
            actionPublish.setVisibility(vs);
    }

    @Override
    protected void syncUiWithItem() {
        Post post = getItem();
        title.setText(post.getTitle());
        desc.setText(post.getDesc());
        date.setText(DateUtil.postDateToString(post.getDate()));
        // Hidden with GONE rather than INVISIBLE, so rows without a header take up no space for
        // it.
        if (post.headerText != null) {
            header.setVisibility(View.VISIBLE);
            header.setText(post.headerText);
        } else {
            header.setVisibility(View.GONE);
        }
        // Without an image URL the previous post's load is cancelled and the placeholder is set
        // directly. Otherwise the same drawable covers loading and a failed load. Either way a
        // reused cell does not show the previous post's picture.
        Drawable placeholder = itemView.getContext().getResources().getDrawable(R.drawable.no_image);
        if (post.getImage() != null) {
            Uri imgUri = Uri.parse(post.getImage());
            GlideApp.with(itemView.getContext()).load(imgUri).placeholder(placeholder).error(placeholder).into(image);
        } else {
            GlideApp.with(itemView.getContext()).clear(image);
            image.setImageDrawable(placeholder);
        }
    }

    public interface Listener extends Cell.Listener<Post> {
        void onEdit(int position, Post post);
        /**
         * Remove, preview and publish identify the post by id, while edit receives the whole Post.
         */
        void onRemove(int position, String postId);
        void onPreview(int position, String postId);
        void onPublish(int position, String postId);
    }

    @OnClick(R.id.action_edit)
    void onEdit() {
        getListener().onEdit(getAdapterPosition(), getItem());
    }

    @OnClick(R.id.action_remove)
    void onRemove() {
        // getAdapterPosition returns NO_POSITION while the row is removed or the adapter's data is
        // changing, so the click is ignored instead of acting on a stale item.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onRemove(getAdapterPosition(), getItem().getId());
        }
    }

    @OnClick(R.id.action_publish)
    void onPublish() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onPublish(getAdapterPosition(), getItem().getId());
        }
    }

    @OnClick(R.id.action_preview)
    void onPreview() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onPreview(getAdapterPosition(), getItem().getId());
        }
    }
}
