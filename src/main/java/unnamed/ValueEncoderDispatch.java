/*
 * Routes ValueEncoder calls by kind to JsonDataEncoderBuilder: kind 0 encodes a String through c
 * and any other kind a Boolean through a. The value type registered must match the kind, or the
 * cast throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class ValueEncoderDispatch implements ValueEncoder {
    public final int kind;

    public ValueEncoderDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        switch (kind) {
            case 0:

                JsonDataEncoderBuilder.c((String) value, (ValueEncoderContext) encoderContext);
                return;
            default:

                JsonDataEncoderBuilder.a((Boolean) value, (ValueEncoderContext) encoderContext);
                return;
        }
    }
}
