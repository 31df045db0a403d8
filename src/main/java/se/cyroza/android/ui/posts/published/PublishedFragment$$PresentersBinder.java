/*
 * Tells the MVP library how to fill PublishedFragment's presenter field. A single field entry
 * names the field and marks it LOCAL with no tag. It creates a new PublishedPresenter when the
 * library asks for one, and bind assigns whichever instance the library hands back into the
 * fragment.
 */
package se.cyroza.android.ui.posts.published;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PublishedFragment$$PresentersBinder extends PresenterBinder<PublishedFragment> {


	public class presenterBinder extends PresenterField<PublishedFragment> {
		public presenterBinder() {
			// The name must match the fragment's field, since bind writes exactly that field; the
			// class argument tells the library which presenter type this entry manages.
			super("presenter", PresenterType.LOCAL, null, PublishedPresenter.class);
		}

		@Override
		public void bind(PublishedFragment target, MvpPresenter presenter) {
			target.presenter = (PublishedPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(PublishedFragment target) {
			return new PublishedPresenter();
		}
	}



	@Override
	public List<PresenterField<PublishedFragment>> getPresenterFields() {
		List<PresenterField<PublishedFragment>> list = new ArrayList<>();
		// A single entry, because PublishedFragment has one @InjectPresenter field.
		list.add(new presenterBinder());
		return list;
	}
}
