package com.ixrirel.wine.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Base of the activity bindings: keeps the target until unbind; a second unbind is an error.
 */
public class BaseUnbinder<T> implements Unbinder {
  protected T target;

  public BaseUnbinder(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
