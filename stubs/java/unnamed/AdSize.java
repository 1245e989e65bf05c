/*
 * Stand-in for the ad SDK's AdSize (AdMob), which no registry here serves. Only the standard
 * banner size is used.
 */
package unnamed;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
