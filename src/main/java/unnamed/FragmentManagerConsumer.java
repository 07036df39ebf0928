/*
 * Routes four kinds of change event to a FragmentManager, with kind deciding both how the accepted
 * object is cast and which manager method receives it. Each branch first checks K() and does
 * nothing when it returns false. Each forwarded call includes a false flag.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int kind;
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.manager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (this.manager.K()) {
                    this.manager.i(false, configuration);
                    break;
                }
                break;
            case 1:
                Integer num = (Integer) obj;
                // Only the value 80 is forwarded and any other Integer is ignored; a null throws
                // when it is unboxed, but only once K() has returned true.
                if (this.manager.K() && num.intValue() == 80) {
                    this.manager.m(false);
                    break;
                }
                break;
            case 2:
                // The object must match the kind, or the cast throws ClassCastException.
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (this.manager.K()) {
                    this.manager.n(multiWindowModeChangedInfo.a, false);
                    break;
                }
                break;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                if (this.manager.K()) {
                    this.manager.s(pictureInPictureModeChangedInfo.a, false);
                    break;
                }
                break;
        }
    }
}
