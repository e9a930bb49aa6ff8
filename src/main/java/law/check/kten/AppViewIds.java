/*
 * Republishes five R.id values from law.check.lone under this package, so callers can use them
 * without importing that generated R class.
 */
package law.check.kten;

import law.check.lone.R;

/**
 * Resource ids of the views in fragment_test.
 */
public final class AppViewIds {

    public final static int topBar = R.id.topBar;
    public final static int pickOne = R.id.pickOne;
    public final static int pickImages = R.id.pickImages;
    public final static int pickVideos = R.id.pickVideos;
    public final static int pickAudios = R.id.pickAudios;

}
