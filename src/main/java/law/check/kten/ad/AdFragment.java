/*
 * Fragment version of AdActivity's hand-off. showAd records this class in
 * AdActivity.pendingAdClass and, in mode 2, asks AdManager for the watch-ad prompt; otherwise it
 * calls onAdFinished at once. When an AdCloseEvent arrives and the name still matches, the name is
 * cleared and onAdFinished runs.
 */
package law.check.kten.ad;

import android.os.Bundle;

import law.check.kten.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    protected void showAd() {
        if (AdConfig.adsBlocked) {
            onAdFinished();
            return;
        }
        AdActivity.pendingAdClass = getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            // requireActivity throws if the fragment is not attached to an activity.
            manager.setActivity(requireActivity());
            manager.showAdPrompt();
        } else {
            onAdFinished();
        }
    }

    /**
     * Hook that subclasses override to continue after the ad.
     */
    protected void onAdFinished() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.pendingAdClass)) {
            AdActivity.pendingAdClass = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }
}
