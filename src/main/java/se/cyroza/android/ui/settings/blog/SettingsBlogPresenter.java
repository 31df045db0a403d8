/*
 * Backs the blog settings screen. loadSettings reads the current blog from CyrozaDataInteractor,
 * pushes each value to the view, and keeps a Settings copy in the settings field. The per-field
 * methods change that copy, send the whole object through SettingsRepository, and on success copy
 * the values back onto the current Blog. The twelve-argument updateSettings instead sends a
 * key-value map through the interactor, with a progress dialog shown around the request. All view
 * calls go through getViewState(), so Moxy queues them for views that are not attached.
 */
package se.cyroza.android.ui.settings.blog;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Settings;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;
import se.cyroza.android.ui.error.action.UIErrorStrategyAction;

@InjectViewState
public class SettingsBlogPresenter extends RxMvpPresenter<SettingsBlogPresenter.View> {

    @Inject
    UserInternalStorage userInternalStorage;
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    /**
     * Working copy of the saved settings. It stays null until loadSettings runs, and each
     * per-field update method checks it first and does nothing while it is null.
     */
    private Settings settings;

    interface View extends NetworkAccessView, ErrorView {
        void setBlogName(String name);

        void setBlogDesc(String desc);

        void setPasswordProtectMyBlog(boolean enabled);

        void setHideMyBlogFromSearchEngines(boolean enabled);

        void setSendEmailForNewComments(boolean enabled);

        void setReviewComments(boolean enabled);

        void setHidePostsInRssFeed(boolean enabled);

        void setUsernameForBlog(String username);

        void toggleProgressDialog(boolean active);

        void presentMessage(int title, int message);

        void setSaveEnabled(boolean enabled);

        void setFacebook(String username);

        void setTwitter(String username);

        void setInstagram(String username);
    }

    SettingsBlogPresenter() {
        App.getAppComponent().plus().inject(this);
    }

    /**
     * Each per-field update changes one property of the working copy and then resends the whole
     * Settings object, so the request also carries every other current value.
     */
    public void updateBlogName(String name) {
        if (settings != null) {
            settings.blogName = name;
            updateSettings();
        }
    }

    public void updateBlogDesc(String desc) {
        if (settings != null) {
            settings.blogDesc = desc;
            updateSettings();
        }
    }

    /**
     * The flag is stored in its hide form, the inverse of the full_content_in_feed key.
     */
    public void hidePostsInRssFeed(boolean hidePostsInRssFeed) {
        if (settings != null) {
            settings.hidePostsInRssFeed = hidePostsInRssFeed;
            updateSettings();
        }
    }

    public void reviewComments(boolean reviewComments) {
        if (settings != null) {
            settings.reviewComments = reviewComments;
            updateSettings();
        }
    }

    public void sendEmailForNewComments(boolean sendEmailForNewComments) {
        if (settings != null) {
            settings.sendEmailForNewComments = sendEmailForNewComments;
            updateSettings();
        }
    }

    public void hideMyBlogFromSearchEngines(boolean hideMyBlogFromSearchEngines) {
        if (settings != null) {
            settings.hideMyBlogFromSearchEngines = hideMyBlogFromSearchEngines;
            updateSettings();
        }
    }

    public void passwordProtectMyBlog(boolean passwordProtectMyBlog) {
        if (settings != null) {
            settings.passwordProtectMyBlog = passwordProtectMyBlog;
            updateSettings();
        }
    }

    /**
     * Results are observed on the main thread so the error action can reach the view state.
     * bindUntilDestroy ties the request to this presenter's lifetime. Success shows nothing; the
     * current blog keeps what was saved.
     */
    private void updateSettings() {
        settingsRepository.update(settings)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(() -> {
                    // On success, the saved values are copied onto the Blog returned by
                    // getCurrentBlog, with each Settings field mapped to its JSON key in
                    // blog.settings.
                    Blog blog = cyrozaDataInteractor.getCurrentBlog(App.context);
                    blog.title = settings.blogName;
                    blog.desc = settings.blogDesc;
                    blog.settings.addProperty("moderated", settings.reviewComments);
                    // Inverted: hidePostsInRssFeed true is written as full_content_in_feed false,
                    // which matches the negation in loadSettings.
                    blog.settings.addProperty("full_content_in_feed", !settings.hidePostsInRssFeed);
                    blog.settings.addProperty("notify_on_comment", settings.sendEmailForNewComments);
                    blog.settings.addProperty("hidden", settings.hideMyBlogFromSearchEngines);
                    // The protected flag sits one level down, inside the password object.
                    blog.settings.getAsJsonObject("password").addProperty("protected", settings.passwordProtectMyBlog);
                }, new UIErrorStrategyAction(getViewState()));
    }

