/*
 * Shows the posts screen: a three-tab bar for drafts, published and categories, where selecting a
 * tab swaps the matching child fragment into the container. The tabs are added unselected and the
 * listener is installed before one is selected, so that first selection fires the listener and
 * loads a fragment. The selected position is saved in the state bundle and restored when the view
 * is recreated. The drafts tab carries a badge updated by showPostsCounter, and onPostAdded
 * switches to or reloads the tab that matches a new post.
 */
package se.cyroza.android.ui.posts;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import se.cyroza.android.R;
import se.cyroza.android.ui.posts.categories.CategoriesFragment;
import se.cyroza.android.ui.posts.draft.DraftFragment;
import se.cyroza.android.ui.posts.published.PublishedFragment;

public class PostsFragment extends MvpAppCompatFragment implements PostsPresenter.View {

    /**
     * Bundle key for the index of the selected tab.
     */
    private static final String STATE_TAB_POS = "tab_pos";

    @InjectPresenter
    PostsPresenter presenter;

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    /**
     * Taken from the drafts tab's custom view in onCreateView, so showPostsCounter needs that
     * method to have run first.
     */
    TextView badgeView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posts, container, false);
        ButterKnife.bind(this, view);


        // The tab layout's first child is the strip that holds the tab views. It serves as the
        // inflation parent so the badge gets matching layout params, and it is also the view whose
        // dividers are styled below.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        View tabBadge = inflater.inflate(R.layout.tab_badge, tabStrip, false);
        badgeView = (TextView) tabBadge.findViewById(R.id.badge);

        // Tabs are added with false so none is selected until the listener below is in place.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabBadge).setText(R.string.drafts), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.published), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.categories), false);

        // If the strip is not a LinearLayout, no dividers are set.
        if(tabStrip instanceof LinearLayout) {
            LinearLayout tabStripLinearLayout = (LinearLayout) tabStrip;
            tabStripLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            tabStripLinearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_db));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which the tabs were added: 0 drafts, 1 published,
                // 2 categories. Each selection creates a new fragment instance.
                switch (tab.getPosition()) {
                    case 0:
                        navigate(new DraftFragment());
                        break;

                    case 1:
                        navigate(new PublishedFragment());
                        break;

                    case 2:
                        navigate(new CategoriesFragment());
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Selecting a tab here triggers the listener, which loads that tab's fragment; without
        // saved state, drafts is shown.
        if (savedInstanceState != null) {
            tabLayout.getTabAt(savedInstanceState.getInt(STATE_TAB_POS)).select();
        } else {
            tabLayout.getTabAt(0).select();
        }

        return view;
    }

    @Override
    public void showError(String error) {
    }

    public void showPostsCounter(int counter)
    {
        // A counter of zero or less clears and hides the badge; a counter of 3 shows "3".
        badgeView.setText(counter > 0 ? String.valueOf(counter) : null);
        badgeView.setVisibility(counter > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(STATE_TAB_POS, tabLayout.getSelectedTabPosition());
    }

    private void navigate(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.childFragmentContainer, fragment)
                .commit();
    }

    public void onPostAdded(boolean isDraft) {
        // If the matching tab is not selected, selecting it loads a fresh fragment. If it is
        // already selected, nothing would fire, because onTabReselected is empty, so the existing
        // child is reloaded instead.
        if(isDraft) {
            if(tabLayout.getSelectedTabPosition() != 0) {
                tabLayout.getTabAt(0).select();
            }
            else {
                // The cast assumes the drafts tab's fragment is the first child, placed there by
                // navigate.
                DraftFragment draftFragment = (DraftFragment) getChildFragmentManager().getFragments().get(0);
                draftFragment.reload();
            }
        }
        else {
            if(tabLayout.getSelectedTabPosition() != 1) {
                tabLayout.getTabAt(1).select();
            }
            else {
                PublishedFragment publishedFragment = (PublishedFragment) getChildFragmentManager().getFragments().get(0);
                publishedFragment.reload();
            }
        }
    }
}
