package com.didi.sdk.business.api;

/**
 * Stand-in for the face-verification SDK's request and result types.
 */
public final class FaceVerifyService {

    private FaceVerifyService() {
    }

    public static final class Params {
        public final int bizCode;
        public final String faceSession;

        private Params(int bizCode, String faceSession) {
            this.bizCode = bizCode;
            this.faceSession = faceSession;
        }

        public static final class Builder {
            private int bizCode;
            private String faceSession;

            public Builder setBizCode(int bizCode) {
                this.bizCode = bizCode;
                return this;
            }

            public Builder setFaceSession(String faceSession) {
                this.faceSession = faceSession;
                return this;
            }

            public Params build() {
                return new Params(bizCode, faceSession);
            }
        }
    }

    public static final class Result {
        private final boolean passed;

        public Result(boolean passed) {
            this.passed = passed;
        }

        public boolean isPassed() {
            return passed;
        }
    }

    public interface ResultCallback {
        void onResult(Result result);
    }
}
