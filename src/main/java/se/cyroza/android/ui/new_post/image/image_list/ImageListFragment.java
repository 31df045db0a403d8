/*
 * Shows a vertical list of the images chosen for a new post. newInstance stores the image ids in
 * the arguments bundle. onCreateView binds the views, connects the adapter to the presenter and
 * hands it those ids. The presenter resolves the ids into Image objects and returns them through
 * its view state to setImages, which appends them to the adapter.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.new_post.image.image_list.adapter.ImageListAdapter;

public class ImageListFragment extends MvpAppCompatFragment implements ImageListPresenter.View {
    private Unbinder unbinder;
    @InjectPresenter
    ImageListPresenter imageListPresenter;
    @BindView(R.id.fil_image_list)
    RecyclerView imageList;
    private ImageListAdapter adapter;

    public static ImageListFragment newInstance(List<String> imageIds) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList, because Bundle stores only
        // ArrayList<String>; any other List type fails here with ClassCastException.
        args.putStringArrayList("image_list", (ArrayList<String>) imageIds);
        ImageListFragment imageListFragment = new ImageListFragment();
        imageListFragment.setArguments(args);
        return imageListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_list, container, false);
        unbinder = ButterKnife.bind(this, v);


        // The adapter is created before the ids reach the presenter, so any setImages call
        // delivered to this fragment finds it in place.
        adapter = new ImageListAdapter(imageListPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(adapter);
        // The ids come from the arguments set in newInstance; a fragment built without them has no
        // bundle to read.
        ArrayList<String> imageIds = getArguments().getStringArrayList("image_list");
        imageListPresenter.setSelectedImageIds(imageIds);


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so that imageList no longer points into the destroyed
        // view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void setImages(List<Image> images) {
        adapter.addImages(images);
    }
}
