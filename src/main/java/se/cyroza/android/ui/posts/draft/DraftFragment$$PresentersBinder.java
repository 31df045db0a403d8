/*
 * Tells Moxy which DraftFragment fields hold presenters and how to fill them. getPresenterFields
 * returns one entry, presenterBinder, for the field "presenter". That entry is LOCAL and has no
 * tag. Its providePresenter creates a new DraftPresenter, and its bind writes the presenter it is
 * given into DraftFragment.presenter.
 */
package se.cyroza.android.ui.posts.draft;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated class from Moxy library
 */
public class DraftFragment$$PresentersBinder extends PresenterBinder<DraftFragment> {
  @Override
  public List<PresenterField<DraftFragment>> getPresenterFields() {
    List<PresenterField<DraftFragment>> list = new ArrayList<PresenterField<DraftFragment>>();
    list.add(new presenterBinder());
    return list;
  }

  /**
   * Generated class from Moxy library
   */
  public class presenterBinder extends PresenterField<DraftFragment> {
    public presenterBinder() {
      // The name must match the field that bind assigns, and DraftPresenter.class must match the
      // cast in bind.
      super("presenter", PresenterType.LOCAL, null, DraftPresenter.class);
    }

    @Override
    public void bind(DraftFragment target, MvpPresenter presenter) {
      target.presenter = (DraftPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DraftFragment target) {
      return new DraftPresenter();
    }
  }
}
