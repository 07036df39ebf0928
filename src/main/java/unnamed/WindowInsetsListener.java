/*
 * Hands window insets to gb.a when kind is 0 or to u7.b otherwise, casting target to gb or to
 * com.applovin.impl.sdk.j, and returns whatever insets that method produces.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.applovin.impl.u7;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public WindowInsetsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (kind) {
            case 0:
                return com.inmobi.media.gb.a((com.inmobi.media.gb) target, view, windowInsets);
            default:
                return u7.b((com.applovin.impl.sdk.j) target, view, windowInsets);
        }
    }
}
