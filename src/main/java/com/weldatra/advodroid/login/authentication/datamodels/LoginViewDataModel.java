/*
 * Holds the bindable state of a login screen (texts, action button, background name, pill tabs and
 * selected index) and provides static helpers that style views from it. The text setters refresh
 * bound views through change notifications. handleButtonAction turns a tapped ApiButtonModel into
 * an EventBus event chosen by its type. bindPills builds one PillViewBinding per pill through
 * addPills and keeps them in the static pillBindings list. On later calls with an unchanged pill
 * count it only updates each binding's selected state from selectedIndex, and applyPillBackground
 * then tints the row.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.PillViewBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginViewDataModel extends BaseObservable {

    public String description;
    public String title;
    public String buttonText;
    public ApiButtonModel button;

    public String backgroundName;
    public List pills;
    public int selectedIndex;

    /**
     * Read by handleButtonAction for the stage of a submission, so it must be set before a
     * "submission" button is handled.
     */
    public AuthenticationFlowResponse.Flow flow;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List getPills() {
        return pills;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setDescription(String description) {
        this.description = description;
        // The BR ids passed to notifyPropertyChanged are generated binding ids; they must match
        // the property ids the layouts observe.
        notifyPropertyChanged(BR.description);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyPropertyChanged(BR.guestLoginText);
    }

    /**
     * Neither this setter nor setSelectedIndex sends a change notification; bindPills reads both
     * values directly when it runs.
     */
    public void setPills(List pills) {
        this.pills = pills;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Static, so every instance and every row share it. It holds the bindings from the latest
     * addPills call, which clears it first, and bindPills indexes it by pill position.
     */
    public static List pillBindings = new ArrayList<>();

    /**
     * A "navigation" button posts a FlowNavigationEvent to its destination code. A "submission"
     * button posts a SubmissionEvent with two empty strings, the flow's stage and the button's
     * endpoint and method. An "external_navigation" button posts its URL. Any other type posts
     * nothing, and a null button is only logged.
     */
    public void handleButtonAction(ApiButtonModel apiButtonModel) {
        if (apiButtonModel != null) {
            if (apiButtonModel.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(apiButtonModel.getDestinationCode()));
            } else if (apiButtonModel.getType().equals("submission")) {
                EventBus.getDefault().post(new SubmissionEvent("", "", flow.getStage(), apiButtonModel.getEndpoint(), apiButtonModel.getMethod()));
            } else if (apiButtonModel.getType().equals("external_navigation")) {
                EventBus.getDefault().post(new ExternalNavigationEvent(apiButtonModel.getDestinationUrl()));
            }
        } else {
            Timber.d("Confusing case when not existing button pressed");
        }
    }

    /**
     * Uses the drawable AssetManager finds for backgroundName. When none is found, it falls back
     * to AssetManager's primary color with its alpha adjusted by UtilColor.adjustAlpha with factor
     * 0.3. A null model leaves the view as it is.
     */
    public static void applyBackground(View view, LoginViewDataModel dataModel) {
        if (dataModel != null) {
            Drawable backgroundDrawable = AssetManager.getBackgroundDrawable(view.getContext(), dataModel.backgroundName);
            if (backgroundDrawable != null) {
                UIUtil.setBackground(view, backgroundDrawable, null, null);
            } else {
                int primary = AssetManager.getPrimaryColor(view.getContext());
                view.setBackgroundColor(UtilColor.adjustAlpha(primary, 0.3f));
            }
        }
    }

    /**
     * The button is shown and clickable only when the model exists and StringUtils.isNotBlank accepts its
     * text; otherwise it is hidden and disabled.
     */
    public static void bindButton(Button button, LoginViewDataModel dataModel) {
        if (dataModel != null && StringUtils.isNotBlank(dataModel.getButtonText())) {
            button.setVisibility(View.VISIBLE);
            button.setTextColor(AssetManager.getPrimaryColor(button.getContext()));
            button.setText(dataModel.getButtonText());
            // The icon is tinted with the same primary color as the text.
            Drawable icon = ContextCompat.getDrawable(button.getContext(), R.drawable.guest_login);
            UIUtil.tintDrawable(icon, AssetManager.getPrimaryColor(button.getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            button.setClickable(true);
        } else {
            button.setVisibility(View.GONE);
            button.setClickable(false);
        }
    }

    /**
     * Same lookup and fallback as applyBackground, but a found drawable is set as the image
     * content instead of the background.
     */
    public static void bindImage(ImageView imageView, LoginViewDataModel dataModel) {
        if (dataModel != null) {
            Drawable backgroundDrawable = AssetManager.getBackgroundDrawable(imageView.getContext(), dataModel.backgroundName);
            if (backgroundDrawable != null) {
                imageView.setImageDrawable(backgroundDrawable);
            } else {
                int primary = AssetManager.getPrimaryColor(imageView.getContext());
                imageView.setBackgroundColor(UtilColor.adjustAlpha(primary, 0.3f));
            }
        }
    }

    public static void bindTextColor(TextView textView, LoginViewDataModel dataModel) {
        textView.setTextColor(AssetManager.getPrimaryColor(textView.getContext()));
    }

    /**
     * A null model or pill list empties and hides the row. With zero or one pill nothing changes,
     * so the row keeps its children and visibility. With two or more, the row is rebuilt only when
     * its child count differs from the pill count. Otherwise only the selected flags are reset, so
     * that just the binding at getSelectedIndex is selected.
     */
    public static void bindPills(final LinearLayout linearLayout, LoginViewDataModel dataModel) {
        if (dataModel == null || dataModel.getPills() == null) {
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.GONE);
        } else {
            if (dataModel.getPills().size() > 1) {
                // The row is cleared before addPills runs, so no stale children remain from a
                // different list.
                if (linearLayout.getChildCount() != dataModel.getPills().size()) {
                    linearLayout.removeAllViews();
                    float pillCount = addPills(linearLayout, dataModel, 0f, dataModel.getPills().size());
                    // The weight sum equals the number of pills added, e.g. 3 for three pills,
                    // because addPills starts counting at 0.
                    linearLayout.setWeightSum(pillCount);
                } else {
                    for (int i = 0; i < pillBindings.size(); i++) {
                        PillViewBinding pillViewBinding = (PillViewBinding) pillBindings.get(i);
                        if (i != dataModel.getSelectedIndex()) {
                            pillViewBinding.getPillModel().setSelected(false);
                        } else {
                            pillViewBinding.getPillModel().setSelected(true);
                        }
                    }
                }
                applyPillBackground(linearLayout);
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates one pill view per pill, each with a fresh PillDataModel whose index is the running
     * count, and returns the count after the last pill. A pill whose defaultSelected flag is set
     * is marked selected.
     */
    public static float addPills(LinearLayout linearLayout, LoginViewDataModel dataModel, float pillCount, int selectedIndex) {
        pillBindings.clear();
        for (AuthenticationFlowResponse.Pill pill : (List<AuthenticationFlowResponse.Pill>) dataModel.getPills()) {
            PillViewBinding pillView = PillViewBinding.inflate(LayoutInflater.from(linearLayout.getContext()));
            View view = pillView.getRoot();
            view.setBackgroundColor(Color.TRANSPARENT);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            pillView.pillButton.setLayoutParams(params);
            PillDataModel pillDataModel = new PillDataModel();
            pillDataModel.setPill(pill);
            pillDataModel.setText(pill.getButtonText());
            pillDataModel.setIndex((int) pillCount);
            pillCount += 1;
            // The count is compared after its increment. bindPills passes the pill count as
            // selectedIndex, so with three pills indexes 0, 1 and 2 are assigned. pillCount
            // reaches 3 only after the third pill, so only the last pill is marked active.
            if (pillCount == selectedIndex) {
                pillDataModel.setActive(true);
            }
            if (pill.getDefaultSelected()) {
                pillDataModel.setSelected(true);
            }

            pillView.setPillModel(pillDataModel);
            pillBindings.add(pillView);
            linearLayout.addView(view);
        }
        return pillCount;
    }

    public static void applyPillBackground(LinearLayout pillsContainer) {
        Drawable background = ContextCompat.getDrawable(pillsContainer.getContext(), R.drawable.transparent_button);
        // mutate() gives this drawable its own state, so tinting it leaves other uses of
        // transparent_button untouched. The alpha is (int)(0.3f * 255) = 76 of 255.
        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(AssetManager.getPrimaryColor(pillsContainer.getContext()), (int) (0.3f * 255.0f)));
        pillsContainer.setBackground(background);
    }

}
