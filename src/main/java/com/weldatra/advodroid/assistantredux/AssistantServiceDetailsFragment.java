package com.weldatra.advodroid.assistantredux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.AssistantPagedListAddapter;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.BoundaryCallbackFactory;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.AssistantDetailsFragmentViewModel;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class AssistantServiceDetailsFragment extends Hilt_AssistantServiceDetailsFragment
        implements AssistantUserActionsHandler.ContentAction,
        OnFragmentInteractionInterface {

    @Inject
    CacheManager cacheManager;
    @Inject
    ApiJobManagerHandler apiJobManagerHandler;
    /**
     * Created once per fragment instance and kept across every rebuild of the paged list, so the
     * RecyclerView never needs a new adapter.
     */
    public AssistantPagedListAddapter adapter = new AssistantPagedListAddapter();
    /**
     * Replaced by initPagedList whenever loadData finds no data source to invalidate.
     */
    public LiveData<PagedList> pagedListLiveData;
    /**
     * Passed to both factories, so their subscriptions are collected in one place.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public AssistantDataSourceFactory dataSourceFactory;
    public BoundaryCallbackFactory boundaryCallbackFactory;
    /**
     * Stays null until onViewCreated, and is only set when an activity is attached. The binding
     * interceptor reads the field at bind time, so it passes whatever value the field holds then.
     */
    public ImpressionTracker impressionTracker;
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableBoolean isEmpty = new ObservableBoolean();
    public AssistantUserActionsHandler actionsHandler;

    public AssistantDetailsFragmentViewModel binding;
    public ApplicationConstants.AssistantListType listType;
    public String endpoint,title;
    public boolean hasChanges = false;
    /**
     * Uses the feed_per_page_size resource for the initial load and the page size, and half of it
     * for prefetch. For example, 20 gives 20, 20 and 10, while 15 gives a prefetch of 7 through
     * integer division.
     */
    private void initPagedList() {
        int feedSizePerPage = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(feedSizePerPage)
                .setPageSize(feedSizePerPage)
                .setPrefetchDistance(feedSizePerPage / 2)
                .build();
        // The same callback instance goes to both factories, so paging from either source updates
        // one set of views.
        AssistantDetailsFragment.DataFetchingCallback dataFetchingCallback = new AssistantDetailsFragment.DataFetchingCallback() {
            @Override
            public void setLoading(boolean loading) {
                isLoading.set(loading);
            }

            @Override
            public void onDataLoaded(boolean isEmpty) {
                if (!isEmpty) {
                    binding.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                    // Jumps back to the top so a refreshed list starts at its first card.
                    binding.recyclerView.scrollToPosition(0);
                } else {
                    binding.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
                }
            }

            @Override
            public void onError(Action onRetry) {
                // The error state replaces the list only when nothing is shown yet; a list that
                // already has items stays visible and only the snackbar appears.
                if (!adapter.hasItems()) {
                    finishLoading();
                }
                // Skips the snackbar when there is no live activity or it lacks the body view to
                // anchor to.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().findViewById(R.id.body) == null) {
                    return;
                }
                SnackBarUtils.showWithRetry(getActivity().findViewById(R.id.body), R.string.assistant_paging_error, onRetry);
            }

            @Override
            public void onPageSelected(int page) {

            }

            @Override
            public void onBackRequested() {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onHeaderChanged(BaseAssistantCardModel headerCard) {
                // The header card must be a HeaderCardModel, or this cast throws.
                binding.setHeaderCard((HeaderCardModel) headerCard);
            }
        };

        dataSourceFactory = new AssistantDataSourceFactory(this.listType, disposables, endpoint, dataFetchingCallback, new HashMap<>());

        boundaryCallbackFactory = new BoundaryCallbackFactory(disposables, endpoint, dataFetchingCallback
        );
        // The boundary callback is chosen by listType and attached to the LiveData built from the
        // shared factory and config.
        pagedListLiveData = new LivePagedListBuilder(dataSourceFactory, config).setBoundaryCallback(boundaryCallbackFactory.createBoundaryCallback(listType)).
                build();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Every card bind injects the shared actionsHandler into the item binding and records an
        // impression with its adapter position.
        adapter.setBindingInterceptor(new BindingInterceptor<BaseAssistantCardModel>() {
            @Override
            public void interceptBinding(ViewDataBinding binding, int position,Object item) {
                binding.setVariable(BR.actionHandler, actionsHandler);
                AssistantAnalytics.trackCardImpression((BaseAssistantCardModel) item,binding.getRoot(), "assistant", position, impressionTracker);
            }
        });
        // Pull-to-refresh goes through loadData, which either invalidates the current source or
        // rebuilds the pipeline.
        binding.swipeRefresh.setOnRefreshListener(() -> loadData());
        binding.setVariable(BR.loadingNewData, isLoading);
    }

    private void observePagedList() {
        pagedListLiveData.removeObservers(this);
        // Tying the observer to the view lifecycle stops list delivery once the view is destroyed.
        pagedListLiveData.observe(getViewLifecycleOwner(), this::onPagedListChanged);
    }

    /**
     * Shows the loading state first. When invalidateDataSource reports true, the existing source
     * is reused and the boundary callback is refreshed; otherwise a new factory pair and LiveData
     * are built and observed.
     */
    private void loadData() {

        binding.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_LOADING);

        if (dataSourceFactory.invalidateDataSource()) {
            boundaryCallbackFactory.refresh();
        } else {
            initPagedList();
            observePagedList();
        }
    }

    /**
     * Stops the refresh spinner and shows the error state. It is used when there is no endpoint or
     * when a load fails with an empty adapter.
     */
    private void finishLoading() {
        binding.swipeRefresh.setRefreshing(false);
        binding.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * Each new PagedList goes to the same adapter, and the spinner stops once data arrives.
     */
    public final void onPagedListChanged(PagedList pagedList) {
        adapter.submitList(pagedList);
        binding.swipeRefresh.setRefreshing(false);
    }

    public final void updateToolbar() {
        // Guest and registering users always get the toolbar-and-text transition run to its end,
        // whatever the list type.
        if (SessionManager.isGuest(getContext()) || SessionManager.isRegistering(getContext())) {
            binding.motionLayout.setTransition(R.id.toolbar_and_text_state, R.id.toolbar_and_text_state);
            binding.motionLayout.transitionToEnd();
            return;
        }
        binding.toolbar.setTitle("");
        // List types not named here leave the motion layout untouched; a null listType does too.
        if (listType == null) {
            return;
        }
        switch (listType) {
            case NOTIFICATIONS:
            case TODO:
            case ANSWERED_POLLS:
            case POLL:
                // These list types build their header from the title argument and sit at the start
                // of the toolbar-and-text transition.
                binding.setHeaderCard(new HeaderCardModel(title));
                binding.motionLayout.setTransition(R.id.toolbar_and_text_state, R.id.toolbar_and_text_state);
                binding.motionLayout.transitionToStart();
                break;

            case SERVICE:
            case RESOURCES:
                // Service and resource lists use the expanded-to-collapsed transition and start
                // expanded.
                binding.motionLayout.setTransition(R.id.resources_expanded, R.id.resources_collapsed);
                binding.motionLayout.transitionToStart();
                break;
        }
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null before onCreateView has inflated the binding.
        return binding != null ? binding.toolbar : null;
    }

    @Override
    public void onActionCompleted(String contentId) {
        // Drops the finished item from the factory's data and records that the list changed.
        dataSourceFactory.removeItem(contentId);
        hasChanges = true;
    }

    /**
     * Declares no methods; initPagedList builds the callback type nested in
     * AssistantDetailsFragment instead.
     */
    public interface DataFetchingCallback {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is always created with the COMMON type name, whatever listType the arguments
        // carry.
        actionsHandler = new AssistantUserActionsHandler(
                getActivity(), this, ApplicationConstants.AssistantListType.COMMON.name());
        // The endpoint, type and title are read only when an endpoint key exists. Without one they
        // stay null, and onViewCreated shows the error state.
        if (getArguments() != null && getArguments().containsKey("endpoint")) {
            endpoint = getArguments().getString("endpoint");
            listType = (ApplicationConstants.AssistantListType) getArguments().getSerializable("type");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_details_fragment, container, false);
        // Relies on listType and title already being read in onCreate.
        updateToolbar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The factory is null when the guest view or the error state was shown, because the paged
        // list was never built.
        if (dataSourceFactory != null) {
            dataSourceFactory.clearCache();
        }
        if(hasChanges && listType == ApplicationConstants.AssistantListType.TODO){
            EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventType.TODO, true));
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("endpoint")) {
            // Inactive sessions get a guest placeholder and return before any paging starts.
            // Guests are offered join now and the login location, while everyone else is offered
            // complete registration and the feed location.
            if(!SessionManager.isActive(requireContext())) {
                UserUtils.showEmptyGuestView(binding.contentListMultiState,
                        R.string.assistant_guest_resources
                        , R.string.assistant_guest_resources_secondary
                        , R.drawable.assistant_resources_guest_mode
                        , SessionManager.isGuest(requireContext()) ?
                                requireContext().getString(R.string.join_now) : requireContext().getString(R.string.complete_registration),
                        SessionManager.isGuest(requireContext()) ? ApplicationConstants.LocationCode.LOGIN : ApplicationConstants.LocationCode.MY_FEED);
                return;
            }
            // The adapter and interceptor are set up before the LiveData is built, and observation
            // starts last so the first list finds the RecyclerView ready.
            setupRecyclerView();
            initPagedList();
            if(getActivity() != null) {
                impressionTracker = new ImpressionTracker(getActivity(),"assistant");
            }

            observePagedList();
        } else {
            finishLoading();
        }
    }
}
