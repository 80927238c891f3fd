/* Stand-in for the ad library paradva.nikunj.nikads: an ad service is not rebuilt here. */
package paradva.nikunj.nikads.view.handling;

import android.app.Activity;

import paradva.nikunj.nikads.view.i.InterstialListner;

public class Base_am_interstial_new {

    public Base_am_interstial_new(Activity activity) {
    }

    /** There is no ad to show, so the listener hears at once that it failed. */
    public void ShowInterstial(InterstialListner listner) {
        listner.onAdFailedClick();
    }
}
