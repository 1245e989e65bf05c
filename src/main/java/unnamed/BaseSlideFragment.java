package unnamed;

import android.support.v4.app.Fragment;

/**
 * A slide shown by a host screen, which colours itself from the slide and asks it whether the user
 * may move on.
 */
public abstract class BaseSlideFragment extends Fragment {

    /** Colour resource for the screen behind the slide. */
    public abstract int getBackgroundColor();

    /** Colour resource for the host's button. */
    public abstract int getButtonColor();

    public abstract boolean isPermissionGranted();

    /** Text shown when the user tries to move on before isPermissionGranted() is true. */
    public abstract String getMessage();
}
