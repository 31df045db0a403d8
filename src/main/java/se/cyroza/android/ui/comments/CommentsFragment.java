/*
 * Hosts two tabs, new and approved comments, and swaps a fresh child fragment into
 * childFragmentContainer whenever a tab is selected. onCreateView builds the tabs, the count badge
 * on the first tab and the dividers. It then selects the saved tab, or the first one, which fires
 * the listener and so performs the first child transaction. The selected position is saved under
 * STATE_TAB_POS across recreation. showNewCommentsCounter updates the badge.
 */
package se.cyroza.android.ui.comments;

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
import se.cyroza.android.ui.comments.accepted.AcceptedCommentsFragment;
import se.cyroza.android.ui.comments.new_comments.NewCommentsFragment;

public class CommentsFragment extends MvpAppCompatFragment implements CommentsPresenter.View {

    private static final String STATE_TAB_POS = "tab_pos";

    @InjectPresenter
    CommentsPresenter presenter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private TextView badgeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        ButterKnife.bind(this, view);


        // Child 0 of the TabLayout is treated as the strip that holds the tab views. The badge
        // view is inflated against it only to get layout params, and is not attached.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        View customView = inflater.inflate(R.layout.tab_badge, tabStrip, false);
        badgeView = customView.findViewById(R.id.badge);

        TabLayout.Tab tabNew = tabLayout.newTab();
        tabNew.setCustomView(customView);
        tabNew.setText(R.string.New);
        // Tabs are added unselected, so nothing is selected before the listener is registered. The
        // explicit select below is what fires onTabSelected.
        tabLayout.addTab(tabNew, false);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.approved), false);

        // The dividers are applied only when the strip is a LinearLayout; otherwise this step is
        // skipped.
        if (tabStrip instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) tabStrip;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_db));
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Each selection builds a new child fragment that replaces the previous
                        // one, so a tab's child state is not kept across switches.
                        navigate(new NewCommentsFragment());
                        break;
                    case 1:
                        navigate(new AcceptedCommentsFragment());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A saved position of 1 reselects the approved tab and shows AcceptedCommentsFragment,
        // while a fresh start always shows NewCommentsFragment.
        if (savedInstanceState != null) {
            tabLayout.getTabAt(savedInstanceState.getInt(STATE_TAB_POS)).select();
        } else {
            tabLayout.getTabAt(0).select();
        }

        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB_POS, tabLayout.getSelectedTabPosition());
    }

    public void showNewCommentsCounter(int count) {
        // With a count of 3 the badge reads "3" and is visible. With 0 or a negative count the
        // text is cleared and the badge is gone.
        badgeView.setText(count > 0 ? String.valueOf(count) : null);
        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The fragment is replaced without being added to the back stack, so Back does not step
     * through earlier tab choices.
     */
    private void navigate(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.childFragmentContainer, fragment)
                .commit();
    }

    @Override
    public void showError(String s) {
    }
}
