/*
 * Adds one row to the container for every device account of each SocialType. Each row shows the
 * account name, the type's icon when it has one, and a switch. The switch enables or disables the
 * title text and carries its SocialType as a tag, so callers can later read which types are
 * switched on.
 */
package se.cyroza.android.ui.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import se.cyroza.android.R;
import se.cyroza.android.ui.SocialType;

public class SocialUtil {

    public static void populateSocials(@NonNull final ViewGroup container) {
        for (SocialType socialType : SocialType.values()) {
            // Queries the AccountManager once per social type. Types with no accounts add no rows.
            Account[] accounts = AccountManager.get(container.getContext()).getAccountsByType(socialType.value());
            if (accounts != null) {
                for (Account account : accounts) {
                    // The container's context must be an Activity, because the cast takes its
                    // layout inflater. The row is inflated without attaching so that addView below
                    // adds it once.
                    View socialAccountView = ((Activity) container.getContext()).getLayoutInflater().inflate(R.layout.include_social,
                            container, false);
                    final TextView socialTitle = socialAccountView.findViewById(R.id.socialTitle);
                    socialTitle.setText(account.name);
                    int iconResId = socialType.icon();
                    // A non-positive icon id means the type has no icon, and the title is shown
                    // without a drawable.
                    if (iconResId > 0) {
                        socialTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(container.getContext(), iconResId),
                                null, null, null);
                    }
                    final Switch socialToggle = socialAccountView.findViewById(R.id.socialToggle);
                    socialToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the switch's checked state after the click, so the title is
                            // enabled exactly when the switch is on.
                            socialTitle.setEnabled(((CompoundButton) view).isChecked());
                        }
                    });
                    // The tag tells which SocialType a switch belongs to. Switches for accounts of
                    // the same type share it.
                    socialToggle.setTag(socialType);
                    container.addView(socialAccountView);
                }
            }
        }
    }

}
