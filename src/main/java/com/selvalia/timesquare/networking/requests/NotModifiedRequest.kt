package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getModifiedClose
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.networking.RequestManager
import retrofit2.Call
import retrofit2.Response

/**
 * A request sent with If-Modified-Since: the Last-Modified the server gave for [modifiedKey] the
 * last time. A 304 answer (see [isNotModified]) goes to handleSuccess like a 200, with no body.
 */
abstract class NotModifiedRequest<T>(var modifiedKey: String, requestManager: RequestManager) : BaseRequest<T>(requestManager) {

    /** The stored Last-Modified for [modifiedKey]; null (no header) when there is none. */
    open fun getModifiedSince(): String? = defaultRealm().getModifiedClose(modifiedKey)

    // Callers use both spellings; the JVM name keeps the getter apart from getModifiedSince().
    val modifiedSince: String?
        @JvmName("modifiedSinceValue") get() = getModifiedSince()

    /**
     * Retrofit only counts 2xx as successful, so a 304 first arrives in handleUnsuccessful.
     */
    fun isNotModified(response: Response<T>): Boolean = response.code() == 304

    override fun handleSuccess(call: Call<T>, response: Response<T>) {
        // A 304 brings no new Last-Modified, so the stored value stays.
        if (!isNotModified(response)) updateLastModified(response)
    }

    /**
     * A 304 is passed on to handleSuccess. Any other non-2xx returns false and ends in
     * handleOnFailure.
     */
    override fun handleUnsuccessful(call: Call<T>, response: Response<T>): Boolean {
        if (!isNotModified(response)) return false
        handleSuccess(call, response)
        return true
    }

    fun updateLastModified(response: Response<T>) {
        // Nothing is stored when the response has no Last-Modified header.
        response.headers()["Last-Modified"]?.let { updateLastModified(it) }
    }

    /**
     * Stores [lastModifiedHeader] under [modifiedKey].
     */
    open fun updateLastModified(lastModifiedHeader: String) {
        val modified = Modified().apply {
            key = modifiedKey
            lastModified = lastModifiedHeader
        }
        val realm = defaultRealm()
        try {
            // Inside a subclass's open write transaction it is committed together with that one.
            if (realm.isInTransaction) realm.insertOrUpdate(modified)
            else realm.executeTransaction { it.insertOrUpdate(modified) }
        } finally {
            // Runs even when the write throws, so the instance opened above never stays open.
            realm.close()
        }
    }
}
