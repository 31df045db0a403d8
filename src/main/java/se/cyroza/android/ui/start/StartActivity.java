/*
 * Start screen with a two-column staggered grid of images that does not scroll, and a button that
 * opens LoginActivity and closes this screen. onCreate binds the views, registers StartPostCell
 * for Integer items, sets up the grid and asks the presenter to load images. The presenter answers
 * through the View callbacks, which hide the progress bar, show errors as toasts and load drawable
 * ids into the adapter.
 */
package se.cyroza.android.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

import io.techery.celladapter.CellAdapter;

import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.ui.auth.LoginActivity;

public class StartActivity extends MvpAppCompatActivity implements StartPresenter.View {
    @BindView(R.id.images)
    RecyclerView images;
    @BindView(R.id.topPanel)
    View topPanel;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @InjectPresenter
    StartPresenter presenter;
    private CellAdapter<Integer> adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        adapter = new CellAdapter<>(this);
        // Each Integer item is shown by a StartPostCell, and the cell listener does nothing.
        adapter.registerCell(Integer.class, StartPostCell.class, integer -> {});
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Makes the grid visible after each completed layout pass, so the images appear
                // once they have been placed.
                images.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean canScrollVertically() {
                // Together with disabling nested scrolling below, this stops the grid from
                // scrolling on its own.
                return false;
            }
        };
        // Lets the manager move items between the two columns to close gaps left by images of
        // different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        images.setLayoutManager(layoutManager);
        images.setNestedScrollingEnabled(false);
        images.setMinimumHeight(10);
        images.setAdapter(adapter);
        topPanel.setActivated(true);
        // The activity is passed as the Context the presenter uses to resolve drawable names into
        // ids.
        presenter.loadImages(this);
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing here means pressing back from the login screen does not return to this screen.
        finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemsLoaded(List<Integer> newItems) {
        adapter.setItems(newItems);
        // The whole list is replaced and then fully redrawn, with no per-item change
        // notifications.
        adapter.notifyDataSetChanged();
    }
}
