package com.didi.sdk.business.api;

import com.facebook.drn.api.ITrace;

import android.app.Application;

import com.didi.sdk.foundation.net.NetManager;

import java.util.Map;

/**
 * Stand-in for the React Native engine's options: the app and the params its pages get.
 */
public final class DRNOptions {

    public interface ParamsSupplier {
        Map<String, Object> get();
    }

    public final Application app;
    public final ParamsProvider params;
    /** Where the engine sends its analytics and reads its experiments. */
    public final ITrace trace;

    private DRNOptions(Application app, ParamsProvider params, ITrace trace) {
        this.app = app;
        this.params = params;
        this.trace = trace;
    }

    public static final class Builder {
        private ParamsProvider params;
        private ITrace trace;

        public Builder setParams(ParamsProvider params) {
            this.params = params;
            return this;
        }

        public Builder setTrace(ITrace trace) {
            this.trace = trace;
            return this;
        }

        public DRNOptions build(Application app) {
            return new DRNOptions(app, params, trace);
        }
    }

    /** The network client and the params for requests made from pages. */
    public static final class ParamsProvider {
        public final NetManager netManager;
        public final ParamsSupplier emptyParams;
        public final ParamsSupplier commonParams;

        private ParamsProvider(Builder b) {
            netManager = b.netManager;
            emptyParams = b.emptyParams;
            commonParams = b.commonParams;
        }

        public static final class Builder {
            private NetManager netManager;
            private ParamsSupplier emptyParams;
            private ParamsSupplier commonParams;

            public Builder setNetManager(NetManager netManager) {
                this.netManager = netManager;
                return this;
            }

            public Builder setEmptyParams(ParamsSupplier emptyParams) {
                this.emptyParams = emptyParams;
                return this;
            }

            public Builder setCommonParams(ParamsSupplier commonParams) {
                this.commonParams = commonParams;
                return this;
            }

            public ParamsProvider build() {
                return new ParamsProvider(this);
            }
        }
    }
}
