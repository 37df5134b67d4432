/*
 * Holds the application database and program data cache manager handed in by injection. It has no
 * methods of its own, so users read the two fields directly.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import javax.inject.Inject;

public class CardsModelFactory {

    public final ApplicationDataBase dataBase;
    public final ProgramDataCacheManager cacheManager;

    @Inject
    public CardsModelFactory(ApplicationDataBase dataBase, ProgramDataCacheManager cacheManager) {
        this.dataBase = dataBase;
        this.cacheManager = cacheManager;
    }

}
