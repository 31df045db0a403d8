/*
 * Shows one BlogTip as a row in a list. The cell adapter inflates item_hand_picked, and the bound
 * view fields are filled in. syncUiWithItem then copies the item's title, date, like count and
 * blog name into text views and loads the avatar and the cover picture with Glide. A missing image
 * URL falls back to a bundled drawable instead.
 */
package se.cyroza.android.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.data.model.BlogTip;
import se.cyroza.android.ui.util.GlideApp;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

@Layout(R.layout.item_hand_picked)
public class PostCell extends BaseCell<BlogTip, PostCell.Listener> {
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.likes) TextView likes;
    @BindView(R.id.userpic) ImageView userpic;
    @BindView(R.id.blog_title) TextView blogTitle;

    public PostCell(View view) {
        super(view);
    }

    /**
     * Turns the HTML title into plain text. Android N and later use the fromHtml overload that
     * takes a mode. Older versions use the deprecated one-argument form, which parses the way
     * FROM_HTML_MODE_LEGACY does.
     */
    public String stripHtml(String html){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            //noinspection deprecation
            return Html.fromHtml(html).toString();
        }
    }

    @Override
    protected void syncUiWithItem() {
        BlogTip item = getItem();
        title.setText(stripHtml(item.title));
        time.setText(item.getDateString());
        // String.valueOf makes the like count text. Passing an int straight to setText would be
        // read as a string resource id.
        likes.setText(String.valueOf(item.likes));
        blogTitle.setText(item.blogname);

        String avatar = item.getAvatar();
        // A null avatar shows the tip icon. While a non-null URL is loading, user_placeholder is
        // shown in its place.
        if (avatar != null) {
            GlideApp.with(itemView.getContext())
                    .load(Uri.parse(avatar))
                    .placeholder(R.drawable.user_placeholder)
                    .into(userpic);
        } else {
            userpic.setImageResource(R.drawable.cyroza_tip_icon);
        }

        String image = item.getImage();
        if (image != null) {
            GlideApp.with(itemView.getContext())
                    .load(Uri.parse(image))
                    .into(this.image);
        } else {
            // Setting no_image here also replaces any picture left over when this row view is
            // reused for another item.
            this.image.setImageResource(R.drawable.no_image);
        }
    }

    public interface Listener extends Cell.Listener<BlogTip> {}
}
