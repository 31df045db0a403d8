/*
 * Tells the MVP library that ReplyCommentActivity has one presenter field, named presenter. The
 * library uses it to create the presenter and store it in the activity.
 */
package se.cyroza.android.ui.comments.reply;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ReplyCommentActivity$$PresentersBinder extends PresenterBinder<ReplyCommentActivity> {


	public class presenterBinder extends PresenterField<ReplyCommentActivity> {
		public presenterBinder() {
			// LOCAL scope with a null tag ties the presenter to this activity's own delegate
			// rather than sharing it under a global tag.
			super("presenter", PresenterType.LOCAL, null, ReplyCommentPresenter.class);
		}

		@Override
		public void bind(ReplyCommentActivity target, MvpPresenter presenter) {
            target.presenter = (ReplyCommentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ReplyCommentActivity delegated) {
            // Called only when the delegate has no stored presenter. The ReplyCommentPresenter
            // constructor then runs with no arguments from the activity.
            return new ReplyCommentPresenter();
		}
	}



	@Override
	public List<PresenterField<ReplyCommentActivity>> getPresenterFields() {
		List<PresenterField<ReplyCommentActivity>> result = new ArrayList<>();

		result.add(new presenterBinder());

		return result;
	}
}
