/*
 * Empty EventBus marker posted when a direct full-screen request is refused.
 */
package law.check.kten.ad;

public class AdDialogCloseEvent {
}
