/*
 * Routes ObjectEncoder calls by kind: kind 0 goes to JsonDataEncoderBuilder.b and any other kind
 * to ProtobufEncoder.Builder.a, each with the value and the context.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class ObjectEncoderDispatch implements ObjectEncoder {
    public final int kind;

    public ObjectEncoderDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        int i = this.kind;
        // The cast happens before the switch, so a context that is not an ObjectEncoderContext
        // throws ClassCastException for every kind.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        switch (i) {
            case 0:

                JsonDataEncoderBuilder.b(value, objectEncoderContext);
                return;
            default:



                ProtobufEncoder.Builder.a(value, objectEncoderContext);
                return;
        }
    }
}
