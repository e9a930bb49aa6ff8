/*
 * Integer resource ids for back and close icons, each paired with a selected-state variant.
 */
package app.images;

/**
 * Resource ids.
 */
public final class ImageIds {

    public final static int backIcon = 2131231165;
    public final static int backIconSelected = 2131231166;
    public final static int closeIcon = 2131231278;
    public final static int closeIconSelected = 2131231279;

}
