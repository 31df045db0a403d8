/*
 * Shows the current blog's published posts in a RecyclerView, with a header row holding the
 * published count at index 0 and one expandable row per post after it. PublishedPresenter drives
 * the fragment through the View callbacks: onPostsLoaded replaces the whole list, and
 * onPostDeleted patches the header and removes one row. An endless scroll listener asks the
 * presenter for more posts and appends them. Row actions open the editor, the permalink, a share
 * chooser, or a delete prompt that calls back into the presenter. The Navigation host is held only
 * between onAttach and onDetach.
 */
package se.cyroza.android.ui.posts.published;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.ui.Navigation;
import se.cyroza.android.ui.NetworkAccessFragment;
import se.cyroza.android.ui.new_post.NewPostActivity;
import se.cyroza.android.ui.util.EndlessScrollListener;
import se.cyroza.android.ui.util.adapter.BaseToggleAdapter;

public class PublishedFragment extends NetworkAccessFragment
        implements PublishedPresenter.View {

    /**
     * Assigned by the presenter binder rather than here, so it must stay non-private.
     */
    @InjectPresenter
    PublishedPresenter presenter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown only when there are no posts to list.
     */
    @BindView(R.id.fg_empty_view)
    ViewGroup emptyView;

    /**
     * Mixed item list: an Integer header at index 0, then Post items; onCreateView maps each item
     * type to its cell.
     */
    private BaseToggleAdapter<Object> adapter;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so the one use in onPostDeleted
     * checks for null first.
     */
    private Navigation navigation;

    /**
     * Built once per view creation; it is not cancelable, so the user cannot dismiss it while an
     * action runs.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_published, container, false);
        ButterKnife.bind(this, view);

        adapter = new BaseToggleAdapter<>(getActivity());
        // Post rows use PublishedCell; this listener turns its button events into navigation or a
        // delete prompt.
        adapter.registerCell(Post.class, PublishedCell.class, new PublishedCell.Listener() {
            @Override
            public void onEdit(int position, Post post) {
                Intent intent = new Intent(getActivity(), NewPostActivity.class);
                intent.putExtra("post", post);
                startActivity(intent);
            }

            @Override
            public void onRemove(int position, String id) {
                // The id argument is ignored; the post is read back from the adapter at that
                // position, so the delete carries the adapter index the view later removes.
                Post post = (Post) adapter.getItem(position);
                confirmDelete(post, position);
            }

            @Override
            public void onShow(Post post) {
                // Hands the permalink to whichever app handles the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(post.permalink));
                startActivity(intent);
            }

            @Override
            public void onShare(Post post) {
                ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setChooserTitle(post.title)
                        .setText(post.permalink)
                        .startChooser();
            }

            @Override
            public void onCellClicked(Post item) {
                // The cell reports the item rather than its position, so the current index is
                // looked up before expanding.
                adapter.setExpandedPosition(adapter.findItemPosition(item));
            }
        });
        // Integer items render as the count header.
        adapter.registerCell(Integer.class, PublishedHeaderCell.class);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                // Captured before loading starts, so the insert range below begins at the old end
                // of the list.
                final int adapterCount = adapter.getItemCount();

                presenter.loadMorePosts(new Blog.BlogLoadingInterface() {
                    @Override
                    public void onEntriesLoaded(boolean moreItems, final List<Post> posts) {
                        // Posting to the RecyclerView makes the adapter changes run on the UI
                        // thread, whichever thread delivered the results.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // The count comes fresh from the current blog, not from the
                                // callback.
                                int countPosts = presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberPublished;

                                // When rows already exist, the header at index 0 is replaced in
                                // place; an empty adapter gets the header added first, so it still
                                // ends up at index 0.
                                if (adapterCount > 0) {
                                    List<Object> header = adapter.getItems();
                                    header.set(0, countPosts);
                                    adapter.setItems(header);
                                } else {
                                    adapter.addItem(countPosts);
                                }

                                adapter.addItems(new ArrayList<Object>(posts));
                                // Example: with 11 rows before (the header plus 10 posts) and 5
                                // new posts, this notifies an insert of 5 rows starting at index
                                // 11.
                                adapter.notifyItemRangeInserted(adapterCount, adapter.getItemCount() - adapterCount);

                                // Follows the blog's published count rather than the number of
                                // rows loaded.
                                emptyView.setVisibility((countPosts != 0) ? View.GONE : View.VISIBLE);

                            }
                        });
                    }
                });
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_horiz_grey));
        recyclerView.addItemDecoration(dividerItemDecoration);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.performing_action));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads only on a fresh start; after recreation, the list comes back through the view
        // state replaying onPostsLoaded.
        if (savedInstanceState == null) {
            presenter.loadPublishedPosts();
        }
    }

    /**
     * Lets the host refresh the list from the presenter's current blog.
     */
    public void reload() {
        presenter.loadPublishedPosts();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        navigation = (Navigation) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        navigation = null;
    }

    @Override
    public void onPostsLoaded(List<Post> posts, int count) {

        // The header with the post count always comes first in the list
        List<Object> list = new ArrayList<Object>((posts != null ? posts.size() : 0) + 1);
        list.add(count);
        if (posts != null) {
            list.addAll(posts);
        }
        adapter.setItems(list);

        // A full refresh, because the whole list was swapped.
        adapter.notifyDataSetChanged();

        // A size of 1 means only the header is present, so the empty view shows; 3 posts give a
        // size of 4 and hide it.
        emptyView.setVisibility((list.size() != 1) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void toggleProgressBar(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleProgressDialog(boolean visible) {
        if (visible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPostDeleted(int position, int count) {

        // position counts the header row, since it is the adapter index that came through onRemove
        // and confirmDelete.
        List<Object> list = adapter.getItems();
        // Update count of posts in header
        list.set(0, count);
        adapter.setItems(list);

        // Remove the post cell. remove reports the removal itself, so the row animates out; the
        // header rebinds with the new count.
        adapter.remove(position);
        adapter.notifyItemChanged(0);

        // The fragment may already be detached when this arrives, in which case the notification
        // is skipped.
        if (navigation != null) {
            navigation.showNotification(getString(R.string.post_deleted));
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Nothing is deleted until the positive button is pressed; cancel only closes the dialog.
     */
    public void confirmDelete(final Post post, final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alert_post_delete_confirm_title)
                .setMessage(R.string.alert_post_delete_confirm_body)
                .setPositiveButton(R.string.alert_post_delete_confirm_positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        presenter.delete(post, position);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

}
