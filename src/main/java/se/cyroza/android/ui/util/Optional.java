package se.cyroza.android.ui.util;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * Utility class offering a Java8 Optional like api.
 * Note that the API is not 100% the same, since RxJava does not seem to support blocking calls
 * that can return null.
 *
 * @param <T> The type of the object to be contained.
 */
public class Optional<T> {

    /**
     * Creates an Optional object around obj.
     *
     * @param obj The object to be contained in the Optional object.
     * @param <U> The type of obj.
     * @return an Optional object around obj if obj is not null.
     * @throws NullPointerException if obj == null.
     */
    public static <U> Optional<U> of(U obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return new Optional<>(Observable.just(obj));
    }

    /**
     * Creates an Optional object around obj.
     *
     * @param obj The object to be contained in the Optional object.
     * @param <U> The type of obj.
     * @return empty if obj == null, an Optional object around obj if obj != null.
     */
    public static <U> Optional<U> ofNullable(U obj) {
        if (obj == null) {
            return empty();
        }
        return of(obj);
    }

    /**
     * Creates an empty Optional object.
     *
     * @param <U> The type of the optional object.
     * @return an empty Optional object.
     */
    public static <U> Optional<U> empty() {
        return new Optional<>(Observable.empty());
    }

    /**
     * Holds zero or one item. Every accessor blocks on this Observable.
     */
    private final Observable<T> observable;

    /**
     * Outside subclasses, instances come from of, ofNullable or empty, which always give either
     * just one item or nothing.
     */
    protected Optional(Observable<T> observable) {
        this.observable = observable;
    }

    /**
     * Check if a value is contained in this optional object.
     *
     * @return true if there is an object contained in this optional object, otherwise false.
     */
    public boolean isPresent() {
        // Completes at once for the just and empty sources built by the factories.
        return !observable.isEmpty().blockingGet();
    }

    /**
     * Executes consumer on value contained by this optional if the optional object contains a value.
     *
     * @param consumer The consumer to run on the value contained by this optional object.
     * @throws NullPointerException if the value contained by this optional object is present and consumer is null.
     */
    public void ifPresent(Consumer<? super T> consumer) {
        if (isPresent()) {
            // The consumer is only checked when a value is present, so a null consumer on an empty
            // Optional is accepted.
            Objects.requireNonNull(consumer);
            observable.subscribe(consumer);
        }
    }

    /**
     * Get the value contained by this optional object.
     * If there is no value an exception will be thrown.
     *
     * @return the value contained by this optional object.
     * @throws java.util.NoSuchElementException if there is no value in this optional object.
     */
    public T get() {
        // blockingSingle throws NoSuchElementException on an empty source.
        return observable.blockingSingle();
    }

    /**
     * Get the value contained by this optional object, or other, if there is no value.
     * Other can be null.
     *
     * @param other The value to return if there is no value on this optional object.
     * @return the value contained by this optional object, or other if there is no value.
     */
    public T orElse(T other) {
        return isPresent() ? get() : other;
    }

    /**
     * Filters the value contained in this optional object.
     *
     * @param predicate The predicate to use to filter the value contained (if present) and returns that value.
     * @return an optional object containing this optional objects value if it applies the predicate, otherwise an empty optional object.
     * @throws NullPointerException if predicate is null.
     */
    public Optional<T> filter(Function<? super T, Boolean> predicate) {
        Objects.requireNonNull(predicate);
        // A value the predicate rejects is dropped, which leaves an empty Optional.
        return ofNullable(observable
                .filter(item -> predicate.apply(item))
                .singleElement().blockingGet()
        );
    }

    /**
     * Maps the value contained in this optional object.
     *
     * @param mapper The mapper to use to map the value contained (if present) and returns the mapped value.
     * @param <U>    The type of the mapped object.
     * @return an optional object containing the mapped value.
     * @throws NullPointerException if mapper is null.
     */
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);
        return observable
                .map(new Function<T, Optional<U>>() {
                    @Override
                    public Optional<U> apply(@NonNull T item) throws Exception {
                        // A null from the mapper gives an empty Optional.
                        return Optional.<U>ofNullable(mapper.apply(item));
                    }
                })
                .blockingSingle(Optional.<U>empty());
    }

    /**
     * Maps the value contained in this optional object.
     *
     * @param mapper The mapper to use to map the value contained (if present) and returns the mapped value.
     * @param <U>    The type of the mapped object.
     * @return the optional object contained in the optional objects value, or an empty optional object if this optional object is empty.
     * @throws NullPointerException if mapper is null or the value contained by this optional object can not be mapped to a non-null optional object.
     */
    public <U> Optional<U> flatMap(Function<? super T, Optional<U>> mapper) {
        Objects.requireNonNull(mapper);
        return observable
                .flatMap(new Function<T, Observable<Optional<U>>>() {
                    @Override
                    public Observable<Optional<U>> apply(@NonNull T item) throws Exception {
                        // A null Optional from the mapper is rejected here. A non-null one is
                        // returned as is, without re-wrapping.
                        return Observable.just(Objects.requireNonNull(mapper.apply(item)));
                    }
                })
                .blockingSingle(Optional.<U>empty());
    }

}
