/*
 * Broadcasts 401 events to registered observers through one PublishSubject held in a static field,
 * so every tracker instance shares the same stream. Observers get only events sent after they
 * register, because a PublishSubject replays nothing. The Disposable returned by register ends
 * that subscription.
 */
package se.cyroza.android.ui.error.unauthorized;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnauthorizedEventTracker {

  private static volatile PublishSubject<UnauthorizedEvent> publishSubject;

  /**
   * Double-checked creation: the volatile field lets the unlocked first read see a fully built
   * subject, and the locked recheck stops two threads from each creating one.
   */
  private static PublishSubject<UnauthorizedEvent> getInstance() {
    PublishSubject<UnauthorizedEvent> result = publishSubject;
    if (result == null) {
      synchronized (PublishSubject.class) {
        result = publishSubject;
        if (result == null) {
          publishSubject = result = PublishSubject.create();
        }
      }
    }
    return result;
  }

  @Inject
  public UnauthorizedEventTracker() {
    publishSubject = getInstance();
  }

  public void send() {
    publishSubject.onNext(new UnauthorizedEvent());
  }

  public Disposable register(Consumer<UnauthorizedEvent> observer) {
    return publishSubject.subscribe(observer);
  }
}
