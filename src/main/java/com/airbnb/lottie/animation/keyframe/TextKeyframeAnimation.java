/*
 * Produces the text document for each frame of a text animation, either by holding a keyframe's
 * start value until the keyframe completes or by asking an installed value callback. f resolves
 * one keyframe. k adapts a callback that works on plain strings into one that works on whole
 * documents: it copies style fields from the keyframe's start and end documents and substitutes
 * the returned text. The document built by that adapter is one shared instance, rewritten on every
 * call.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
    public TextKeyframeAnimation(List<? extends Keyframe<DocumentData>> list) {
        super(list);
    }

    @Override
    public final Object f(Keyframe keyframe, float keyframeProgress) {
        DocumentData value;
        DocumentData startValue = (DocumentData) keyframe.b;
        Object endValue = keyframe.c;
        LottieValueCallback<DocumentData> valueCallback = this.e;
        if (valueCallback == null) {
            // Text is not interpolated. The end value is used only at progress exactly 1.0 and
            // only when the keyframe has one, so a progress of 0.99 still yields the start
            // document.
            return (keyframeProgress != 1.0f || endValue == null) ? startValue : (DocumentData) endValue;
        }
        float startFrame = keyframe.g;
        Float endFrame = keyframe.h;
        // A keyframe with no end frame is passed to the callback as ending at Float.MAX_VALUE.
        float endFrameValue = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
        // Without an end value the start value is used for both ends
        DocumentData resolvedEndValue = endValue == null ? startValue : (DocumentData) endValue;
        value = valueCallback.b(startFrame, endFrameValue, startValue, resolvedEndValue, keyframeProgress, c(), d);
        return value;
    }

    /**
     * The adapter below is handed to j and keeps its state in info and data, so each call to k
     * builds its own pair.
     */
    public final void k(LottieValueCallback<String> callback) {
        final LottieFrameInfo<String> info = new LottieFrameInfo<>();
        final DocumentData data = new DocumentData();
        j(new LottieValueCallback<DocumentData>() {
            @Override
            public final DocumentData b(float startFrame, float endFrame, Object startValue, Object endValue,
                    float keyframeProgress, float currentProgress, float progress) {
                boolean progressChanged;
                float previousStart = info.b();
                // When currentProgress equals the value in info.d, nothing is reset. Otherwise
                // info records the new progress, copies info.b() into info.c and clears info.e and
                // info.f.
                if (info.d == currentProgress) {
                    progressChanged = false;
                } else {
                    float currentStart = info.b();
                    info.d = currentProgress;
                    info.c = currentStart;
                    info.e = null;
                    info.f = null;
                    progressChanged = true;
                }
                if (!progressChanged) {
                    // With unchanged progress, the string callback is skipped and null is returned
                    // unless info.b() has not grown past its earlier value and keyframeProgress is
                    // at most info.a().
                    if (!(previousStart >= info.b() && keyframeProgress <= info.a())) {
                        return null;
                    }
                }
                String text = callback.b(startFrame, endFrame, ((DocumentData) startValue).a,
                        ((DocumentData) endValue).a, keyframeProgress, currentProgress, progress);
                // A null string from the callback yields null rather than a document.
                if (text == null) {
                    return null;
                }
                DocumentData startData = (DocumentData) startValue;
                data.c = startData.c;
                DocumentData endData = (DocumentData) endValue;
                data.d = endData.d;
                data.b = startData.b;
                // As in f, the end document's field e is used only at progress exactly 1.0. Field
                // d comes from the end document, and the rest of the style comes from the start.
                data.e = keyframeProgress == 1.0f ? endData.e : startData.e;
                data.a = text;
                data.f = startData.f;
                // The same data object is returned each time, so a caller that keeps an earlier
                // result will see it change.
                return data;
            }
        });
    }
}
