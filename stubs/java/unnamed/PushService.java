/*
 * Stand-in for the push SDK's entry point (OneSignal-like), a client of a push server that is not
 * rebuilt here. There is no server to register with: init() keeps the chosen settings.
 */
package unnamed;

import android.content.Context;

public class PushService {

    public enum DisplayType {
        Notification
    }

    public static DisplayType displayType;
    public static boolean enabled;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        private DisplayType displayType;
        private boolean enabled;

        public Builder setDisplayType(DisplayType displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void init() {
            PushService.displayType = displayType;
            PushService.enabled = enabled;
        }
    }
}
