/* Stand-in for the ad library paradva.nikunj.nikads: an ad service is not rebuilt here. */
package paradva.nikunj.nikads.view.handling;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Native {

    /** Loads no ad: the container stays empty. */
    public static void Admob(Activity activity, RelativeLayout container, boolean large) {
    }
}
