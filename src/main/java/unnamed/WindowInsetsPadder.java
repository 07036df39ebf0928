/*
 * Function3 with ten behaviours chosen by mode: nine apply window insets to a view's padding, and
 * one, mode 6, writes a log line. The inset modes take a View, a WindowInsetsCompat and an
 * InitialPadding. Most of them add insets to the initial padding on chosen sides and keep the
 * view's current padding on the rest. Modes 0, 4 and 7 instead set all four sides to the raw
 * insets and return null, where the other modes return Unit.INSTANCE.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.zenrolio.androidx.widget.view.InitialPadding;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WindowInsetsPadder implements Function3 {
    /**
     * Selects the branch in invoke; any value above 8 or below 0 runs the default branch.
     */
    public final int mode;

    public WindowInsetsPadder(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int    mode = this.mode;
        switch(mode) {
        case 0: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            // Mode 0 ignores the InitialPadding, so padding set in layout is replaced: 647 insets
            // of left 0, top 24, right 0 and bottom 48 become exactly that padding.
            Insets insets = windowInsets.getInsets(647);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return null;
        }
        // Mode 1 pads top and bottom from the 519 mask; left and right keep their current values.
        case 1: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            view.getClass();
            windowInsets.getClass();
            padding.getClass();
            // Adding to the initial padding, not the current one, keeps repeated inset passes from
            // stacking while the same InitialPadding comes in: an initial top of 16 plus an inset
            // of 24 gives 40 every time.
            int top = padding.top + windowInsets.getInsets(519).top;
            int bottom = padding.bottom + windowInsets.getInsets(519).bottom;
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
            return Unit.INSTANCE;
        }
        // Modes 2 and 5 are identical: only the bottom changes, to the initial bottom plus the 519
        // bottom inset.
        case 2: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            view.getClass();
            windowInsets.getClass();
            padding.getClass();
            int bottom = padding.bottom + windowInsets.getInsets(519).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
            return Unit.INSTANCE;
        }
        case 3: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            view.getClass();
            windowInsets.getClass();
            padding.getClass();
            Insets bottomInsets;
            // While the keyboard shows, the bottom uses only the type-8 (IME) insets, otherwise
            // the wider 519 set, so the view is not lifted twice.
            if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                bottomInsets = windowInsets.getInsets(8);
            } else {
                bottomInsets = windowInsets.getInsets(519);
            }

            // With the keyboard shown, an IME bottom of 800 and an initial bottom of 16 give 816;
            // once it is hidden, a 519 bottom of 48 gives 64.
            int bottomInset = bottomInsets.bottom;
            Insets insets = windowInsets.getInsets(647);
            insets.getClass();
            int top = padding.top + insets.top;
            int bottom = padding.bottom + bottomInset;
            // Left, right and top all add the 647 insets to their initial values; only the source
            // of the bottom inset depends on the keyboard.
            view.setPadding(padding.left + insets.left, top, padding.right + insets.right, bottom);
            return Unit.INSTANCE;
        }
        // Behaves exactly like mode 0.
        case 4: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            Insets insets = windowInsets.getInsets(647);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return null;
        }
        case 5: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            view.getClass();
            windowInsets.getClass();
            padding.getClass();
            int bottom = padding.bottom + windowInsets.getInsets(519).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
            return Unit.INSTANCE;
        }
        // Mode 6 has nothing to do with insets: the three arguments are a LogLevel, a tag and a
        // message, each null-checked before use.
        case 6: {
            LogLevel level = (LogLevel)first;
            String tag = (String)second;
            String message = (String)third;
            level.getClass();
            tag.getClass();
            message.getClass();
            // Levels map by declaration order: ordinal 0 logs with Log.d, 1 with Log.i, 2 with
            // Log.w, and both 3 and 4 with Log.e.
            int ordinal = level.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // An ordinal past 4 goes to ErrorUtils.throwNoWhenBranch; if that
                                // call returns, invoke yields null without logging.
                                ErrorUtils.throwNoWhenBranch();
                                return null;
                            }

                            Log.e(tag, message);
                        } else {
                            Log.e(tag, message);
                        }
                    } else {
                        Log.w(tag, message);
                    }
                } else {
                    Log.i(tag, message);
                }
            } else {
                Log.d(tag, message);
            }

            return Unit.INSTANCE;
        }
        // Behaves exactly like modes 0 and 4.
        case 7: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            Insets insets = windowInsets.getInsets(647);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return null;
        }
        // Mode 8 adds the 647 insets to the initial left and top only; right and bottom stay as
        // the view has them now.
        case 8: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            view.getClass();
            windowInsets.getClass();
            padding.getClass();
            Insets insets = windowInsets.getInsets(647);
            insets.getClass();
            int top = padding.top + insets.top;
            int left = padding.left + insets.left;
            view.setPadding(left, top, view.getPaddingRight(), view.getPaddingBottom());
            return Unit.INSTANCE;
        }
        // The default branch covers the other sides: left, right and bottom grow by the 647
        // insets, and the top stays as it is. For example, an initial left of 8 with inset left 0
        // stays 8, while an initial bottom of 8 with inset bottom 48 becomes 56.
        default: {
            View view = (View)first;
            WindowInsetsCompat windowInsets = (WindowInsetsCompat)second;
            InitialPadding padding = (InitialPadding)third;
            view.getClass();
            windowInsets.getClass();
            padding.getClass();
            Insets insets = windowInsets.getInsets(647);
            insets.getClass();
            int bottom = padding.bottom + insets.bottom;
            int left = padding.left + insets.left;
            int right = padding.right + insets.right;
            view.setPadding(left, view.getPaddingTop(), right, bottom);
            return Unit.INSTANCE;
        }
        }
    }
}
