package se.cyroza.android.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter whose subscriptions made through bindUntilDestroy() are disposed when it is destroyed,
 * so no callback reaches a presenter that is gone.
 */
public abstract class RxMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

	private final CompositeDisposable destroyDisposables = new CompositeDisposable();

	/**
	 * For use in compose(...) on an Observable, a Single or a Completable. A stream subscribed after
	 * onDestroy is disposed at once.
	 */
	protected <T> DestroyTransformer<T> bindUntilDestroy() {
		return new DestroyTransformer<>(destroyDisposables);
	}

	@Override
	public void onDestroy() {
		destroyDisposables.dispose();
		super.onDestroy();
	}

	public static class DestroyTransformer<T>
			implements ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

		private final CompositeDisposable disposables;

		DestroyTransformer(CompositeDisposable disposables) {
			this.disposables = disposables;
		}

		@Override
		public ObservableSource<T> apply(Observable<T> upstream) {
			return upstream.doOnSubscribe(disposables::add);
		}

		@Override
		public SingleSource<T> apply(Single<T> upstream) {
			return upstream.doOnSubscribe(disposables::add);
		}

		@Override
		public CompletableSource apply(Completable upstream) {
			return upstream.doOnSubscribe(disposables::add);
		}
	}
}
