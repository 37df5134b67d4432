/*
 * Abstract data binding for the privacy policy dialog. It keeps typed references to its
 * ScrollView, WebView and AppCompatCheckBox as handed in by a subclass constructor, and declares
 * no bound variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPolicyDialogViewModel extends ViewDataBinding {

    public final AppCompatCheckBox chinaPrivacyCheckBox;
    public final WebView webView;

    public PrivacyPolicyDialogViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView
        , WebView alertPrivacyWebview
        , AppCompatCheckBox chinaPrivacyCheckbox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        // The alertPrivacyWebview argument is kept under the name webView.
        this.webView = alertPrivacyWebview;
        this.chinaPrivacyCheckBox = chinaPrivacyCheckbox;
    }
    public final ScrollView scrollView;
}
