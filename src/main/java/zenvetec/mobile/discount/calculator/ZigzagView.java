/*
 * Draws a filled rectangle whose top and/or bottom edge is cut into triangular teeth, with an
 * optional blurred shadow behind it, and lays out child views inside it. init reads the styled
 * attributes once. onMeasure computes the content rectangle and sets the view's own padding so
 * children stay clear of the teeth and shadow margin. onDraw rebuilds the outline from that
 * rectangle on every draw, using addZigzag for each toothed edge, so drawing relies on a measure
 * pass having run first.
 */
package zenvetec.mobile.discount.calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZigzagView extends FrameLayout {

    public Paint _fillPaint;
    public Path _path = new Path();

    public int _blurRadius;
    /**
     * Depth of each tooth in pixels; one tooth is three times this wide.
     */
    public int _zigzagAmplitude;
    public int _basePadding;
    public int _topPadding;
    public int _rightPadding;
    public int _bottomPadding;
    public int _leftPadding;
    public int _insetSides;
    // bit 1: zigzag on the top edge, bit 2: zigzag on the bottom edge
    public int _zigzagSides;
    public int _color;
    public float _shadowOpacity;

    public RenderScript _renderScript;
    public ScriptIntrinsicBlur _blurScript;
    public Paint _shadowPaint;
    public Bitmap _shadowBitmap;

    public ZigzagView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    // Appends a zigzag edge at lineY between lineLeft and lineRight;
    // the top edge runs right to left, the bottom edge left to right.
    public final void addZigzag(Path path, float lineLeft, float lineY, float lineRight, boolean isTopLine) {

        // With no amplitude the edge is just a straight line to its far end.
        int zigzagLength = _zigzagAmplitude * 3;
        if (zigzagLength <= 0) {
            path.lineTo(isTopLine ? lineLeft : lineRight, lineY);
            return;
        }
        // Width left over after the whole teeth is split into a margin at each end, and the first
        // and last teeth absorb it so the edge still reaches both corners. Example with amplitude
        // 10 on a 100-pixel line: tooth 30, 3 whole teeth, remainder 10, margin 5.
        int zigzagLineLength = (int) (lineRight - lineLeft);
        int fullZigzagsCount = zigzagLineLength / zigzagLength;
        int remainder = zigzagLineLength - fullZigzagsCount * zigzagLength;

        int margin = remainder / 2;

        float zigzagHalfLength = zigzagLength / 2;
        // Y grows downward, so top-edge peaks point down and bottom-edge peaks point up; both cut
        // into the shape.
        float zigzagAmplitudeHeight = _zigzagAmplitude * (isTopLine ? 1 : -1);
        float zigzagBaseY = lineY + zigzagAmplitudeHeight;

        // The top edge is walked from the right, where onDraw's path reaches it. With the example
        // above the peaks fall at x 80, 50 and 20 and the valleys at 65 and 35, and the last
        // valley is moved out by the margin to 0.
        if (isTopLine) {
            for (int zigZagSide = fullZigzagsCount; zigZagSide > 0; zigZagSide--) {
                int zigZagX = (int) lineLeft + margin + zigZagSide * zigzagLength;
                int zigZagNextX = zigZagX - zigzagLength;

                // Last tooth drawn: stretching it by the margin makes the edge end exactly at
                // lineLeft.
                if (zigZagSide == 1) {
                    zigZagNextX -= margin;
                }

                path.lineTo(zigZagX - zigzagHalfLength, zigzagBaseY);
                path.lineTo(zigZagNextX, lineY);
            }
        } else {

            // The bottom edge is walked left to right. With the same example the peaks fall at 20,
            // 50 and 80 and the valleys at 35 and 65, and the last valley is 95 plus the margin,
            // which gives 100.
            for (int zigZagSide = 0; zigZagSide < fullZigzagsCount; zigZagSide++) {
                int zigZagX = (int) lineLeft + margin + zigZagSide * zigzagLength;
                int zigZagNextX = zigZagX + zigzagLength;

                if (zigZagSide == 0) {
                    zigZagX = (int) lineLeft + margin;
                } else if (zigZagSide == fullZigzagsCount - 1) {
                    zigZagNextX += margin;
                }

                path.lineTo(zigZagX + zigzagHalfLength, zigzagBaseY);
                path.lineTo(zigZagNextX, lineY);
            }
        }
    }

    public final void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Attributes are read by their index in the ZigzagView_extraAttrs styleable array, so
        // these numbers follow its declared order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZigzagView_extraAttrs, defStyle, defStyleRes);
        _blurRadius = (int) typedArray.getDimension(1, 0);
        _zigzagAmplitude = (int) typedArray.getDimension(2, 0);
        _insetSides = (int) typedArray.getDimension(5, 0);
        _color = typedArray.getColor(0, Color.WHITE);

        // Padding fallbacks chain: each side defaults to the base padding, which defaults to the
        // blur radius, so a shadow gets room to spread even when no padding is set.
        _basePadding = (int) typedArray.getDimension(3, _blurRadius);
        _leftPadding = (int) typedArray.getDimension(6, _basePadding);
        _rightPadding = (int) typedArray.getDimension(7, _basePadding);
        _topPadding = (int) typedArray.getDimension(8, _basePadding);
        _bottomPadding = (int) typedArray.getDimension(4, _basePadding);

        _zigzagSides = typedArray.getInt(10, 2);
        _shadowOpacity = typedArray.getFloat(9, .5f);
        typedArray.recycle();

        // ScriptIntrinsicBlur accepts radii up to 25.
        _blurRadius = Math.min(_blurRadius, 25);
        _shadowOpacity = Math.min(_shadowOpacity, 100);

        _fillPaint = new Paint();
        _fillPaint.setColor(_color);
        _fillPaint.setStyle(Paint.Style.FILL);

        _shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN with black keeps the shape's coverage but paints it black, which gives the mask
        // that gets blurred.
        _shadowPaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        _shadowPaint.setAlpha((int) (_shadowOpacity * 100));

        // RenderScript is created only when a shadow will be drawn and never in the layout editor;
        // onDraw checks the same condition before using it.
        if (_blurRadius > 0 && !isInEditMode()) {
            _renderScript = RenderScript.create(context);
            _blurScript = ScriptIntrinsicBlur.create(_renderScript, Element.U8(_renderScript));
        }
        
        // A FrameLayout skips onDraw by default, and this lets the shape be painted behind the
        // children.
        setWillNotDraw(false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        // Three nested rectangles: the whole view, the content rect where the shape is drawn (view
        // minus side paddings), and the inset rect for children (content minus the side inset and,
        // on toothed edges, the tooth depth). Reusing the fields avoids allocating on each
        // measure.
        Rect boundsRect = _boundsRect;
        boundsRect.set(0, 0, viewWidth, viewHeight);

        int contentLeft = boundsRect.left + _leftPadding;
        int contentTop = boundsRect.top + _topPadding;
        int contentRight = boundsRect.right - _rightPadding;
        int contentBottom = boundsRect.bottom - _bottomPadding;
        Rect contentRect = _contentRect;
        contentRect.set(contentLeft, contentTop, contentRight, contentBottom);

        int left = contentRect.left + _insetSides;
        int top = contentRect.top + _insetSides + (_zigzagSides == (_zigzagSides | 1) ? _zigzagAmplitude : 0);
        int right = contentRect.right - _insetSides;
        int bottom = contentRect.bottom - _insetSides - (_zigzagSides == (_zigzagSides | 2) ? _zigzagAmplitude : 0);
        Rect insetRect = _insetRect;
        insetRect.set(left, top, right, bottom);

        // Inset rect turned into padding from each view edge. Example: 200×100 view, paddings 8,
        // inset 4, amplitude 10, bottom teeth only: content (8,8,192,92), inset (12,12,188,78),
        // padding 12, 12, 12, 22.
        int paddingLeft = insetRect.left;
        int paddingTop = insetRect.top;
        int paddingRight = boundsRect.right - insetRect.right;
        int paddingBottom = boundsRect.bottom - insetRect.bottom;

        if (paddingLeft == getPaddingLeft()
                && paddingTop == getPaddingTop()
                && paddingRight == getPaddingRight()
                && paddingBottom == getPaddingBottom())
            return;

        super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public final Rect _boundsRect = new Rect();
    public final Rect _insetRect = new Rect();
    public final Rect _contentRect = new Rect();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect contentRect = _contentRect;
        float tempLeft = contentRect.left;
        float tempRight = contentRect.right;
        float tempTop = contentRect.top;
        float tempBottom = contentRect.bottom;

        Path path = new Path();
        _path = path;

        // Outline order: bottom-right, up to top-right, along the top to top-left, down to
        // bottom-left, along the bottom back. The path is left open, and the fill closes it
        // implicitly.
        path.moveTo(tempRight, tempBottom);
        path.lineTo(tempRight, tempTop);

        boolean hasTopInset = (_zigzagSides | 1) == _zigzagSides;

        if (hasTopInset) {
            addZigzag(path, tempLeft, tempTop, tempRight, true);
        } else {
            path.lineTo(tempLeft, tempTop);
        }

        path.lineTo(tempLeft, tempBottom);

        boolean hasBottomInset = (_zigzagSides | 2) == _zigzagSides;

        if (hasBottomInset) {
            addZigzag(path, tempLeft, tempBottom, tempRight, false);
        } else {
            path.lineTo(tempRight, tempBottom);
        }

        boolean isShadowEnabled = _blurRadius > 0 && !isInEditMode();

        if (isShadowEnabled) {
            // The alpha-only bitmap matches the U8 element the blur script was made for, and
            // eraseColor(0) clears it to transparent.
            _shadowBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
            _shadowBitmap.eraseColor(0);

            Canvas shadowCanvas = new Canvas(_shadowBitmap);
            shadowCanvas.drawPath(path, _shadowPaint);

            // Blur goes from an input allocation into a separate output allocation. The result is
            // copied back into the bitmap, then both allocations are freed.
            Allocation input = Allocation.createFromBitmap(_renderScript, _shadowBitmap);
            Allocation output = Allocation.createTyped(_renderScript, input.getType());

            _blurScript.setRadius(_blurRadius);
            _blurScript.setInput(input);
            _blurScript.forEach(output);

            output.copyTo(_shadowBitmap);
            input.destroy();
            output.destroy();

            canvas.drawBitmap(_shadowBitmap, 0, 0, null);
        }

        canvas.drawPath(path,_fillPaint);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ZigzagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public ZigzagView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle, defStyleRes);
    }
}
