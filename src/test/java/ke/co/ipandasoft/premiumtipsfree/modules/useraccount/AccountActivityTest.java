/*
 * Robolectric tests of AccountActivity run against TestBackend. The intent's action picks which
 * account page fills the container and how the toolbar is titled. The login page's register link
 * finishes the activity and starts a register page in its place. Submitting the login or register
 * form either stores the session in UserPreferences and finishes, or shows the backend's error and
 * stores nothing. The helpers open, page and submit are the shared steps, and forms are filled by
 * view id in the order the id array gives.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.useraccount;

import static ke.co.ipandasoft.premiumtipsfree.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import account.ConfirmEmailFragment;
import account.LoginUserFragment;
import account.RegisterUserFragment;
import account.ResetPasswordFragment;

import databinding.ActivityAccountBinding;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    private static AccountActivity open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class);
        // A null action leaves the intent with none, which the first test needs to reach the
        // default login page. Otherwise "LOGIN_USER", for example, becomes
        // ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER.
        if (action != null) {
            intent.setAction("ke.co.ipandasoft.premiumtipsfree.action." + action);
        }
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    private static Fragment page(AccountActivity activity) {
        // The page is whatever fragment sits in R.id.container at the moment of the call.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * texts is matched to fields by index. It needs at least fields.length entries, or the loop
     * throws ArrayIndexOutOfBoundsException, and any extra texts are ignored. The submit button is
     * clicked only after every field is set.
     */
    private static void submit(AccountActivity activity, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(texts[i]);
        }
        activity.findViewById(R.id.accountSubmit).performClick();
    }

    /**
     * Email first, then password, which is the order the login texts must follow.
     */
    private static final int[] LOGIN = {R.id.accountEmail, R.id.accountPassword};

    @Test
    public void eachActionOpensItsPageWithItsTitleAndNoActionTheLoginPage() {
        // Each row holds an action suffix, the expected fragment class and the toolbar title's
        // string resource.
        Object[][] pages = {
                {"CONFIRM_EMAIL", ConfirmEmailFragment.class, R.string.verify_email_toolbar_title},
                {"REGISTER_USER", RegisterUserFragment.class, R.string.register_to_futaa_toolbar_title},
                {"LOGIN_USER", LoginUserFragment.class, R.string.login_to_futaa_toolbar_title},
                {"RESET_PASSWORD", ResetPasswordFragment.class, R.string.reset_password_title}};
        for (Object[] expected : pages) {
            AccountActivity activity = open((String) expected[0]);
            String title = activity.getString((Integer) expected[2]);
            assertEquals(expected[1], page(activity).getClass());
            assertEquals(title, ((ActivityAccountBinding) activity.getBinding()).userAccountToolbar.getTitle().toString());
            // Only pages whose root view is a TextView are checked for showing the title in their
            // body. Pages with any other root skip this check.
            if (page(activity).requireView() instanceof TextView) {
                assertEquals(title, ((TextView) page(activity).requireView()).getText().toString());
            }
        }
        assertEquals(LoginUserFragment.class, page(open(null)).getClass());
    }

    @Test
    public void theLoginPagesLinkOpensTheRegisterPageInItsPlace() {
        AccountActivity login = open("LOGIN_USER");
        View link = login.findViewById(R.id.accountRegisterLink);
        assertTrue(link.isShown());
        link.performClick();
        // The link finishes this activity and starts a new one rather than swapping the fragment
        // in place. The started intent is therefore built into a second activity to check the
        // result.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        AccountActivity register = Robolectric.buildActivity(AccountActivity.class, next).setup().get();
        assertEquals(RegisterUserFragment.class, page(register).getClass());
        // The register page has a view with the same link id, but it is hidden.
        assertFalse(register.findViewById(R.id.accountRegisterLink).isShown());
    }

    @Test
    public void loginWithTheSeededUserStoresTheSessionAndFinishes() throws Exception {
        AccountActivity activity = open("LOGIN_USER");
        submit(activity, LOGIN, "amina@example.com", "goal-2026");
        // Finishing is the sign that login succeeded, so the stored values are read only after it.
        until(activity::isFinishing);
        UserPreferences preferences = new UserPreferences(activity);
        assertFalse(preferences.getAuthToken().isEmpty());
        // u1, its name, wallet w1 and balance 120 are the seeded user's values. The wallet id is
        // read from the encrypted preferences under user_coin_wallet_id, and the balance is stored
        // as the text "120".
        assertEquals("u1", preferences.getUserId());
        assertEquals("Amina Otieno", preferences.getUsername());
        assertEquals("w1", preferences.getEncryptedPrefs().getString("user_coin_wallet_id", null));
        assertEquals("120", preferences.getCoinBalance());
    }

    @Test
    public void aWrongPasswordShowsTheBackendsMessageAndStoresNothing() throws Exception {
        AccountActivity activity = open("LOGIN_USER");
        submit(activity, LOGIN, "amina@example.com", "wrong");
        TextView error = activity.findViewById(R.id.accountError);
        until(() -> error.getText().length() > 0);
        // The error view shows exactly the text the backend sent.
        assertEquals("Wrong e-mail or password", error.getText().toString());
        assertFalse(activity.isFinishing());
        // With no session stored, getAuthToken gives null, not an empty string.
        assertNull(new UserPreferences(activity).getAuthToken());
    }

    @Test
    public void registeringANewUserLogsThemIn() throws Exception {
        AccountActivity activity = open("REGISTER_USER");
        // Four fields here, filled in the order name, email, phone, password.
        submit(activity, new int[]{R.id.accountName, R.id.accountEmail, R.id.accountPhone, R.id.accountPassword},
                "New Fan", "fan@example.com", "0711000009", "pass-1");
        until(activity::isFinishing);
        UserPreferences preferences = new UserPreferences(activity);
        assertEquals("New Fan", preferences.getUsername());
        // The phone comes back exactly as typed, leading zero included.
        assertEquals("0711000009", preferences.getPhoneNumber());
        assertTrue(preferences.getAuthToken().length() > 0);
    }
}
