package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lookup that Moxy's runtime calls to find the $$PresentersBinder of a view class, the
 * $$ViewStateProvider of a presenter class and the instance of a state strategy. moxy-compiler does
 * not run in this build, so the hand-kept generated classes are found by their naming convention:
 * a binder is named {@code <view class>$$PresentersBinder} and a provider
 * {@code <presenter class>$$ViewStateProvider}, both top-level classes in the owner's package.
 * One binder, provider and strategy instance is kept per class; a class without one is remembered
 * as null.
 */
public final class MoxyReflector {

    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    /**
     * Moxy creates one instance only to check that this class exists.
     */
    public MoxyReflector() {
    }

    /**
     * Returns a NEW view state for the presenter's exact class, or null when it has no provider.
     */
    public static synchronized Object getViewState(Class<?> presenterClass) {
        if (!sViewStateProviders.containsKey(presenterClass)) {
            sViewStateProviders.put(presenterClass, newInstance(presenterClass, "$$ViewStateProvider"));
        }
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }

        return viewStateProvider.getViewState();
    }

    /**
     * Returns the binders declared by exactly this class, or null when it declares no
     * {@code @InjectPresenter} field (Moxy then asks again with the superclass).
     */
    public static synchronized List<Object> getPresenterBinders(Class<?> delegated) {
        if (!sPresenterBinders.containsKey(delegated)) {
            Object presenterBinder = newInstance(delegated, "$$PresentersBinder");
            sPresenterBinders.put(delegated, presenterBinder == null ? null : Collections.singletonList(presenterBinder));
        }

        return sPresenterBinders.get(delegated);
    }

    public static synchronized Object getStrategy(Class<?> strategyClass) {
        Object strategy = sStrategies.get(strategyClass);
        if (strategy == null) {
            try {
                strategy = strategyClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Unable to create state strategy: " + strategyClass, e);
            }
            sStrategies.put(strategyClass, strategy);
        }

        return strategy;
    }

    private static Object newInstance(Class<?> owner, String suffix) {
        Class<?> generatedClass;
        try {
            generatedClass = Class.forName(owner.getName() + suffix, true, owner.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return generatedClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to create " + generatedClass.getName(), e);
        }
    }
}
