/*
 * Screen that lists deleted comments. onCreateView inflates the layout, binds the views and sets
 * up a RecyclerView whose toggle adapter maps Integer items to a header cell and Comment items to
 * comment cells. On a first start it asks its presenter to load deleted comments. The presenter
 * answers through the View methods, which show a toast, toggle the progress bar, or rebuild the
 * adapter's list as a count header followed by the comments.
 */
package se.cyroza.android.ui.comments.deleted;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.ui.util.adapter.BaseToggleAdapter;

public class DeletedCommentsFragment
        extends MvpAppCompatFragment
        implements DeletedCommentsPresenter.View {

    @InjectPresenter
    DeletedCommentsPresenter presenter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private BaseToggleAdapter<Object> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deleted_comments, container, false);
        // Binding must come before recyclerView and progressBar are used below, since they are
        // null until then.
        ButterKnife.bind(this, view);

        adapter = new BaseToggleAdapter<>(getActivity());
        // The item's class picks the cell, which is what lets onCommentsLoaded mix an Integer
        // header with Comment rows in one list.
        adapter.registerCell(Integer.class, DeletedCommentHeaderCell.class);
        adapter.registerCell(Comment.class, DeletedCommentCell.class);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration
                .setDrawable(ContextCompat.getDrawable(getActivity(),
                        R.drawable.divider_horiz_grey));
        recyclerView.addItemDecoration(itemDecoration);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads only on a fresh start. After recreation with saved state, the presenter's view
        // state replays its earlier commands instead, so no second load begins.
        if (savedInstanceState == null) {
            presenter.loadDeletedComments();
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
    public void onCommentsLoaded(List<Comment> comments) {
        // A null list counts as empty, so the header shows 0. For example, 2 comments give the
        // items [2, c1, c2] with capacity 3.
        int commentsQuantity = comments != null ? comments.size() : 0;
        List<Object> items = new ArrayList<>(commentsQuantity + 1);
        items.add(commentsQuantity);
        if (comments != null) {
            items.addAll(comments);
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
