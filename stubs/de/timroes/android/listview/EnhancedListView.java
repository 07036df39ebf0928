/*
 * Stand-in for EnhancedListView (de.timroes.android.listview), a ListView with swipe to dismiss and
 * undo, which no registry serves. It does the real work with the members the program calls: a row
 * swiped sideways past a third of the list's width (or flung) slides out, the dismiss callback removes
 * it and hands back an Undoable, and a popup at the bottom offers undo until the hide delay runs out;
 * then, or when the list leaves its window, every pending Undoable is discarded.
 */
package de.timroes.android.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EnhancedListView extends ListView {

    /** How deletions share the undo popup. */
    public enum UndoStyle {
        /** Only the last deletion can be undone; an earlier one is discarded when the next comes. */
        SINGLE_POPUP,
        /** Each undo brings back the most recent deletion still pending, one at a time. */
        MULTILEVEL_POPUP,
        /** All pending deletions share one popup and one undo brings them all back. */
        COLLAPSED_POPUP
    }

    /** Removes the row at a position (headers not counted) and says how to undo or finish that. */
    public interface OnDismissCallback {
        Undoable onDismiss(EnhancedListView listView, int position);
    }

    /** What a dismissed row leaves behind: undo puts it back, discard makes the removal final. */
    public abstract static class Undoable {

        /** The popup's text for this deletion; null uses the default text. */
        public String getTitle() {
            return null;
        }

        public abstract void undo();

        public void discard() {
        }
    }

    private static final long ANIMATION_TIME = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideUndoRunnable = this::discardUndo;
    private final List<Undoable> undoables = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;

    private OnDismissCallback dismissCallback;
    private UndoStyle undoStyle = UndoStyle.SINGLE_POPUP;
    private int undoHideDelay = 5000;
    private boolean requireTouchBeforeDismiss = true;
    private boolean swipeEnabled;

    private PopupWindow undoPopup;
    private TextView undoText;
    private boolean hideTimerStarted;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downView;
    private boolean swiping;
    private boolean dismissing;
    private VelocityTracker velocityTracker;

    public EnhancedListView(Context context) {
        this(context, null);
    }

    public EnhancedListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public EnhancedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
    }

    public EnhancedListView setDismissCallback(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    public EnhancedListView setUndoStyle(UndoStyle undoStyle) {
        this.undoStyle = undoStyle;
        return this;
    }

    /** Milliseconds the undo popup stays before the pending deletions are discarded. */
    public EnhancedListView setUndoHideDelay(int undoHideDelay) {
        this.undoHideDelay = undoHideDelay;
        return this;
    }

    /** When true, the hide delay starts only once the list is touched after a deletion. */
    public EnhancedListView setRequireTouchBeforeDismiss(boolean requireTouchBeforeDismiss) {
        this.requireTouchBeforeDismiss = requireTouchBeforeDismiss;
        return this;
    }

    /** Swiping needs a dismiss callback; without one it stays off. */
    public EnhancedListView enableSwipeToDismiss() {
        if (dismissCallback == null) {
            throw new IllegalStateException("A dismiss callback must be set before swipe to dismiss is enabled");
        }
        swipeEnabled = true;
        return this;
    }

    /** Undoes the pending deletions as the undo style says; returns false when none is pending. */
    public boolean undo() {
        if (undoables.isEmpty()) {
            return false;
        }
        if (undoStyle == UndoStyle.MULTILEVEL_POPUP) {
            undoables.remove(undoables.size() - 1).undo();
        } else {
            // newest first, so each row goes back to the position it had
            for (int i = undoables.size() - 1; i >= 0; i--) {
                undoables.get(i).undo();
            }
            undoables.clear();
        }
        if (undoables.isEmpty()) {
            hideUndoPopup();
        } else {
            updateUndoText();
        }
        return true;
    }

    /** Makes every pending deletion final and hides the popup. */
    public void discardUndo() {
        handler.removeCallbacks(hideUndoRunnable);
        List<Undoable> pending = new ArrayList<>(undoables);
        undoables.clear();
        for (Undoable undoable : pending) {
            undoable.discard();
        }
        hideUndoPopup();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A screen that goes away takes its undo chance with it.
        discardUndo();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || dismissCallback == null) {
            return super.onTouchEvent(ev);
        }
        if (!undoables.isEmpty() && requireTouchBeforeDismiss && !hideTimerStarted) {
            startHideTimer();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (dismissing) {
                    return true;
                }
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                downPosition = pointToPosition((int) downX, (int) downY);
                int dataPosition = downPosition - getHeaderViewsCount();
                downView = null;
                if (downPosition != INVALID_POSITION && dataPosition >= 0
                        && getAdapter() != null && dataPosition < getAdapter().getCount() - getFooterViewsCount() - getHeaderViewsCount()) {
                    downView = getChildAt(downPosition - getFirstVisiblePosition());
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                if (downView == null) {
                    break;
                }
                velocityTracker.addMovement(ev);
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    requestDisallowInterceptTouchEvent(true);
                    // the list stops scrolling and forgets the press
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    downView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / getWidth())));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (downView == null) {
                    break;
                }
                boolean wasSwiping = swiping;
                View view = downView;
                int position = downPosition - getHeaderViewsCount();
                float deltaX = ev.getX() - downX;
                boolean dismiss = false;
                if (wasSwiping && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    dismiss = Math.abs(deltaX) > getWidth() / 3f
                            || (Math.abs(velocityX) > minFlingVelocity && Math.signum(velocityX) == Math.signum(deltaX));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                downView = null;
                swiping = false;
                if (!wasSwiping) {
                    break;
                }
                if (dismiss) {
                    slideOut(view, position, deltaX > 0);
                } else {
                    view.animate().translationX(0).alpha(1).setDuration(ANIMATION_TIME).setListener(null);
                }
                return true;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void slideOut(final View view, final int position, boolean toRight) {
        dismissing = true;
        view.animate()
                .translationX(toRight ? getWidth() : -getWidth())
                .alpha(0)
                .setDuration(ANIMATION_TIME)
                .withEndAction(() -> {
                    dismissing = false;
                    // the row view is reused by the adapter, so it comes back to rest first
                    view.setTranslationX(0);
                    view.setAlpha(1);
                    performDismiss(position);
                });
    }

    private void performDismiss(int position) {
        Undoable undoable = dismissCallback.onDismiss(this, position);
        if (undoable == null) {
            return;
        }
        if (undoStyle == UndoStyle.SINGLE_POPUP) {
            List<Undoable> earlier = new ArrayList<>(undoables);
            undoables.clear();
            for (Undoable old : earlier) {
                old.discard();
            }
        }
        undoables.add(undoable);
        showUndoPopup();
        handler.removeCallbacks(hideUndoRunnable);
        hideTimerStarted = false;
        if (!requireTouchBeforeDismiss) {
            startHideTimer();
        }
    }

    private void startHideTimer() {
        hideTimerStarted = true;
        handler.removeCallbacks(hideUndoRunnable);
        handler.postDelayed(hideUndoRunnable, undoHideDelay);
    }

    private void showUndoPopup() {
        if (undoPopup == null) {
            Context context = getContext();
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (8 * density);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.setPadding(2 * padding, padding, padding, padding);
            content.setBackground(new ColorDrawable(0xE0333333));

            undoText = new TextView(context);
            undoText.setTextColor(Color.WHITE);
            content.addView(undoText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            Button undoButton = new Button(context);
            undoButton.setText("Undo");
            undoButton.setOnClickListener(v -> undo());
            content.addView(undoButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            undoPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        updateUndoText();
        if (!undoPopup.isShowing() && getWindowToken() != null) {
            float density = getResources().getDisplayMetrics().density;
            undoPopup.showAtLocation(this, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, (int) (16 * density));
        }
    }

    private void updateUndoText() {
        if (undoText == null || undoables.isEmpty()) {
            return;
        }
        Undoable last = undoables.get(undoables.size() - 1);
        if (undoStyle == UndoStyle.COLLAPSED_POPUP && undoables.size() > 1) {
            undoText.setText(undoables.size() + " items deleted");
        } else {
            undoText.setText(last.getTitle() != null ? last.getTitle() : "Item deleted");
        }
    }

    private void hideUndoPopup() {
        hideTimerStarted = false;
        if (undoPopup != null && undoPopup.isShowing()) {
            undoPopup.dismiss();
        }
    }
}
