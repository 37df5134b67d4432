package com.weldatra.advodroid.login.authentication.viewcontroller;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

/**
 * Creates the fragment that shows a step of the sign-in flow for its screen template.
 */
public class LoginFragmentManager {

    /**
     * A new fragment for the template on each call; the error template, or none, has no fragment.
     */
    public Fragment getFragment(LoginViewController.LoginViewType viewType) {
        // Checked first, because a switch on a null enum throws a NullPointerException.
        if (viewType == null) {
            return null;
        }
        switch (viewType) {
            case TEMPLATE_LANDING:
            case TEMPLATE_LOGIN:
            case TEMPLATE_REGISTER:
                return new LoginRegistrationFragment();
            case TEMPLATE_NOTIFICATION:
                return new LoginNotificationFragment();
            case TEMPLATE_SSO:
                return new SSORegistrationFragment();
            case TEMPLATE_MULTITENANT_LANDING:
                return new MultitenantLoginRegistrationFragment();
            default:
                return null;
        }
    }
}
