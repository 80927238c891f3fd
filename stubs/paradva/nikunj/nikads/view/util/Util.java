/* Stand-in for the ad library paradva.nikunj.nikads: an ad service is not rebuilt here. */
package paradva.nikunj.nikads.view.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import paradva.nikunj.nikads.view.model.AdsResponce;

public class Util {

    /** There is no ad server, so no app is listed. */
    public static List<AdsResponce> getallAdsApps(Context context) {
        return new ArrayList<>();
    }
}
