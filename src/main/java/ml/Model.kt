package ml

/** A model built from named weight tensors. */
class Model(val weights: Map<String, Tensor>) {
    companion object {
        private val NAME_MAPPING = mapOf("dense/kernel" to "weights", "dense/bias" to "bias")

        /** Maps the names that tensors are stored under to the names that the model uses. */
        @JvmStatic
        fun getNameMapping() = NAME_MAPPING
    }
}
