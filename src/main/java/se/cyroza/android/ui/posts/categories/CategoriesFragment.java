/*
 * Shows the current blog's categories as a list whose first row is a header with the category
 * count and whose other rows are expandable category rows. The fragment is the presenter's view:
 * the presenter loads or deletes, then calls back onCategoriesLoaded, onCategoryRemoved,
 * toggleProgress or showError, and those callbacks rewrite the adapter. Adding and editing go
 * through NewCategoryActivity started for a result. onActivityResult then patches the adapter from
 * the returned extras and from the blog's stored count. Deleting asks for confirmation in a dialog
 * first.
 */
package se.cyroza.android.ui.posts.categories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.ui.Navigation;
import se.cyroza.android.ui.NetworkAccessFragment;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryActivity;
import se.cyroza.android.ui.util.adapter.BaseToggleAdapter;

public class CategoriesFragment extends NetworkAccessFragment
        implements CategoriesPresenter.View {

    /**
     * These request codes tell onActivityResult whether NewCategoryActivity is returning from an
     * add or from an edit, so the two codes must differ.
     */
    private static final int NEW_CATEGORY_REQUEST_CODE = 1;
    private static final int EDIT_CATEGORY_REQUEST_CODE = 2;

    @InjectPresenter
    CategoriesPresenter presenter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.categoriesView)
    RecyclerView categoriesView;

    /**
     * The adapter holds mixed items: position 0 is the Integer header count and every later
     * position is a Category.
     */
    private BaseToggleAdapter adapter;
    
    /**
     * Holds the host activity, cast in onAttach, and is null while the fragment is detached.
     */
    private Navigation navigation;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case NEW_CATEGORY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // data is read without a null check, so a RESULT_OK return must carry an
                    // Intent.
                    Category category = data.getParcelableExtra("category");
                    if (category != null) {
                        // Position 1 places the new category right under the header, and the
                        // header count is then reread from the current blog.
                        adapter.addItem(1, category);
                        adapter.replaceItem(0, presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberCategories);
                    }
                }
                break;
            case EDIT_CATEGORY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Category category = data.getParcelableExtra("category");
                    // A missing position extra gives -1, which the check below treats as no edit
                    // to apply.
                    int position = data.getIntExtra("position", -1);
                    if (category != null && position >= 0) {
                        adapter.replaceItem(position, category);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Views must be bound before the adapter and RecyclerView setup below use categoriesView.
        ButterKnife.bind(this, view);

        adapter = new BaseToggleAdapter(getActivity());

        // The adapter picks a cell by item class: Category items get CategoryCell with this
        // listener, and Integer items get HeaderCell.
        adapter.registerCell(Category.class, CategoryCell.class, new CategoryCell.Listener() {
            @Override
            public void onEdit(int position, Category item) {
                startActivityForResult(
                        NewCategoryActivity.newIntent(getActivity(), position, item),
                        EDIT_CATEGORY_REQUEST_CODE);
            }

            @Override
            public void onRemove(int position, String item) {
                // The value passed on for deletion is the name of the Category at that position,
                // read back from the adapter.
                confirmDelete(((Category) adapter.getItem(position)).name, position);
            }

            @Override
            public void onCellClicked(Category item) {
                // Tapping a row expands it, using the item's current position found through the
                // adapter.
                adapter.setExpandedPosition(adapter.findItemPosition(item));
            }
        });

        adapter.registerCell(Integer.class, HeaderCell.class, new HeaderCell.Listener() {
            @Override
            public void onAdd() {
              startActivityForResult(new Intent(getActivity(), NewCategoryActivity.class),
                      NEW_CATEGORY_REQUEST_CODE);
            }

            @Override
            public void onCellClicked(Integer item) {
                // no-op
            }
        });

        categoriesView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoriesView.setHasFixedSize(true);
        categoriesView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_horiz_grey));
        categoriesView.addItemDecoration(dividerItemDecoration);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Categories are loaded only on a fresh start; after recreation the list comes back from
        // the onCategoriesLoaded commands the presenter's view state keeps with AddToEndStrategy.
        if (savedInstanceState == null) {
            presenter.loadCategories();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Navigation, or this cast throws ClassCastException.
        navigation = (Navigation) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigation = null;
    }

    @Override
    public void toggleProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        List items = new ArrayList();
        // Builds [count, categories...]. For example, three categories give [3, c1, c2, c3] and
        // null gives [0], so the header is always at position 0.
        items.add(new Integer(categories != null ? categories.size() : 0));
        if (categories != null) {
            items.addAll(categories);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryRemoved(int position) {
        // Removing the row shifts later rows up; the header at 0 is then overwritten with the
        // blog's stored count and the whole list is redrawn.
        adapter.remove(position);
        List items = adapter.getItems();
        items.set(0, presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberCategories);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // navigation is null between onDetach and the next onAttach, so the notice is skipped in
        // that window.
        if (navigation != null) {
            navigation.showNotification(getString(R.string.category_deleted));
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Only the positive button calls the presenter; cancel just closes the dialog, so nothing is
     * deleted without confirmation.
     */
    public void confirmDelete(String category, final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alert_category_delete_confirm_title)
                .setMessage(R.string.alert_category_delete_confirm_body)
                .setPositiveButton(R.string.alert_category_delete_confirm_positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteCategory(position, category);
                            }
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
