/*
 * Declares the blog platform's REST API as a Retrofit interface, so every call is built from its
 * annotations and returns a Single that emits the raw JSON response as a Gson JsonObject. Apart
 * from the sign-in pair, each call passes the OAuth token as an access_token query parameter, even
 * on POST requests. The sign-in flow uses two requests to oauth/authorize. getSession sends a GET
 * with client_id and redirect_uri, and login posts credentials with a session value. logout
 * revokes a token. Blog-scoped calls put the blog id in the path.
 */
package se.cyroza.android.data.api;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiEngine {



    /**
     * The fixed response_type=token stays in the path, and Retrofit appends client_id and
     * redirect_uri after it as further query parameters.
     */
    @GET("oauth/authorize?response_type=token")
    Single<JsonObject> getSession(@Query("client_id") String clientId, @Query("redirect_uri") String redirectUri);

    /**
     * Posts the credentials as URL-encoded form fields, where the other calls use query strings.
     */
    @FormUrlEncoded
    @POST("oauth/authorize")
    Single<JsonObject> login(@Field("username") String username, @Field("password") String password, @Field("response_type") String responseType, @Field("session") String session);

    @GET("oauth/revoke")
    Single<JsonObject> logout(@Query("access_token") String accessToken);




    /**
     * The list of blogs comes from the account resource, not a blogs resource.
     */
    @GET("account")
    Single<JsonObject> getBlogs(@Query("access_token") String accessToken);



    @GET("blogs/{id}/categories")
    Single<JsonObject> loadCategories(@Path("id") String id, @Query("access_token") String accessToken);

    /**
     * Only the new category name goes in the form body; the token still rides in the query string.
     */
    @FormUrlEncoded
    @POST("blogs/{id}/categories/add")
    Single<JsonObject> createCategory(@Path("id") String id, @Field("category") String category, @Query("access_token") String accessToken);

    /**
     * The form field is the plural "categories", although the Java parameter is named category.
     */
    @FormUrlEncoded
    @POST("blogs/{id}/categories/remove")
    Single<JsonObject> deleteCategory(@Path("id") String id, @Field("categories") String category, @Query("access_token") String accessToken);

    /**
     * The current name goes in field "category" and the replacement in "newname".
     */
    @FormUrlEncoded
    @POST("blogs/{id}/categories/rename")
    Single<JsonObject> renameCategory(@Path("id") String id, @Field("category") String oldName, @Field("newname") String newName, @Query("access_token") String accessToken);




    /**
     * Argument order differs between loaders: images take limit and skip before the token, while
     * comments, drafts, entries and deferred take the token first, so positional calls must be
     * checked against each signature.
     */
    @GET("blogs/{id}/images")
    Single<JsonObject> loadImages(@Path("id") String id, @Query("limit") int limit
            , @Query("skip") int skip, @Query("access_token") String accessToken);

    @Multipart
    @POST("blogs/{id}/images/new")
    Single<JsonObject> uploadImage(@Path("id") String id, @Part MultipartBody.Part mFile
            , @Part("size") RequestBody size, @Part("name") RequestBody fileName, @Query("access_token") String accessToken);

    /**
     * Both ids are path segments and no form fields are sent.
     */
    @POST("blogs/{blogId}/images/{imageId}/delete")
    Single<JsonObject> deleteImage(@Path("blogId") String blogId, @Path("imageId") String imageId, @Query("access_token") String accessToken);




    @GET("blogs/{id}/comments")
    Single<JsonObject> loadComments(@Path("id") String id, @Query("access_token") String accessToken, @Query("limit") int limit
            , @Query("skip") int skip);

    /**
     * Has the same paging parameters as loadComments, but reads the unseen_comments resource.
     */
    @GET("blogs/{id}/unseen_comments")
    Single<JsonObject> loadUnseenComments(@Path("id") String id, @Query("access_token") String accessToken, @Query("limit") int limit, @Query("skip") int skip);

    /**
     * Marks a comment as seen, which is how approval is expressed on this endpoint.
     */
    @POST("blogs/{blog_id}/comments/{comment_id}/seen")
    Single<JsonObject> approveComment(@Path("blog_id") String blogId, @Path("comment_id") String commentId, @Query("access_token") String accessToken);

    @POST("blogs/{blog_id}/comments/{comment_id}/spam")
    Single<JsonObject> markCommentAsSpam(@Path("blog_id") String blogId, @Path("comment_id") String commentId, @Query("access_token") String accessToken);

    @POST("blogs/{blog_id}/comments/{comment_id}/ban")
    Single<JsonObject> banComment(@Path("blog_id") String blogId, @Path("comment_id") String commentId, @Query("access_token") String accessToken);

    @POST("blogs/{blog_id}/comments/{comment_id}/delete")
    Single<JsonObject> deleteComment(@Path("blog_id") String blogId, @Path("comment_id") String commentId, @Query("access_token") String accessToken);

    /**
     * The reply text is sent in form field "body".
     */
    @FormUrlEncoded
    @POST("blogs/{blog_id}/comments/{comment_id}/reply")
    Single<JsonObject> replyComment(@Path("blog_id") String blogId, @Path("comment_id") String commentId, @Field("body") String body, @Query("access_token") String accessToken);




    @GET("blogs/{id}/entries")
    Single<JsonObject> loadEntries(@Path("id") String id, @Query("access_token") String accessToken, @Query("limit") int limit, @Query("skip") int skip);

    @GET("blogs/{id}/entries/drafts")
    Single<JsonObject> loadDrafts(@Path("id") String id, @Query("access_token") String accessToken, @Query("limit") int limit, @Query("skip") int skip);

    @GET("blogs/{id}/deferred")
    Single<JsonObject> loadDeferred(@Path("id") String id, @Query("access_token") String accessToken, @Query("limit") int limit, @Query("skip") int skip);

    /**
     * Posts the title and body to the preview endpoint, without the path naming any stored post
     * id.
     */
    @FormUrlEncoded
    @POST("blogs/{id}/entries/preview")
    Single<JsonObject> getPreviewUrl(@Path("id") String id, @Field("title") String title, @Field("body") String body, @Query("access_token") String accessToken);

    /**
     * Each map entry becomes one form field, its value converted to a string, and Retrofit rejects
     * a null key or value at call time.
     */
    @FormUrlEncoded
    @POST("blogs/{blog_id}/entries/{post_id}/update")
    Single<JsonObject> updatePost(@Path("blog_id") String blogId, @Path("post_id") String postId, @FieldMap Map<String, Object> map, @Query("access_token") String accessToken);

    /**
     * Takes the same kind of field map as updatePost, but no post id.
     */
    @FormUrlEncoded
    @POST("blogs/{blog_id}/entries/new")
    Single<JsonObject> createPost(@Path("blog_id") String blogId, @FieldMap Map<String, Object> map, @Query("access_token") String accessToken);

    @POST("blogs/{blog_id}/entries/{post_id}/delete")
    Single<JsonObject> deletePost(@Path("blog_id") String blogId, @Path("post_id") String postId, @Query("access_token") String accessToken);




    @GET("blogs/{id}/settings")
    Single<JsonObject> getBlogSettings(@Path("id") String id, @Query("access_token") String accessToken);

    /**
     * Unlike the form calls, the settings map is serialized as a JSON body by the Retrofit
     * converter, and the explicit header labels it application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("blogs/{id}/update")
    Single<JsonObject> updateBlogSettings(@Path("id") String id, @Body HashMap<String, Object> data, @Query("access_token") String accessToken);




    /**
     * The days query parameter selects the time window the like total covers.
     */
    @GET("blogs/{id}/likes/total")
    Single<JsonObject> getLikesForBlog(@Path("id") String id, @Query("days") int days, @Query("access_token") String accessToken);




    /**
     * This call, updatePassword and updateProfilePicture all post to account/update and differ
     * only in which fields or parts they send.
     */
    @FormUrlEncoded
    @POST("account/update")
    Single<JsonObject> updateAccount(@Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("account/update")
    Single<JsonObject> updatePassword(@Field("old_pass") String oldPass, @Field("new_pass") String newPass, @Query("access_token") String accessToken);

    /**
     * The picture is a single prebuilt multipart part with no other fields.
     */
    @Multipart
    @POST("account/update")
    Single<JsonObject> updateProfilePicture(@Part MultipartBody.Part mFile, @Query("access_token") String accessToken);

    /**
     * Registers the device id for push messages, along with the Android and app version strings.
     */
    @FormUrlEncoded
    @POST("gcm/register")
    Single<JsonObject> registerGCM(@Field("device_id") String deviceId, @Field("android_version") String androidVersion, @Field("app_version") String appVersion, @Query("access_token") String accessToken);

    /**
     * Unregistration needs only the device id and the token.
     */
    @FormUrlEncoded
    @POST("gcm/unregister")
    Single<JsonObject> unregisterGCM(@Field("device_id") String deviceId, @Query("access_token") String accessToken);


}
