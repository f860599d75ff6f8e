/*
 * The tip id is read from the launching intent and written to the home intent under the same
 * TIP_ID key, so a launch without it hands on a null extra.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity

/** The launcher: opens the home screen, handing on the tip id of a push message, and closes. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HomeActivity::class.java).putExtra(TIP_ID, intent.getStringExtra(TIP_ID)))
        // Finishing right after starting home takes the splash off the back stack, so going back
        // from home never returns here.
        finish()
    }

    private companion object {
        const val TIP_ID = "extra_tipster_fcm_tip_id"
    }
}
