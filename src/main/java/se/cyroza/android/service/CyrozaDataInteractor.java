/*
 * Keeps the signed-in account and its current blog in memory, and turns the JSON replies from
 * ApiEngine and CyrozaPlugins into model objects stored on that blog. getBlogs, called directly or
 * through getCurrentBlog, has to fill account first. Most other methods read account.currentBlog
 * without a null check and send the token held by authInteractor. Some methods block for the
 * server reply and answer on the calling thread. savePost, the image methods and
 * updateBlogSettings instead subscribe and handle the reply on the Android main thread. Each
 * successful change also updates the cached lists and counters on the current blog, so screens can
 * show the result without reloading.
 */
package se.cyroza.android.service;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.api.CyrozaPlugins;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.BlogTip;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.data.model.Reply;
import se.cyroza.android.data.model.TopBlog;
import se.cyroza.android.data.model.TopLike;
import se.cyroza.android.ui.util.BitmapHelper;
import se.cyroza.android.ui.util.ProgressRequestBody;

import timber.log.Timber;

/**
 * Singleton scope means account, the comment offset and the three public lists below are shared by
 * every caller injected from the same component.
 */
@Singleton
public class CyrozaDataInteractor {

    /**
     * Callback for the public-content loaders and for loadSharedData; success is false when the
     * reply lacks its data or the request failed.
     */
    public interface SharedData {
        void onComplete(boolean success);
    }

    /**
     * Gets either the post parsed from the server reply or the transport error. savePost does not
     * call it at all when the server answers without success.
     */
    public interface PostUpdaterInterface {
        void onPostUpdated(Post updatedPost, Throwable t);
    }


    /**
     * On success, images holds one page and totalImages the server count. A refused reply gives
     * null, 0 and a null error, and a transport error gives null, 0 and the error.
     */
    public interface ImageLoaderInterface {
        void onImagesLoaded(ArrayList<Image> images, int totalImages, Throwable t);
    }

    /**
     * Gets the deleted image on success, null with a null error when the server refused, or null
     * with the transport error.
     */
    public interface ImageDeleterInterface {
        void onImageDeleted(Image deletedImage, Throwable t);
    }

    /**
     * Gets the image parsed from the reply on success, null with a null error on refusal, or null
     * with the error from the request or from preparing the file.
     */
    public interface ImageUploaderInterface {
        void onImageUploaded(Image uploadedImage, Throwable t);
    }

    /**
     * Called on the main thread with the response on success, a null pair when the server refused,
     * or null with the transport error.
     */
    public interface BlogSettingsUpdater {
        void onSettingsSaved(JsonObject newSettings, Throwable t);
    }


    /**
     * Source of the top-likes, most-visited and tips lists; these calls are made without the
     * access token.
     */
    @Inject
    CyrozaPlugins cyrozaPlugins;

    /**
     * Blog-scoped endpoints. Each call here passes authInteractor.accessToken and gets back a
     * Single of the raw JSON reply.
     */
    @Inject
    public ApiEngine apiEngine;
    /**
     * Gives the access token read at every call and the logged-in check that getCurrentBlog uses
     * before loading.
     */
    @Inject
    public AuthInteractor authInteractor;

    /**
     * Null until getBlogs succeeds and again after clear(); holds the blog list and the
     * currentBlog that the other methods act on.
     */
    public Account account;

    /**
     * Extra offset added to the skip of loadComments, counting comments the server returned that
     * were not kept in blog.comments. For example, if a first page of 10 held 3 unseen, this
     * becomes 3, and a next call with skip 7 requests from offset 10. getBlogs resets it and
     * approveComment lowers it.
     */
    public int unseenCommentsSkip = 0;

    /**
     * Each of these three lists is replaced as a whole by its loader when the load succeeds, and
     * kept unchanged when it fails.
     */
    public List<TopLike> topLikes = new ArrayList<>();
    public List<TopBlog> topBlogs = new ArrayList<>();
    public List<BlogTip> blogTips = new ArrayList<>();

    /**
     * The fields are filled by injection after construction, so none of them can be used in this
     * constructor.
     */
    @Inject
    public CyrozaDataInteractor() {
    }

