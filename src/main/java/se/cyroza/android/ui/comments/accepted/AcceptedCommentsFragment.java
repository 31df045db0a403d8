/*
 * Shows the current blog's accepted comments as a list whose first item is an Integer count,
 * rendered as a header, followed by Comment rows. The presenter pushes the full list through
 * onCommentsLoaded. The endless scroll listener asks it for further pages, appends them and
 * updates the header in place. Row actions either open a delete dialog, whose confirmation ends in
 * onDeleted, or start the reply screen, whose result updates the row in onActivityResult.
 */
package se.cyroza.android.ui.comments.accepted;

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
import se.cyroza.android.ui.comments.reply.ReplyCommentActivity;
import se.cyroza.android.ui.util.EndlessScrollListener;
import se.cyroza.android.ui.util.adapter.BaseToggleAdapter;

import timber.log.Timber;

public class AcceptedCommentsFragment
        extends NetworkAccessFragment
        implements AcceptedCommentsPresenter.View {

    private static final int REQUEST_REPLY = 1;

    @InjectPresenter
    AcceptedCommentsPresenter presenter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fg_empty_view)
    ViewGroup emptyView;

    private Navigation navigation;

    /**
     * Index 0 holds the Integer count header and later indices hold Comments. Code that casts
     * items by position relies on this layout.
     */
    private BaseToggleAdapter<Object> adapter;
    /**
     * These hold the checkbox state of the delete dialog. Both are reset each time the dialog
     * opens and are read when deletion is confirmed.
     */
    boolean blockUser = false;
    boolean reportSpam = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accepted_comments, container, false);
        ButterKnife.bind(this, view);

        adapter = new BaseToggleAdapter<>(getActivity());
        // The adapter picks the cell by item class, so the Integer count becomes a header and each
        // Comment becomes a comment row.
        adapter.registerCell(Integer.class, AcceptedCommentHeaderCell.class);
        adapter.registerCell(Comment.class, AcceptedCommentCell.class, new AcceptedCommentCell.Listener() {

            @Override
            public void onRemove(int position, String commentId) {
                // Only opens the confirmation dialog; nothing is deleted until the user confirms.
                showDeleteDialog(position);
            }

            @Override
            public void onReply(Comment comment, int position) {
                // The position travels with the intent so that onActivityResult can find the row
                // again from the returned extras.
                startActivityForResult(
                        ReplyCommentActivity.newIntent(
                                getActivity(),
                                comment,
                                position
                        ),
                        REQUEST_REPLY
                );
            }

            @Override
            public void onCellClicked(Comment item) {
                adapter.setExpandedPosition(adapter.findItemPosition(item));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(
                new EndlessScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                        // Captured before loading so that the inserted range starts at the old
                        // end. For example, 21 items (a header plus 20 comments) growing to 31
                        // notifies an insert of 10 at position 21.
                        final int adapterCount = adapter.getItemCount();

                        // Triggered only when new data needs to be appended to the list
                        presenter.loadMoreComments(new Blog.CommentLoadingInterface() {
                            @Override
                            public void onCommentsLoaded(boolean success, List<Comment> comments) {
                                // Posting to the RecyclerView runs the list update through the UI
                                // thread's message queue.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A page that failed to load (null list) shows the
                                        // network error.
                                        if (comments == null) {
                                            onNetworkUnreachable();
                                            return;
                                        }
                                        // The header takes the blog's stored total, not the number
                                        // of rows in the adapter.
                                        int numberComments = presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberComments;
                                        // If the list already has items, the header in slot 0 is
                                        // replaced; otherwise it is added first, so the comments
                                        // still land after it.
                                        if (adapter.getItemCount() > 0) {
                                            List items = adapter.getItems();
                                            items.set(0, numberComments);
                                            adapter.setItems(items);
                                        } else {
                                            adapter.addItem(numberComments);
                                        }

                                        adapter.addItems(new ArrayList(comments));
                                        // The range insert animates only the new rows, and the
                                        // change at 0 refreshes the header text.
                                        adapter.notifyItemRangeInserted(adapterCount, (adapter.getItemCount() - adapterCount));
                                        adapter.notifyItemChanged(0);

                                        // Unlike onCommentsLoaded, the empty view here follows the
                                        // blog's total rather than the number of rows.
                                        emptyView.setVisibility(numberComments == 0 ? View.VISIBLE : View.GONE);
                                    }
                                });
                            }
                        });
                    }
                }
        );

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only on first creation; a recreated fragment gets its state back from the commands
        // the view state replays.
        if (savedInstanceState == null) {
            presenter.loadAcceptedComments();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement Navigation, or this cast throws ClassCastException.
        navigation = (Navigation) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists once onCreateView has run, so this reloads from the presenter every
        // time the fragment resumes with a view.
        if (adapter != null) {
            Timber.d("RELOAD DATA");
            presenter.loadAcceptedComments();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that later callbacks skip their notifications; the null checks below rely on
        // this.
        navigation = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_REPLY:
                // Any other result code for a reply request, such as a cancel, leaves the list
                // unchanged.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (data != null) {
                            Reply reply = data.getParcelableExtra("reply");
                            // A default of -1 fails the check below, so a missing position is
                            // ignored.
                            int position = data.getIntExtra("position", -1);
                            if (reply != null && position >= 0) {
                                // The cast assumes the row at that position is still a Comment, as
                                // it was when the reply screen opened.
                                Comment comment = (Comment) adapter.getItem(position);
                                comment.setReply(reply);
                                adapter.notifyItemChanged(position);

                                if (navigation != null) {
                                    navigation.showNotification(getString(R.string.reply_posted));
                                }
                            }
                        }
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommentsLoaded(List<Comment> comments, int numberComments) {
        final int size = comments != null ? comments.size() : 0;
        // The capacity leaves one extra slot for the header. With 5 comments and a total of 5, the
        // list becomes [5, c1..c5].
        final List<Object> items = new ArrayList<>(size + 1);

        items.add(numberComments);
        if (comments != null) {
            items.addAll(comments);
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // A size of 1 means only the header is present, so the empty view shows when no comment
        // rows were supplied, including when the list is null.
        emptyView.setVisibility(items.size() == 1 ? View.VISIBLE : View.GONE);
    }

    public void showDeleteDialog(final int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final Comment comment = (Comment) adapter.getItem(position);

        blockUser = false;
        reportSpam = false;

        // There are two options: index 0 blocks the commenter and index 1 reports spam. Both start
        // unchecked, which matches the flags that were just reset.
        dialogBuilder.setMultiChoiceItems(R.array.comment_delete_options, new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                switch (which) {
                    case 0: blockUser = isChecked;
                    break;
                    case 1: reportSpam = isChecked;
                    default:break;
                }
            }
        });
        dialogBuilder.setTitle(R.string.comment_delete_alert_title);
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        dialogBuilder.setPositiveButton(R.string.comment_delete_alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The block and the spam report run before the delete request, each only if its
                // box was checked at confirmation.
                if (blockUser) {
                    presenter.block(comment);
                }
                if (reportSpam) {
                    presenter.reportSpam(comment);
                }
                // The position is passed along so that onDeleted can remove the same row.
                presenter.delete(position, comment);
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    public void onDeleted(int position, int numberComments) {
        // Removes the row by looking up the item at the position, then rewrites the header count
        // in slot 0 and refreshes it.
        adapter.remove(adapter.getItem(position));

        List items = adapter.getItems();
        items.set(0, numberComments);
        adapter.setItems(items);
        adapter.notifyItemChanged(0);

        if (navigation != null) {
            navigation.showNotification(getString(R.string.comment_deleted));
        }
    }

}
