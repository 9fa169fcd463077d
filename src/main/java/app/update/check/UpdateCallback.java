/*
 * Adapts update-check results to toasts on the presenter: an error shows its message, the
 * not-installed case shows an already-latest message, and cancel and start do nothing.
 */
package app.update.check;

import app.update.UpdateChecker;

public final class UpdateCallback implements UpdateChecker.UpdateCallback {
    public final UpdatePresenter presenter;

    public UpdateCallback(UpdatePresenter updatePresenter) {
        this.presenter = updatePresenter;
    }

    @Override
    public void onError(String str) {
        this.presenter.toast(str);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNotInstalled() {
        this.presenter.toast("已是最新版本");
    }
}
