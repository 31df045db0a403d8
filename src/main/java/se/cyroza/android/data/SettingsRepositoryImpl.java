package se.cyroza.android.data;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.cyroza.android.App;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.data.model.Settings;
import se.cyroza.android.ui.error.common.HttpErrorStrategy;

/**
 * Sends the changes with the stored token of the signed-in user. A success false answer fails the
 * Completable with the server's message.
 */
public class SettingsRepositoryImpl implements SettingsRepository {

	private final ApiEngine apiEngine;

	public SettingsRepositoryImpl(ApiEngine apiEngine) {
		this.apiEngine = apiEngine;
	}

	/**
	 * The blog is found as CyrozaDataInteractor.getBlogs picks it: the stored default_blog, else the
	 * account's default blog, else the first one. Keys as in SettingsBlogPresenter.updateSettings.
	 */
	@Override
	public Completable update(Settings settings) {
		String token = App.getAppComponent().userInternalStorage().token();
		return apiEngine.getBlogs(token)
				.flatMap(response -> {
					// account answers a refused token with success false (the splash reads it as signed out): fail as its 401
					if (!response.get("success").getAsBoolean()) {
						return Single.<JsonObject>error(NetworkException.httpError("account", Response.error(HttpErrorStrategy.UN_AUTHORIZE_ERROR_CODE, ResponseBody.create(null, response.toString())), null));
					}
					HashMap<String, Object> map = new HashMap<>();
					map.put("title", settings.blogName);
					map.put("description", settings.blogDesc);
					map.put("moderated", settings.reviewComments);
					map.put("full_content_in_feed", !settings.hidePostsInRssFeed);
					map.put("notify_on_comment", settings.sendEmailForNewComments);
					map.put("hidden", settings.hideMyBlogFromSearchEngines);
					map.put("password_protected", settings.passwordProtectMyBlog);
					return apiEngine.updateBlogSettings(currentBlogId(response), map, token);
				})
				.flatMapCompletable(SettingsRepositoryImpl::toCompletable);
	}

	@Override
	public Completable update(Account account) {
		String token = App.getAppComponent().userInternalStorage().token();
		return apiEngine.updateAccount(account.firstname, account.lastname, account.email, token)
				.flatMapCompletable(SettingsRepositoryImpl::toCompletable);
	}

	private static String currentBlogId(JsonObject response) {
		String id = App.context.getSharedPreferences("blogPrefs", Context.MODE_PRIVATE).getString("default_blog", null);
		JsonElement defaultBlog = response.getAsJsonObject("account").get("default_blog");
		if (id == null && defaultBlog != null && !defaultBlog.isJsonNull()) {
			id = defaultBlog.getAsString();
		}
		for (JsonElement blog : response.getAsJsonArray("blogs")) {
			if (blog.getAsJsonObject().get("id").getAsString().equals(id)) {
				return id;
			}
		}
		return response.getAsJsonArray("blogs").get(0).getAsJsonObject().get("id").getAsString();
	}

	private static Completable toCompletable(JsonObject response) {
		if (response.get("success").getAsBoolean()) {
			return Completable.complete();
		}
		JsonElement message = response.get("message");
		return Completable.error(new IllegalStateException(message != null ? message.getAsString() : response.toString()));
	}
}
