/*
 * Turns a list of onboarding questions into observable question models, draws them into a
 * ViewGroup through data binding, and submits the collected answers as one background job. The
 * constructor builds the models first and only then injects the job manager, which submitAnswers
 * needs later. submitAnswers checks the network, clears old errors and validates every answer. It
 * then maps each model to a Response in list order and queues the JSON of the shared responses
 * object; showErrors later ends the loading state and shows a server message. EntryChangeListener
 * keeps a ViewGroup's children in step with a model list, one child per list index.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.OnboardingQuestionsResponses;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OnboardingQuestionsCardDataModel extends BaseCardModel {
    /**
     * Filled by initializeQuestions in the order of the questions list; submitAnswers, clearErrors
     * and showErrors all walk it in that same order.
     */
    public ObservableArrayList<QuestionModel> questionModels = new ObservableArrayList<>();
    @Inject
    ApiJobManagerHandler jobManagerHandler;
    @Inject
    FeedRepository feedRepository;
    /**
     * Shared request body: the constructor sets its program id, and each submitAnswers replaces
     * its response list before serializing the whole object.
     */
    public OnboardingQuestionsResponses responses = new OnboardingQuestionsResponses();

    public String errorMessage;
    public List<Questions> questions;
    public Feed feed;
    /**
     * Set true when no question model was built or when a submit starts, and set back to false
     * only by showErrors.
     */
    public boolean loading;
    public FragmentManager fragmentManager;

    /**
     * questions and fragmentManager are assigned before initializeQuestions because it reads both,
     * passing fragmentManager to each date picker model. Injection runs last, so the injected
     * fields are still null while the models are built.
     */
    public OnboardingQuestionsCardDataModel(List<Questions> questions, FragmentManager fragmentManager) {
        this.questions = questions;
        this.fragmentManager = fragmentManager;

        initializeQuestions();

        responses.setProgramId(StateManager.getAppStateIdentifier());
        WeldaTraApplication.getInjectionComponent().injectOnboardingQuestionsCardDataModel(OnboardingQuestionsCardDataModel.this);
    }

    public static ViewDataBinding inflateItem(LayoutInflater inflater, ViewGroup parent, int layout, Object data) {
        return inflateDataBinding(inflater, parent, layout, data);
    }


    public static void renderQuestions(ViewGroup parent, int questionItemLayout, List<QuestionModel> list) {
        renderQuestionViews(parent, questionItemLayout, list);
    }

    /**
     * Inflates without attaching to parent, so the caller must add the root view itself. A layout
     * that lacks the variable still yields a binding; only a warning is logged.
     */
    public static ViewDataBinding inflateDataBinding(LayoutInflater inflater, ViewGroup parent, int layout, Object o) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        // 40 is the binding id of the layout's "data" variable
        if (!binding.setVariable(40, o)) {
            Timber.w("There is no variable 'data' in layout %s", parent.getResources().getResourceEntryName(layout));
        }

        return binding;
    }

    public static void renderQuestionViews(ViewGroup parent, int questionItemLayout, List<QuestionModel> list) {

        // Children are cleared before the layout check, so a zero layout leaves parent empty.
        parent.removeAllViews();

        LayoutInflater inflater = null;

        ViewDataBinding binding;
        if (questionItemLayout == 0) {
            return;
        } else {
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // The two subclasses are tested before QuestionModel, so they get their own layouts
        // instead of questionItemLayout; any other QuestionModel uses questionItemLayout, and
        // anything else, null included, adds no view.
        for (int i = 0; i < list.size(); i++) {
            Object data = list.get(i);
            if (data instanceof DropDownQuestionModel) {
                binding = inflateDataBinding(inflater, parent, R.layout.question_dropdown, data);
            } else if (data instanceof DatePickerQuestionModel) {
                binding = inflateDataBinding(inflater, parent, R.layout.question_date_picker, data);
            } else if (data instanceof QuestionModel) {
                binding = inflateDataBinding(inflater, parent, questionItemLayout, data);
            } else binding = null;
            if (null != binding) {
                parent.addView(binding.getRoot());
            }
        }
    }

    /**
     * Clears the error message of each question whose error message passes StringUtils.isNotBlank. The error
     * message is cleared only when one is set, which avoids a needless property notification.
     */
    public final void clearErrors() {

        for (int i = 0; i < questionModels.size(); i++) {
            QuestionModel questionModel = questionModels.get(i);

            if (StringUtils.isNotBlank(questionModel.getErrorMessage()))
                questionModel.setErrorMessage("");

        }
        if (StringUtils.isNotBlank(getErrorMessage())) {
            setErrorMessage("");
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }


    /**
     * Appends to questionModels without clearing it, so calling this again duplicates the models.
     * Questions with an unknown type, or one that fails StringUtils.isNotBlank, are logged and skipped.
     */
    public final void initializeQuestions() {

        for (Questions questions : questions) {
            if (StringUtils.isNotBlank(questions.getQuestionType())) {
                QuestionModel questionModel;
                // Each question is matched on its exact, case-sensitive type string: dropdown,
                // date_picker or text_answer.
                switch (questions.getQuestionType()) {
                    case "dropdown":
                        questionModel = new DropDownQuestionModel(questions);
                        this.questionModels.add(questionModel);
                        break;
                    case "date_picker":
                        questionModel = new DatePickerQuestionModel(questions, fragmentManager);
                        this.questionModels.add(questionModel);
                        break;
                    case "text_answer":
                        questionModel = new QuestionModel(questions);
                        this.questionModels.add(questionModel);
                        break;
                    default:
                        Timber.e("initializeQuestions: no matching type");
                }
            } else Timber.e("initializeQuestions: questiontype is null");
        }

        // If nothing matched, for example when every question had an unknown type, the card is put
        // into the loading state instead of showing an empty form.
        if (questionModels == null || questionModels.size() == 0) {
            setLoading(true);
        } else {
            // the last question submits the answers
            questionModels.get(questionModels.size() - 1).submitOnEnter = true;
        }

    }

    /**
     * Stops at the first question whose getAnswer fails StringUtils.isBlank and sets the message once. An
     * empty list validates as true.
     */
    public boolean validateAnswers(Context context) {
        boolean isFilledAll = true;
        for (int i = 0; i < questionModels.size(); i++) {
            QuestionModel questionModel = questionModels.get(i);
            if (StringUtils.isBlank(questionModel.getAnswer())) {
                isFilledAll = false;
                break;
            }
        }
        if (!isFilledAll) setErrorMessage(context.getString(R.string.required_all));
        return isFilledAll;
    }

    /**
     * Without network, only a NoNetworkEvent is posted. Otherwise both callbacks are optional:
     * when validation passes, validated gets false and loaded gets true before the job is queued;
     * when it fails, validated gets true and nothing is sent.
     */
    public void submitAnswers(Context context, PlainConsumer<Boolean> loaded, PlainConsumer<Boolean> validated) {
        if (Util.isNetworkAvailable(context, false, false)) {
            clearErrors();
            if (validateAnswers(context)) {
                if (null != validated) validated.accept(false);
                if (null != loaded) loaded.accept(true);
                // Uses the Activity behind the context when one is found, else hides the keyboard
                // from the context itself.
                Activity activity = Util.getActivity(context);
                if (null != activity) {
                    UIUtil.hideKeyboard(activity);
                } else {
                    UIUtil.hideKeyboardFromContext(context);
                }
                setLoading(true);

                // This local list shadows the responses field; it holds one Response per model,
                // with its id, answer and type, in list order.
                List<Response> responses = new ArrayList<>();

                for (int i = 0; i < questionModels.size(); i++) {
                    QuestionModel questionModel = questionModels.get(i);
                    Response response = new Response();
                    response.setQuestionId(questionModel.getQuestionId());
                    response.setAnswerText(questionModel.getAnswer());
                    response.setQuestionTye(questionModel.getQuestionType());
                    responses.add(response);
                }

                this.responses.setResponses(responses);
                // The job gets the fixed id from getId, the JSON of the whole responses object
                // including the program id, and the tag submit_onboarding.
                jobManagerHandler.getJobManager().addJobInBackground(new SubmitAnswerJob(getId(), JsonUtil.toJson(this.responses), "submit_onboarding"));
                OnboardingAnalytics.trackOnboardingEvent("ADV:ContentCard:Onboard:tap", getSubtitle());
            } else {
                if (null != validated) validated.accept(true);
            }
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    @Override
    public String getId() {
        // Every instance reports this same fixed id, which is also the id submitAnswers hands to
        // SubmitAnswerJob.
        return "-8";
    }

    @Override
    public String getType() {
        return "onboarding";
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // Notifies bound views so the card's message updates; clearErrors, validateAnswers and
        // showErrors all set the message through here.
        notifyPropertyChanged(32);
    }


    /**
     * Always ends the loading state. With a map, the first model in list order whose question id
     * is a key supplies the card message, and the errorMessage argument is ignored; if no id
     * matches, the message is left as it was. For models with ids a and b and a map holding only
     * b, the message becomes b's value. A null map uses errorMessage.
     */
    public void showErrors(Map<String, String> data, String errorMessage) {
        setLoading(false);
        if (data != null) {
            for (int i = 0; i < questionModels.size(); i++) {
                QuestionModel questionModel = questionModels.get(i);
                if (data.containsKey(questionModel.getQuestionId())) {
                    setErrorMessage(data.get(questionModel.getQuestionId()));
                    break;
                }
            }
        } else setErrorMessage(errorMessage);
    }

    @Override
    public Feed getFeedItem() {
        return feed;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(127);
    }

    /**
     * Mirrors changes of an ObservableList into parent's children, with child i showing list item
     * i. parent and layoutId must be set before the callback is registered; a layoutId of 0 makes
     * each range callback a no-op.
     */
    public static class EntryChangeListener extends ObservableList.OnListChangedCallback {
        public ViewGroup parent;
        public int layoutId;

        @Override
        public void onChanged(ObservableList sender) {


            // A whole-list change rebuilds every child through renderQuestionViews, which picks
            // the layout per model class.
            OnboardingQuestionsCardDataModel.renderQuestions(parent, layoutId, sender);
        }


        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            if (layoutId == 0) {
                return;
            }

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewDataBinding binding;
            // Each changed item is re-inflated with layoutId whatever its class, then swapped in
            // at the same index.
            for (int i = positionStart, end = positionStart + itemCount; i < end; ++i) {
                Object data = sender.get(i);
                binding = inflateItem(inflater, parent, layoutId, data);
                binding.setVariable(40, sender.get(i));
                parent.removeViewAt(i);
                parent.addView(binding.getRoot(), i);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            if (layoutId == 0) {
                return;
            }

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewDataBinding binding;
            // Inserting from the last item backward, always at positionStart, leaves the views in
            // list order: for 3 items at position 2, item 4 goes in first, item 3 then pushes it
            // to index 3, and item 2 lands at 2.
            for (int i = positionStart + itemCount - 1; i >= positionStart; --i) {
                Object data = sender.get(i);
                binding = inflateItem(inflater, parent, layoutId, data);
                parent.addView(binding.getRoot(), positionStart);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            if (layoutId == 0) {
                return;
            }

            // Each pass removes the child now at fromPosition and re-adds it at toPosition + i
            // when moving toward the start, or at toPosition otherwise.
            for (int i = 0; i < itemCount; ++i) {
                View view = parent.getChildAt(fromPosition);
                parent.removeViewAt(fromPosition);
                int index = fromPosition > toPosition ? toPosition + i : toPosition;
                parent.addView(view, index);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            if (layoutId == 0) {
                return;
            }

            // Removing at positionStart itemCount times works because later children shift down
            // after each removal: removing 2 at index 1 from A B C D removes B, then C, leaving A
            // D.
            for (int i = 0; i < itemCount; ++i) {
                parent.removeViewAt(positionStart);
            }
        }
    }
}
