/*
 * Empty EventBus marker posted by AdManager when an ad flow ends.
 */
package law.check.kten.ad;

public class AdCloseEvent {
}
