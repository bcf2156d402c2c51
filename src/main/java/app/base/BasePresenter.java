package app.base;

import app.core.common.callback.LifeCycleListener;

/** Base of the screens' presenters: registered with its view, it hears the view's lifecycle; each step does nothing unless overridden. */
public abstract class BasePresenter implements LifeCycleListener {
}
