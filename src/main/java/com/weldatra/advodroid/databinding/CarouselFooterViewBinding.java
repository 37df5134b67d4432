/*
 * Abstract binding base for a carousel footer. It holds the error image, the footer text view and
 * the footer model used when the footer is clicked. The subclass fills mModel through its setter
 * and reads it at click time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;

public abstract class CarouselFooterViewBinding extends ViewDataBinding {

    public final ImageView errorImage;

    public final TextView footerText;

    public CarouselFollowingSLFooterModel mModel;

    public CarouselFooterViewBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , ImageView errorImage
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImage = errorImage;
        this.footerText = footerText;
    }
}
