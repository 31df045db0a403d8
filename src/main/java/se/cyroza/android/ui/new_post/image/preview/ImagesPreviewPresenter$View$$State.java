/*
 * Stands in for ImagesPreviewPresenter.View between the presenter and its real views. Each View
 * method wraps its arguments in a nested command object and passes it to mViewCommands before
 * looking at the attached views, so the queue can keep the command for views that attach later. It
 * then forwards the call to every view in mViews. Each command class stores the arguments of one
 * call and replays that call on a given view through apply.
 */
package se.cyroza.android.ui.new_post.image.preview;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import se.cyroza.android.data.model.Image;

public class ImagesPreviewPresenter$View$$State extends MvpViewState<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View> implements se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View
{
	/**
	 * The command is built and handed to beforeApply before the view check, so the dialog request
	 * is recorded even when no view is attached.
	 */
	@Override
	public void showUploadImageDialog(int numUploads)
	{
		ShowUploadImageDialogCommand showUploadImageDialogCommand = new ShowUploadImageDialogCommand(numUploads);
		mViewCommands.beforeApply(showUploadImageDialogCommand);

		// With no attached views the method returns right after recording the command, and
		// afterApply is not called for it.
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View view : mViews)
		{
			view.showUploadImageDialog(numUploads);
		}

		// afterApply runs only after every attached view has received the call.
		mViewCommands.afterApply(showUploadImageDialogCommand);
	}

	/**
	 * Holds the number of uploads so the same call can be replayed on a view that attaches later.
	 */
	public class ShowUploadImageDialogCommand extends ViewCommand<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View>
	{
		public final int numUploads;

		ShowUploadImageDialogCommand(int numUploads)
		{
			// The name string identifies the command in the queue, and AddToEndStrategy appends it
			// to the queue rather than replacing an earlier one.
			super("showUploadImageDialog", AddToEndStrategy.class);
			this.numUploads = numUploads;
		}

		@Override
		public void apply(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View mvpView)
		{
			mvpView.showUploadImageDialog(numUploads);
		}
	}
	/**
	 * Because the strategy appends, every progress value sent during an upload is queued, and a
	 * reattached view receives all of them in the order they were sent.
	 */
	@Override
	public void setUploadDialogPercent(int percent)
	{
		SetUploadDialogPercentCommand setUploadDialogPercentCommand = new SetUploadDialogPercentCommand(percent);
		mViewCommands.beforeApply(setUploadDialogPercentCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View view : mViews)
		{
			view.setUploadDialogPercent(percent);
		}

		mViewCommands.afterApply(setUploadDialogPercentCommand);
	}

	public class SetUploadDialogPercentCommand extends ViewCommand<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View>
	{
		public final int percent;

		SetUploadDialogPercentCommand(int percent)
		{
			super("setUploadDialogPercent", AddToEndStrategy.class);
			this.percent = percent;
		}

		@Override
		public void apply(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View mvpView)
		{
			mvpView.setUploadDialogPercent(percent);
		}
	}
	/**
	 * Receives the 1-based number of the image about to upload next and sends it to each view as
	 * one more queued command.
	 */
	@Override
	public void incrementCopyImageDialog(int numImage)
	{
		IncrementCopyImageDialogCommand incrementCopyImageDialogCommand = new IncrementCopyImageDialogCommand(numImage);
		mViewCommands.beforeApply(incrementCopyImageDialogCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View view : mViews)
		{
			view.incrementCopyImageDialog(numImage);
		}

		mViewCommands.afterApply(incrementCopyImageDialogCommand);
	}

	public class IncrementCopyImageDialogCommand extends ViewCommand<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View>
	{
		public final int numImage;

		IncrementCopyImageDialogCommand(int numImage)
		{
			super("incrementCopyImageDialog", AddToEndStrategy.class);
			this.numImage = numImage;
		}

		@Override
		public void apply(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View mvpView)
		{
			mvpView.incrementCopyImageDialog(numImage);
		}
	}
	/**
	 * Takes no arguments, so the command below carries no fields.
	 */
	@Override
	public void hideCopyImageDialog()
	{
		HideCopyImageDialogCommand hideCopyImageDialogCommand = new HideCopyImageDialogCommand();
		mViewCommands.beforeApply(hideCopyImageDialogCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View view : mViews)
		{
			view.hideCopyImageDialog();
		}

		mViewCommands.afterApply(hideCopyImageDialogCommand);
	}

	public class HideCopyImageDialogCommand extends ViewCommand<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View>
	{
		HideCopyImageDialogCommand()
		{
			super("hideCopyImageDialog", AddToEndStrategy.class);
		}

		@Override
		public void apply(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View mvpView)
		{
			mvpView.hideCopyImageDialog();
		}
	}
	/**
	 * The list is passed to the views and stored in the command as the same reference, so replays
	 * see the list as it is at replay time.
	 */
	@Override
	public void finishUploads(List<Image> uploadedImages)
	{
		FinishUploadsCommand finishUploadsCommand = new FinishUploadsCommand(uploadedImages);
		mViewCommands.beforeApply(finishUploadsCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View view : mViews)
		{
			view.finishUploads(uploadedImages);
		}

		mViewCommands.afterApply(finishUploadsCommand);
	}

	public class FinishUploadsCommand extends ViewCommand<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View>
	{
		/**
		 * Same list object the presenter passed in.
		 */
		public final List<Image> images;

		FinishUploadsCommand(List<Image> images)
		{
			super("finishUploads", AddToEndStrategy.class);
			this.images = images;
		}

		@Override
		public void apply(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View mvpView)
		{
			mvpView.finishUploads(images);
		}
	}
	/**
	 * Inherited from NetworkAccessView and queued like the other commands, so an upload failure is
	 * still shown by a view that attaches later.
	 */
	@Override
	public void onNetworkUnreachable()
	{
		OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
		mViewCommands.beforeApply(onNetworkUnreachableCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View view : mViews)
		{
			view.onNetworkUnreachable();
		}

		mViewCommands.afterApply(onNetworkUnreachableCommand);
	}

	public class OnNetworkUnreachableCommand extends ViewCommand<se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View>
	{
		OnNetworkUnreachableCommand()
		{
			super("onNetworkUnreachable", AddToEndStrategy.class);
		}

		@Override
		public void apply(se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter.View mvpView)
		{
			mvpView.onNetworkUnreachable();
		}
	}
}
