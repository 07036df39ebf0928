/*
 * Adapts one of two static ProcessDataManagerImpl methods to a Kotlin Function0, so the manager's
 * value is computed only when invoke() is called.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;

import kotlin.jvm.functions.Function0;

public final class ProcessDataInvoker implements Function0 {
    public final int opcode;
    public final ProcessDataManagerImpl manager;

    public ProcessDataInvoker(ProcessDataManagerImpl processDataManagerImpl, int opcode) {
        this.opcode = opcode;
        this.manager = processDataManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opcode 0 returns the result of b, and any other opcode the result of a; the value is
        // returned untyped as Object.
        switch (this.opcode) {
            case 0:
                return ProcessDataManagerImpl.b(this.manager);
            default:
                return ProcessDataManagerImpl.a(this.manager);
        }
    }
}
