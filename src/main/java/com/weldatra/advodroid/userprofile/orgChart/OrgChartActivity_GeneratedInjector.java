/*
 * Entry point installed in the activity component, which Hilt_OrgChartActivity casts its component
 * to in order to fill OrgChartActivity's injected members.
 */
package com.weldatra.advodroid.userprofile.orgChart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = OrgChartActivity.class
)
@GeneratedEntryPoint
public interface OrgChartActivity_GeneratedInjector {
    void inject(OrgChartActivity orgChartActivity);
}
