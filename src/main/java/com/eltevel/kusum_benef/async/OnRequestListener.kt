package com.eltevel.kusum_benef.async

/**
 * Receives the reply of an AsyncInteractor request on the main thread. pid is the tag id the
 * request was sent with; both strings are JSON bodies of the {"result": {...}} shape.
 */
interface OnRequestListener {
    fun onRequestCompletion(pid: Int, responseJson: String)
    fun onRequestCompletionError(pid: Int, error: String)
}
