/*
 * Builds the start screen's list of pictures and sends it to the view state. loadImages turns the
 * drawable names "splash_0" through "splash_29" into ids using the given context, shuffles the
 * ids, hides the progress bar and delivers the first 12, so each call shows a random 12 of the 30.
 * The constructor injects dependencies from the app component. onDestroy disposes
 * compositeDisposable before the superclass cleanup runs.
 */
package se.cyroza.android.ui.start;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.cyroza.android.App;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class StartPresenter extends MvpPresenter<StartPresenter.View> {

    private final CompositeDisposable compositeDisposable;

    StartPresenter() {
        App.getAppComponent().plus().inject(this);
        compositeDisposable = new CompositeDisposable();
    }

    public void loadImages(Context context) {
        List<Integer> list = new ArrayList<>();
        int size = 30;
        for(int i = 0; i < size; i++) {
            // getIdentifier returns 0 for a name that has no drawable, and that 0 would go into
            // the list like any other id.
            list.add(context.getResources().getIdentifier("splash_" + i, "drawable", context.getPackageName()));
        }
        Collections.shuffle(list);
        getViewState().toggleProgressBar(false);
        // subList returns a view backed by the shuffled list, and it needs at least 12 entries;
        // with size fixed at 30 there are always enough.
        getViewState().onItemsLoaded(list.subList(0, 12));
    }

    @Override public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    public interface View extends MvpView, ErrorView {
        void toggleProgressBar(boolean show);

        void onItemsLoaded(List<Integer> newItems);
    }
}
