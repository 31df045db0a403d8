/*
 * Shows the current blog's new comments as a list whose item 0 is an Integer header holding the
 * unseen count, followed by Comment items. After each change it keeps the header, the parent
 * CommentsFragment's counter and the empty view in step. The presenter loads the first page on a
 * fresh start and appends further pages as the list scrolls. It calls back onDeleted or onAccepted
 * when a row action completes. Row buttons come in through the cell listener, replies return
 * through onActivityResult, and each removal rewrites item 0 and notifies only that row.
 */
package se.cyroza.android.ui.comments.new_comments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.data.model.Reply;
import se.cyroza.android.ui.Navigation;
import se.cyroza.android.ui.NetworkAccessFragment;
import se.cyroza.android.ui.comments.CommentsFragment;
import se.cyroza.android.ui.comments.reply.ReplyCommentActivity;
import se.cyroza.android.ui.util.EndlessScrollListener;
import se.cyroza.android.ui.util.adapter.BaseToggleAdapter;

public class NewCommentsFragment extends NetworkAccessFragment implements NewCommentsPresenter.View {

    /**
     * Request code that routes the reply screen's result to the matching branch of
     * onActivityResult.
     */
    private static final int REQUEST_REPLY = 1;
    @InjectPresenter NewCommentsPresenter presenter;

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.fg_empty_view) ViewGroup emptyView;

    private BaseToggleAdapter<Object> adapter;
    private Navigation navigation;

    /**
     * Choices of the delete dialog's checkboxes. They are reset each time the dialog opens and
     * read when its confirm button is pressed.
     */
    boolean blockUser = false;
    boolean reportSpam = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_comments, container, false);
        ButterKnife.bind(this, rootView);

        // Integer items render as the header cell and Comment items as comment rows. The listener
        // turns row buttons into presenter calls or dialogs.
        adapter = new BaseToggleAdapter<>(getActivity());
        adapter.registerCell(Integer.class, NewCommentHeaderCell.class);
        adapter.registerCell(Comment.class, NewCommentCell.class, new NewCommentCell.Listener() {
            @Override public void onRemove(int position, String id) {
                showDeleteDialog(position);
            }

            @Override public void onAccept(int position, String id) {
                // position is the row's adapter position, which counts the header, so it indexes
                // the adapter's items directly.
                presenter.accept(((Comment) adapter.getItem(position)), position);
            }

            @Override public void onRespond(int position, Comment item) {
                // The row position is handed to the reply screen, and onActivityResult later
                // removes the row at the position extra it gets back.
                startActivityForResult(ReplyCommentActivity.newIntent(getActivity(), item, position), REQUEST_REPLY);
            }

            @Override public void onCellClicked(Comment item) {
                // Tapping a row expands it in the toggle adapter, with the row found by item
                // rather than by a stored position.
                adapter.setExpandedPosition(adapter.findItemPosition(item));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                // Read before the request, so it is both the list size before the page and the
                // index where the new page starts.
                final int adapterCount = adapter.getItemCount();
                presenter.loadMoreComments(new Blog.CommentLoadingInterface() {
                    @Override public void onCommentsLoaded(boolean done, final List<Comment> commentList) {
                        // View.post runs the adapter changes on the UI thread's message queue.
                        view.post(new Runnable() {
                            @Override public void run() {
                                // A page that failed to load (null list) shows the network error.
                                if (commentList == null) {
                                    onNetworkUnreachable();
                                    return;
                                }
                                int numberUnseenComments = presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberUnseenComments;
                                // A non-empty list already has its header at index 0, so the
                                // header is overwritten in place. An empty list gets the header as
                                // its first item.
                                if (adapterCount > 0) {
                                    List<Object> items = adapter.getItems();
                                    items.set(0, numberUnseenComments);
                                    adapter.setItems(items);
                                    adapter.notifyItemChanged(0);  // headers
                                } else {
                                    adapter.addItem(numberUnseenComments);
                                }
                                ((CommentsFragment) getParentFragment()).showNewCommentsCounter(numberUnseenComments);

                                adapter.addItems(new ArrayList<Object>(commentList));
                                // Example: with a header and 10 comments, adapterCount is 11. A
                                // page of 5 makes the count 16, so rows 11 to 15 are announced as
                                // inserted.
                                adapter.notifyItemRangeInserted(adapterCount, adapter.getItemCount() - adapterCount);
                                // Here the empty view follows the unseen count, not the size of
                                // the page.
                                emptyView.setVisibility(numberUnseenComments == 0 ? View.VISIBLE : View.GONE);
                            }
                        });
                    }
                });
            }
        });

        return rootView;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A restored fragment requests no load here, so this load runs only on a fresh start.
        if (savedInstanceState == null) {
            presenter.loadNewComments();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_REPLY:
                // A cancelled reply or a missing result intent leaves the list untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The row to drop is read from the result's position extra.
                    int position = data.getIntExtra("position", -1);
                    int numberUnseenComments = presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberUnseenComments;

                    List<Object> items = adapter.getItems();
                    Reply reply = data.getParcelableExtra("reply");
                    // After the row is removed, item 0 gets the count from the current blog, the
                    // header row is refreshed, and the parent counter is set to the same number.
                    adapter.remove(position);
                    items.set(0, numberUnseenComments);
                    adapter.setItems(items);
                    adapter.notifyItemChanged(0);  // headers

                    ((CommentsFragment) getParentFragment()).showNewCommentsCounter(numberUnseenComments);

                    if (navigation != null) {
                        navigation.showNotification(getString(R.string.reply_posted));
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Navigation, otherwise this cast throws
        // ClassCastException.
        navigation = (Navigation) activity;
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cleared on detach, and the callbacks check it for null before showing notifications.
        navigation = null;
    }

    @Override public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override public void toggleProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The comment is captured when the dialog opens, and confirm acts on it and on the
        // position given here.
        final Comment comment = ((Comment) adapter.getItem(position));
        blockUser = false;
        reportSpam = false;
        // Both checkboxes start unchecked. Index 0 of comment_delete_options maps to blockUser and
        // index 1 to reportSpam.
        builder.setMultiChoiceItems(R.array.comment_delete_options, new boolean[2],
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        switch (which) {
                            case 0:
                                blockUser = isChecked;
                                break;
                            case 1:
                                reportSpam = isChecked;
                                break;
                        }
                    }
                });
        builder.setTitle(R.string.comment_delete_alert_title);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.comment_delete_alert_confirm, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Block and spam report requests are sent before the delete request, and only for
                // the checked boxes.
                if (blockUser) presenter.block(comment);
                if (reportSpam) presenter.reportSpam(comment);

                presenter.delete(position, comment);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override public void onCommentsLoaded(List<Comment> commentList, int numberUnseenComments) {
        // A null list counts as zero comments, which leaves just the header and shows the empty
        // view.
        int commentCount = commentList != null ? commentList.size() : 0;

        List<Object> items = new ArrayList<>(commentCount + 1);
        // The header and the parent counter both show numberUnseenComments.
        items.add(numberUnseenComments);
        if (commentList != null) {
            items.addAll(commentList);
        }
        adapter.setItems(items);
        // A full refresh, because the whole list, header included, was replaced.
        adapter.notifyDataSetChanged();

        ((CommentsFragment) getParentFragment()).showNewCommentsCounter(numberUnseenComments);

        emptyView.setVisibility(commentCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override public void onDeleted(int position, int numberUnseenComments) {
        // The item is looked up from its position and removed by value. The header at index 0 then
        // takes the count the presenter supplied.
        adapter.remove(adapter.getItem(position));

        List<Object> items = adapter.getItems();
        items.set(0, numberUnseenComments);
        ((CommentsFragment) getParentFragment()).showNewCommentsCounter(numberUnseenComments);
        adapter.setItems(items);
        adapter.notifyItemChanged(0);  // headers

        if (navigation != null) {
            navigation.showNotification(getString(R.string.comment_deleted));
        }
    }

    @Override public void onAccepted(int position) {
        // Unlike onDeleted, the count comes from the current blog held by the data interactor, and
        // it is read before the row is removed.
        int numberUnseenComments = presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberUnseenComments;

        adapter.remove(adapter.getItem(position));

        List<Object> items = adapter.getItems();
        items.set(0, numberUnseenComments);
        ((CommentsFragment) getParentFragment()).showNewCommentsCounter(numberUnseenComments);
        adapter.setItems(items);
        adapter.notifyItemChanged(0);  // headers

        if (navigation != null) {
            navigation.showNotification(getString(R.string.comment_approved));
        }
    }
}