    /**
     * Call api to get all blogs connected to this account and hold a reference to it
     *
     * @return single task
     */
    public Single<Account> getBlogs(final Context context) {

        // blocks until the response has arrived
        Single<JsonObject> single = apiEngine.getBlogs(authInteractor.accessToken);

        // blockingGet rethrows a failed request, so a network error leaves getBlogs as an
        // exception rather than a null return.
        JsonObject response = single.blockingGet();

        // reset
        account = null;
        unseenCommentsSkip = 0;
        // A fresh list is filled here and attached to the account only after parsing, so a failed
        // reply never touches the previous blog list.
        ArrayList<Blog> blogs = new ArrayList<>();
        try {
            // Only a reply with success true builds the account; otherwise account stays null and
            // the method returns null below.
            if (response.get("success").getAsBoolean()) {
                JsonObject jsonAccount = response.get("account").getAsJsonObject();
                JsonArray jsonBlogs = response.get("blogs").getAsJsonArray();

                account = new Account(jsonAccount);
                for (JsonElement blog : jsonBlogs) {
                    blogs.add(new Blog(blog.getAsJsonObject()));
                }
            }
        } catch (JsonParseException ex) {
            // If parsing fails after the Account was built, account stays set and keeps the blogs
            // parsed before the failure.
            Timber.e(ex.getMessage());
        }

        if (account == null) {
            // No Single is returned in this case, so callers must test for null, as getCurrentBlog
            // does.
            return null;
        }

        // save a reference
        account.setBlogs(blogs);
        // The back-reference lets the account reach this singleton.
        account.cyrozaDataInteractor = this;

        // look up desired default blog
        String desiredId = null;

        if (context != null) {
            // The blog saved under default_blog in blogPrefs wins over the account default from
            // the server. With a null context neither is read, desiredId stays null, no id
            // matches, and the first blog is chosen.
            SharedPreferences preferences = context.getSharedPreferences("blogPrefs", Context.MODE_PRIVATE);
            desiredId = preferences.getString("default_blog", null);
            if (desiredId == null && account.defaultBlog != null)
                desiredId = account.defaultBlog;
        }

        Boolean success = false;

        for (Blog blog : blogs) {
            // The loop keeps scanning after a match, so if ids repeat, the last matching blog
            // becomes current.
            if (blog.id.equals(desiredId)) {
                success = true;
                account.setCurrentBlog(blog);
            }
        }

        // if we didn't succeed, just select first one
        if (!success) {
            // An account with an empty blog list makes get(0) throw IndexOutOfBoundsException
            // here.
            account.setCurrentBlog(blogs.get(0));
        }

        // Settings are fetched only for the blog chosen as current, and again with a blocking
        // wait.
        Single<JsonObject> settingsSingle = apiEngine.getBlogSettings(account.currentBlog.id, authInteractor.accessToken);

        JsonObject settingsResponse = settingsSingle.blockingGet();
        // A reply without success leaves settings as they were on the Blog parsed above.
        if (settingsResponse != null && settingsResponse.get("success").getAsBoolean()) {
            account.currentBlog.settings = settingsResponse.getAsJsonObject("settings");
        }

        // The Single is already complete, so blockingGet on it returns at once, as getCurrentBlog
        // relies on.
        return Single.just(account);

    }

    /**
     * Loads the account lazily when none is held and the user is logged in. Returns null when
     * logged out or when the blogs cannot be loaded.
     */
    public Blog getCurrentBlog(final Context context){
        if (account == null){
            if (authInteractor.isLoggedIn()){
                Single<Account> blogs = getBlogs(context);
                // getBlogs has already waited for the network, so this blockingGet only unwraps
                // the account it holds.
                return blogs == null ? null : blogs.blockingGet().currentBlog;
            }
        }else{
            return account.currentBlog;
        }
        return null;
    }

    /**
     * Only the account is dropped; topLikes, topBlogs, blogTips and unseenCommentsSkip keep their
     * values until the next load or getBlogs.
     */
    public void clear() {
        account = null;
    }

