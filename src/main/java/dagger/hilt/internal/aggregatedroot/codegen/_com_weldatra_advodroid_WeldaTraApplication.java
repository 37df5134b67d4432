package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;
import javax.annotation.processing.Generated;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedRoot(
    root = "com.weldatra.advodroid.WeldaTraApplication",
    rootPackage = "com.weldatra.advodroid",
    originatingRoot = "com.weldatra.advodroid.WeldaTraApplication",
    originatingRootPackage = "com.weldatra.advodroid",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "WeldaTraApplication",
    originatingRootSimpleNames = "WeldaTraApplication"
)
@Generated("dagger.hilt.processor.internal.root.RootProcessor")
public class _com_weldatra_advodroid_WeldaTraApplication {
}
