package unnamed

/**
 * DSL wrapper around a byte string store builder.
 */
class `ByteStringStoreKt$Dsl` private constructor(
    @JvmField val builder: `ByteStringStoreOuterClass$ByteStringStore`.Builder
) {
    /**
     * The companion is empty, and instances come only from the private constructor with a builder.
     */
    companion object
}
