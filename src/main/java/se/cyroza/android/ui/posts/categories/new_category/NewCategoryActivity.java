/*
 * A screen for entering a category name, used both to create a category and to rename one passed
 * in through the intent. The intent from newIntent carries an optional position and category. When
 * a category is present, the label reads as a rename and the field is prefilled with its name.
 * Saving, from the menu or the keyboard's done action, hands the trimmed name to the presenter.
 * The presenter answers through onCategoryCreated or onCategoryUpdated, which return the category
 * to the caller with setResult and close the screen.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.ui.NetworkAccessActivity;

public class NewCategoryActivity extends NetworkAccessActivity implements NewCategoryPresenter.View {


    /**
     * These keys are used for the incoming intent and again for the result intent, so the caller
     * reads the result with the same constants.
     */
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_POSITION = "position";
    @InjectPresenter
    NewCategoryPresenter presenter;
    /**
     * The category's name at launch, kept apart from the edit field because renameCategory needs
     * the old name to find the category on the server and in the cache. It is null when creating.
     */
    String originalCategoryName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.text)
    EditText editText;

    private ProgressDialog progressDialog;
    private Category category;

    /**
     * A null category means create mode; in rename mode the position is echoed back unchanged in
     * the result.
     */
    public static Intent newIntent(Context context,
                                   int position, Category category) {

        return new Intent(context, NewCategoryActivity.class)
                .putExtra(EXTRA_POSITION, position).putExtra(EXTRA_CATEGORY, category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_category);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        category = getIntent().getParcelableExtra(EXTRA_CATEGORY);
        // Captured before any editing, so later typing never changes the name used to look the
        // category up.
        originalCategoryName = category != null ? category.name : null;

        label.setText(category != null ? getString(R.string.rename_category) : getTitle());

        // The field is prefilled only on first creation. After a restore, the EditText keeps what
        // the user typed, and prefilling again would overwrite it.
        if (savedInstanceState == null) {
            if (category != null) {
                editText.setText(category.name);
            }
        }

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, which leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSave();
                    return true;
                }
                return false;
            }
        });
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user while a save is running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.saving));
    }

    @OnClick(android.R.id.home)
    void onCancel() {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Items other than save, including home, are left to the superclass.
        if (id != R.id.action_save) {
            return super.onOptionsItemSelected(item);
        }

        onSave();
        return true;
    }

    private void onSave() {
        String categoryName = editText.getText().toString().trim();
        // Blank input is ignored with no message; for example, "  " trims to "" and nothing is
        // sent to the presenter.
        if (!categoryName.isEmpty()) {
            //save
            if (category != null) {
                // A category from the intent means rename mode; its absence means a new category
                // is created.
                presenter.updateCategory(category.getId(), categoryName);
            } else {
                presenter.createCategory(categoryName);
            }
        }
    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored to the app bar, so it appears in this screen's layout.
        Snackbar.make(appbar, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void toggleProgressBar(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCategoryUpdated(String newCategoryName) {
        // The screen finishes only when the server reports success; otherwise it stays open and
        // shows an error. The result echoes the position passed in, or -1 if there was none.
        if (presenter.renameCategory(originalCategoryName, newCategoryName)) {
            // The local parcelable copy is updated so the result intent carries the new name.
            category.setName(newCategoryName);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_POSITION,
                    getIntent().getIntExtra(EXTRA_POSITION, -1))
                    .putExtra(EXTRA_CATEGORY, category));
            finish();
        } else {
            showError(getString(R.string.error));
        }
    }

    @Override
    public void onCategoryCreated(Category category) {
        // No position goes into this result; the caller receives only the newly created category.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CATEGORY, category));
        finish();
    }

}
