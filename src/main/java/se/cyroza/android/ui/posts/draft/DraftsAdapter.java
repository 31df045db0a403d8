/*
 * Shows deferred posts followed by drafts in one toggleable list, and heads each group with a
 * caption stored on its first post. setDrafts and setDeferred each replace one group and rebuild
 * the whole list, and removePost drops a post from both groups and also rebuilds. The header
 * strings are read only when the list is rebuilt, so set draftsHeader and deferredHeader before
 * supplying the lists.
 */
package se.cyroza.android.ui.posts.draft;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.cyroza.android.data.model.Post;
import se.cyroza.android.ui.util.adapter.BaseToggleAdapter;

import timber.log.Timber;

public class DraftsAdapter<ITEM> extends BaseToggleAdapter<ITEM> {
    /**
     * The lists are stored as given, not copied, so removePost and the header writes change the
     * caller's lists and posts.
     */
    List<Post> drafts;
    List<Post> deferred;
    public String draftsHeader;
    public String deferredHeader;

    public DraftsAdapter(Context context) {
        super(context);
    }

    public void setDrafts(List<Post> drafts) {
        Timber.d("SET DRAFTS:");
        this.drafts = drafts;
        updateItems();
    }

    public void setDeferred(List<Post> deferred) {
        Timber.d("SET DEFERRED:");
        this.deferred = deferred;
        updateItems();
    }

    /**
     * The post is removed from both groups (a group not set yet is skipped). The expanded row is
     * collapsed, since positions shift after a removal.
     */
    public void removePost(Post post) {
        if (deferred != null && deferred.remove(post)) {
            Timber.d("REMOVE DEFERRED POST");
        }
        if (drafts != null && drafts.remove(post)) {
            Timber.d("REMOVE DRAFT");
        }
        expandedPosition = RecyclerView.NO_POSITION;
        updateItems();
    }

    @SuppressWarnings("unchecked")
    private void updateItems() {
        // Rebuild example: two deferred posts and three drafts give five rows, and rows 0 and 2
        // carry the headers. Every other post has headerText cleared first, so a post that is no
        // longer first in its group loses its old caption.
        ArrayList<ITEM> list = new ArrayList<>();
        if (deferred != null) {
            for (Post post : deferred) {
                post.headerText = null;
            }
            if (deferred.size() > 0) {
                deferred.get(0).headerText = deferredHeader;
            }
            // The unchecked cast holds only when ITEM is Post or a supertype of it.
            list.addAll((Collection<? extends ITEM>) deferred);
        }
        if (drafts != null) {
            for (Post post : drafts) {
                post.headerText = null;
            }
            if (drafts.size() > 0) {
               drafts.get(0).headerText = draftsHeader;
            }
            list.addAll((Collection<? extends ITEM>) drafts);
        }
        setItems(list);
        notifyDataSetChanged();
    }

}
