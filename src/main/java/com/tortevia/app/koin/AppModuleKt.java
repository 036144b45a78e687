package com.tortevia.app.koin;

import com.tortevia.app.base.GeoPulseLiteModuleKt;
import com.tortevia.app.datastore.DataStoreModuleKt;
import com.tortevia.app.hexagon.HexagonModuleKt;
import com.tortevia.app.ntrip.NtripModuleKt;
import com.tortevia.app.rtk.RtkModuleKt;
import com.tortevia.app.rtk.location.LocationModuleKt;
import com.tortevia.app.service.NetworkModuleKt;
import com.tortevia.app.solana.SolanaModuleKt;
import com.tortevia.app.usecase.UseCaseModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AppModuleKt {
    /**
     * Every Koin module is gathered here once, at class load; a module absent from this list has
     * no definitions available to anything that loads only getAppModule.
     */
    private static final List<Module> appModule = CollectionsKt.listOf(new Module[]{KoinViewModuleKt.getKoinViewModule(), GeoPulseLiteModuleKt.getGeoPulseLiteModule(), DataStoreModuleKt.getDataStoreModule(), NtripModuleKt.getNtripModule(), NetworkModuleKt.getNetworkModule(), RtkModuleKt.getRtkModule(), LocationModuleKt.getLocationModule(), HexagonModuleKt.getH3Module(), SolanaModuleKt.getSolanaModule(), UseCaseModuleKt.getUseCaseModule()});

    public static final List<Module> getAppModule() {
        return appModule;
    }
}
