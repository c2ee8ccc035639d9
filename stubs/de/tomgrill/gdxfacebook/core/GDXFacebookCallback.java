/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 */
package de.tomgrill.gdxfacebook.core;

public interface GDXFacebookCallback<T> {
    void onSuccess(T result);

    void onError(GDXFacebookError error);

    void onCancel();

    void onFail(Throwable t);
}
