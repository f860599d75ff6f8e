/*
 * Gives the home drawer's views as typed fields, and ActivityHomeBinding holds it as
 * leftNavigation. The root is the NavigationView itself, so getRoot is the drawer panel. The
 * constructor only stores views already found: section rows as ConstraintLayouts, separators as
 * plain Views, and the avatar and three texts of the account area.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of left_navigation, the home drawer. */
public final class LeftNavigationBinding implements ViewBinding {
    public final NavigationView rootView;
    public final CircleImageView accountProfileAvatar;
    public final ConstraintLayout emailUsSection;
    public final ConstraintLayout faqSection;
    /**
     * The separators are plain Views, so without a cast only View's own properties, such as
     * visibility, can be set on them.
     */
    public final View faqsSeparator;
    public final TextView followersCountTv;
    public final ConstraintLayout loadCoinsSection;
    public final TextView loginRegisterTv;
    public final View logoutSeparator;
    public final ConstraintLayout myPurchasesSection;
    public final ConstraintLayout myTipsSection;
    /**
     * Typed as a ConstraintLayout like the section rows, so it can be shown or hidden as one view.
     */
    public final ConstraintLayout navigationDrawerAccountSectionCl;
    public final ConstraintLayout rateAppSection;
    public final ConstraintLayout removeAdsSection;
    public final ConstraintLayout reportErrorSection;
    public final ConstraintLayout settingsSection;
    public final View settingsSeparator;
    public final ConstraintLayout shareAppSection;
    public final ConstraintLayout soccerPoolsTipsSection;
    public final TextView userCoinsTv;
    public final ConstraintLayout userLogoutSection;
    public final ConstraintLayout visitTelegramSection;

    /**
     * Fourteen of the twenty-two arguments are ConstraintLayouts, mostly in a row, so only the
     * call site's order keeps each section in its field. A swap still compiles.
     */
    public LeftNavigationBinding(NavigationView rootView, CircleImageView accountProfileAvatar,
            ConstraintLayout emailUsSection, ConstraintLayout faqSection, View faqsSeparator,
            TextView followersCountTv, ConstraintLayout loadCoinsSection, TextView loginRegisterTv,
            View logoutSeparator, ConstraintLayout myPurchasesSection, ConstraintLayout myTipsSection,
            ConstraintLayout navigationDrawerAccountSectionCl, ConstraintLayout rateAppSection,
            ConstraintLayout removeAdsSection, ConstraintLayout reportErrorSection, ConstraintLayout settingsSection,
            View settingsSeparator, ConstraintLayout shareAppSection, ConstraintLayout soccerPoolsTipsSection,
            TextView userCoinsTv, ConstraintLayout userLogoutSection, ConstraintLayout visitTelegramSection) {
        this.rootView = rootView;
        this.accountProfileAvatar = accountProfileAvatar;
        this.emailUsSection = emailUsSection;
        this.faqSection = faqSection;
        this.faqsSeparator = faqsSeparator;
        this.followersCountTv = followersCountTv;
        this.loadCoinsSection = loadCoinsSection;
        this.loginRegisterTv = loginRegisterTv;
        this.logoutSeparator = logoutSeparator;
        this.myPurchasesSection = myPurchasesSection;
        this.myTipsSection = myTipsSection;
        this.navigationDrawerAccountSectionCl = navigationDrawerAccountSectionCl;
        this.rateAppSection = rateAppSection;
        this.removeAdsSection = removeAdsSection;
        this.reportErrorSection = reportErrorSection;
        this.settingsSection = settingsSection;
        this.settingsSeparator = settingsSeparator;
        this.shareAppSection = shareAppSection;
        this.soccerPoolsTipsSection = soccerPoolsTipsSection;
        this.userCoinsTv = userCoinsTv;
        this.userLogoutSection = userLogoutSection;
        this.visitTelegramSection = visitTelegramSection;
    }

    @Override
    public NavigationView getRoot() {
        // Returned as NavigationView, so callers use its methods without a cast.
        return rootView;
    }
}