    /**
     * Saves the whole form as a map keyed by server field names. Unlike the per-field methods, it
     * sends without checking the settings field first.
     */
    public void updateSettings(String title,
                               String description,
                               boolean moderated,
                               boolean full_content_in_feed,
                               boolean notify_on_comment,
                               boolean is_hidden,
                               boolean password_protected,
                               String profile_name,
                               String profile_description,
                               String profile_fb_profile_url,
                               String profile_twitter,
                               String profile_instagram) {
        HashMap<String, Object> settingsMap = new HashMap<>();
        settingsMap.put("password_protected", password_protected);
        // The progress dialog is shown before the request and hidden first thing in the callback,
        // on success and failure alike.
        getViewState().toggleProgressDialog(true);

        // Profile privacy is always sent empty
        settingsMap.put("profile_name", profile_name);
        settingsMap.put("profile_private", "");
        settingsMap.put("profile_description", profile_description);
        settingsMap.put("full_content_in_feed", full_content_in_feed);
        settingsMap.put("notify_on_comment", notify_on_comment);
        settingsMap.put("moderated", moderated);
        settingsMap.put("hidden", is_hidden);
        settingsMap.put("profile_fb_profile_url", profile_fb_profile_url);
        settingsMap.put("profile_twitter", profile_twitter);
        settingsMap.put("profile_instagram", profile_instagram);
        settingsMap.put("title", title);
        settingsMap.put("description", description);

        // The lambda's settings parameter shadows the field, so this.settings is the working copy.
        // Any throwable is reported as an unreachable network, whatever its cause.
        cyrozaDataInteractor.updateBlogSettings(settingsMap, (settings, throwable) -> {
            getViewState().toggleProgressDialog(false);
            if (throwable != null) {
                getViewState().onNetworkUnreachable();
            } else {
                // the single-field updates send the name and description too, so they send the saved ones
                this.settings.blogName = title;
                this.settings.blogDesc = description;
                // Both arguments are string resource ids, and the view state forwards them
                // unchanged.
                getViewState().presentMessage(R.string.settings_saved, R.string.settings_blog_update);
            }
        });
    }

    /**
     * Reads the current blog, pushes every value to the view, then rebuilds the working copy from
     * the same JSON. It reads a password object and the hidden, notify_on_comment, moderated and
     * full_content_in_feed keys directly, with no fallback.
     */
    public void loadSettings() {
        Blog currentBlog = cyrozaDataInteractor.getCurrentBlog(App.context);
        getViewState().setBlogName(currentBlog.title);
        getViewState().setBlogDesc(currentBlog.desc);

        // This local shadows the Settings field, which is assigned from it at the end.
        JsonObject settings = currentBlog.settings;

        getViewState().setPasswordProtectMyBlog(settings
                .getAsJsonObject("password")
                .get("protected")
                .getAsBoolean());

        JsonElement usernameJsonElement = settings
                .getAsJsonObject("password")
                .get("username");

        // A missing username key and a JSON null both become an empty string, so this path never
        // sends null to the view.
        if (usernameJsonElement != null && !usernameJsonElement.isJsonNull()) {
            getViewState().setUsernameForBlog(usernameJsonElement.getAsString());
        } else {
            getViewState().setUsernameForBlog("");
        }

        getViewState().setHideMyBlogFromSearchEngines(settings.get("hidden").getAsBoolean());
        getViewState().setSendEmailForNewComments(settings.get("notify_on_comment").getAsBoolean());
        getViewState().setReviewComments(settings.get("moderated").getAsBoolean());
        // Negated: full_content_in_feed true becomes hide-posts false on the view.
        getViewState().setHidePostsInRssFeed(!settings.get("full_content_in_feed").getAsBoolean());

        getViewState().setFacebook(currentBlog.facebookUrl);
        getViewState().setTwitter(currentBlog.twitterHandle);
        getViewState().setInstagram(currentBlog.instagramHandle);

        // Arguments go in the order title, description, moderated, negated feed flag,
        // notify_on_comment, hidden, password protected.
        this.settings = new Settings(currentBlog.title, currentBlog.desc, settings.get("moderated").getAsBoolean(),
                !settings.get("full_content_in_feed").getAsBoolean(), settings.get("notify_on_comment").getAsBoolean(),
                settings.get("hidden").getAsBoolean(), settings.getAsJsonObject("password").get("protected").getAsBoolean());

        // Save is turned off last, after every field has been pushed to the view.
        getViewState().setSaveEnabled(false);
    }
}
