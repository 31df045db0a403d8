/*
 * Tells the MVP library which presenter fields AcceptedCommentsFragment has. There is a single
 * field, presenter, which the library fills through bind with an instance that providePresenter
 * creates.
 */
package se.cyroza.android.ui.comments.accepted;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AcceptedCommentsFragment$$PresentersBinder extends PresenterBinder<AcceptedCommentsFragment>
{
  public class presenterBinder extends PresenterField<AcceptedCommentsFragment>
  {
    public presenterBinder()
    {
      // LOCAL with a null tag scopes the presenter to this fragment rather than sharing it under a
      // tag.
      super("presenter", PresenterType.LOCAL, null, AcceptedCommentsPresenter.class);
    }

    @Override public void bind(AcceptedCommentsFragment target, MvpPresenter presenter)
    {
      // This direct assignment needs the field to be non-private.
      target.presenter = (AcceptedCommentsPresenter)presenter;
    }

    @Override public MvpPresenter<?> providePresenter(AcceptedCommentsFragment delegated)
    {
      return new AcceptedCommentsPresenter();
    }
  }

  @Override public List<PresenterField<AcceptedCommentsFragment>> getPresenterFields()
  {
    List<PresenterField<AcceptedCommentsFragment>> list = new ArrayList<>();
    list.add(new presenterBinder());
    return list;
  }
}
