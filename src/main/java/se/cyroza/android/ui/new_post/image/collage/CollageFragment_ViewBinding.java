/*
 * Writes CollageFragment's recycler view, preview and layout button list from the source view, and
 * gives six views debouncing click listeners that forward to the fragment's handlers. Each
 * clickable view is kept in its own field so unbind can detach its listener, then unbind nulls the
 * fragment's fields and these references. The two, three, four and six buttons are each found
 * twice, once for the click and once for the list.
 */
package se.cyroza.android.ui.new_post.image.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Binds CollageFragment's views from a root view and wires its six click handlers. Pair each
 * binding with exactly one unbind() call.
 */
public class CollageFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CollageFragment target;

    /**
     * The fragment keeps no field for up or done, so these references are the only way unbind
     * reaches their listeners.
     */
    private View upView;
    private View doneView;
    private View twoView;
    private View threeView;
    private View fourView;
    private View sixView;

    @UiThread
    public CollageFragment_ViewBinding(final CollageFragment target, View source) {
        this.target = target;

        // view is reused for each lookup, and the field assigned right after each lookup keeps the
        // reference.
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fc_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.fc_preview, "field 'preview'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fc_up, "method 'onUpClick'");
        upView = view;
        // Each anonymous listener captures target, which is why the constructor parameter is
        // final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpClick();
            }
        });
        // Every clickable view is found with findRequiredView, so a missing id throws with the
        // handler's name in the message.
        view = Utils.findRequiredView(source, R.id.fc_done, "method 'onDoneClick'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_two, "method 'onTwoClick'");
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_three, "method 'onThreeClick'");
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThreeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_four, "method 'onFourClick'");
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_six, "method 'onSixClick'");
        sixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSixClick();
            }
        });
        // The list order (two, three, four, six) is the button index CollageFragment marks.
        target.layoutButtons = Utils.listOf(
                Utils.findRequiredView(source, R.id.fc_two, "field 'layoutButtons'"),
                Utils.findRequiredView(source, R.id.fc_three, "field 'layoutButtons'"),
                Utils.findRequiredView(source, R.id.fc_four, "field 'layoutButtons'"),
                Utils.findRequiredView(source, R.id.fc_six, "field 'layoutButtons'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageFragment target = this.target;
        // The check comes before any field is touched, so a second call throws without side
        // effects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.preview = null;
        // The list is dropped, but the same views stay reachable through twoView to sixView until
        // their listeners are removed below.
        target.layoutButtons = null;

        // Removing each listener releases the fragment held by its anonymous class.
        upView.setOnClickListener(null);
        upView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        sixView.setOnClickListener(null);
        sixView = null;
    }
}
