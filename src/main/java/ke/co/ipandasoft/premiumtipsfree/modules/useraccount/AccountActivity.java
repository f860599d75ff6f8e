/*
 * Hosts the user account screens. It inflates the layout, checks that the fragment container and
 * the toolbar exist, and throws a NullPointerException naming the first one it cannot find. The
 * intent action picks which fragment fills the container (confirm email, register, login or reset
 * password) and sets the matching toolbar title; a missing or unrecognised action gives the login
 * fragment. A fragment is added only while the container is empty, so a recreated activity keeps
 * the fragment the fragment manager restored. Both toolbar navigation and the back button end the
 * activity.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.useraccount;

import databinding.ActivityAccountBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ke.co.ipandasoft.premiumtipsfree.R;

import n8.ViewBinder;

import ui.AccountFragment;

import account.ResetPasswordFragment;
import account.ConfirmEmailFragment;
import base.BaseActivity;
import account.LoginUserFragment;
import account.RegisterUserFragment;

public final class AccountActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public AccountActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountFragment accountFragment = null;

        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built below.
        View view = getLayoutInflater().inflate(R.layout.activity_account, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = R.id.container;
        // The container is checked first, so if both views are absent the error names the
        // container.
        if ((FragmentContainerView) ViewBinder.findChildViewById(view, R.id.container) != null) {
            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.userAccountToolbar);
            if (toolbar != null) {
                // The binding is stored through setBinding, and later getBinding calls cast it
                // back to ActivityAccountBinding.
                setBinding(new ActivityAccountBinding((ConstraintLayout) view, toolbar));
                ActivityAccountBinding activityAccountBinding = (ActivityAccountBinding) getBinding();
                // The toolbar's navigation icon closes the whole activity rather than stepping
                // back through fragments.
                activityAccountBinding.userAccountToolbar.setNavigationOnClickListener(v -> finish());
                FragmentManager fm = this.getSupportFragmentManager();
                // Throws at once if the fragment manager is null, instead of failing later at the
                // lookup.
                Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                // After a configuration change the fragment manager restores the earlier fragment,
                // so adding another would stack a second one in the container.
                if (fm.findFragmentById(R.id.container) == null) {
                    Intent intent = this.getIntent();

                    String action;
                    // A null intent is handled the same as an intent with no action.
                    if (intent != null) {
                        action = intent.getAction();
                    } else {
                        action = null;
                    }

                    if (action != null) {
                        // Each case sets the toolbar title and chooses the fragment together; for
                        // example, REGISTER_USER gives the register title and a
                        // RegisterUserFragment.
                        switch (action) {
                            case "ke.co.ipandasoft.premiumtipsfree.action.CONFIRM_EMAIL" -> {
                                ActivityAccountBinding binding = (ActivityAccountBinding) this.getBinding();
                                binding.userAccountToolbar.setTitle(this.getString(R.string.verify_email_toolbar_title));
                                accountFragment = (AccountFragment) (new ConfirmEmailFragment());
                            }
                            case "ke.co.ipandasoft.premiumtipsfree.action.REGISTER_USER" -> {
                                ActivityAccountBinding binding = (ActivityAccountBinding) this.getBinding();
                                binding.userAccountToolbar.setTitle(this.getString(R.string.register_to_futaa_toolbar_title));
                                accountFragment = (AccountFragment) (new RegisterUserFragment());
                            }
                            case "ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER" -> {
                                ActivityAccountBinding binding = (ActivityAccountBinding) this.getBinding();
                                binding.userAccountToolbar.setTitle(this.getString(R.string.login_to_futaa_toolbar_title));
                                accountFragment = (AccountFragment) (new LoginUserFragment());
                            }
                            case "ke.co.ipandasoft.premiumtipsfree.action.RESET_PASSWORD" -> {
                                ActivityAccountBinding binding = (ActivityAccountBinding) this.getBinding();
                                binding.userAccountToolbar.setTitle(this.getString(R.string.reset_password_title));
                                accountFragment = (AccountFragment) (new ResetPasswordFragment());
                            }
                        }
                    }

                    // Without a known action, fall back to the login screen
                    AccountFragment fragment = accountFragment == null ? new LoginUserFragment() : accountFragment;
                    FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
                    // Lets the fragment manager optimise the operations in this transaction.
                    fragmentTransaction.setReorderingAllowed(true);
                    fragmentTransaction.add(R.id.container, fragment);
                    // The commit is scheduled rather than run at once, so the fragment attaches
                    // after onCreate returns.
                    fragmentTransaction.commit();
                }
                return;
            }
            // Reached only when the container exists but the toolbar does not, so the exception
            // names the toolbar.
            missingId = R.id.userAccountToolbar;
        }
        // Turns the numeric id into its resource name so the message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // finish runs after the default back handling every time, so one back press always ends
        // the account flow.
        super.onBackPressed();
        this.finish();
    }
}