    /**
     * Loads one page of 10 published posts from offset skip, blocking the calling thread, and
     * reports to bli on that same thread.
     */
    public void loadEntries(int skip, final Blog.BlogLoadingInterface bli) {

        final Blog blog = account.currentBlog;

        JsonObject response = apiEngine.loadEntries(blog.id, authInteractor.accessToken, 10, skip).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            JsonArray entries = response.get("entries").getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<Post> objects = new ArrayList<Post>(entries.size());
            for (JsonElement ent : entries) {
                Post entry = gson.fromJson(ent, Post.class);
                // Gson fills the plain fields, while publish_date, categories and tags are
                // converted from the raw JSON by Post's own methods.
                entry.processDate(ent.getAsJsonObject().get("publish_date"));
                entry.setCategories(ent.getAsJsonObject().get("categories").getAsJsonArray());
                entry.setTags(ent.getAsJsonObject().get("tags").getAsJsonArray());
                objects.add(entry);
            }
            // entries_count is the server total across all pages and becomes the published
            // counter, not the size of this page.
            blog.numberPublished = response.get("entries_count").getAsInt();
            // The page is merged into blog.posts through uniqueAdd, while bli receives only the
            // new page.
            blog.uniqueAdd(objects, blog.posts);
            bli.onEntriesLoaded(true, objects);
        } else {
            bli.onEntriesLoaded(false, null);
        }

    }


    public void loadDrafts(int skip, final Blog.BlogLoadingInterface bli) {

        // Same page size and parsing as loadEntries, but the results go to the drafts cache and
        // the draftsLoaded flag.
        final Blog blog = account.currentBlog;

        JsonObject response = apiEngine.loadDrafts(blog.id, authInteractor.accessToken, 10, skip).blockingGet();

        if (response != null && response.get("success").getAsBoolean()) {

            // mark as loaded
            blog.draftsLoaded = true;

            JsonArray entries = response.get("entries").getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<Post> objects = new ArrayList<Post>(entries.size());
            for (JsonElement ent : entries) {
                Post entry = gson.fromJson(ent, Post.class);
                entry.processDate(ent.getAsJsonObject().get("publish_date"));
                entry.setCategories(ent.getAsJsonObject().get("categories").getAsJsonArray());
                entry.setTags(ent.getAsJsonObject().get("tags").getAsJsonArray());
                objects.add(entry);
            }
            blog.numberDrafts = response.get("entries_count").getAsInt();
            blog.uniqueAdd(objects, blog.drafts);
            Timber.d("DRAFTS LOADED");
            // Unlike loadEntries and loadDeferred, the listener is given the whole cached drafts
            // list, not just this page.
            bli.onEntriesLoaded(true, blog.drafts);

        } else {
            bli.onEntriesLoaded(false, null);
        }

    }


    public void loadDeferred(int skip, final Blog.BlogLoadingInterface bli) {

        final Blog blog = account.currentBlog;

        JsonObject response = apiEngine.loadDeferred(blog.id, authInteractor.accessToken, 10, skip).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            JsonArray entries = response.get("entries").getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<Post> objects = new ArrayList<Post>(entries.size());
            for (JsonElement ent : entries) {
                Post entry = gson.fromJson(ent, Post.class);
                entry.processDate(ent.getAsJsonObject().get("publish_date"));
                // Every entry from this endpoint is flagged here; deletePost and publishPost
                // choose their branch by this flag.
                entry.deferred = true;
                entry.setCategories(ent.getAsJsonObject().get("categories").getAsJsonArray());
                entry.setTags(ent.getAsJsonObject().get("tags").getAsJsonArray());
                objects.add(entry);
            }
            blog.numberDeferred = response.get("entries_count").getAsInt();
            // The first page replaces the cached list; later pages are merged into it.
            if (skip == 0) blog.deferred = objects;
            blog.uniqueAdd(objects, blog.deferred);
            bli.onEntriesLoaded(true, objects);
        } else {
            bli.onEntriesLoaded(false, null);
        }

    }


    /**
     * Blocks for the server reply and returns its success flag; the cached list is chosen by the
     * flags on the given post, not by the reply.
     */
    public boolean deletePost(final Post post) {

        JsonObject response = apiEngine.deletePost(account.currentBlog.id, post.id, authInteractor.accessToken).blockingGet();

        final boolean success = response.get("success").getAsBoolean();

        Blog blogRef = account.currentBlog;

        // Which cached list and counter to adjust depends on the post's own flags: deferred first,
        // then draft, then published. Nothing changes unless the server deleted it.
        if (success) {
            if (post.deferred) {
                blogRef.deferred.remove(post);
                blogRef.numberDeferred--;
            } else if (post.draft) {
                blogRef.drafts.remove(post);
                blogRef.numberDrafts--;
            } else {
                blogRef.posts.remove(post);
                blogRef.numberPublished--;
            }
        }

        return success;
    }

    /**
     * Creates or updates a post without blocking. The reply is handled on the main thread, where
     * the parsed entry is filed into drafts, deferred or posts by its draft flag and date.
     */
    public void savePost(final Post post, final Date publishDate, final PostUpdaterInterface pui) {

        // Every value is a string: booleans become "true" or "false", and categories and tags
        // become JSON arrays serialized by Gson.
        HashMap params = new HashMap<>();
        params.put("title", post.title);
        params.put("body", post.body);
        params.put("draft", post.draft ? "true" : "false");
        params.put("commentable", post.commentable ? "true" : "false");

        if (post.postCategories != null) {
            params.put("categories", new Gson().toJson(post.postCategories).toString());
        }
        if (post.postTags != null) {
            params.put("tags", new Gson().toJson(post.postTags).toString());
        }
        if (publishDate != null) {
            Calendar calendar = Calendar.getInstance();
            // The suffix is +02:00 when the device's default time zone is in daylight time at
            // publishDate, otherwise +01:00. SimpleDateFormat formats the date part in that same
            // default zone.
            String timeOffset = calendar.getTimeZone().inDaylightTime(publishDate) ? "+02:00" : "+01:00";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            params.put("publish_date", format.format(publishDate) + timeOffset);
        }

        Single<JsonObject> single;
        // A null id means the post has not been saved yet, so it is created; otherwise the
        // existing post is updated.
        if (post.id != null) {
            single = apiEngine.updatePost(account.currentBlog.id, post.id, params, authInteractor.accessToken);
        } else {
            single = apiEngine.createPost(account.currentBlog.id, params, authInteractor.accessToken);
        }

        // The handler runs on the main thread, so the listener can touch views and the cached
        // lists are changed on that thread.
        single.observeOn(AndroidSchedulers.mainThread()).subscribe((response, t) -> {
            if (t != null) {
                pui.onPostUpdated(null, t);
                return;
            }

            // A reply without success calls no listener, so the caller gets no answer in that
            // case.
            if (response.get("success").getAsBoolean()) {

                Gson gson = new Gson();
                Post entry = gson.fromJson(response.get("entry"), Post.class);
                entry.processDate(response.get("entry").getAsJsonObject().get("publish_date"));
                entry.setCategories(response.get("entry").getAsJsonObject().get("categories").getAsJsonArray());
                entry.setTags(response.get("entry").getAsJsonObject().get("tags").getAsJsonArray());

                // update the relevant list
                Blog currentBlog = account.currentBlog;
                // The cutoff is device time plus 3 600 000 ms (1 h), and the check below adds 300 000
                // ms (5 min). An entry dated more than 65 minutes after device time goes to deferred.
                long hourFromNow = new Date().getTime() + (3600L * 1000L);
                // The draft flag is checked before the date, so a draft dated far ahead still goes
                // to drafts.
                if (entry.draft) {
                    currentBlog.insertPost(entry, currentBlog.drafts);
                    currentBlog.numberDrafts++;
                } else if (entry.date.getTime() > hourFromNow + 300000L) {
                    Timber.d("post date: " + entry.date.getTime() + " now: " + hourFromNow + " diff: " + (entry.date.getTime() - hourFromNow));
                    // As in loadDeferred: deletePost and publishPost rely on the flag.
                    entry.deferred = true;
                    // A list not loaded yet is left for the Drafts tab to load whole.
                    currentBlog.insertPost(entry, currentBlog.deferred.isEmpty() ? new ArrayList<>() : currentBlog.deferred);
                    currentBlog.numberDeferred++;
                } else {
                    currentBlog.insertPost(entry, currentBlog.posts);
                    currentBlog.numberPublished++;
                }

                pui.onPostUpdated(entry, null);
            }
        });
    }


    /**
     * Blocking update that sends only the draft flag and an optional publish date, then files the
     * returned entry into drafts, deferred or posts by the same rule as savePost.
     */
    public boolean updatePost(final Post post, Date publishDate,
                              List<String> categories, List<String> tags) {

        HashMap data = new HashMap<>();
        data.put("draft", post.draft ? "true" : "false");
        if (publishDate != null) {
            Calendar calendar = Calendar.getInstance();
            String timeOffset = calendar.getTimeZone().inDaylightTime(publishDate) ? "+02:00" : "+01:00";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            data.put("publish_date", format.format(publishDate) + timeOffset);
        }

        JsonObject response = (JsonObject) apiEngine.updatePost(account.currentBlog.id, post.id, data, authInteractor.accessToken).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            Gson gson = new Gson();
            Post entry = gson.fromJson(response.get("entry"), Post.class);
            entry.processDate(response.get("entry").getAsJsonObject().get("publish_date"));
            entry.setCategories(response.get("entry").getAsJsonObject().get("categories").getAsJsonArray());
            entry.setTags(response.get("entry").getAsJsonObject().get("tags").getAsJsonArray());

            // update the relevant list
            Blog currentBlog = account.currentBlog;
            // Same cutoff as savePost: an entry dated 70 minutes after device time is past 65
            // minutes and counts as deferred.
            long hourFromNow = new Date().getTime() + (3600L * 1000L);
            if (entry.draft) {
                currentBlog.insertPost(entry, currentBlog.drafts);
                currentBlog.numberDrafts++;
            } else if (entry.date.getTime() > hourFromNow + 300000L) {
                // Set here so that a later publishPost or deletePost treats this entry as
                // deferred.
                entry.deferred = true;
                // When the deferred cache is still empty, the entry goes into a throwaway list, so
                // the cache stays empty until a full load fills it.
                currentBlog.insertPost(entry, currentBlog.deferred.isEmpty() ? new ArrayList<>() : currentBlog.deferred);
                currentBlog.numberDeferred++;
            } else {
                currentBlog.insertPost(entry, currentBlog.posts);
                currentBlog.numberPublished++;
            }
        }

        return success;
    }

    public boolean updatePost(final Post post, final Date publishDate) {

        return updatePost(post, publishDate, null, null);
    }

    /**
     * Sends the post's current draft flag with no date.
     */
    public boolean updatePost(final Post post) {

        return updatePost(post, null, null, null);
    }

    /**
     * A deferred post is published by moving its date to now, sent with its draft flag unchanged,
     * so the returned entry falls under the cutoff and goes to posts. Any other post is published
     * by clearing draft first.
     */
    public boolean publishPost(final Post post) {
        if (post.deferred) {
            return updatePost(post, new Date());
        } else {
            post.draft = false;
            return updatePost(post);
        }
    }

    /**
     * Fetches the whole category list in one blocking call and replaces blog.categories and its
     * count with it.
     */
    public void loadCategories(int skip, final Blog.CategoryLoadingInterface cli) {

        final Blog blog = account.currentBlog;

        JsonObject response = apiEngine.loadCategories(blog.id, authInteractor.accessToken).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            String defaultName = response.get("default").getAsString();
            JsonArray allCategories = response.get("categories").getAsJsonArray();
            Gson gson = new Gson();

            ArrayList<Category> objects = new ArrayList<Category>(allCategories.size());
            for (JsonElement categoryObject : allCategories) {
                Category category = gson.fromJson(categoryObject, Category.class);
                // A category is marked as default when its name equals the reply's default name;
                // if names repeat, every match is marked.
                if (category.name.equals(defaultName))
                    category.isDefault = true;
                objects.add(category);
            }
            blog.numberCategories = objects.size();
            blog.categories = objects;
            cli.onCategoriesLoaded(true);
        } else {
            cli.onCategoriesLoaded(false);
        }

    }

    public boolean deleteCategory(final String name) {

        // The name is sent with a semicolon appended, so "News" becomes "News;".
        JsonObject response = apiEngine.deleteCategory(account.currentBlog.id, name + ";", authInteractor.accessToken).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            Blog blogRef = account.currentBlog;
            // The count drops on server success even if removeCategory finds no local match; the
            // log line shows both results.
            blogRef.numberCategories--;
            boolean removed = blogRef.removeCategory(name);
            Timber.d("did remove category: " + removed + " new count: " + account.currentBlog.numberCategories);
        }

        return success;
    }

    /**
     * Loads one page of 10 comments awaiting approval, appends it to blog.unseenComments, and sets
     * numberUnseenComments from the reply total, which loadComments subtracts from its own total.
     */
    public void loadUnseenComments(int skip, final Blog.CommentLoadingInterface cli) {

        final Blog blog = account.currentBlog;

        JsonObject response = apiEngine.loadUnseenComments(blog.id, authInteractor.accessToken, 10, skip).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            blog.newCommentsLoaded = true;
            Timber.d("unseen comments: " + response.toString());
            JsonArray allComments = response.get("comments").getAsJsonArray();
            Gson gson = new Gson();

            ArrayList<Comment> objects = new ArrayList<Comment>(allComments.size());
            for (JsonElement commentObject : allComments) {
                Comment comment = gson.fromJson(commentObject, Comment.class);
                // created is read as a long and passed to Date, so it is taken as milliseconds
                // since the epoch.
                comment.setDate(new Date(commentObject.getAsJsonObject().get("created").getAsLong()));
                objects.add(comment);
            }
            blog.unseenComments.addAll(objects);
            blog.numberUnseenComments = response.get("comments_count").getAsInt();
            cli.onCommentsLoaded(true, objects);
        } else {
            cli.onCommentsLoaded(false, null);
        }

    }

    /**
     * Loads seen comments page by page, blocking. The requested offset is the caller's skip plus
     * unseenCommentsSkip, so comments passed over earlier are not counted against the caller.
     */
    public void loadComments(int skip, final Blog.CommentLoadingInterface cli) {

        final Blog blog = account.currentBlog;

        JsonObject response = apiEngine.loadComments(blog.id, authInteractor.accessToken, 10, unseenCommentsSkip + skip).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            JsonArray allComments = response.get("comments").getAsJsonArray();
            Gson gson = new Gson();

            ArrayList<Comment> objects = new ArrayList<Comment>(allComments.size());
            for (JsonElement commentObject : allComments) {
                Comment comment = gson.fromJson(commentObject, Comment.class);
                comment.setDate(new Date(commentObject.getAsJsonObject().get("created").getAsLong()));

                JsonElement answer = commentObject.getAsJsonObject().get("answer");
                if (answer != null && !answer.isJsonNull()) {
                    Reply reply = gson.fromJson(commentObject.getAsJsonObject().get("answer"), Reply.class);
                    // Every attached reply is given the account's avatar as its picture.
                    reply.userpic = account.avatar;
                    reply.date = new Date(answer.getAsJsonObject().get("created").getAsLong());
                    comment.setReply(reply);
                }

                // Only seen comments go into this list. Each unseen one, and each one already held
                // (approved here), instead moves every later offset forward by one.
                boolean held = false;
                for (Comment c : blog.comments) held |= c.id.equals(comment.id);
                if (comment.seen && !held)
                    objects.add(comment);
                else
                    unseenCommentsSkip++;
            }
            // Seen total = server total minus the unseen total set by loadUnseenComments; for
            // example, 25 and 4 give 21.
            blog.numberComments = response.get("comments_count").getAsInt() - blog.numberUnseenComments;
            blog.comments.addAll(objects);

            // If every comment so far was unseen but seen ones exist, the same skip is requested
            // again. The offset has grown by unseenCommentsSkip, so the next request reaches
            // further into the list. An empty page ends it: the list has no more.
            if (unseenCommentsSkip > 0 && blog.comments.size() == 0 && blog.numberComments > 0 && allComments.size() > 0) {
                // only unseen comments so far, fetch the next page
                loadComments(skip, cli);
            } else {
                // After a recursive retry, only the innermost call reaches this line, so the
                // listener is called once, with the comments kept from the last page.
                cli.onCommentsLoaded(true, objects);
            }

        } else {
            cli.onCommentsLoaded(false, null);
        }

    }

    /**
     * Blocks for the reply. On success the comment moves out of the unseen cache and count and
     * into the seen ones.
     */
    public boolean approveComment(final Comment comment) {

        JsonObject response = apiEngine.approveComment(account.currentBlog.id, comment.id, authInteractor.accessToken).blockingGet();

        final boolean success = response.get("success").getAsBoolean();
        if (success) {
            account.currentBlog.unseenComments.remove(comment);
            account.currentBlog.numberUnseenComments--;
            account.currentBlog.numberComments++;
            // It now counts among the held comments, so the offset of the next page stays.
            unseenCommentsSkip--;
            ArrayList<Comment> comments = account.currentBlog.comments;
            comments.add(comment);
            // comments is the blog's own list, which was just added to and is handed back through
            // setComments.
            account.currentBlog.setComments(comments);
        }

        return success;
    }

    /**
     * Returns only the server's flag; no cached comment or reply is changed here.
     */
    public boolean replyToComment(final Comment comment, final String message) {

        JsonObject response = apiEngine.replyComment(account.currentBlog.id, comment.id, message, authInteractor.accessToken).blockingGet();

        return response.get("success").getAsBoolean();
    }

    /**
     * Returns only the server's flag; neither comment list nor any counter changes here, unlike
     * approveComment.
     */
    public boolean deleteComment(final Comment comment) {

        JsonObject response = apiEngine.deleteComment(account.currentBlog.id, comment.id, authInteractor.accessToken).blockingGet();

        return response.get("success").getAsBoolean();
    }

    /**
     * Blocks for the ban call on the comment and returns its success flag with no cache change.
     */
    public boolean blockCommenter(final Comment comment) {

        JsonObject response = apiEngine.banComment(account.currentBlog.id, comment.id, authInteractor.accessToken).blockingGet();

        return response.get("success").getAsBoolean();
    }

    /**
     * Blocks for the spam report and returns its success flag with no cache change.
     */
    public boolean reportCommentSpam(final Comment comment) {

        JsonObject response = apiEngine.markCommentAsSpam(account.currentBlog.id, comment.id, authInteractor.accessToken).blockingGet();

        return response.get("success").getAsBoolean();
    }

    /**
     * Runs the three loaders in a row, each started from the previous one's callback, and reports
     * once with the AND of their results. A failure does not stop the next loader: likes true,
     * visited false and tips true give false.
     */
    public void loadSharedData(final SharedData sd) {

        loadTopLikes(likesLoaded -> {
            loadMostVisited(mostVisitedLoaded -> {
                loadBlogTips(blogTipsLoaded -> {
                    boolean success = likesLoaded && mostVisitedLoaded && blogTipsLoaded;

                    sd.onComplete(success);
                });
            });
        });

    }

    public void loadTopLikes(final SharedData sd) {
        // No observeOn is applied, so both callbacks run on whatever thread the Single emits on.
        cyrozaPlugins.getTopLikes().subscribe(response -> {

            JsonElement data = response.get("likes");

            // A JSON null under likes counts as failure and leaves topLikes as it was.
            if (!data.isJsonNull()) {

                Gson gson = new Gson();
                JsonArray jsonTopLikes = data.getAsJsonArray();

                ArrayList<TopLike> topLikes = new ArrayList<>(jsonTopLikes.size());
                for (JsonElement topLike : jsonTopLikes) {
                    topLikes.add(gson.fromJson(topLike, TopLike.class));
                }

                // The field is replaced by the finished list rather than filled in place.
                this.topLikes = topLikes;
                sd.onComplete(true);

            } else {
                Timber.e("Top Likes Failed");
                sd.onComplete(false);
            }
        }, error -> {
            Timber.e("Top Likes Failed " + error.toString());
            sd.onComplete(false);
        });
    }

    public void loadMostVisited(final SharedData sd) {
        cyrozaPlugins.getToplist(20).subscribe(response -> {
            // This loader checks the success flag, while the other two test their payload for JSON
            // null.
            if (response.get("success").getAsBoolean()) {
                Gson gson = new Gson();
                JsonArray jsonTopBlogs = response.get("visited").getAsJsonArray();

                ArrayList<TopBlog> topBlogs = new ArrayList<>(jsonTopBlogs.size());
                for (JsonElement topBlog : jsonTopBlogs) {
                    topBlogs.add(gson.fromJson(topBlog, TopBlog.class));
                }

                this.topBlogs = topBlogs;
                sd.onComplete(true);

            } else {
                Timber.e("Top Blogs Failed");
                sd.onComplete(false);
            }
        }, error -> {
            Timber.e("Top Blogs Failed " + error.toString());
            sd.onComplete(false);
        });
    }

    public void loadBlogTips(final SharedData sd) {
        cyrozaPlugins.getBlogTips(20).subscribe(response -> {

            JsonElement data = response.get("section");

            if (!data.isJsonNull()) {

                Gson gson = new Gson();
                // The tips are read from the articles array inside the section object.
                JsonArray jsonBlogTips = data.getAsJsonObject().get("articles").getAsJsonArray();

                ArrayList<BlogTip> blogTips = new ArrayList<>(jsonBlogTips.size());
                for (JsonElement blogTip : jsonBlogTips) {
                    blogTips.add(gson.fromJson(blogTip, BlogTip.class));
                }

                this.blogTips = blogTips;
                sd.onComplete(true);

            } else {
                Timber.e("Blog tips Failed");
                sd.onComplete(false);
            }
        }, error -> {
            Timber.e("Blog tips Failed " + error.toString());
            sd.onComplete(false);
        });
    }


    /**
     * Requests a page of 32 images from offset skip and handles the reply on the main thread. The
     * page is appended to blog.images and images_count becomes numberImages.
     */
    public void loadImages(int skip, final ImageLoaderInterface ili) {

        Gson gson = new Gson();
        // blog is captured before the request, so the page is added to the blog that was current
        // when loading began, even if currentBlog changes meanwhile.
        final Blog blog = account.currentBlog;

        Single<JsonObject> single = apiEngine.loadImages(account.currentBlog.id, 32, skip, authInteractor.accessToken);
        single.observeOn(AndroidSchedulers.mainThread()).subscribe((response, t) -> {
            if (t != null) {
                ili.onImagesLoaded(null, 0, t);
                return;
            }

            if (response != null && response.get("success").getAsBoolean()) {

                JsonArray jsonImages = response.get("images").getAsJsonArray();

                ArrayList<Image> images = new ArrayList<Image>(jsonImages.size());
                for (JsonElement img : jsonImages) {
                    images.add(gson.fromJson(img, Image.class));
                }
                blog.numberImages = response.get("images_count").getAsInt();
                blog.images.addAll(images);
                ili.onImagesLoaded(images, blog.numberImages, null);
            } else {
                // A refused reply reports a total of 0, not the cached count.
                ili.onImagesLoaded(null, 0, null);
            }
        });
    }

    public void deleteImage(final Image image, final ImageDeleterInterface idi) {

        Single<JsonObject> single = apiEngine.deleteImage(account.currentBlog.id, image.getImageId(), authInteractor.accessToken);

        single.observeOn(AndroidSchedulers.mainThread()).subscribe((response, t) -> {

            if (t != null) {
                idi.onImageDeleted(null, t);
                return;
            }

            if (response != null && response.get("success").getAsBoolean()) {
                Timber.d("image was successfully deleted");

                // The cached copy is removed and the counter lowered only after the server
                // confirms.
                account.currentBlog.images.remove(image);
                account.currentBlog.numberImages--;

                idi.onImageDeleted(image, null);
            } else {
                idi.onImageDeleted(null, null);
            }
        });
    }


    /**
     * Sends the prepared file as the multipart part image with a fixed file name and fixed name
     * and size text parts. The reply is handled on the main thread, and the temporary file is
     * deleted whatever the outcome.
     */
    private void doUploadImage(ProgressRequestBody requestFile, File file, final ImageUploaderInterface iui) {

        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("image", "mobiluppladdning.jpg", requestFile);
        RequestBody uploadName = RequestBody.create(MediaType.parse("text/plain"), "mobiluppladdning.jpg");
        // The size part is always the text "1000", whatever the file's actual size.
        RequestBody uploadSize = RequestBody.create(MediaType.parse("text/plain"), "1000");

        Single<JsonObject> single = apiEngine.uploadImage(account.currentBlog.id, fileBody, uploadSize, uploadName, authInteractor.accessToken);

        single.observeOn(AndroidSchedulers.mainThread()).subscribe((response, t) -> {

            if (t != null) {
                file.delete();
                iui.onImageUploaded(null, t);
                return;
            }

            if (response != null && response.get("success").getAsBoolean()) {

                Gson gson = new Gson();
                Image image = gson.fromJson(response.get("image").getAsJsonObject(), Image.class);
                account.currentBlog.numberImages++;
                // Index 0 puts the new upload at the front of the cached list, ahead of images
                // loaded by loadImages.
                account.currentBlog.images.add(0, image);

                iui.onImageUploaded(image, null);

            } else {
                iui.onImageUploaded(null, null);
            }

            // The temporary file is deleted after the server answers, whether or not the upload
            // succeeded; the transport-error branch deletes it before returning.
            file.delete();
        });
    }

    /**
     * GIFs are copied byte for byte to a temporary file, so they are not decoded or re-encoded.
     * Other images are decoded, width-limited and saved as JPEG at quality 85 before upload.
     */
    public void uploadImage(final Context context, final Uri imageUri,
                            final ImageUploaderInterface iui,
                            final ProgressRequestBody.UploadCallbacks uploadCallbacks) {

        // a shorter route if it's a gif: upload the file as is
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension is derived from the MIME type the content resolver reports; any result
        // other than gif takes the JPEG path below.
        String type = mime.getExtensionFromMimeType(cR.getType(imageUri));

        if (type != null && type.equals("gif")){
            Timber.d("IT'S A GIF");

            try {
                File upload = File.createTempFile("upload", ".gif", context.getCacheDir());
                InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                OutputStream outputStream = new FileOutputStream(upload);

                int read = 0;
                byte[] bytes = new byte[1024];

                // read returns -1 at the end of the stream; the loop also stops on a read of 0
                // bytes.
                while ((read = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, read);
                }

                outputStream.close();
                inputStream.close();

                ProgressRequestBody requestFile = new ProgressRequestBody(upload, uploadCallbacks);
                doUploadImage(requestFile, upload, iui);
            }
            catch (IOException e) {
                // An IOException is logged and handed to iui as an error.
                Timber.d("IOEXception " + e);
                // Errors from creating, opening or copying the file reach the listener on the
                // calling thread, not the main thread.
                iui.onImageUploaded(null, e);
            }

            return;
        }

        final Bitmap originalImage;

        try {
            // create temporary file with a unique name and the correct extension
            File upload = File.createTempFile("upload", ".jpg", context.getCacheDir());

            // decode image
            originalImage = BitmapHelper.getBitmap(context, imageUri);

            // limit and save to the cache directory
            Bitmap limitedImage = BitmapHelper.limitWidth(originalImage);
            FileOutputStream fos = new FileOutputStream(upload.getPath());
            // A false return from compress is turned into an IOException, so the listener hears of
            // it through the catch below.
            if (!limitedImage.compress(Bitmap.CompressFormat.JPEG, 85, fos)) throw new IOException("JPEG not written");
            fos.close();

            // start upload
            ProgressRequestBody requestFile = new ProgressRequestBody(upload, uploadCallbacks);

            // Recycling is safe at this point because the JPEG is already on disk and the request
            // body reads the file, not the bitmap.
            limitedImage.recycle();

            doUploadImage(requestFile, upload, iui);

        } catch (IOException e) {
            Timber.d("IOEXception " + e);
            // Errors from temp-file creation, decoding or writing all end here and are passed to
            // the listener on the calling thread.
            iui.onImageUploaded(null, e);
        }
    }

    /**
     * Sends the settings map for the current blog and, on success, copies the saved settings and
     * several profile fields onto the Blog on the main thread.
     */
    public void updateBlogSettings(HashMap<String, Object> settings, final BlogSettingsUpdater bsu) {

        Single<JsonObject> single = apiEngine.updateBlogSettings(account.currentBlog.id, settings, authInteractor.accessToken);

        single.observeOn(AndroidSchedulers.mainThread()).subscribe((response, t) -> {

            if (t != null) {
                bsu.onSettingsSaved(null, t);
                return;
            }

            // The callback receives the whole response object. The current blog keeps what was
            // saved, so the settings screen and later single-field saves start from it.
            if (response != null && response.get("success").getAsBoolean()) {
                Blog blog = account.currentBlog;
                blog.settings = response.getAsJsonObject("settings");
                // These fields come from the map that was sent, not from the reply. A missing key
                // sets the field to null, and a value that is not a String throws
                // ClassCastException.
                blog.title = (String) settings.get("title");
                blog.desc = (String) settings.get("description");
                blog.facebookUrl = (String) settings.get("profile_fb_profile_url");
                blog.twitterHandle = (String) settings.get("profile_twitter");
                blog.instagramHandle = (String) settings.get("profile_instagram");
                bsu.onSettingsSaved(response, null);
            } else {
                bsu.onSettingsSaved(null, null);
            }
        });
    }

    /**
     * Removes from the current blog's cached images every image whose uri is set; with no account
     * nothing changes.
     */
    public void cleanUploads() {

        if (account != null) {

            Blog currentBlog = account.currentBlog;
            // Matches are gathered first, because removing from the list while iterating it would
            // throw ConcurrentModificationException for standard Java lists.
            List<Image> copy = new ArrayList<>();
            for (Image image : currentBlog.images) {
                if (image.uri != null) {
                    copy.add(image);
                }
            }
            currentBlog.images.removeAll(copy);
        }
    }
}
