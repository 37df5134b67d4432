/*
 * Static helpers that fill assistant screen views from their models: chips, command buttons, card
 * item lists, data tables, inbox rows, polls, avatars, result cards, carousels and header images.
 * Most binders clear or reuse a container's children, then inflate data-binding layouts and set
 * the data and actionHandler variables on each one. Chip, last-search and result taps go through
 * shared handlers that either open a search result through SearchDelegate or pass an Action to
 * IActionNavigator. Several of these taps first check EventQueue readiness, so a tap that arrives
 * while the event is not ready does nothing. Images load through GlideLoader, and poll icons
 * prefer a locally stored asset file over the remote URL.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.Dismissable;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.SwipeLayout;
import com.weldatra.advodroid.databinding.AssistantDataTableViewModel;
import com.weldatra.advodroid.databinding.AssistantLandingItemInboxBinding;
import com.weldatra.advodroid.databinding.AssistantLandingItemInboxEmptyBinding;
import com.weldatra.advodroid.databinding.LastSearchItemViewModel;
import com.weldatra.advodroid.imageloading.ErrorLogListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.glideTarget.SCDrawableTarget;
import com.weldatra.advodroid.ui.AssistantAvatarDrawable;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Holds only static members. The private constructor below keeps the class from being
 * instantiated.
 */
public class AssistantBinderAdapters {

    private AssistantBinderAdapters() {
    }

