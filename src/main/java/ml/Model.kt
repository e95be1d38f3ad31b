/*
 * A tensor map keyed by model names, with a fixed two-entry rename table from stored names such as
 * "dense/kernel".
 */
package ml

/** A model built from named weight tensors. */
class Model(val weights: Map<String, Tensor>) {
    companion object {
        /** Maps the names that tensors are stored under to the names that the model uses. */
        @JvmStatic
        fun getNameMapping() = mapOf("dense/kernel" to "weights", "dense/bias" to "bias")
    }
}
