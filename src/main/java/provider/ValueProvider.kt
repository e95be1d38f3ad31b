/*
 * A single-method interface that supplies a value, possibly null.
 */
package provider

fun interface ValueProvider {
    fun provide(): Any?
}
