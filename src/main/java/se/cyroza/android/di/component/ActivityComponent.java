/*
 * Declares a Dagger subcomponent that performs members injection into 27 presenter types. It has
 * no modules and no scope of its own, so every dependency it fills comes from the bindings of the
 * parent component that creates it. Each presenter is constructed elsewhere and must pass itself
 * to the matching inject overload before its injected fields are used.
 */
package se.cyroza.android.di.component;

import dagger.Subcomponent;

import se.cyroza.android.ui.MainPresenter;
import se.cyroza.android.ui.activity.ActivityPresenter;
import se.cyroza.android.ui.auth.LoginPresenter;
import se.cyroza.android.ui.comments.CommentsPresenter;
import se.cyroza.android.ui.comments.accepted.AcceptedCommentsPresenter;
import se.cyroza.android.ui.comments.deleted.DeletedCommentsPresenter;
import se.cyroza.android.ui.comments.new_comments.NewCommentsPresenter;
import se.cyroza.android.ui.comments.reply.ReplyCommentPresenter;
import se.cyroza.android.ui.gallery.GalleryPresenter;
import se.cyroza.android.ui.gallery.crop.CropPresenter;
import se.cyroza.android.ui.new_post.NewPostPresenter;
import se.cyroza.android.ui.new_post.categories.PostCategoriesPresenter;
import se.cyroza.android.ui.new_post.image.ImagePresenter;
import se.cyroza.android.ui.new_post.image.collage.CollagePresenter;
import se.cyroza.android.ui.new_post.image.image_list.ImageListPresenter;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter;
import se.cyroza.android.ui.new_post.publish.PublishPostPresenter;
import se.cyroza.android.ui.posts.PostsPresenter;
import se.cyroza.android.ui.posts.categories.CategoriesPresenter;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryPresenter;
import se.cyroza.android.ui.posts.draft.DraftPresenter;
import se.cyroza.android.ui.posts.published.PublishedPresenter;
import se.cyroza.android.ui.settings.SettingsPresenter;
import se.cyroza.android.ui.settings.account.SettingsAccountPresenter;
import se.cyroza.android.ui.settings.blog.SettingsBlogPresenter;
import se.cyroza.android.ui.splash.SplashPresenter;
import se.cyroza.android.ui.start.StartPresenter;

/**
 * A subcomponent can only be obtained from its parent; here that is ApplicationComponent.plus(),
 * which gives it access to the parent's singleton bindings.
 */
@Subcomponent
public interface ActivityComponent {
    
    /**
     * Dagger picks the overload by the argument's static type. A subclass that has no overload of
     * its own but calls inject(this) as a parent type gets only the parent's fields filled, so
     * each new presenter needs its own method here.
     */
    void inject(MainPresenter mainPresenter);

    void inject(ActivityPresenter activityPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(CommentsPresenter commentPresenter);

    void inject(AcceptedCommentsPresenter acceptedCommentPresenter);

    void inject(DeletedCommentsPresenter deletedCommentPresenter);

    void inject(NewCommentsPresenter newCommentsPresenter);

    void inject(ReplyCommentPresenter replyCommentPresenter);

    void inject(GalleryPresenter galleryPresenter);

    void inject(CropPresenter cropPresenter);

    void inject(NewPostPresenter newPostPresenter);

    void inject(PostCategoriesPresenter postCategoriesPresenter);

    void inject(ImagePresenter imagePresenter);

    void inject(CollagePresenter collagePresenter);

    void inject(ImageListPresenter imageListPresenter);

    void inject(ImagesPreviewPresenter imagesPreviewPresenter);

    void inject(PublishPostPresenter publishPostPresenter);

    void inject(PostsPresenter postsPresenter);

    void inject(CategoriesPresenter categoriesPresenter);

    void inject(NewCategoryPresenter newCategoryPresenter);

    void inject(DraftPresenter draftPresenter);

    void inject(PublishedPresenter publishedPresenter);

    void inject(SettingsPresenter settingsPresenter);

    void inject(SettingsAccountPresenter settingsAccountPresenter);

    void inject(SettingsBlogPresenter settingsBlogPresenter);

    void inject(SplashPresenter splashPresenter);

    void inject(StartPresenter startPresenter);
}
