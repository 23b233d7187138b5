/*
 * Lets Retrofit turn response bodies into org.json JSONObject or JSONArray, and turn those same
 * types into application/json request bodies. For any other type both methods return null, so
 * Retrofit moves on to the next registered factory.
 */
package com.selvalia.timesquare.networking.cudfonverters

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory : Converter.Factory() {

    private val MEDIA_TYPE = "application/json".toMediaTypeOrNull()

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (JSONObject::class.java == type) {
            // Reads the whole body as text. When parsing fails, the stack trace is printed and the
            // converter yields null, so the caller gets a response with a null body instead of an
            // error.
            return Converter<ResponseBody, JSONObject>m@ { value ->
                try {
                    return@m JSONObject(value.string())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                null
            }
        }

        if (JSONArray::class.java == type) {
            return Converter<ResponseBody, JSONArray>m@ { value ->
                try {
                    return@m JSONArray(value.string())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                null
            }
        }

        // Returning null declines the type, for example ResponseBody or Void, leaving it to other
        // converters.
        return null
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (JSONObject::class.java == type) {
            // Serialises with toString, which gives compact JSON without indentation, tagged with
            // the shared application/json media type.
            return Converter<JSONObject, RequestBody> { value ->
                return@Converter value.toString().toRequestBody(MEDIA_TYPE)
            }
        }

        if (JSONArray::class.java == type) {
            return Converter<JSONArray, RequestBody> { value ->
                return@Converter value.toString().toRequestBody(MEDIA_TYPE)
            }
        }

        return null
    }
}
