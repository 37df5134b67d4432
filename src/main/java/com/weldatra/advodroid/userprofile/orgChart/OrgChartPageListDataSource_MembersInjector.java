/*
 * Fills the profile repository of an OrgChartPageListDataSource: injectMembers takes a value from
 * the provider on each call and hands it to the static setter, which callers can also use directly
 * with a repository they already hold.
 */
package com.weldatra.advodroid.userprofile.orgChart;

import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OrgChartPageListDataSource_MembersInjector implements MembersInjector<OrgChartPageListDataSource> {
    /**
     * Must be assigned before injectMembers runs, or the get call throws NullPointerException.
     */
    public Provider<ProfileRepository> profileRepositoryProvider;

    @Override
    public void injectMembers(OrgChartPageListDataSource orgChartPageListDataSource) {
        injectProfileRepository(orgChartPageListDataSource, this.profileRepositoryProvider.get());
    }

    public static void injectProfileRepository(OrgChartPageListDataSource orgChartPageListDataSource, ProfileRepository profileRepository) {
        orgChartPageListDataSource.mProfileRepository = profileRepository;
    }
}
