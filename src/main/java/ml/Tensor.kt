/*
 * For example, shape [2, 2] gives 4 zero floats and shape [] gives 1.
 */
package ml

/** Float data for a tensor of [shape]: as many values as the product of the dims. */
class Tensor(val shape: IntArray) {
    private val data = FloatArray(shape.fold(1) { product, dim -> product * dim })

    fun getData() = data
}
