/*
 * Lets a presenter tell the splash screen to show or hide its ad.
 */
package app.splash;

public interface SplashView {
    void showAd();

    void hideAd();
}
