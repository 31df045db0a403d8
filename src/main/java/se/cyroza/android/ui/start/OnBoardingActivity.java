/*
 * Shows a four-page swipeable introduction with four dot views that mark the current page.
 * onCreate binds the views, reads the "initial" extra and gives the pager an adapter that creates
 * one OnBoardingFragment per position and sets its index. A page-change listener makes the
 * selected page's dot opaque and dims the others. Each fragment builds its image, title and body
 * from resources whose names contain its page number. Only the last page shows a done button,
 * which closes this screen and, when initial is true, opens StartActivity.
 */
package se.cyroza.android.ui.start;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;

import timber.log.Timber;

public class OnBoardingActivity extends LangMvpAppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.dotOne)
    View dotOne;
    @BindView(R.id.dotTwo)
    View dotTwo;
    @BindView(R.id.dotThree)
    View dotThree;
    @BindView(R.id.dotFour)
    View dotFour;
    /**
     * Set from the intent in onCreate and read by the last page's done button, which reaches it by
     * casting its host activity to this class.
     */
    public boolean initial;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        // The default of true means an intent without the "initial" extra still opens
        // StartActivity when the user presses done.
        initial = getIntent().getBooleanExtra("initial", true);
        viewPager.setAdapter(new OnBoardingAdapter(getSupportFragmentManager(), this));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions run 0 to 3, matching the adapter's count of 4. The selected dot gets
                // alpha 1.0 and the rest get 0.4, so swiping to position 2 makes dotThree opaque.
                // Any other position leaves the dots as they are.
                switch (position) {
                    case 0:
                        dotOne.setAlpha(1.0f);
                        dotTwo.setAlpha(0.4f);
                        dotThree.setAlpha(0.4f);
                        dotFour.setAlpha(0.4f);
                        break;
                    case 1:
                        dotOne.setAlpha(0.4f);
                        dotTwo.setAlpha(1.0f);
                        dotThree.setAlpha(0.4f);
                        dotFour.setAlpha(0.4f);
                        break;
                    case 2:
                        dotOne.setAlpha(0.4f);
                        dotTwo.setAlpha(0.4f);
                        dotThree.setAlpha(1.0f);
                        dotFour.setAlpha(0.4f);
                        break;
                    case 3:
                        dotOne.setAlpha(0.4f);
                        dotTwo.setAlpha(0.4f);
                        dotThree.setAlpha(0.4f);
                        dotFour.setAlpha(1.0f);
                        break;
                }
                Timber.d("page selected: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Being public and static with a no-argument constructor lets the framework recreate the page
     * on its own. In that case the index has to come back from saved state.
     */
    public static class OnBoardingFragment extends Fragment {
        /**
         * -1 means no index has been set. onCreateView then returns the bare layout with no image,
         * text or button handler.
         */
        public int onboardingIndex = -1;

        /**
         * A page the pager restores after recreation is built without its index, so the index
         * travels in the saved state.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                onboardingIndex = savedInstanceState.getInt("onboardingIndex", -1);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Stores the index under the same key that onCreate reads, so a recreated page shows
            // the same content.
            outState.putInt("onboardingIndex", onboardingIndex);
        }

        @Nullable @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.item_onboarding, container, false);
            if(onboardingIndex != -1) {
                Resources resources = getActivity().getResources();
                // Resource names use the index plus one, so index 0 looks up "onboarding_1",
                // "onboarding_title_1" and "onboarding_body_1". The lookup is by name at runtime,
                // so renaming these resources is not caught at compile time and getIdentifier
                // returns 0 for a missing name.
                int image = resources.getIdentifier("onboarding_" + (onboardingIndex + 1), "drawable", getActivity().getPackageName());
                int title = resources.getIdentifier("onboarding_title_" + (onboardingIndex + 1), "string", getActivity().getPackageName());
                int body = resources.getIdentifier("onboarding_body_" + (onboardingIndex + 1), "string", getActivity().getPackageName());
                ImageView imageHolder = (ImageView) rootView.findViewById(R.id.imageHolder);
                imageHolder.setImageResource(image);
                TextView titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
                titleTextView.setText(getString(title));
                TextView bodyTextView = (TextView) rootView.findViewById(R.id.bodyTextView);
                bodyTextView.setText(getString(body));
                Button button = (Button) rootView.findViewById(R.id.done);
                // Index 3 is the last of the adapter's four pages. Only that page makes the button
                // visible and attaches the click handler.
                if(onboardingIndex == 3) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(v -> {
                        // finish only schedules the close, so the same activity can still start
                        // StartActivity on the next lines.
                        getActivity().finish();
                        // The cast ties this fragment to being hosted by OnBoardingActivity.
                        if(((OnBoardingActivity) getActivity()).initial) {
                            Intent intent = new Intent(getActivity(), StartActivity.class);
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
            return rootView;
        }
    }

    private class OnBoardingAdapter extends FragmentStatePagerAdapter {
        public OnBoardingAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            OnBoardingFragment onBoardingFragment = new OnBoardingFragment();
            // The index is written to a public field right after construction instead of being
            // passed as a fragment argument.
            onBoardingFragment.onboardingIndex = position;
            return onBoardingFragment;
        }

        @Override
        public int getCount() {
            // The count must stay in step with the four dot views, the cases in onPageSelected and
            // the index 3 check for the done button.
            return 4;
        }
    }
}
