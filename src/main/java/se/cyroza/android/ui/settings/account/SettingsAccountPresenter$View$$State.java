/*
 * Records each call the presenter makes on its view as a command object and forwards it to the
 * attached views. Each View method wraps its arguments in a ViewCommand and passes it to
 * mViewCommands.beforeApply, which queues it under AddToEndStrategy. The method then calls the
 * same method on every attached view and reports afterApply. The queue lets Moxy replay the calls,
 * in the order they were made, to a view that attaches later. Each nested command class holds one
 * call's arguments and repeats that call in apply.
 */
package se.cyroza.android.ui.settings.account;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implements SettingsAccountPresenter.View itself, so the presenter's getViewState() calls arrive
 * here rather than at a view directly.
 */
public class SettingsAccountPresenter$View$$State extends MvpViewState<SettingsAccountPresenter.View> implements SettingsAccountPresenter.View {

    @Override
    public void setFirstName(String firstName) {
        SetFirstNameCommand setFirstNameCommand = new SetFirstNameCommand(firstName);
        // The command is queued before the view check, so a call made while no view is attached is
        // still stored and applied once a view attaches.
        mViewCommands.beforeApply(setFirstNameCommand);

        // With no view attached the method returns here and afterApply is skipped; the queued
        // command is what later reaches a view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Live views get the call directly; the command object is only used when the queue is
        // replayed.
        for (SettingsAccountPresenter.View view : mViews) {
            view.setFirstName(firstName);
        }

        // Called only after every attached view has received the call, so the strategy sees the
        // command as already shown.
        mViewCommands.afterApply(setFirstNameCommand);
    }

    @Override
    public void setLastName(String lastName) {
        SetLastNameCommand setLastNameCommand = new SetLastNameCommand(lastName);
        // Same queue-then-forward sequence as setFirstName; a later last-name call is appended
        // rather than replacing this one.
        mViewCommands.beforeApply(setLastNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.setLastName(lastName);
        }

        mViewCommands.afterApply(setLastNameCommand);
    }

    @Override
    public void toggleProgressDialog(boolean shouldShow) {
        ToggleProgressDialogCommand toggleProgressDialogCommand = new ToggleProgressDialogCommand(shouldShow);
        // Show and hide calls are both appended, so a replay shows and hides the dialog in the
        // original sequence and ends on the last value passed.
        mViewCommands.beforeApply(toggleProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.toggleProgressDialog(shouldShow);
        }

        mViewCommands.afterApply(toggleProgressDialogCommand);
    }

    @Override
    public void presentMessage(int title, int body) {
        PresentMessageCommand presentMessageCommand = new PresentMessageCommand(title, body);
        // Because AddToEndStrategy keeps each message in the queue, a view that attaches later is
        // shown every queued message again, in order.
        mViewCommands.beforeApply(presentMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.presentMessage(title, body);
        }

        mViewCommands.afterApply(presentMessageCommand);
    }

    @Override
    public void presentMessage(int title, String message) {
        // This overload has its own command class, PresentMessage1Command, because it carries a
        // String body instead of a resource id.
        PresentMessage1Command presentMessage1Command = new PresentMessage1Command(title, message);
        mViewCommands.beforeApply(presentMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.presentMessage(title, message);
        }

        mViewCommands.afterApply(presentMessage1Command);
    }

    @Override
    public void updateProfilePic(String url) {
        UpdateProfilePicCommand updateProfilePicCommand = new UpdateProfilePicCommand(url);
        // The URL string is stored unchanged in the command and handed to the view again on
        // replay.
        mViewCommands.beforeApply(updateProfilePicCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.updateProfilePic(url);
        }

        mViewCommands.afterApply(updateProfilePicCommand);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        SetSaveEnabledCommand setSaveEnabledCommand = new SetSaveEnabledCommand(enabled);
        // A replay applies each queued enabled state in turn, leaving the save control in the last
        // state requested.
        mViewCommands.beforeApply(setSaveEnabledCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.setSaveEnabled(enabled);
        }

        mViewCommands.afterApply(setSaveEnabledCommand);
    }