    /**
     * Shows the right-arrow icon tinted with the active submit colour. The item argument does not
     * affect the result.
     */
    public static void applyArrowIcon(ImageView imageView,
                                           AssistantItemModel item) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.arrow_right);
        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // users of the same resource drawable.
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.submit_post_active));
        imageView.setImageDrawable(drawable);
    }


    /**
     * Replaces every chip in the group with one chip per button, in list order. Each chip keeps
     * its ApiButtonModel as its tag, and each one logs a carousel view event as it is bound.
     */
    public static void bindChips(ChipGroup chipGroup,
                                 List<ApiButtonModel> buttons,
                                 SearchDelegate searchDelegate) {
        // Clearing comes before the empty check, so a null or empty list leaves the group empty
        // rather than showing the chips of an earlier bind.
        chipGroup.removeAllViews();
        if (buttons == null || buttons.isEmpty()) {
            Timber.e("Cannot bind empty categories");
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(chipGroup.getContext());
        for (final ApiButtonModel apiButton : buttons) {
            Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_chip, chipGroup, false);
            chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
            chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
            chip.setChipStrokeWidth(WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.assistant_chip_stroke_width));
            chip.setText(apiButton.getButtonText());
            chip.setTextColor(ContextCompat.getColor(chipGroup.getContext(), R.color.user_profile_see_all));

            // Storing the model as the tag lets code that holds only the view find out which
            // button it represents.
            chip.setTag(apiButton);

            chip.setOnClickListener(view -> handleChipClick(apiButton, chipGroup, searchDelegate, view));
            chipGroup.addView(chip);
            // The view event is logged at bind time with the current search query, so rebinding
            // the same buttons logs them again.
            AssistantAnalytics.trackCommandCarouselView(apiButton, searchDelegate.getSearchQuery());
        }

    }

    /**
     * An Action takes priority. Without one, the button's own endpoint, method and payload string
     * open the search result directly. The tap is logged in both cases.
     */
    public static void handleChipClick(ApiButtonModel apiButton, ChipGroup chipGroup, SearchDelegate searchDelegate, View view) {
        String buttonText = apiButton.getButtonText();
        Action action = apiButton.getAction();
        if (apiButton.getAction() != null) {
            handleChipSearch(chipGroup.getContext(), searchDelegate, action, buttonText);
        } else {
            searchDelegate.openSearchResult(buttonText, apiButton.getEndpoint(), apiButton.getMethod(), apiButton.getPayloadString());
        }

        AssistantAnalytics.trackButtonTap(apiButton, searchDelegate.getSearchQuery());
    }

    /**
     * Request actions open an in-app search result built from the request's endpoint, method and
     * payload. Any other action is handed to IActionNavigator together with the button text.
     */
    public static void handleChipSearch(Context context, SearchDelegate searchDelegate, Action action, String buttonText) {
        if (action.isRequest()) {
            Request request = action.request;
            // A request action with no Request object is only logged, so the tap has no visible
            // effect.
            if (request != null) {
                searchDelegate.openSearchResult(buttonText, request.endpoint, request.method, request.payload);
            } else {
                Timber.d("Unexpected null pointer. 'action.request' is null in  handleChipSearch");
            }

        } else {
            IActionNavigator.navigate(context, action, buttonText);
        }

    }


    /**
     * A null list returns before removeAllViews, so the container keeps the buttons from its
     * previous bind. Any list, including an empty one, clears the container first.
     */
    public static void bindButtons(LinearLayout container,
                                   List<ButtonItemModel> buttons,
                                   AssistantUserActionsHandler handler,
                                   String commandType) {

        if (buttons == null) return;
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < buttons.size(); i++) {
            ButtonItemModel button = buttons.get(i);
            AssistantTypesRedux.ButtonsTypeEnum buttonType = button.type;

            // COMMAND buttons get a data-bound layout and take their click behaviour from the
            // bound handler. Every other type gets a plain inflated TextView with a click listener
            // set here.
            if (buttonType == AssistantTypesRedux.ButtonsTypeEnum.COMMAND) {

                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        button.layoutId, container, false);
                binding.setVariable(BR.data, button);
                binding.setVariable(BR.actionHandler, handler);

                container.addView(binding.getRoot());

            } else {

                // The text button uses the button's own layoutId and label, and its tag holds the
                // button type.
                View view = createTextButton(container, inflater, button.layoutId, button.label, buttonType);
                view.setOnClickListener(v -> handleCommandClick(handler, button, v));
                container.addView(view);
            }


        }


    }

    /**
     * The handler runs only when EventQueue reports the pause event as ready. Taps at any other
     * time are dropped.
     */
    public static void handleCommandClick(AssistantUserActionsHandler handler, ButtonItemModel button, View v) {
        if (EventQueue.getOrCreate().isReady(EventQueue.pauseEvent)) {
            handler.openAssistantButton(button);
        }
    }

    /**
     * Inflates the given layout without attaching it. The layout must have a TextView as its root,
     * or the cast fails.
     */
    public static TextView createTextButton(LinearLayout container, LayoutInflater inflater, int layoutId, String text, AssistantTypesRedux.ButtonsTypeEnum buttonType) {

        TextView view = (TextView) inflater.inflate(layoutId, container, false);
        // The size is given in raw pixels from the chips dimension, so it replaces whatever text
        // size the layout declares.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.getResources().getDimension(R.dimen.chips_text_size));
        view.setText(text);
        view.setTag(buttonType);

        return view;
    }


    /**
     * Asks the helper to fetch the model's card items. The retry click below calls it with the
     * model that was bound.
     */
    public static void fetchLandingCard(AssistantDataFetcherHelper helper, BaseAssistantLandingCardModel model, View view) {
        helper.fetchCardItems(model);
    }

    /**
     * Rebuilds the list of recent searches. A divider goes before every item except the first; for
     * example, three searches produce item, divider, item, divider, item, which is five children.
     */
    public static void bindLastSearches(LinearLayout view, AssistantMessageModel messageModel, SearchDelegate searchDelegate) {
        view.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        for (ApiButtonModel button : messageModel.lastSearches) {
            // The child count is zero only before the first item is added, which is how the
            // leading divider is skipped.
            if (view.getChildCount() > 0) {
                view.addView(inflater.inflate(R.layout.assistant_last_search_divider, view, false));
            }
            // Passing true attaches the inflated row to the container at once, so it counts toward
            // getChildCount on the next loop pass.
            LastSearchItemViewModel item = DataBindingUtil.inflate(inflater, R.layout.item_assistant_last_search, view, true);
            item.titleView.setText(button.getButtonText());
            item.titleView.setOnClickListener(v -> handleLastSearchClick(view, searchDelegate, button, v));
        }
    }


    /**
     * Routes a recent-search tap the same way as a chip tap, guarded by the debounce event. A
     * fixed recent-search event is logged instead of the button analytics.
     */
    public static void handleLastSearchClick(LinearLayout view, SearchDelegate searchDelegate, ApiButtonModel apiButton, View v) {
        if (EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
            if (apiButton.getAction() != null) {
                handleChipSearch(view.getContext(), searchDelegate, apiButton.getAction(), apiButton.getButtonText());
            } else {
                searchDelegate.openSearchResult(apiButton.getButtonText(), apiButton.getEndpoint(), apiButton.getMethod(), apiButton.getPayloadString());
            }
            AssistantAnalytics.trackSearchEvent("ADV:Search:Recent:tap");
        }
    }


    /**
     * Logs the tap with the holder's adapter position. A VIEW_ALL result whose item has a full
     * result → action → request chain opens the content list activity. Every other case, including
     * a VIEW_ALL with any link of that chain missing, falls through to IActionNavigator.
     */
    public static void handleResultClick(AssistantItemModel item, DataBoundViewHolder holder, AssistantResultModel clickedResult) {
        if (EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {

            AssistantAnalytics.trackItemTap(item, item.title, holder.getBindingAdapterPosition());
            Context context = holder.itemView.getContext();
            // The type comparison uses the clicked result, but the endpoint is read from
            // item.result. For view-all entries built in bindCarouselList, the two hold the same
            // action.
            if (StringUtils.equals(clickedResult.type, AssistantItemModel.Type.VIEW_ALL.name())) {
                AssistantResultModel result = item.result;
                if (result != null) {
                    Action action = result.action;
                    if (action != null) {
                        Request request = action.request;
                        if (request != null) {
                            String endpoint = request.endpoint;
                            // The search query comes from the endpoint's "query" parameter, and
                            // the full endpoint is passed along with the current profile id.
                            context.startActivity(ContentListActivity.createApiIntent(context,
                                    null,
                                    null,
                                    ApplicationConstants.ContentListType.SEARCH_VIEW_ALL,
                                    WebUtils.getQueryParam(endpoint, "query"),
                                    StateManager.getProfileId(),
                                    endpoint));
                            return;
                        }
                    }
                }

            }
            // Reached both for non-view-all results and for a view-all whose request chain is
            // incomplete.
            IActionNavigator.navigate(context, clickedResult.action, clickedResult.title);
        }

    }

    /**
     * Loads the icon of the first poll result that is selected and has a non-blank icon URL, then
     * stops. Results after it are ignored, and with no such result the view is left unchanged.
     */
    public static void bindPollIcon(ImageView imageView, AssistantResultModel result) {
        List<AssistantPollResult> pollResults = result.pollResults;
        if (pollResults != null) {
            int selectedSize = imageView.getResources().getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width_selected);

            // The placeholder is chosen from the asset key, so a key such as "neutral" shows the
            // neutral satisfaction drawable while the image loads.
            for (AssistantPollResult pollResult : pollResults) {
                if (pollResult.getSelected() && pollResult.getPollIcon() != null
                        && StringUtils.isNotBlank(pollResult.getPollIcon().getUrl())) {
                    File file = AssetManager.getAssetFile(imageView.getContext(), pollResult.getPollIcon().getAssetKey() + ".png",
                            StateManager.getAppStateSecondaryIdentifier());
                    int placeholderResId = getPollIconResId(pollResult.getPollIcon().getAssetKey());
                    // A local asset file, named after the asset key plus ".png" and looked up with
                    // the secondary app-state identifier, is preferred. It is loaded with the
                    // memory cache skipped, so a newer file at the same path is shown.
                    if (file.exists()) {
                        GlideLoader.requestUrl(imageView.getContext(), file.getPath())
                                .skipMemoryCache(true)
                                .override(selectedSize, selectedSize)
                                .placeholder(placeholderResId)
                                .fallback(placeholderResId)
                                .fitCenter().into(imageView);
                        return;
                    }

                    // With no local file, the remote URL loads at high priority. Both paths size
                    // the icon to the selected width and fit it to the centre.
                    RequestOptions requestOptions = new RequestOptions().override(selectedSize, selectedSize)
                            .placeholder(placeholderResId)
                            .priority(Priority.HIGH)
                            .fallback(placeholderResId)
                            .fitCenter();
                    GlideLoader.requestUrl(imageView, pollResult.getPollIcon().getUrl())
                            .apply(requestOptions)
                            .into(imageView);
                    return;
                }
            }
        }
    }

    /**
     * Maps a poll asset key to its built-in drawable. For example, "very_dissatisfied" gives
     * ic_satisfaction_1 and "star_result_3" gives ic_star_result_3.
     */
    public static int getPollIconResId(String pollIconAssetKey) {
        // With one argument, isNoneBlank behaves like isNotBlank: null, empty and whitespace-only
        // keys skip the switch and fall back to the poll-yes drawable.
        if (StringUtils.isNoneBlank(pollIconAssetKey)) {
            return switch (pollIconAssetKey) {
                case "thumb_up" -> R.drawable.ic_thumb_up;
                case "thumb_down" -> R.drawable.ic_thumb_down;
                case "thumb_up_unselected" -> R.drawable.ic_thumb_up_unselected;
                case "thumb_down_unselected" -> R.drawable.ic_thumb_down_unselected;
                case "satisfied" -> R.drawable.ic_satisfaction_4;
                case "very_satisfied" -> R.drawable.ic_satisfaction_5;
                case "neutral" -> R.drawable.ic_satisfaction_3;
                case "dissatisfied" -> R.drawable.ic_satisfaction_2;
                case "very_dissatisfied" -> R.drawable.ic_satisfaction_1;
                case "satisfied_unselected" -> R.drawable.ic_satisfaction_4_unselected;
                case "very_satisfied_unselected" -> R.drawable.ic_satisfaction_5_unselected;
                case "neutral_unselected" -> R.drawable.ic_satisfaction_3_unselected;
                case "dissatisfied_unselected" -> R.drawable.ic_satisfaction_2_unselected;
                case "very_dissatisfied_unselected" -> R.drawable.ic_satisfaction_1_unselected;
                case "star_result_2" -> R.drawable.ic_star_result_2;
                case "star_result_1" ->  R.drawable.ic_star_result_1;
                case "star_result_3" ->  R.drawable.ic_star_result_3;
                case "star_result_4" ->  R.drawable.ic_star_result_4;
                case "star_result_5" ->  R.drawable.ic_star_result_5;
                case "star_unselected" ->  R.drawable.ic_star_unselected;
                case "star_selected" ->  R.drawable.ic_star_selected;
                // Unknown keys get the same poll-yes drawable as blank ones.
                default -> R.drawable.ic_poll_yes;
            };
        }
        return R.drawable.ic_poll_yes;
    }

    /**
     * A blank URL does nothing, so the view keeps whatever it already shows. Otherwise the image
     * is centre-cropped, its corners are rounded by 16 pixels, and it cross-fades in over a grey
     * rounded placeholder.
     */
    public static void loadRoundedImage(ImageView imageview, String url) {
        if (StringUtils.isNoneBlank(url)) {
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true).build();

            GlideLoader.requestUrl(imageview, url)
                    .placeholder(R.drawable.bg_rounded_grey)
                    .fallback(R.drawable.bg_rounded_grey)
                    .transform(new CenterCrop(), new RoundedCorners(16))
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .into(imageview);
        }
    }

    /**
     * Tints the view's background with the given colour before loading, so the background shows
     * behind a transparent or still-loading image.
     */
    public static void loadImageWithBackground(ImageView imageview, String url, String backgroundColor) {
        // A blank colour leaves the background unchanged; see applyBackgroundTint.
        applyBackgroundTint(imageview, backgroundColor);
        GlideLoader.requestUrl(imageview, url)
                .fallback(R.drawable.bg_rounded_grey)
                .transform(new CenterCrop(), new RoundedCorners(16))
                .into(imageview);
    }

    /**
     * Sizes the icon to the selected width when selected and to the normal width otherwise. The
     * placeholder always comes from the label.
     */
    public static void bindPollOptionIcon(ImageView imageView, ButtonItemModel button, boolean selected) {
        int originalSize = imageView.getResources().getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width);
        int selectedSize = selected ? imageView.getResources().getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width_selected) : originalSize;


        int placeholderResId = getPollIconResId(button.label);
        // The local asset key switches with the selection: the hint when selected, the label when
        // not. For example, a label "thumb_up" with hint "thumb_up_unselected" looks for a file
        // named from one of those keys plus ".png".
        String assetKey = selected ? button.hint : button.label;
        File file = AssetManager.getAssetFile(imageView.getContext(), assetKey + ".png", StateManager.getAppStateSecondaryIdentifier());
        if (file.exists()) {
            GlideLoader.requestUrl(imageView.getContext(), file.getPath())
                    .override(selectedSize, selectedSize)
                    .placeholder(placeholderResId)
                    .fallback(placeholderResId)
                    .fitCenter().into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions().override(selectedSize, selectedSize)
                    .placeholder(placeholderResId)
                    .priority(Priority.HIGH)
                    .fallback(placeholderResId)
                    .fitCenter();
            // The remote URL is selectedText when that is non-empty, otherwise iconUrl. This
            // choice does not depend on the selected flag.
            GlideLoader.requestUrl(imageView, StringUtils.isNoneEmpty(button.selectedText) ? button.selectedText : button.iconUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Logs a view event for the item at its adapter position on each bind. It then sets a click
     * handler that routes taps on any result in the item to handleResultClick with this holder and
     * item.
     */
    public static void bindCarouselItemClick(DataBoundViewHolder holder, AssistantItemModel item) {
        AssistantAnalytics.trackItemView(item, item.title, holder.getBindingAdapterPosition());
        ViewDataBinding binding = holder.binding;
        binding.setVariable(BR.clickHandler, (ItemClickHandler<AssistantResultModel>) clickedResult -> handleResultClick(item, holder, clickedResult));
    }

    /**
     * A null card model returns without touching the container, so earlier children stay.
     * Otherwise at most maxCount items are shown, with no dividers and no view reuse.
     */
    public static void bindCardItems(LinearLayout container, BaseBindableCardModel cardModel, int maxCount, AssistantUserActionsHandler handler) {
        if (cardModel != null) {
            populateCardItems(container, cardModel, maxCount, handler, 0, false);
        }
    }

    /**
     * Lays the container out horizontally for todo polls with an image or star row and
     * vertically otherwise, then populates the card items.
     * */
    public static void bindCardItemsWithOrientation(LinearLayout container, BaseBindableCardModel cardModel, int maxCount, AssistantUserActionsHandler handler, boolean needUpdate) {
        if (cardModel == null) return;
        if (cardModel instanceof TodoPollCardModel) {
            TodoPollCardModel todoPollCardModel = ((TodoPollCardModel) cardModel);
            // The comparison is exact, so labels such as "Image" or "stars" get the vertical
            // layout.
            if (StringUtils.equals(todoPollCardModel.pollLabel, "image")
                    ||StringUtils.equals(todoPollCardModel.pollLabel, "star")) {
                container.setOrientation(LinearLayout.HORIZONTAL);
            }
            else {
                container.setOrientation(LinearLayout.VERTICAL);
            }
        } else {
            container.setOrientation(LinearLayout.VERTICAL);
        }
        populateCardItems(container, cardModel, maxCount, handler, 0, false);
    }

    /**
     * Passes the item count as the limit, so every item is shown.
     */
    public static void bindAllCardItems(LinearLayout container, BaseBindableCardModel cardModel, AssistantUserActionsHandler handler) {
        populateCardItems(container, cardModel, cardModel.items.size(), handler, 0, false);
    }

    /**
     * Shows every item and puts the divider layout between consecutive items, but not after the
     * last one.
     */
    public static void bindCardItemsWithDivider(LinearLayout container, BaseBindableCardModel cardModel, AssistantUserActionsHandler handler, int dividerLayoutId) {
        populateCardItems(container, cardModel, cardModel.items.size(), handler, dividerLayoutId, false);
    }

    /**
     * Rebuilds one data-table row per inner list. A null table returns before clearing, so the old
     * rows remain, while an empty table clears the container.
     */
    public static void bindDataTable(LinearLayout container, List<List<String>> tableContent, boolean isLandingItem) {
        if (tableContent == null) return;
        int rowCount = tableContent.size();
        container.removeAllViews();

        for (int i = 0; i < rowCount; i++) {

            AssistantDataTableRow item = new AssistantDataTableRow(tableContent.get(i));
            AssistantDataTableViewModel binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.item_assistant_data_table,
                    container, false);
            // Outside the landing card, the guideline is placed at the middle and both texts are
            // set to 14; setTextSize with a bare float uses scaled pixels.
            if (!isLandingItem) {
                binding.centerGuideLine.setGuidelinePercent(0.5f);
                binding.titleText.setTextSize(14);
                binding.valueText.setTextSize(14);
        }

            // Only the first row loses its top margin. The layout params object is changed in
            // place, so the change takes effect when the row is added just below.
            if (i==0) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.rowLayout.getLayoutParams();
                marginLayoutParams.topMargin = 0;
            }
        
            container.addView(binding.getRoot());
            // The row variable is set after the view is attached; each row is built from its own
            // AssistantDataTableRow wrapper.
            binding.setVariable(BR.data, item);
        }

    }


    /**
     * Shows up to maxCount items of the card model in the container, either by rebinding existing
     * child views or by rebuilding them all.
     */
    public static void populateCardItems(ViewGroup container,
                                          BaseBindableCardModel cardModel,
                                          int maxCount,
                                          AssistantUserActionsHandler handler,
                                          int dividerLayoutId,
                                          boolean recycle) {
        if (cardModel == null){
            return;
        }
        // An empty item list clears any existing children, so a card that loses all its items
        // shows nothing.
        if (cardModel.items.isEmpty()) {
            if (container.getChildCount() != 0) {
                container.removeAllViews();
            }
            return;
        }

        // Reuse happens only when recycle is requested and the child count equals the item count
        // exactly. Each reused child gets the new item and, when there is one, the handler;
        // children with no binding are skipped.
        if (recycle && container.getChildCount() != 0
                && cardModel.items.size() == container.getChildCount()) {
            int childIndex = 0;

            while (childIndex < maxCount && childIndex < cardModel.items.size()) {
                View child = container.getChildAt(childIndex);
                ViewDataBinding binding = DataBindingUtil.getBinding(child);
                if (binding != null) {
                    binding.setVariable(BR.data, cardModel.items.get(childIndex));
                    if (handler != null) {
                        binding.setVariable(BR.actionHandler, handler);
                    }
                }

                childIndex++;
            }
        } else {
            // The rebuild path discards all children first, then adds items through addBoundItem
            // at the current child count, so each item and its divider go at the end.
            container.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(container.getContext());

            for (int i = 0; i < maxCount && i < cardModel.items.size(); i++) {
                // No divider follows the last item. For example, three items with a divider give
                // item, divider, item, divider, item: the item indexes passed are 0, 2 and 4.
                boolean useDivider = (dividerLayoutId != 0 && i < cardModel.items.size() - 1);
                addBoundItem(inflater, cardModel.items.get(i), cardModel.itemLayoutId, container, handler, useDivider ? dividerLayoutId : 0, container.getChildCount());
            }
        }
    }

    /**
     * Inflates one item without attaching it, inserts it at the given index, and binds its data
     * and, when there is one, the handler. A non-zero divider layout adds a divider right after
     * it.
     */
    public static void addBoundItem(LayoutInflater inflater, Object item, int itemLayoutId, ViewGroup container, AssistantUserActionsHandler handler, int dividerLayoutId, int index) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutId, container, false);
        // A button item with a non-blank label gets weight 1, wrap-content width, full height and
        // centre gravity. Every such button then gets an equal share of a horizontal row, such as
        // the image or star poll layout.
        if (item instanceof ButtonItemModel btnItem && StringUtils.isNoneBlank(btnItem.getLabel())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f
            );
            params.gravity = Gravity.CENTER;
            binding.getRoot().setLayoutParams(params);
        }
        // The item goes in at its own index, and its divider is then inserted at the next index,
        // which places the divider after the item.
        container.addView(binding.getRoot(), index);
        binding.setVariable(BR.data, item);
        if (handler != null) {
            binding.setVariable(BR.actionHandler, handler);
        }

        if (dividerLayoutId != 0) {
            View divider = inflater.inflate(dividerLayoutId, container, false);
            // Inserting at index + 1 keeps the item just added in its slot; with dividers, later
            // indexes no longer match item positions.
            container.addView(divider, index + 1);
        }
    }

    /**
     * Sets the image from a resource id on each bind.
     */
    public static void bindImageResource(ImageView imageView, int imageResourceId) {
        imageView.setImageResource(imageResourceId);
    }

    /**
     * Swiping is enabled only for dismissable items. Finishing a swipe tells the handler to
     * dismiss the item, then collapses the row's height to zero.
     */
    public static void bindDismissableSwipe(SwipeLayout swipeLayout, Dismissable dismissable, AssistantUserActionsHandler handler) {

        swipeLayout.setSwipeEnabled(dismissable.isDismissable());
        if (dismissable.isDismissable()) {
            // The listener of an earlier bind is removed, so a rebound layout keeps only the one
            // for its current item.
            SwipeLayout.SwipeListener listener = new SwipeLayout.SimpleSwipeListener() {
                @Override
                public void onSwipeFinished(SwipeLayout swipeLayout) {
                    handler.dismissItem(dismissable);
                    // The collapse runs only when the layout sits inside a ViewGroup; otherwise
                    // just the dismiss call happens.
                    if (swipeLayout.getParent() instanceof ViewGroup) {
                        ViewGroup container = (ViewGroup) swipeLayout.getParent();
                        // Animates from the measured height down to 0 after a 150 ms delay,
                        // slowing as it ends.
                        ValueAnimator animator = ValueAnimator.ofInt(swipeLayout.getMeasuredHeight(), 0);
                        animator.setStartDelay(150);
                        animator.addUpdateListener(animation -> updateLayoutHeight(swipeLayout, animation));
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }
                        });
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                    }

                }
            };
            // ListenerUtil.trackListener stores the new listener under the swipeListener id and
            // returns the one stored by the previous bind, which is the one removed here.
            swipeLayout.removeSwipeListener(ListenerUtil.trackListener(swipeLayout, listener, R.id.swipeListener));
            swipeLayout.addSwipeListener(listener);
        }
    }

    /**
     * Writes each animated height into the layout params and assigns them again; setLayoutParams
     * triggers a new layout pass, so the row visibly shrinks.
     */
    private static void updateLayoutHeight(SwipeLayout swipeLayout, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = swipeLayout.getLayoutParams();
        layoutParams.height = animatedValue;
        swipeLayout.setLayoutParams(layoutParams);
    }

    /**
     * Resets the bar to zero, then keeps the items' selected flags in step with the rating. Every
     * item must be a ButtonItemModel, or the cast fails.
     */
    public static void bindPollRatingBar(AppCompatRatingBar ratingBar, TodoPollCardModel pollModel) {
        if (pollModel == null || pollModel.items == null)
            return;

        ratingBar.setRating(0); // clean selection state

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                for (int i = 0; i < pollModel.items.size(); i++) {
                    // Item index rating − 1 is selected and all others are cleared. For example,
                    // rating 3.0 selects index 2, and rating 0 gives −1, which clears them all.
                    if (i != Math.round(rating) - 1) {
                        ((ButtonItemModel) pollModel.items.get(i)).setSelected(false);
                    } else {
                        ((ButtonItemModel) pollModel.items.get(i)).setSelected(true);
                    }
                }
            }
        });
    }

    /**
     * A non-null avatar with a valid URL loads that image with corners rounded by 10. Without a
     * usable URL, a non-blank colour draws the default avatar in that colour. If neither applies,
     * the view is left unchanged.
     */
    public static void bindAvatar(ImageView imageView, AvatarInfo avatarInfo, Integer defaultResId) {
        if (avatarInfo != null) {
            if (StringUtils.isNotBlank(avatarInfo.getUrl()) && Util.isValidUrl(avatarInfo.getUrl())) {

                GlideLoader.requestUrl(imageView, avatarInfo.getUrl())
                        .placeholder(R.color.article_card_overlay)
                        .transform(new RoundedCorners(10))
                        .into(imageView);
            } else if (StringUtils.isNotBlank(avatarInfo.getColor())) {
                Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.default_avatar);
                // A colour string that cannot be parsed falls back to the card overlay colour
                // given as the default.
                int avatarColor = UtilColor.parseColorOrDefault(avatarInfo.getColor(), R.color.article_card_overlay, imageView.getContext());

                imageView.setImageDrawable(new AssistantAvatarDrawable(drawable, avatarColor, 10));
            }
        } else {
            // A null avatar loads the assistant's default avatar URL at the configured avatar size
            // into a custom target, rather than straight into the view.
            Context context = imageView.getContext();
            int size = UIUtil.dimenToPixels(
                    context.getResources().getDimension(R.dimen.assistant_avatar_image_size), context);

            String defaultAvatarUrl = StateManager.getAssistantAvatarImageUrl();

            GlideLoader.requestUrl(context, defaultAvatarUrl)
                    .transform(new RoundedCorners(10))
                    .into(new SCDrawableTarget(size, size) {
                        @Override
                        public void onDrawableReady(Drawable drawable) {
                            imageView.setImageDrawable(drawable);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholderDrawable) {
                            // When the load is cleared, the default resource is shown with colour
                            // 0, but only if a default id was given.
                            if (defaultResId != null) {
                                Drawable drawable = ContextCompat.getDrawable(context, defaultResId);
                                imageView.setImageDrawable(new AssistantAvatarDrawable(drawable, 0, 10));
                            }
                        }
                    });

        }
    }

    /**
     * Clears the image background first so a recycled card does not keep the colour of its
     * previous result. Person results skip the image entirely, and title and description are
     * hidden when blank.
     */
    public static void bindResultCard(CardView cardView, AssistantResultModel result, ImageView imageResultView, TextView resultTitle, TextView resultDescription) {
        imageResultView.setBackground(null);
        if (!StringUtils.equals(result.type,"person")) {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // non-null backgroundColor must be a valid colour string.
            if (result.backgroundColor != null) {
                imageResultView.setBackgroundColor(Color.parseColor(result.backgroundColor));
            }

            GlideLoader.loadIntoPlaceholder(imageResultView, result.imageUrl,
                    result.backgroundColor != null ?
                            Color.parseColor(result.backgroundColor) :
                            R.color.article_card_overlay,
                    imageResultView);
        }

        // Visibility depends only on blankness; the text is set in all cases, so a whitespace-only
        // title is set but stays hidden.
        if (StringUtils.isBlank(result.getTitle())) {
            resultTitle.setVisibility(View.GONE);
        } else {
            resultTitle.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(result.getDescription())) {
            resultDescription.setVisibility(View.GONE);
        } else {
            resultDescription.setVisibility(View.VISIBLE);
        }
        resultTitle.setText(result.getTitle());
        resultDescription.setText(result.getDescription());
    }
    
    /**
     * A blank colour changes nothing. Otherwise the existing background is tinted in place, or the
     * rounded white box is used when the view has none, with grey as the fallback colour for
     * unparseable input.
     */
    public static void applyBackgroundTint(ImageView imageView, String backgroundColor) {
        if (StringUtils.isNotBlank(backgroundColor)) {
            Drawable background = imageView.getBackground();
            if (background == null) {
                background = ContextCompat.getDrawable(imageView.getContext(), R.drawable.rounded_corner_white_box);
            }
            UIUtil.tintDrawable(background, UtilColor.parseColorOrDefault(backgroundColor, R.color.grey, imageView.getContext()));
            imageView.setBackground(background);
        }
    }

    /**
     * The view's background must be a LayerDrawable whose "outer" layer is a GradientDrawable, or
     * the casts throw. A missing layer is ignored. The stroke width of 1 is in pixels.
     */
    public static void setOuterStrokeColor(View view, int color) {
        LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outer);
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(1, color);
        }
    }

    /**
     * Builds the carousel adapter with a header view. Only the first non-null list is used,
     * checked in this order: content, person, channel, poll, link.
     */
    public static void bindCarouselList(RecyclerView list, AssistantMessageModel messageModel, int orientation) {

        // A message with no items leaves the list untouched, including any adapter it already has.
        if (!messageModel.hasItems()) return;

        List<AssistantItemModel> items = new ArrayList<>();
        if (messageModel.contentItems != null) {

            for (AssistantResultModel r : messageModel.contentItems) {
                if (StringUtils.equals("view_all", r.type)) {
                    AssistantItemModel.Type viewAll = AssistantItemModel.Type.VIEW_ALL;
                    // A "view_all" entry is replaced by a synthetic result whose type is the
                    // VIEW_ALL name and which carries the original action. handleResultClick
                    // matches on that type name.
                    items.add(new AssistantItemModel(viewAll, new AssistantResultModel("-19", viewAll.name(), "", "", "", "", "", "", "", "", "", null, r.action), messageModel.searchQuery));
                } else {
                    items.add(new AssistantItemModel(AssistantItemModel.Type.CONTENT, r, messageModel.searchQuery));
                }
            }
        } else if (messageModel.personItems != null) {
            for (AssistantResultModel p : messageModel.personItems) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.PROFILE, p, messageModel.searchQuery));
            }
        } else if (messageModel.channelItems != null) {
            for (AssistantResultModel r : messageModel.channelItems) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.CHANNEL, r, messageModel.searchQuery));
            }
        } else if (messageModel.pollItems != null) {
            for (AssistantResultModel r : messageModel.pollItems) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.POLL, r, messageModel.searchQuery));
            }
        } else if (messageModel.linkItems != null) {
            for (AssistantResultModel r : messageModel.linkItems) {
                // Link results with type "link" become LINK items and all others SUMMARY. The
                // label holds the background colour, or "" when the colour is blank.
                AssistantItemModel item = new AssistantItemModel(r.type.equals("link") ? AssistantItemModel.Type.LINK : AssistantItemModel.Type.SUMMARY, r, messageModel.searchQuery);
                item.label = StringUtils.isNotBlank(r.backgroundColor) ? r.backgroundColor : "";
                items.add(item);
            }
        }

        if (items.isEmpty()) {
            return;
        }
        // Only vertical lists get the divider decoration; horizontal carousels have no separators.
        if (orientation == RecyclerView.VERTICAL) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    list.getContext(),
                    DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(
                    list.getContext(),
                    R.drawable.assistant_vertical_content_list_divider);
            dividerItemDecoration.setDrawable(dividerDrawable);
            list.addItemDecoration(dividerItemDecoration);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(list.getContext(), orientation, false);
        list.setLayoutManager(linearLayoutManager);

        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        View headerView = inflater.inflate(R.layout.view_assistant_carousel_header_view, list, false);

        // Each bound carousel item gets its view tracking and click routing through
        // bindCarouselItemClick.
        MultiTypeDataBoundAdapter<AssistantItemModel> resultAdapter = new AssistantCarouselAdapter((holder, item) -> {
            bindCarouselItemClick(holder, item);
        });
        resultAdapter.setItems(items);
        // The header adapter wraps the result adapter, so the header view sits ahead of all result
        // items.
        HeaderFooterAdapter headerAdapter = HeaderFooterAdapter.wrap(resultAdapter);
        headerAdapter.addHeader(headerView);
        list.setAdapter(headerAdapter);
    }

    /**
     * Shows the subject's HTML when the message and its API model exist and the model reports
     * valid HTML data; otherwise the text is left as it was.
     */
    public static void bindMessageHtml(TextView textView, AssistantMessageModel assistantMessageModel) {
        if (assistantMessageModel == null)
            return;
        AssistantMessageApiModel assistantMessageApiModel = assistantMessageModel.apiModel;
        if (assistantMessageApiModel == null || !assistantMessageApiModel.hasValidHtmlData())
            return;
        // These flags make paragraphs, divs, headings, lists, list items and blockquotes end with
        // a single line break instead of the default blank line.
        Spanned spanned = Html.fromHtml(assistantMessageModel.apiModel.subject.htmlData, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
        textView.setText(spanned);
    }

    /**
     * Updates inbox rows in place, matching existing children to items by their identifier tag, so
     * rows that stay are rebound rather than recreated.
     */
    public static void bindInboxItems(LinearLayout container, BaseBindableCardModel cardStateModel, final AssistantUserActionsHandler userActionHandler) {
        if (cardStateModel == null)
            return;
        // A null item list clears every row, while a null card model leaves the container as it
        // is.
        if (cardStateModel.items == null){
            container.removeAllViews();
            return;
        }

        // Maps each current child's tag to its view. If two children share a tag, only the later
        // one is kept in the map.
        Map<Object, View> map = new HashMap<>();
        for (int h = 0; h < container.getChildCount(); h++) {
            View child = container.getChildAt(h);
            map.put(child.getTag(), child);
        }

        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);

        // Works on a copy of the items, and each item's position is the index of its first equal
        // element in that copy.
        List<AssistantInboxItem> items = new ArrayList<>(cardStateModel.items);
        for (AssistantInboxItem item : items) {
            item.position = items.indexOf(item);


            // A matching row is rebound and taken out of the map, so whatever is left in the map
            // at the end belongs to items that are gone.
            if (map.containsKey(item.getIdentifier())) {
                ViewDataBinding binding = DataBindingUtil.getBinding(map.get(item.getIdentifier()));
                if (binding != null) {
                    binding.setVariable(BR.data, item);
                    binding.setVariable(BR.actionHandler, userActionHandler);
                }
                map.remove(item.getIdentifier());
            } else {
                ViewDataBinding binding;
                // Picks the empty-inbox binding only when the card's layout id is the empty
                // layout; any other id uses the regular inbox row binding.
                if (cardStateModel.itemLayoutId == R.layout.assistant_landing_item_inbox_empty) {
                    binding = AssistantLandingItemInboxEmptyBinding.inflate(inflater);
                }else{
                    binding = AssistantLandingItemInboxBinding.inflate(inflater);
                }

                binding.setVariable(BR.data, item);
                binding.setVariable(BR.actionHandler, userActionHandler);

                View root = binding.getRoot();
                root.setTag(item.getIdentifier());
                // The new row is tagged with the identifier so the next bind can match it, and it
                // is inserted at the item's position while stale rows are still present.
                container.addView(root, item.position);
            }
        }

        // Removes rows whose identifiers no longer appear among the items.
        Collection<View> viewsToRemove = map.values();
        for (View viewNeedsToBeRemoved : viewsToRemove) {
            container.removeView(viewNeedsToBeRemoved);
        }
    }


    /**
     * Inflates the empty-state layout on each bind and registers it as the empty view. It then
     * sets the view state from the model's visibleCount value.
     */
    public static void bindEmptyState(SCMultiStateView stateView, BaseAssistantLandingCardModel model, AssistantUserActionsHandler userActionHandler) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(stateView.getContext()),
                R.layout.assistant_landing_card_empty_state,
                stateView, false);
        binding.setVariable(BR.data, model);
        binding.setVariable(BR.actionHandler, userActionHandler);
        binding.setVariable(BR.showSeeAll, model.modelType != AssistantTypesRedux.AssistantModelType.TODO);
        stateView.setStateView(binding.getRoot(), SCMultiStateView.VIEW_STATE_EMPTY);
        stateView.setViewState(model.visibleCount.get());
    }


    /**
     * Makes the whole error-state view a retry target that fetches the card again. Nothing is set
     * if no error view is registered.
     */
    public static void bindRetryClick(SCMultiStateView stateView, BaseAssistantLandingCardModel model, AssistantDataFetcherHelper dataFetcherHelper) {
        // find the retry button
        View errorView = stateView.getViewForState(SCMultiStateView.VIEW_STATE_ERROR);
        if (errorView != null) {
            errorView.setOnClickListener(v -> fetchLandingCard(dataFetcherHelper, model, v));
        }
    }


    /**
     * Multiple-choice polls get the multiple selector background; single-choice polls get the
     * single selector.
     */
    public static void setPollSelectorBackground(RadioButton button, boolean multiple) {
        if (multiple) {
            button.setBackgroundResource(R.drawable.assistant_poll_multiple_selector);
        } else {
            button.setBackgroundResource(R.drawable.assistant_poll_single_selector);
        }
    }

    /**
     * Sets the fill colour of the "outer" layer under the same background layout rules as
     * setOuterStrokeColor, with the card overlay colour as the fallback for unparseable input.
     */
    public static void setOuterColor(View view, String color) {
        LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outer);
        if (gradientDrawable != null) {
            gradientDrawable.setColor(UtilColor.parseColorOrDefault(color, R.color.article_card_overlay, view.getContext()));
        }
    }

    /**
     * A null model or a model with neither an image URL nor a background resource leaves the view
     * as it is.
     */
    public static void bindHeaderImage(ImageView imageView, HeaderCardModel headerModel) {
        if (headerModel != null){
            boolean empty = StringUtils.isBlank(headerModel.imageUrl);
            boolean isDrawable = headerModel.backgroundResId != null;
            if (empty && !isDrawable)
                return;
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true).build();


            // The corner radius dimension is cast to int, which drops any fraction; for example,
            // 12.5 becomes 12.
            float radius = imageView.getContext().getResources().getDimension(R.dimen.resources_image_redius);
            BitmapTransformation transformation = UIUtil.createCornerTransformation((int) radius, RoundCornerType.ALL);
            // A non-blank URL wins over the resource id. Both paths crop to the centre, round all
            // corners, cross-fade in over the header placeholder, and log load errors through
            // ErrorLogListener.
            if (StringUtils.isNotBlank(headerModel.imageUrl)) {
                GlideLoader.requestUrlWithListener(imageView.getContext(), headerModel.imageUrl, new ErrorLogListener<>())
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .placeholder(R.drawable.resources_header_placeholder)
                        .transform(new CenterCrop(),transformation)
                        .into(imageView);
            } else {
                GlideLoader.requestWithListener(imageView.getContext(), headerModel.backgroundResId, new ErrorLogListener<>())
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .placeholder(R.drawable.resources_header_placeholder)
                        .transform(new CenterCrop(),transformation)
                        .into(imageView);
            }
        }
    }


}
