/*
 * Contract a presenter keeps to be linked to and unlinked from its view.
 */
package com.ixrirel.wine.base;

public interface Presenter<T extends BaseView> {

    void detachView();

    void attachView(T view);

}
