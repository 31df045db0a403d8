/*
 * Shows a checkable list of the current blog's categories under a count row, and hands the titles
 * of the checked ones back to the caller when the user leaves. onCreate builds the adapter over a
 * MultiSelectionManager, restores any saved checks, then asks the presenter to load.
 * onCategoriesLoaded fills the list and pre-checks the titles passed in through newIntent.
 * Selection and list share adapter positions: the header sits at 0 and category i at i + 1, so
 * every path that touches selection must keep that offset.
 */
package se.cyroza.android.ui.new_post.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import io.techery.celladapter.select.mode.MultiSelectionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.ui.NetworkAccessActivity;
import se.cyroza.android.ui.posts.categories.HeaderCell;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryActivity;
import se.cyroza.android.ui.util.adapter.BaseSelectableAdapter;

public class CategoriesActivity extends NetworkAccessActivity implements PostCategoriesPresenter.View {

	/**
	 * One intent extra key serves both directions: pre-selected titles arrive under it, and the
	 * checked titles are returned under it.
	 */
	public static final String EXTRA_CATEGORIES_TITLES = "categories_titles";

	/**
	 * Request code that routes the new-category screen's result to onActivityResult.
	 */
	private static final int NEW_CATEGORY_REQUEST_CODE = 1;
	private static final String STATE_SELECTED_POSITIONS = "selected_positions";

	@InjectPresenter
	PostCategoriesPresenter presenter;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.categoriesView)
	RecyclerView categoriesView;

	/**
	 * Holds the checked adapter positions; the adapter is built over this same instance.
	 */
	private MultiSelectionManager selectionManager;
	private BaseSelectableAdapter<Object> adapter;
	/** Set when the user's checks were restored, which then stand instead of the intent's pre-selection. */
	private boolean selectionRestored;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categories);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		selectionManager = new MultiSelectionManager();
		// Checks come back only if onSaveInstanceState stored them, and it does so only once the
		// list has items.
		if (savedInstanceState != null) {
			ArrayList<Integer> selectedPositions = savedInstanceState.getIntegerArrayList(STATE_SELECTED_POSITIONS);
			if (selectedPositions != null) {
				selectionManager.setSelectedPositions(selectedPositions);
				selectionRestored = true;
			}
		}

		adapter = new BaseSelectableAdapter<Object>(this, selectionManager);
		// The header row, whose item is the Integer count, reacts only to its add action; tapping
		// the row itself does nothing.
		adapter.registerCell(Integer.class, HeaderCell.class, new HeaderCell.Listener() {
			@Override
			public void onCellClicked(Integer integer) {
			}

			@Override
			public void onAdd() {
				startActivityForResult(new Intent(CategoriesActivity.this, NewCategoryActivity.class), NEW_CATEGORY_REQUEST_CODE);
			}
		});
		adapter.registerCell(Category.class, CategoryCell.class, new CategoryCell.Listener() {
			@Override
			public void onCellClicked(Category item) {
				// Finds the tapped category by reference rather than equals, then toggles its
				// adapter position. A category not in the list is ignored.
				List<Object> adapterData = adapter.getItems();
				if (adapterData == null)
					return;

				// position 0 is the header cell
				for (int i = 1; i < adapterData.size(); i++) {
					if (adapterData.get(i) == item) {
						selectionManager.toggleSelection(i);
						break;
					}
				}
			}
		});

		categoriesView.setLayoutManager(new LinearLayoutManager(this));
		categoriesView.setHasFixedSize(true);
		categoriesView.setAdapter(adapter);
		DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horiz_grey));
		categoriesView.addItemDecoration(decoration);

		// The adapter must exist before this call, because onCategoriesLoaded writes into it.
		presenter.loadCategories();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The set is copied into an ArrayList because a Bundle only stores ArrayList<Integer>. It is
		// kept once the list has been shown, so a screen recreated before that still pre-selects.
		Collection<Integer> selectedPositions = selectionManager.getSelectedPositions();
		if (selectedPositions != null && adapter.getItemCount() > 0)
			outState.putIntegerArrayList(STATE_SELECTED_POSITIONS, new ArrayList<>(selectedPositions));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// Each checked position is mapped back to its Category. When nothing is checked,
		// selectedTitles stays null.
		List<Object> adapterData = adapter.getItems();
		Collection<Integer> selectedPositions = adapter.getSelectedPositions();
		ArrayList<String> selectedTitles = null;

		if (selectedPositions != null && selectedPositions.size() > 0 && adapterData != null) {
			ArrayList<Object> selectedIds = new ArrayList<>(selectedPositions.size());
			selectedTitles = new ArrayList<>(selectedPositions.size());

			for (Integer pos : selectedPositions) {
				selectedIds.add(((Category) adapterData.get(pos)).getId());
				selectedTitles.add(((Category) adapterData.get(pos)).name);
			}
		}

		// RESULT_OK is set even with no checks, so the caller receives a null titles list in that
		// case.
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_CATEGORIES_TITLES, selectedTitles));
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case NEW_CATEGORY_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					// The new category arrives under the "category" extra; if it is missing, the
					// list is left untouched.
					Category c = data.getParcelableExtra("category");
					if (c != null) {
						// The checked rows move down with their categories.
						ArrayList<Integer> shifted = new ArrayList<>();
						for (Integer pos : selectionManager.getSelectedPositions())
							shifted.add(pos + 1);
						selectionManager.setSelectedPositions(shifted);
						// Inserted at 1, just under the header. For example, checks at 1 and 3
						// were shifted to 2 and 4 above, so the new row starts unchecked.
						adapter.addItem(1, c);
						// The header item is replaced with numberCategories from the current blog,
						// read through the presenter's interactor.
						adapter.replaceItem(0, presenter.cyrozaDataInteractor.getCurrentBlog(this).numberCategories);
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void showError(String message) {
		Snackbar.make(appbar, message, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void toggleProgress(boolean show) {
		progressBar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
	}

	@Override
	public void onCategoriesLoaded(List<Category> categories) {
		// Adapter data is the header count followed by the categories. For example, three
		// categories give [3, c0, c1, c2], and a null list gives just [0].
		ArrayList<Object> categoriesAdapterData = new ArrayList<>((categories != null ? categories.size() : 0) + 1);
		// header item carries the category count
		categoriesAdapterData.add(categories != null ? categories.size() : 0);

		if (categories != null) {
			categoriesAdapterData.addAll(categories);

			ArrayList<String> preSelectedCategories = getIntent().getStringArrayListExtra(EXTRA_CATEGORIES_TITLES);
			// Pre-selection by title applies only when no checks were restored, and it marks
			// category i at position i + 1. Every category whose name is in the list gets checked.
			if (!selectionRestored && preSelectedCategories != null && preSelectedCategories.size() > 0) {
				for (int i = 0; i < categories.size(); i++) {
					if (preSelectedCategories.contains(categories.get(i).name))
						adapter.setSelection(i + 1, true);
				}
			}
		}

		// notifyDataSetChanged redraws every row, so the checks set above appear together with the
		// new items.
		adapter.setItems(categoriesAdapterData);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Builds the launch intent; a null or empty list means nothing is pre-checked.
	 */
	public static Intent newIntent(Context c, ArrayList<String> selectedCategories) {
		return new Intent(c, CategoriesActivity.class)
				.putExtra(EXTRA_CATEGORIES_TITLES, selectedCategories);
	}
}
