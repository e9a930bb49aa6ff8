/*
 * Integer drawable resource ids for icons, kept as compile-time constants that callers reference
 * by name.
 */
package app.icons;

/**
 * Resource ids.
 */
public final class IconIds {

    public final static int bannerIcon = 2131230946;
    public final static int dividerIcon = 2131231206;
    public final static int emptyIcon = 2131231331;

}
