/*
 * Holds only Task.Source, a single-method interface that returns any value.
 */
package dialogs

class ContentLoader {
    class Task {
        fun interface Source {
            fun execute(): Any?
        }
    }
}
