package com.tortevia.app.datastore;

import com.ixririo.publickey.SolanaPublicKey;

/**
 * 儲存SharePreferenceRepostory資料到SharePreference中
 */
public interface SharePreferenceRepostory {
    Factory FACTORY = Factory.$$INSTANCE;

    boolean getAgreeRule();
    void setAgreeRule(boolean isAgree);
    boolean getFirstOpen();
    void setFirstOpen(boolean isFirstOpen);
    /**
     * Only the auth token can be read back here. The account key and name passed to
     * setSolanaAccountInfo have no getter on this interface.
     */
    String getSolanaAuthToken();

    void setSolanaAccountInfo(SolanaPublicKey account, String name, String authToken);

    void clearSolanaAccountInfo();

    final class Factory {
        static final Factory $$INSTANCE = new Factory();

        private Factory() {}
    }
}
