/*
 * Retrofit endpoints for public JSON feeds that take no token; the leading-slash paths resolve
 * from the host root rather than the base URL's path.
 */
package se.cyroza.android.data.api;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CyrozaPlugins {


    @GET("/plugin/toplikes.json")
    Single<JsonObject> getTopLikes();

    @GET("/plugin/blog_toplist.json")
    Single<JsonObject> getToplist(@Query("limit") int limit);

    @GET("aggregator/appfeed.json")
    Single<JsonObject> getBlogTips(@Query("limit") int limit);




}
