/*
 * Stand-in for the ad SDK's AdRequest (AdMob), which no registry here serves. The app builds
 * requests without targeting, so a request carries nothing.
 */
package unnamed;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
