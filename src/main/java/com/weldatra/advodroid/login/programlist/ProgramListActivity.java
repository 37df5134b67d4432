/*
 * Screen that fetches the list of programs from the admin API and lets the user pick one. onResume
 * calls loadPrograms, which stops early once programResponse is stored, so the list is fetched at
 * most once per activity instance after it succeeds. With a single program, that program opens at
 * once and the screen finishes. With several, the response is stored and showProgramList builds
 * one row per program, and a row click maps the row's position back to the stored response. Failed
 * requests show a snackbar whose retry runs loadPrograms again.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.api.retrofit.AdminApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.databinding.ProgramListBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class ProgramListActivity extends Hilt_ProgramListActivity {

    public ProgramListBinding binding;

    /**
     * Assigned by ProgramListActivity_MembersInjector during super.onCreate, so it is ready before
     * onResume first reaches loadPrograms.
     */
    @Inject
    transient RetrofitHelper retrofitHelper;

    /**
     * Stays null until a response with more than one program arrives. Once set, it stops further
     * fetches and is what onProgramSelected indexes into.
     */
    public ProgramResponse programResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(drawable, AssetManager.getTintColor(this));

        binding = DataBindingUtil.setContentView(this, R.layout.program_list_activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPrograms();
    }

    public final void loadPrograms() {
        // Keeps onResume from refetching. For example, after opening a program and coming back,
        // the stored list is reused.
        if (programResponse != null) {
            return;
        }

        binding.scrollview.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);

        // Creates the service on each call, for the API version named "v2". The package name and
        // platform string identify the app to getPrograms.
        AdminApiService apiService = retrofitHelper.getRetrofitForVersion("v2")
                .create(AdminApiService.class);

        Call<ProgramResponse> call = apiService.getPrograms(
                getApplicationContext().getPackageName(),
                getString(R.string.platform),
                "xxlarge"
        );

        // With Retrofit's default Android callback executor these callbacks run on the main
        // thread, which the direct view updates below rely on.
        call.enqueue(new Callback<ProgramResponse>() {
            @Override
            public void onResponse(Call<ProgramResponse> call, Response<ProgramResponse> response) {

                if (response.isSuccessful()) {

                    // checking response might be null at times
                    if (!isFinishing()
                            && response.body() != null) {

                        binding.scrollview.setVisibility(View.VISIBLE);

                        // Example: a body with exactly one program opens it (index 0) and finishes
                        // this activity, so programResponse stays null and no list is built. A
                        // body with two or more programs is stored and listed.
                        if (response.body()
                                .getPrograms()
                                .size() == 1) {
                            binding.setDataModel(new ProgramListDataModel(StringUtils.EMPTY));
                            openProgram(response.body()
                                    .getPrograms()
                                    .get(0));
                            ProgramListActivity.this.finish();
                        } else {
                            String programListTitle = ProgramListActivity.this.getString(R.string.app_name);

                            binding.setDataModel(new ProgramListDataModel(programListTitle));
                            setProgramResponse(response.body());
                            showProgramList();
                        }
                    }

                    // Reached for every successful response, including a null body or a finishing
                    // activity, so the spinner is hidden in each of those cases.
                    binding.loading.setVisibility(View.GONE);
                } else {
                    // Every non-2xx status gets this same message, whatever the actual code.
                    showError(getString(R.string.api_404_error));
                }
            }

            @Override
            public void onFailure(Call<ProgramResponse> call, Throwable t ) {
                // Timeouts get a retry snackbar that goes through reloadPrograms. Every other
                // failure shows the offline message, whose own retry action calls loadPrograms.
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showRetrySnackBar(
                            new WeakReference<>(ProgramListActivity.this),
                            binding.programListContainer,
                            this::retry
                    );
                } else {
                    showError(getString(R.string.network_offline));
                }
            }

            private void retry() {
                reloadPrograms();
            }
        });
    }

    private void showError(String error) {
        showRetrySnackBar(error);
    }

    private void showRetrySnackBar(String message) {
        // INVISIBLE keeps the spinner's layout space. Retrying works because programResponse is
        // still null after a failure, so loadPrograms does not stop early.
        binding.loading.setVisibility(View.INVISIBLE);
        SnackBarUtils.showSnackBar(binding.programListContainer, message, false, false, R.string.retry, this::loadPrograms);
    }

    private void reloadPrograms() {
        loadPrograms();
    }

    public void showProgramList() {
        // Each row's click hands back its ProgramDataModel, whose stored position is the index
        // into programResponse's programs.
        ActionCallback rowClickAction = (ActionCallback<ProgramDataModel>) (model) -> onProgramSelected(model);

        binding.programList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // With nested scrolling off, the list moves along with the surrounding scrollview instead
        // of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(binding.programList, false);

        if (programResponse != null && programResponse.getPrograms() != null) {
            final List<ProgramDataModel> models = new ArrayList<>();
            for (int i = 0; i < programResponse.getPrograms().size(); i++) {
                // The loop index is stored as the position. For example, the third program gets
                // position 2 and maps back to getPrograms().get(2).
                ProgramDataModel dataModel = new ProgramDataModel(programResponse.getPrograms().get(i).getName(), i);
                models.add(i, dataModel);
            }

            ProgramListAdapter programListAdapter = new ProgramListAdapter(rowClickAction, models);
            binding.programList.setAdapter(programListAdapter);
        }
    }

    public final void onProgramSelected(ProgramDataModel dataModel) {
        // Assumes programResponse has not changed since the list was built, so the row position
        // still points at the same program.
        openProgram(programResponse.getPrograms().get(dataModel.getPosition()));
    }

    public void openProgram(Program program) {
        // isNoneBlank is true only for a non-null, non-blank session id. In that case MainActivity
        // opens and the chosen program is not passed along.
        if (StringUtils.isNoneBlank(StateManager.getSessionId())) {
            startActivity(MainActivity.Companion.createIntent(this));
        } else {
            startActivity(AssetsLoadingActivity.newProgramIntent(this, program));
        }
    }

    /**
     * Package-private, so only this package can set the response that loadPrograms and
     * onProgramSelected depend on.
     */
    void setProgramResponse(ProgramResponse programResponse) {
        this.programResponse = programResponse;
    }
}
