// Stand-in for Google Play services' task API: a task that a TaskCompletionSource completes once.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> internal constructor() {
    private var complete = false
    private var result: T? = null
    private var exception: Exception? = null

    fun isSuccessful() = complete && exception == null

    /**
     * This returns null when the task is unfinished or failed, unlike Play services' getResult,
     * which throws.
     */
    fun getResult(): T? = result

    fun getException(): Exception? = exception

    internal fun finish(value: T?, error: Exception?) {
        result = value
        exception = error
        complete = true
    }
}

class TaskCompletionSource<T> {
    private val task = Task<T>()

    fun getTask() = task

    fun setResult(result: T?) = task.finish(result, null)

    fun setException(exception: Exception) = task.finish(null, exception)
}
