/* Stand-in for the ad library paradva.nikunj.nikads: an ad service is not rebuilt here. */
package paradva.nikunj.nikads.view.i;

public interface InterstialListner {
    void onAdCloseClick();

    void onAdInstallClick();

    void onAdFailedClick();
}
