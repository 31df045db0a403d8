/*
 * Looks up the gallery fragment's views under a root view, stores them in the fragment's fields
 * and wires click listeners that forward to fragment methods. unbind undoes all of this. Each
 * clickable view is also kept in a private field of this binding, so unbind can detach its
 * listener after the fragment's own fields are nulled. The constructor must run on the UI thread,
 * and every lookup is required, so a missing id or a view of the wrong type throws at bind time.
 * unbind can run once; a second call throws.
 */
package se.cyroza.android.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class GalleryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private GalleryFragment target;

    /**
     * These fields hold the views that have click listeners, so unbind can still reach them after
     * the fragment's matching fields are nulled.
     */
    private View view2131361901;
    private View view2131361902;
    private View view2131362025;
    private View view2131362021;
    private View view2131362022;
    private View view2131362024;
    private View view2131362030;

    @UiThread
    public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.fg_root, "field 'rootView'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click handler, and the description names both,
        // so a lookup failure message points at both bindings.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'addImage'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        view2131361901 = view;
        // The debouncing listener filters rapid repeated clicks before it calls doClick, so
        // addImage is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'removeImageDialog'");
        target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", Button.class);
        view2131361902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeImageDialog();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.imageCountText = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'imageCountText'", TextView.class);
        target.previewPager = Utils.findRequiredViewAsType(source, R.id.fg_preview_view_pager, "field 'previewPager'", ViewPager.class);
        target.pagerDivider = Utils.findRequiredView(source, R.id.fg_divider_pager, "field 'pagerDivider'");
        target.previewCountText = Utils.findRequiredViewAsType(source, R.id.fg_text_preview_count, "field 'previewCountText'", TextView.class);
        // collageButton is stored as a plain View with no cast, so the layout may use any view
        // type for this id.
        view = Utils.findRequiredView(source, R.id.fg_collage, "field 'collageButton' and method 'onCollageClick'");
        target.collageButton = view;
        view2131362025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollageClick();
            }
        });
        target.collageDivider = Utils.findRequiredView(source, R.id.fg_divider_collage, "field 'collageDivider'");
        view = Utils.findRequiredView(source, R.id.fg_add_photo, "field 'addImage' and method 'onAddImageClick'");
        target.addImage = Utils.castView(view, R.id.fg_add_photo, "field 'addImage'", CheckedTextView.class);
        view2131362021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, onAddImageClick receives the clicked view itself.
                target.onAddImageClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_background, "field 'backgroundView' and method 'onBackgroundClick'");
        target.backgroundView = view;
        view2131362022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackgroundClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_cancel, "field 'cancelButton' and method 'onCancelClick'");
        target.cancelButton = view;
        view2131362024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_next, "field 'nextButton' and method 'doPreviewImages'");
        target.nextButton = Utils.castView(view, R.id.fg_next, "field 'nextButton'", Button.class);
        view2131362030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPreviewImages();
            }
        });
        // header is required but has no listener, so it needs no private field for unbind.
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        // topbarViews repeats the btn_add, btn_remove and txt_name lookups, so the list holds the
        // same objects as btnAdd, btnRemove and imageCountText.
        target.topbarViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.btn_add, "field 'topbarViews'"),
                Utils.findRequiredView(source, R.id.btn_remove, "field 'topbarViews'"),
                Utils.findRequiredView(source, R.id.txt_name, "field 'topbarViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views are released, so this binding never points at the
        // fragment once unbind has started.
        this.target = null;

        target.rootView = null;
        target.toolbar = null;
        target.btnAdd = null;
        target.btnRemove = null;
        target.recyclerView = null;
        target.imageCountText = null;
        target.previewPager = null;
        target.pagerDivider = null;
        target.previewCountText = null;
        target.collageButton = null;
        target.collageDivider = null;
        target.addImage = null;
        target.backgroundView = null;
        target.cancelButton = null;
        target.nextButton = null;
        target.header = null;
        target.topbarViews = null;

        // Listeners are removed through the privately held views, because the fragment's fields
        // were nulled above.
        view2131361901.setOnClickListener(null);
        view2131361901 = null;
        view2131361902.setOnClickListener(null);
        view2131361902 = null;
        view2131362025.setOnClickListener(null);
        view2131362025 = null;
        view2131362021.setOnClickListener(null);
        view2131362021 = null;
        view2131362022.setOnClickListener(null);
        view2131362022 = null;
        view2131362024.setOnClickListener(null);
        view2131362024 = null;
        view2131362030.setOnClickListener(null);
        view2131362030 = null;
    }
}
