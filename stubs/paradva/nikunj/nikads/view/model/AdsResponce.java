/* Stand-in for the ad library paradva.nikunj.nikads: an ad service is not rebuilt here. */
package paradva.nikunj.nikads.view.model;

public class AdsResponce {
}