    @Override
    public void setAvatarUri(Uri rawAvatarUri) {
        SetAvatarUriCommand setAvatarUriCommand = new SetAvatarUriCommand(rawAvatarUri);
        // The Uri is kept by reference in the command and reused as is on replay.
        mViewCommands.beforeApply(setAvatarUriCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.setAvatarUri(rawAvatarUri);
        }

        mViewCommands.afterApply(setAvatarUriCommand);
    }

    @Override
    public void setEmail(String email) {
        SetEmailCommand setEmailCommand = new SetEmailCommand(email);
        mViewCommands.beforeApply(setEmailCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.setEmail(email);
        }

        mViewCommands.afterApply(setEmailCommand);
    }

    @Override
    public void onNetworkUnreachable() {
        OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
        // The command has no arguments; a replay simply calls onNetworkUnreachable again.
        mViewCommands.beforeApply(onNetworkUnreachableCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.onNetworkUnreachable();
        }

        mViewCommands.afterApply(onNetworkUnreachableCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        // The error text is queued like any other call, so it is shown again when a view
        // reattaches.
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsAccountPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Each command class keeps the arguments of one call in final fields and repeats that call in
     * apply; the tag passed to super is the name of the View method.
     */
    public class SetFirstNameCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final String firstName;

        SetFirstNameCommand(String firstName) {
            // The tag names the command in the queue, and AddToEndStrategy decides where it goes:
            // at the end.
            super("setFirstName", AddToEndStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.setFirstName(firstName);
        }
    }

    public class SetLastNameCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final String lastName;

        SetLastNameCommand(String lastName) {
            super("setLastName", AddToEndStrategy.class);
            this.lastName = lastName;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.setLastName(lastName);
        }
    }

    public class ToggleProgressDialogCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final boolean shouldShow;

        ToggleProgressDialogCommand(boolean shouldShow) {
            super("toggleProgressDialog", AddToEndStrategy.class);
            this.shouldShow = shouldShow;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.toggleProgressDialog(shouldShow);
        }
    }

    public class PresentMessageCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final int title;
        public final int body;

        PresentMessageCommand(int title, int body) {
            // Uses the same tag, "presentMessage", as PresentMessage1Command, so both overloads
            // are queued under one name.
            super("presentMessage", AddToEndStrategy.class);
            this.title = title;
            this.body = body;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.presentMessage(title, body);
        }
    }

    public class PresentMessage1Command extends ViewCommand<SettingsAccountPresenter.View> {
        public final int title;
        public final String message;

        PresentMessage1Command(int title, String message) {
            // Same tag as PresentMessageCommand; the two are told apart by class, not by tag.
            super("presentMessage", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.presentMessage(title, message);
        }
    }

    public class UpdateProfilePicCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final String url;

        UpdateProfilePicCommand(String url) {
            super("updateProfilePic", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.updateProfilePic(url);
        }
    }

    public class SetSaveEnabledCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final boolean enabled;

        SetSaveEnabledCommand(boolean enabled) {
            super("setSaveEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.setSaveEnabled(enabled);
        }
    }

    public class SetAvatarUriCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final Uri rawAvatarUri;

        SetAvatarUriCommand(Uri rawAvatarUri) {
            super("setAvatarUri", AddToEndStrategy.class);
            this.rawAvatarUri = rawAvatarUri;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.setAvatarUri(rawAvatarUri);
        }
    }

    public class SetEmailCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", AddToEndStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.setEmail(email);
        }
    }

    /**
     * The only command class without fields, since onNetworkUnreachable takes no arguments.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<SettingsAccountPresenter.View> {
        OnNetworkUnreachableCommand() {
            super("onNetworkUnreachable", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    /**
     * Carries the String passed to showError, which View gets from ErrorView.
     */
    public class ShowErrorCommand extends ViewCommand<SettingsAccountPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsAccountPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
